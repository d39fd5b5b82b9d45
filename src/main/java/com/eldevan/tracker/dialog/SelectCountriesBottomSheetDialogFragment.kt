/*
 * Shows a searchable bottom-sheet list of countries with dialing codes and records the one the
 * user taps. The full list is built in onCreateView from the parallel arrays in AreaCode. Each
 * change to the search text builds a filtered copy and swaps in a new adapter. Tapping a row
 * writes its code, name and image into fields on NumberTrackActivity, runs the callback given to
 * onDismiss, then closes the sheet.
 */
package com.eldevan.tracker.dialog

import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.appcompat.widget.SearchView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.welcome.NumberTrackActivity
import com.eldevan.tracker.adpters.SelectCountriesAdapter
import com.eldevan.tracker.model.AreaCode
import com.eldevan.tracker.models.objApplication.objAreaCode
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import java.util.Locale

class SelectCountriesBottomSheetDialogFragment : BottomSheetDialogFragment() {
    private lateinit var context: Context
    private lateinit var svCountries: SearchView
    private lateinit var rclvCountries: RecyclerView
    private lateinit var adapter: SelectCountriesAdapter

    /**
     * Set through onDismiss and run only after a country is picked, just before dismiss(), not
     * when the sheet closes any other way.
     */
    private var callbacks2: (() -> Unit)? = null

    private var type: String? = null
    /**
     * Unfiltered list; search results are copies drawn from it, and an empty query shows it again.
     */
    private lateinit var allAreaCode: ArrayList<objAreaCode>
    fun onDismiss(call: () -> Unit) {
        callbacks2 = call
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Called in onCreate so the style is set before the dialog is created.
        setStyle(STYLE_NORMAL, R.style.UploadDialog)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val v = inflater.inflate(R.layout.fragment_select_countries_bottom_sheet, container, false)
        // Must be assigned before setupRclvCountries, which hands it to the adapter and layout
        // manager.
        context = requireContext()
        dataBundle()
        allAreaCode = getAllAreaCode()

        rclvCountries = v.findViewById(R.id.rclvCountries)
        svCountries = v.findViewById(R.id.searchName)
        setupRclvCountries(allAreaCode)

        svCountries.setOnQueryTextListener(object : SearchView.OnQueryTextListener {
            override fun onQueryTextSubmit(query: String): Boolean {
                return false
            }

            override fun onQueryTextChange(newText: String): Boolean {
                if (newText.isNotEmpty()) {
                    // Case-insensitive match on the country name
                    val size = AreaCode.countryAreaCodes.size
                    val countries_ArrayList = ArrayList<objAreaCode>()
                    // The bound comes from AreaCode, not allAreaCode, but getAllAreaCode built
                    // allAreaCode with exactly that many entries, so the indices match.
                    for (i in 0 until size) {
                        // Both sides are lowercased with the default locale, so typing "un"
                        // matches any name containing "Un" or "UN" anywhere, not only at the
                        // start.
                        if (allAreaCode[i].countriesName.lowercase(Locale.getDefault())
                                .contains(newText.lowercase(Locale.getDefault()))
                        ) {
                            countries_ArrayList.add(allAreaCode[i])
                        }
                    }
                    setupRclvCountries(countries_ArrayList)

                } else {
                    setupRclvCountries(allAreaCode)

                }

                return false
            }
        })

        return v
    }

    private fun dataBundle() {
        val arguments = arguments
        if (arguments != null) {
            // A null or empty dataType closes the sheet; if arguments is null, nothing is checked
            // and the sheet stays open.
            type = arguments.getString("dataType", "")

            if (type.isNullOrEmpty()) {
                dismiss()
            }
        }
    }

    private fun setupRclvCountries(allAreaCode: ArrayList<objAreaCode>) {
        // Each call, including every change to the search text, creates a new adapter and layout
        // manager that replace the previous ones.
        adapter = SelectCountriesAdapter(context, allAreaCode)
        rclvCountries.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rclvCountries.adapter = adapter
        Log.e("TAG", "setupRclvCountries: ${allAreaCode.size}")


        // pos indexes the list passed to this call, so after filtering it points into the filtered
        // list.
        adapter.setOnClickListener { pos ->

            NumberTrackActivity.countryCOde = allAreaCode[pos].id
            NumberTrackActivity.countryName = allAreaCode[pos].countriesName
            NumberTrackActivity.countryimg = allAreaCode[pos].img

            Toast.makeText(requireContext(), "${NumberTrackActivity.countryName}", Toast.LENGTH_SHORT)
                .show()
            callbacks2?.let { it() }
            dismiss()


        }


    }

    private fun getAllAreaCode(): ArrayList<objAreaCode> {
        var allAreaCode = ArrayList<objAreaCode>()
        val size = AreaCode.countryAreaCodes.size
        Log.e("TAG", "getAllAreaCode: areaCode" + AreaCode.countryAreaCodes.size)
        Log.e("TAG", "getAllAreaCode: name" + AreaCode.countryNames.size)
        Log.e("TAG", "getAllAreaCode: flag" + AreaCode.countryFlag.size)

        for (i in 0 until size) {
            // The same index reads three parallel arrays, so countryFlag and countryNames need at
            // least as many entries as countryAreaCodes; a code of "44" is stored as "+44".
            allAreaCode.add(
                objAreaCode(
                    "+" + AreaCode.countryAreaCodes[i],
                    AreaCode.countryFlag[i],
                    AreaCode.countryNames[i]
                )
            )
        }

        return allAreaCode
    }
}
