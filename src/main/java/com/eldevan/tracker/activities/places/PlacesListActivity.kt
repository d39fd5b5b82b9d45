/*
 * Shows the current family's saved places and keeps a local Area store in step with the family's
 * areaList node in Firebase Realtime Database. The user can delete a place by clicking it, or open
 * the add screen. onCreate builds the list, then getPlaceList attaches a value listener whose
 * snapshots are written into Area; stale local areas are dropped and the adapter is refilled from
 * Area. getPlaceList swaps mFirebaseDatabase and mAreaListener on every family change, the delete
 * handler resolves children against whatever reference is current, and onDestroy detaches the
 * listener. A banner ad appears only when ads aren't purchased and three runtime checks pass.
 */
package com.eldevan.tracker.activities.places

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Toast
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldevan.tracker.AppController
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.BaseClass
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.adpters.PlaceListAdapter
import com.eldevan.tracker.ads.AdsConsentManager
import com.eldevan.tracker.ads.banner_ad.BannerAdConfig
import com.eldevan.tracker.ads.banner_ad.BannerAdHelper
import com.eldevan.tracker.database.Area
import com.eldevan.tracker.database.CurrentFamilyID
import com.eldevan.tracker.databinding.ActivityPlacesListBinding
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objApplication.objArea
import com.eldevan.tracker.models.objectFirebase.family.fb_area
import com.eldevan.tracker.util.ConstantClasses
import com.galvetro.trackmyphone.phonelocator.helper.savedLocation.GeofenceHelper
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.remoteconfig.ktx.get
import com.brameno.phonetrackerapp.util.beGone
import com.brameno.phonetrackerapp.util.ensureBackgroundThread
import com.brameno.phonetrackerapp.util.getSavedLocationsDB
import com.brameno.phonetrackerapp.util.isNetworkAvailable

