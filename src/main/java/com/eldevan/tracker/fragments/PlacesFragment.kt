package com.eldevan.tracker.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.places.PlacesAlertActivity
import com.eldevan.tracker.adpters.PlaceListAdapter
import com.eldevan.tracker.database.Area
import com.eldevan.tracker.database.CurrentFamilyID

/**
 * The places tab of HomeActivity: the current family's places from the local Area store, and the
 * preset rows (home, office, school, gym, park) and add button that open the add-place screen.
 */
class PlacesFragment : BaseFragment() {
    private var mAdapter: PlaceListAdapter? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_places, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rclPlaceAlert = view.findViewById<RecyclerView>(R.id.rcl_PlaceAlert)
        rclPlaceAlert.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
        rclPlaceAlert.itemAnimator = DefaultItemAnimator()
        mAdapter = PlaceListAdapter(ArrayList(), requireContext())
        rclPlaceAlert.adapter = mAdapter

        // The numbers are the presets PlacesAlertActivity names: 1 home, 2 gym, 3 school, 4 park,
        // 5 office.
        view.findViewById<View>(R.id.AddHome).setOnClickListener { openAddPlace(1) }
        view.findViewById<View>(R.id.AddGym).setOnClickListener { openAddPlace(2) }
        view.findViewById<View>(R.id.AddSchool).setOnClickListener { openAddPlace(3) }
        view.findViewById<View>(R.id.AddPark).setOnClickListener { openAddPlace(4) }
        view.findViewById<View>(R.id.AddOffice).setOnClickListener { openAddPlace(5) }
        view.findViewById<View>(R.id.btn_AddPlaceAlert).setOnClickListener { openAddPlace(null) }
    }

    override fun onResume() {
        super.onResume()
        mAdapter!!.setAreaList(
            Area.getInstance(requireContext()).getAreaListByIDFamily(
                CurrentFamilyID.getInstance(requireContext()).currentFamilyID
            )
        )
    }

    /**
     * Opens the add screen as PlacesListActivity does; the add screen returns to HomeActivity, so
     * the host closes.
     */
    private fun openAddPlace(place: Int?) {
        val intent = Intent(requireContext(), PlacesAlertActivity::class.java)
        intent.putExtra("Place_Item_Add", true)
        if (place != null) {
            intent.putExtra("place", place)
        }
        startActivity(intent)
        requireActivity().finish()
    }
}
