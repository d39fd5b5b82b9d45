/*
 * Lets the user create a place alert by panning a map so its centre marks the place, choosing a
 * radius on a seek bar and typing a name, then writes it to the Firebase Realtime Database under
 * the current family's areaList node. onCreate wires the views, requests the map and attaches a
 * listener on that same areaList path. Each area snapshot is mirrored into the local Area store
 * and then attaches a listener on the family's membersList, whose ids are looked up in the local
 * Account store to fill the member list. Camera callbacks keep latLngPlaceAlert and the shown
 * address in step with the map centre, and savePlaceAlert reads that value with radius_Place and
 * the name field. Both Firebase listeners are detached in onDestroy.
 */
package com.eldevan.tracker.activities.places

import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.location.LocationManager
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager

import com.eldevan.tracker.Interface.Family.pre_Family
import com.eldevan.tracker.Interface.Family.view_Family
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.database.Account
import com.eldevan.tracker.database.Area
import com.eldevan.tracker.database.CurrentFamilyID
import com.eldevan.tracker.database.Family
import com.eldevan.tracker.databinding.ActivityPlaceAlertsDetailBinding
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objApplication.objArea
import com.eldevan.tracker.models.objApplication.objFamily
import com.eldevan.tracker.models.objectFirebase.account.fb_Location
import com.eldevan.tracker.models.objectFirebase.family.fb_area
import com.eldevan.tracker.services.FamilyTrackerService
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.GPSTracker
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.brameno.phonetrackerapp.util.getAddressFromLatLng

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Implements view_Family only to receive presenter callbacks, both left empty here; of the camera
 * interfaces, onMapReady registers this activity only as the camera-idle listener.
 */
