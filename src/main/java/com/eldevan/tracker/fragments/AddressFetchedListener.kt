/*
 * Logs each fetched address string and shows it in the fragment's userAdress text view.
 */
package com.eldevan.tracker.fragments

import android.util.Log
import com.eldevan.tracker.util.OnAddressFetchedListener

internal class AddressFetchedListener(private val fragment: MainFragment) : OnAddressFetchedListener {
    override fun onAddressFetched(address: String) {
        Log.d("Address", address)
        fragment.binding.userAdress.text = address
    }
}
