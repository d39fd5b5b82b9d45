/*
 * Callback through which getAddress delivers the address string or fallback text.
 */
package com.eldevan.tracker.util

interface OnAddressFetchedListener {
    fun onAddressFetched(address: String)
}