class PlaceAlertsDetailActivity : AppCompatActivity(), OnMapReadyCallback, view_Family,
    GoogleMap.OnCameraMoveListener,
    GoogleMap.OnCameraIdleListener {
    private val firebaseAuth = FirebaseAuth.getInstance()
    private lateinit var uid: String

    private val families = ArrayList<objFamily>()
    private lateinit var gpsTracker: GPSTracker
    private var lat = 0.0
    private var lang = 0.0
    private var sharedPreferences: SharedPreferences? = null
    private lateinit var editor : SharedPreferences.Editor
    private var mFirebaseDatabase: DatabaseReference? = null
    private lateinit var mFirebaseInstance: FirebaseDatabase
    /**
     * Filled from the "Place_Item_Add" boolean extra in setID; false when the extra is absent.
     */
    private var chekcAddPlace = false

    fun getChekcAddPlace(): Boolean {
        return chekcAddPlace
    }

    fun setChekcAddPlace(chekcAddPlace: Boolean) {
        this.chekcAddPlace = chekcAddPlace
    }

    /**
     * Filled from the Serializable "Place_Item" extra in setID; null when the extra is absent or
     * is not an objArea.
     */
    private var fb_area_Place: objArea? = null

    fun getFb_area_Place(): objArea? {
        return fb_area_Place
    }

    fun setFb_area_Place(fb_area_Place: objArea?) {
        this.fb_area_Place = fb_area_Place
    }

    /**
     * The activity itself, so listeners and coroutines can pass it as a Context without a
     * qualified this.
     */
    private val context: Context = this
    lateinit var binding: ActivityPlaceAlertsDetailBinding
    private lateinit var preFamily: pre_Family
    /**
     * Member ids read from the family's membersList node; empty until that listener delivers data,
     * then replaced wholesale on each update.
     */
    private var memberList: List<String> = ArrayList()
    private var objAccountListMember: MutableList<objAccount> =
        ArrayList()
    /**
     * Radius in metres, copied straight from the seek bar progress; it stays 0 unless the seek bar
     * reports a change before saving.
     */
    private var radius_Place: Int = 0

    /**
     * Overwritten in onCreate from the "place" extra, defaulting to 0; only 1 to 5 select a preset
     * name.
     */
    private var pos: Int? = 0

    fun getPos(): Int? {
        return pos
    }

    fun setPos(pos: Int?) {
        this.pos = pos
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlaceAlertsDetailBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, true)
        mFirebaseInstance = FirebaseDatabase.getInstance()
        // Points at <currentFamilyID>/areaList, the same path the area listener watches, so a
        // saved place also comes back through that listener; the family id is read once, here.
        mFirebaseDatabase =
            mFirebaseInstance.reference.child(CurrentFamilyID.getInstance(applicationContext).currentFamilyID)
                .child("areaList")
        sharedPreferences =
            this.applicationContext.getSharedPreferences("currentFamilyID", Context.MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
        editor.apply()

        setID()
        setEvent()

        binding.imageView8.setOnClickListener { onBackPressed() }
        // A missing "place" extra gives 0, which matches no branch below and leaves the name field
        // as the layout set it.
        pos = intent.getIntExtra("place", 0)
        val mapFragment = supportFragmentManager
            .findFragmentById(R.id.mapPlaceAlerts) as SupportMapFragment?
        mapFragment!!.getMapAsync(this)

        when (pos) {
            1 -> binding.inputText.setText("My Home")
            2 -> binding.inputText.setText("My GYM")
            3 -> binding.inputText.setText("My School")
            4 -> binding.inputText.setText("My Park")
            5 -> binding.inputText.setText("My Office")
        }

        // mDatabase and uid must be set before addListAreaChangeListener runs, because its
        // callback chain reads both when it queries users/<uid>/LocSharing.
        mDatabase = FirebaseDatabase.getInstance().reference
        val user1 = firebaseAuth.currentUser!!
        uid = user1.uid
        itemsRef = database.getReference("IDFamilyList").child(uid)
        familyListRef = database.getReference("familyList").child(uid)
        idFamilyListRef = database.getReference("IDFamilyList")
        val genericTypeIndicator2: GenericTypeIndicator<ArrayList<String>> =
            object : GenericTypeIndicator<ArrayList<String>>() {}

        fbLocation = fb_Location()
        gpsTracker = GPSTracker(context)
        // These device coordinates only seed the address label; once the camera starts moving, the
        // camera callbacks overwrite it with the map centre's address.
        lat = gpsTracker.latitude
        lang = gpsTracker.longitude
        lifecycleScope.launch {
            binding.ss.text = getAddressFromLatLng(context, lat!!, lang!!)
        }

        preFamily = pre_Family(context, this)
        families.addAll(
            Family.getInstance(context)
                .getAllFamilyByUid(objAccount.getCurrentUser().uid)
        )


        mFirebaseInstance1 = FirebaseDatabase.getInstance()


        // Loaded from the local SQLite copy for the signed-in uid.
        mAccount = objAccount.getAccountFromSQLite(context, FirebaseAuth.getInstance().uid)
        // The area listener setup reassigns mFirebaseDatabase1 to the family root, so the
        // listeners below never read this accountList path.
        mFirebaseDatabase1 = mFirebaseInstance1.getReference("accountList")
            .child(objAccount.getCurrentUser().uid)

        pre_Family.listenerMemberInFamily(context)
        // memberList is still empty here, so this call does nothing; the list is shown once the
        // membersList listener fills it.
        showMemberList()

        // Uses mFirebaseInstance1, which must already be initialised above, since it is a lateinit
        // and read immediately.
        addListAreaChangeListener()
    }


    private fun setID() {
        chekcAddPlace = intent.getBooleanExtra("Place_Item_Add", false)
        fb_area_Place = intent.getSerializableExtra("Place_Item") as objArea?

        binding.btnAddPlaceAlert.visibility = View.VISIBLE

    }

    private fun setEvent() {
        binding.btnAddPlaceAlert.setOnClickListener {
            savePlaceAlert()
        }


        // On each change, the radius, the circle image size and the metre label are all updated
        // from the same progress value.
        binding.sbPlace.setSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar?, progress: Int, fromUser: Boolean) {
                radius_Place = progress
                val dpiScale = resources.displayMetrics.density
                // For progress 500 the size is 200 + 50 = 250 dp, which at a density of 2.0
                // becomes 500 px for both height and width.
                val imageSize = calculateImageSize(progress)
                val scaledImageSize = (imageSize * dpiScale).toInt()
                binding.imgPlace.layoutParams.height = scaledImageSize
                binding.imgPlace.layoutParams.width = scaledImageSize
                binding.imgPlace.requestLayout()
                Log.e("TAG", "onProgressChanged: $radius_Place")

                binding.textMeter.text = "$radius_Place Meter"
            }

            override fun onStartTrackingTouch(seekBar: SeekBar?) {

            }

            override fun onStopTrackingTouch(seekBar: SeekBar?) {

            }

        })
    }

    /**
     * Integer division means progress 0 to 9 all give 200, and each further 10 units adds one dp.
     */
    private fun calculateImageSize(progress: Int): Int {
        return 200 + (progress / 10) // Thay đổi kích thước dựa trên cuộn con lăn
    }

    /**
     * The saved position is the map centre captured when the camera comes to rest after a move.
     * Until the user moves the map at least once, latLngPlaceAlert is null and nothing is saved.
     */
    private fun savePlaceAlert() {

        if (latLngPlaceAlert != null) {
            val latStr = latLngPlaceAlert!!.latitude
            val langStr = latLngPlaceAlert!!.longitude

            val fbAreaAlert =
                fb_area(latStr, langStr, radius_Place, binding.inputText.text.toString())

            // The push key is generated locally before the name check, so an empty name still
            // consumes a key that is never written.
            val key =
                mFirebaseDatabase!!.push().key
            // Only an exactly empty string is rejected; a name made only of spaces passes and is
            // saved.
            if (binding.inputText.text.toString() == "") {
                Toast.makeText(this, "Please enter the place name!", Toast.LENGTH_SHORT).show()
            } else {
                // Written under the fresh push key, so every save adds a new area rather than
                // updating fb_area_Place.
                mFirebaseDatabase!!.child(key.toString()).setValue(fbAreaAlert)
                    .addOnSuccessListener(object : OnSuccessListener<Void?> {
                        override fun onSuccess(aVoid: Void?) {
                            Log.e("Area", "addOrUpdateArea3: ")
                            // Mirrors the new area into the local store under the same key and
                            // family id; the areaList listener will also see this child and call
                            // addArea for it.
                            Area.getInstance(context)
                                .addOrUpdateArea(
                                    key,
                                    CurrentFamilyID.getInstance(context)
                                        .currentFamilyID, fbAreaAlert
                                )
                            Toast.makeText(
                                this@PlaceAlertsDetailActivity,
                                "Add Place Alert Successfully.",
                                Toast.LENGTH_SHORT
                            ).show()
                            // Navigation happens only on success; on failure the activity stays
                            // open so the user can retry.
                            startActivity(
                                Intent(
                                    this@PlaceAlertsDetailActivity,
                                    PlacesListActivity::class.java
                                )
                            )
                            finish()
                        }
                    })
                    .addOnFailureListener(object : OnFailureListener {
                        override fun onFailure(e: Exception) {
                            Toast.makeText(
                                this@PlaceAlertsDetailActivity,
                                "Add Place Alert Error!",
                                Toast.LENGTH_SHORT
                            )
                                .show()
                        }
                    })
            }

        } else {
            Toast.makeText(this, "No Location!", Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Set first in onCameraMoveStarted and then by onCameraIdle; onCameraIdle only updates it once
     * it is non-null.
     */
    var latLngPlaceAlert: LatLng? = null
    /**
     * Kept equal to latLngPlaceAlert wherever that field is assigned.
     */
    var latLngPlaceAlertTamp: LatLng? = null
    private lateinit var mAccount: objAccount
    private lateinit var mFirebaseInstance1: FirebaseDatabase
    private lateinit var mFirebaseDatabase1: DatabaseReference
    /**
     * Runs once the map fragment has loaded; until then mMap is null and the camera helpers do
     * nothing.
     */
    public override fun onMapReady(mg: GoogleMap) {
        mMap = mg
        mg.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this,
                R.raw.map_style
            )
        )

        mg.isIndoorEnabled = true
        mg.isBuildingsEnabled = true
        mg.uiSettings.isCompassEnabled = true
        mg.uiSettings.isTiltGesturesEnabled = true
        mg.uiSettings.isRotateGesturesEnabled = true
        mg.uiSettings.isScrollGesturesEnabled = true
        mg.uiSettings.isZoomGesturesEnabled = true
        // The my-location button is off, so the map centre only changes through the gestures
        // enabled above or code camera moves.
        mg.uiSettings.isMyLocationButtonEnabled = false

        val lm = getSystemService(Context.LOCATION_SERVICE) as LocationManager

        // Uses the tracking service's last fix, if any, to start the camera over the user at a
        // high zoom with an 800 ms animation; with no fix the camera keeps its default position.
        val lastLocation: Location? = FamilyTrackerService.mLastLocation
        if (lastLocation != null) {
            val copy = LatLng(lastLocation.latitude, lastLocation.longitude)
            mg.animateCamera(CameraUpdateFactory.newLatLngZoom(copy, 25f), 800, null)
        }


        // Idle and move-started listeners are registered here, after the initial animation call,
        // and together drive the selected point.
        mg.setOnCameraIdleListener(this)
        mg.setOnCameraMoveStartedListener(object : GoogleMap.OnCameraMoveStartedListener {
            override fun onCameraMoveStarted(i: Int) {
                // Removes everything drawn on the map each time a move begins.
                mMap!!.clear()
                // Take the map centre as the place position and show its address
                lifecycleScope.launch {
                    // This runs on the main thread via lifecycleScope. It reads the centre after
                    // the move has begun; onCameraIdle then replaces it with the resting centre.
                    latLngPlaceAlert = LatLng(
                        mMap!!.cameraPosition.target.latitude,
                        mMap!!.cameraPosition.target.longitude
                    )
                    latLngPlaceAlertTamp = latLngPlaceAlert
                    // Each getAddressFromLatLng call reads the camera target again, so the edit
                    // text and the ss label come from separate lookups.
                    binding.tiDetailPlace.editText!!.setText(
                        " " + getAddressFromLatLng(
                            context,
                            mMap!!.cameraPosition.target.latitude,
                            mMap!!.cameraPosition.target.longitude
                        )
                    )
                    binding.ss.text = " " + getAddressFromLatLng(
                        context,
                        mMap!!.cameraPosition.target.latitude,
                        mMap!!.cameraPosition.target.longitude
                    )
                }

            }

        })

    }


    /**
     * Both the system back action and the imageView8 arrow end here, reopening HomeActivity and
     * finishing this screen.
     */
    override fun onBackPressed() {
        super.onBackPressed()

        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }


    private lateinit var areaListFB: MutableList<fb_area>

    /**
     * Rebuilds the member RecyclerView from scratch using ids in memberList; with an empty
     * memberList nothing changes and any earlier adapter stays in place.
     */
    fun showMemberList() {
        objAccountListMember = ArrayList()


        if (!memberList.isNullOrEmpty()) {

            for (i in memberList.indices) {
                // Each id is resolved from the local Account store, not from Firebase, so members
                // must already be cached locally to appear.
                val mAccount =
                    Account.getInstance(this@PlaceAlertsDetailActivity)
                        .getAccountByID(memberList[i])
                objAccountListMember.add(mAccount)
            }

            val sharedPlaceMemberAdapter: AppPlacesMemberAdapter
            binding.MemberRec.setHasFixedSize(true)
            binding.MemberRec.layoutManager =
                LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            binding.MemberRec.itemAnimator = DefaultItemAnimator()
            // The cast holds because objAccountListMember was assigned a new ArrayList at the top
            // of this method.
            sharedPlaceMemberAdapter = AppPlacesMemberAdapter(
                objAccountListMember as ArrayList<objAccount>, context
            )
            binding.MemberRec.adapter = sharedPlaceMemberAdapter


            // A new adapter is installed on each call, so the list always reflects the latest
            // memberList.
            sharedPlaceMemberAdapter.notifyDataSetChanged()
        }
    }

    /**
     * Presenter result callback; nothing is done with the outcome here.
     */
    override fun resultOfActionFamily(
        isResultAction: Boolean,
        message: String?,
        typeAction: String?
    ) {
    }

    /**
     * Family list callback from the presenter; the list is ignored here.
     */
    override fun resultFamilyList(mFamilyList: ArrayList<objFamily>?) {
    }

    override fun onResume() {
        super.onResume()
        // Runs on an IO thread each time the activity resumes; any exception is caught and
        // discarded, so failures here leave no trace.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                preFamily.getAllIDFamilyByUserID()
            } catch (e: Exception) {
            }
        }
    }

    override fun onDestroy() {
        // Detaches both Firebase listeners before the activity is torn down, so their callbacks
        // stop touching views that no longer exist.
        areaListListener?.let { areaListRef?.removeEventListener(it) }
        membersListListener?.let { membersListRef?.removeEventListener(it) }
        super.onDestroy()
    }

    /**
     * Refs and listeners are kept as a pair so the exact listener can be removed from the exact
     * node later.
     */
    private var areaListRef: DatabaseReference? = null
    private var areaListListener: ValueEventListener? = null
    private var membersListRef: DatabaseReference? = null
    private var membersListListener: ValueEventListener? = null

    private lateinit var itemsRef: DatabaseReference
    private val database = FirebaseDatabase.getInstance()
    private lateinit var familyListRef: DatabaseReference
    private lateinit var idFamilyListRef: DatabaseReference
    private var fbLocation: fb_Location? = null
    /**
     * Each call replaces the previous membersList listener with one on the current family root.
     * It is removed when the activity ends.
     */
    private fun addListMemberListChangeListener() {
        // Re-reads the current family id on each call, so the listener follows the family selected
        // at that moment.
        mFirebaseDatabase1 = mFirebaseInstance1.reference.child(
            CurrentFamilyID.getInstance(this@PlaceAlertsDetailActivity)
                .currentFamilyID
        )
        // Removing the old listener first keeps at most one membersList listener attached, even
        // though each area snapshot calls this method again.
        membersListListener?.let { membersListRef?.removeEventListener(it) }
        membersListRef = mFirebaseDatabase1.child("membersList")
        membersListListener = membersListRef!!
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // A missing membersList node leaves memberList and the shown list unchanged.
                    if (dataSnapshot.value != null) {
                        val t: List<String>? = dataSnapshot
                            .getValue(object : GenericTypeIndicator<List<String>?>() {})
                        // A null decode result becomes an empty list, which then skips the block
                        // below.
                        memberList = (t ?: emptyList()).toMutableList()
                        val size = memberList.size
                        if (size > 0) {
                            Log.d("TAGZ", "size member: $size")
                            for (i in memberList.indices) {
                            }

                            mDatabase.child("users/$uid/LocSharing")
                                .addListenerForSingleValueEvent(object : ValueEventListener {
                                    override fun onDataChange(snapshot: DataSnapshot) {

                                        if (snapshot.value != null) {
                                            val s = snapshot.value.toString()
                                            s.toInt()
                                        }
                                    }

                                    override fun onCancelled(databaseError: DatabaseError) {
                                    }
                                })

                            // Skips rebuilding views when the callback arrives after the activity
                            // is destroyed.
                            if (!isDestroyed) {
                                showMemberList()
                            }
                        }
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    Log.e("TAG", "Failed to read user", databaseError.toException())
                }
            })
    }

    private lateinit var mDatabase: DatabaseReference


    /**
     * Attached once from onCreate; every change under the family's areaList delivers the whole
     * node, and each delivery also re-attaches the membersList listener.
     */
    private fun addListAreaChangeListener() {
        mFirebaseDatabase1 = mFirebaseInstance1.reference.child(
            CurrentFamilyID.getInstance(this).currentFamilyID
        )
        areaListRef = mFirebaseDatabase1.child("areaList")
        areaListListener = areaListRef!!
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    // A new list per snapshot, so areaListFB always matches the current remote
                    // contents rather than accumulating.
                    areaListFB = ArrayList()
                    for (snap in dataSnapshot.children) {
                        // Children that cannot be decoded as fb_area give null and are left out of
                        // areaListFB.
                        val area = snap.getValue(fb_area::class.java)
                        if (area != null) {
                            areaListFB.add(area)
                        }
                        // Called for every child, including ones that decoded to null, using the
                        // child key and the current family id.
                        Area.getInstance(context).addArea(
                            snap.key!!, CurrentFamilyID.getInstance(
                                context
                            ).currentFamilyID, area
                        )

                    }
                    Log.d("CurrentZ", "areaListFB${areaListFB.size}")

                    // Both branches attach the membersList listener, so members load whether or
                    // not the family has any areas.
                    if (areaListFB.size > 0) {
                        addListMemberListChangeListener()
                        for (i in areaListFB.indices) {

                            val drawable =
                                this@PlaceAlertsDetailActivity.resources
                                    .getDrawable(R.drawable.place_marker1)

                            // The cast requires place_marker1 to be a bitmap drawable; any other
                            // drawable type throws ClassCastException.
                            val bitmap: Bitmap =
                                (drawable as BitmapDrawable).bitmap

                            Bitmap.createScaledBitmap(
                                bitmap,
                                40, 40, false
                            )

                            // Latitude and longitude must both be present on every stored area,
                            // otherwise the non-null assertions throw and stop this callback.
                            val knownLatLng =
                                LatLng(
                                    areaListFB[i].latitude!!,
                                    areaListFB[i].longitude!!
                                )

                            Log.d(
                                "LatLng",
                                "${areaListFB[i].latitude}==${areaListFB[i].longitude}"
                            )
                            Handler(Looper.getMainLooper()).post {
                            }

                        }

                    } else {
                        addListMemberListChangeListener()
                        Log.d("TAGZ", "User data is null!")
                    }
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    Log.e("TAG", "Failed to read user", databaseError.toException())
                }
            })
    }

    /**
     * Does nothing before onMapReady has set mMap; otherwise it jumps the camera without
     * animation, which in turn fires the camera listeners.
     */
    fun moveCameraToLatLngZoom(latitude: Double, longitude: Double, zoom: Float) {
        if (mMap != null) {
            val latLng = LatLng(latitude, longitude)
            mMap?.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    latLng,
                    zoom
                )
            )
        }
    }

    /**
     * Also a no-op before the map is ready; once it is, a null cameraUpdate throws.
     */
    fun moveCamera(cameraUpdate: CameraUpdate?) {
        if (mMap != null) {
            mMap?.moveCamera(cameraUpdate!!)
        }
    }

    /**
     * Null until onMapReady assigns it; the camera callbacks assert it non-null, which holds
     * because they are only registered there.
     */
    var mMap: GoogleMap? = null
    /**
     * Fires when the camera comes to rest after a move; the guard means it only updates once a
     * move-start has set latLngPlaceAlert.
     */
    override fun onCameraIdle() {
        if (latLngPlaceAlert != null) {
            // The target is captured before launching the address lookup, so the saved point is
            // the resting centre even if the lookup is slow.
            val target = mMap!!.cameraPosition.target
            latLngPlaceAlert = target
            latLngPlaceAlertTamp = target
            lifecycleScope.launch {
                val address = getAddressFromLatLng(context, target.latitude, target.longitude)
                binding.tiDetailPlace.editText!!.setText(" " + address)
                binding.ss.text = " " + address
            }
        }
    }

    /**
     * Empty implementation of the camera-move interface method.
     */
    override fun onCameraMove() {}


    companion object {
        /**
         * Declared as a var on the companion, so it is shared by all instances and can be
         * reassigned from any code that reaches it.
         */
        var RDistance = 6371.0


    }


}