class PlacesListActivity : BaseClass() {
    lateinit var binding: ActivityPlacesListBinding
    /**
     * Starts at this user's accountList entry, but getPlaceList replaces it with the family's
     * areaList reference during onCreate, so later deletes act on that node.
     */
    private var mFirebaseDatabase: DatabaseReference? = null
    private var mFirebaseInstance: FirebaseDatabase? = null
    private var mAdapter: PlaceListAdapter? = null
    /**
     * Kept so the previous listener can be detached before a new one is attached or when the
     * activity is destroyed, so repeated family switches don't stack listeners.
     */
    private var mAreaListener: ValueEventListener? = null
    private val remoteConfig = getRemoteConfig()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlacesListBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, true)

        mFirebaseInstance = FirebaseDatabase.getInstance()
        mFirebaseDatabase = mFirebaseInstance!!.getReference("accountList").child(
            objAccount.getCurrentUser().getUid()
        )

        // The adapter must exist before getPlaceList runs, because onDataChange dereferences
        // mAdapter with !!.
        setupRecyclerViewPlace()
        setEvent()
        getPlaceList()

        // Re-running getPlaceList on a family change moves the listener to the new family's
        // areaList.
        HomeActivity.setListener(object : HomeActivity.onSelectedChangeFamily {
            override fun onChange(familyID: String) {
                getPlaceList()
            }
        })
        binding.imageView8.setOnClickListener {
            onBackPressed()
        }
        if (!AppController.isAppPurchasedAds) {
            val isEnableBanner = remoteConfig["bannerPlacesList"].asBoolean()

            // All three must hold: a network connection, the stored ad consent result, and the
            // remote config flag; otherwise the banner container is hidden.
            if (isNetworkAvailable(this) && AdsConsentManager.getConsentResult(this) && isEnableBanner) {
                binding.bannerAdViewLyt.visibility = View.VISIBLE
                val bannerAdConfig = BannerAdConfig(
                    getString(R.string.admob_banner),
                    true,
                    true
                )


                BannerAdHelper(this, this, bannerAdConfig).apply {
                    setMyView(binding.bannerAdViewLyt)
                    setShimmer(binding.shimer.shimmerContainerBanner)
                    showBannerAdmob()
                }


            } else {
                beGone(binding.bannerAdViewLyt)
            }
        }
    }

    /**
     * Opens HomeActivity as a new launch rather than relying on the back stack, and finishes this
     * screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    private fun setupRecyclerViewPlace() {

        binding.rclPlaceAlert.setHasFixedSize(true)
        binding.rclPlaceAlert.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        binding.rclPlaceAlert.setItemAnimator(DefaultItemAnimator())
        mAdapter = PlaceListAdapter(ArrayList(), this)
        binding.rclPlaceAlert.adapter = mAdapter
        mAdapter!!.setOnItemClickListener(object : PlaceListAdapter.OnItemClickListener {
            // key is the Firebase child key of the area, and the same value is used as the
            // location_id to find saved places and their geofences; a null key does nothing.
            override fun onItemClick(key: String?) {
                Log.d(
                    "KeyPlcae",
                    "" + key
                )
                // The cloud entry is removed first. The local Area row, the saved place and its
                // geofence go only after Firebase reports success, so a failed delete keeps them all.
                if (key != null) {
                    mFirebaseDatabase!!.child(key).removeValue()
                        .addOnSuccessListener {
                            Area.getInstance(applicationContext)
                                .deleteArea(CurrentFamilyID.getInstance(applicationContext).getCurrentFamilyID(), key)
                            // The saved-locations Room database is touched off the main thread,
                            // and the toast below does not wait for this work.
                            ensureBackgroundThread {
                                getSavedLocationsDB(applicationContext).getPlaceId(key).forEach {
                                    getSavedLocationsDB(applicationContext).delete(it)
                                    GeofenceHelper(applicationContext).removeGeofence(it)
                                }
                            }
                            Toast.makeText(
                                this@PlacesListActivity,
                                "Delete Place Alert Successfully",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        .addOnFailureListener {
                            Toast.makeText(
                                this@PlacesListActivity,
                                "Delete Place Alert Error!",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                }
            }
        })
    }

    private fun getPlaceList() {

        Log.d(
            "IDfami",
            CurrentFamilyID.getInstance(this).getCurrentFamilyID()
        )
        // Detaches the listener from the old reference before reassigning it; on the first call
        // mAreaListener is still null, so nothing is removed.
        mAreaListener?.let { mFirebaseDatabase?.removeEventListener(it) }
        mFirebaseDatabase = mFirebaseInstance!!.getReference()
            .child(CurrentFamilyID.getInstance(this).getCurrentFamilyID()).child("areaList")

        // addValueEventListener fires once with the current data and again on every change until
        // removed, so this block re-syncs on each cloud edit.
        mAreaListener = mFirebaseDatabase!!.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {

                try {
                    val itemsListLocal =
                        Area.getInstance(this@PlacesListActivity).getAreaListByIDFamily(
                            CurrentFamilyID.getInstance(this@PlacesListActivity).getCurrentFamilyID()
                        )
                    val itemsListCloud = ArrayList<objArea>()
                    // Every cloud child is upserted into Area for the current family, so after
                    // this loop the local rows match the cloud contents for those keys.
                    for (snapshot in dataSnapshot.children) {
                        val areaFB = snapshot.getValue(fb_area::class.java)
                        itemsListCloud.add(objArea(snapshot.key, areaFB))
                        Area.getInstance(this@PlacesListActivity).addOrUpdateArea(
                            snapshot.key,
                            CurrentFamilyID.getInstance(this@PlacesListActivity).getCurrentFamilyID(), areaFB
                        )
                    }
                    val listCloud = ArrayList<objArea>()

                    // Local areas that no longer exist in the cloud are removed
                    for (objArea in itemsListLocal) {
                        // A local area counts as missing when its id, used as a regex, fully
                        // matches no cloud id. Example: local ids A, B, C and cloud ids A, C put
                        // only B in listCloud, so B is deleted and the adapter shows A and C.
                        val checkData = itemsListCloud.none { item -> objArea.id.toRegex().matches(item.id) }
                        if (checkData) {
                            listCloud.add(objArea)
                        }
                    }
                    for (objArea in listCloud) {
                        Area.getInstance(this@PlacesListActivity).deleteArea(
                            CurrentFamilyID.getInstance(this@PlacesListActivity).getCurrentFamilyID(),
                            objArea.id
                        )
                    }

                    // The adapter is filled from the local store, not from the snapshot, so it
                    // reflects the upserts and deletions just made.
                    mAdapter!!.setAreaList(
                        Area.getInstance(this@PlacesListActivity).getAreaListByIDFamily(
                            CurrentFamilyID.getInstance(this@PlacesListActivity).getCurrentFamilyID()
                        )
                    )
                } catch (e: Exception) {
                    // Any exception inside the sync is caught and discarded, and the adapter keeps
                    // the list it last had.
                    e.message
                }
            }

            override fun onCancelled(databaseError: DatabaseError) {}
        })
    }

    private fun setEvent() {
        // Opens PlacesAlertActivity in add mode via the Place_Item_Add extra and finishes this
        // screen.
        binding.btnAddPlaceAlert.setOnClickListener {
            val intent = Intent(this, PlacesAlertActivity::class.java)
            intent.putExtra("Place_Item_Add", true)
            startActivity(intent)
            finish()
        }
    }

    override fun onResume() {
        // Refreshes from the local Area store so changes made elsewhere appear without waiting for
        // a Firebase event; mAdapter is non-null here because onCreate creates it.
        mAdapter!!.setAreaList(
            Area.getInstance(this).getAreaListByIDFamily(
                CurrentFamilyID.getInstance(this).getCurrentFamilyID()
            )
        )

        super.onResume()
    }

    override fun onDestroy() {
        // Detaching here stops Firebase from calling onDataChange on a destroyed activity.
        mAreaListener?.let { mFirebaseDatabase?.removeEventListener(it) }
        mAreaListener = null
        super.onDestroy()
    }


}
