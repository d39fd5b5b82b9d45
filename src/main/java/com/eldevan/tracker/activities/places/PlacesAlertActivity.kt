/*
 * Lets the user create a place alert: a map with a radius circle, a seek bar for the radius, and a
 * button that saves the area. The map is centred on the device location, and after each camera
 * move the map centre becomes the place centre. The save writes the area under the current
 * family's areaList in Firebase, then to the local Area table and the saved-locations DB, and
 * registers a geofence for it. A Firebase listener on areaList mirrors every area into the local
 * Area table and then attaches a second listener on membersList, which feeds the member
 * RecyclerView. Both listeners are removed in onDestroy.
 */
package com.eldevan.tracker.activities.places

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.widget.SeekBar
import android.widget.Toast

import androidx.core.app.ActivityCompat
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eldevan.tracker.Interface.Family.pre_Family
import com.eldevan.tracker.Interface.Family.view_Family
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.BaseClass
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.ads.banner_ad.BannerAdHelper
import com.eldevan.tracker.database.Account
import com.eldevan.tracker.database.Area
import com.eldevan.tracker.database.CurrentFamilyID
import com.eldevan.tracker.database.Family
import com.eldevan.tracker.databinding.ActivityPlacesAlertBinding
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objApplication.objFamily
import com.eldevan.tracker.models.objectFirebase.account.fb_Location
import com.eldevan.tracker.models.objectFirebase.family.fb_area
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.GPSTracker
import com.galvetro.trackmyphone.phonelocator.helper.savedLocation.GeofenceHelper
import com.galvetro.trackmyphone.phonelocator.models.addPlaces.PlaceModel
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.tasks.OnFailureListener
import com.google.android.gms.tasks.OnSuccessListener
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.brameno.phonetrackerapp.util.baseConfig
import com.brameno.phonetrackerapp.util.beVisible
import com.brameno.phonetrackerapp.util.ensureBackgroundThread
import com.brameno.phonetrackerapp.util.getSavedLocationsDB
import com.brameno.phonetrackerapp.util.getAddressFromLatLng

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

 class PlacesAlertActivity : BaseClass() ,OnMapReadyCallback, view_Family {

    lateinit var binding: ActivityPlacesAlertBinding
    private val database = FirebaseDatabase.getInstance()
        private val firebaseAuth = FirebaseAuth.getInstance()

    /**
     * Set in onCreate; the map, area and member code read only the other database references.
     */
    private  var mFirebaseInstance: FirebaseDatabase ?= null
    private lateinit var mDatabase: DatabaseReference
    /**
     * Points at <currentFamilyId>/areaList, with the family id read once in onCreate; new place
     * alerts are pushed here.
     */
    private  var mFirebaseDatabase: DatabaseReference ?= null
    /**
     * Preset index taken from the "place" intent extra; 1 to 5 prefill the name field, and 0 (the
     * default) or any other value leaves it empty.
     */
    var pos:Int? = 0



    private var sharedPreferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private lateinit var uid: String
    private var itemsRef: DatabaseReference? = null
    private var familyListRef: DatabaseReference? = null
    private var idFamilyListRef: DatabaseReference? = null

    private var fbLocation: fb_Location? = null
    private var gpsTracker: GPSTracker? = null
    var location: LocationDetails? = null
    private var preFamily:pre_Family ?= null

    private var mAccount:objAccount ?= null
    private var mFirebaseInstance1: FirebaseDatabase ?= null
    private var mFirebaseDatabase1: DatabaseReference ?= null
    private var areaRef: DatabaseReference? = null
    private var areaListener: ValueEventListener? = null
    private var membersRef: DatabaseReference? = null
    private var membersListener: ValueEventListener? = null

    /**
     * Rebuilt on every showMemberList call from the UIDs in memberList.
     */
    private var objAccountListMember: MutableList<objAccount> = java.util.ArrayList()
    /**
     * Member UIDs from the family's membersList node. It starts empty, so the showMemberList call
     * in onCreate does nothing until the members listener fills it.
     */
    private var memberList: List<String?> = java.util.ArrayList()
    /**
     * Replaced with a fresh list on each areaList snapshot.
     */
    private var areaListFB: MutableList<fb_area> = java.util.ArrayList()


    private lateinit var mMap: GoogleMap

    /**
     * The place being edited. lat/lng follow the camera target, and circle holds the radius in
     * metres that is saved with the area.
     */
    var place = PlaceModel()
    var activityStarted = false
    /**
     * Chosen by setZoomLevel from radius bands; it keeps its previous value when the radius falls
     * outside every band.
     */
    private var zoom = 15.1f
    /**
     * Offset added to the seek bar progress to get the radius in metres, so progress 0 gives 150 m
     * and progress 350 gives 500 m.
     */
    private val min_val = 150

    private var bannerAdHelper: BannerAdHelper? = null
    private val remoteConfig = getRemoteConfig()

    private val families: MutableList<objFamily> = kotlin.collections.ArrayList()

    private var onCameraIdleListener: GoogleMap.OnCameraIdleListener? = null


    companion object {
        /**
         * 6371.0 is the mean Earth radius in kilometres.
         */
        var RDistance: Double = 6371.0 //radius
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityPlacesAlertBinding.inflate(layoutInflater)
        val view = binding.root
        setContentView(view)

        ConstantClasses.setStatusBar(this, true)
        mFirebaseInstance =  FirebaseDatabase.getInstance();

        // The family id is read only here, so this reference does not follow a family switch made
        // while the screen is open.
        mFirebaseDatabase = mFirebaseInstance!!.reference.child(CurrentFamilyID.getInstance(applicationContext).getCurrentFamilyID())
            .child("areaList")


        initViews()
        binding.imageView8.setOnClickListener { view -> onBackPressed() }


        sharedPreferences =
            applicationContext.getSharedPreferences("currentFamilyID", Context.MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
        editor?.apply()
        binding.imageView8.setOnClickListener { view -> onBackPressed() }

        // getIntExtra returns 0 when the extra is absent, which matches no branch of the when
        // below.
        pos = intent.getIntExtra("place",0);

        val mapPlaceAlerts = supportFragmentManager
            .findFragmentById(R.id.mapPlaceAlerts) as SupportMapFragment?
        mapPlaceAlerts!!.getMapAsync(this)

       when(pos){
           1-> binding.inputText.setText("My Home")
           2-> binding.inputText.setText("My GYM")
           3-> binding.inputText.setText("My School")
           4-> binding.inputText.setText("My Park")
           5-> binding.inputText.setText("My Office")
       }

        mDatabase = FirebaseDatabase.getInstance().getReference()
        val mUser = firebaseAuth.currentUser
        // Requires a signed-in Firebase user; the !! throws if currentUser is null.
        uid = mUser!!.uid
        itemsRef = database.getReference("IDFamilyList").child(uid)
        familyListRef = database.getReference("familyList").child(uid)
        idFamilyListRef = database.getReference("IDFamilyList")
        object : GenericTypeIndicator<ArrayList<String?>?>() {}

        fbLocation = fb_Location()
        gpsTracker = GPSTracker(this)
        preFamily = pre_Family(this, this)


        families.addAll(Family.getInstance(this).getAllFamilyByUid(objAccount.currentUser.uid))

        mFirebaseInstance1 = FirebaseDatabase.getInstance();
        mAccount = objAccount.getAccountFromSQLite(this, FirebaseAuth.getInstance().uid);
        // Later reassigned to the family root by both listener setup methods, so this accountList
        // path is overwritten before it is used there.
        mFirebaseDatabase1 = mFirebaseInstance1!!.getReference("accountList").child(objAccount.currentUser.uid);

        // Order matters. showMemberList runs with an empty memberList, and
        // addListAreaChangeListener starts the chain that attaches the members listener, which
        // later calls showMemberList again with real data.
        pre_Family.listenerMemberInFamily(this);
        showMemberList()

        addListAreaChangeListener()

        binding.btnAddPlaceAlert.setOnClickListener(View.OnClickListener {

            // Captures place as it is right now. circle is 650 if the seek bar was never touched
            // (500 set in onMapReady plus min_val, applied by setZoomLevel).
            val areaFB = fb_area(place.lat, place.lng, place.circle, binding.inputText.text.toString())
            // push() creates a unique key on the client without writing anything, so a key is
            // generated even when the name check below fails.
            val key: String? = mFirebaseDatabase!!.push().getKey()
            if (binding.inputText.text.toString() == "") {
                Toast.makeText(
                    this,
                    "Please enter the place name!",
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                // Everything that depends on the save runs only after the Firebase write succeeds;
                // on failure nothing is stored locally.
                mFirebaseDatabase!!.child(key.toString()).setValue(areaFB)
                    .addOnSuccessListener(object : OnSuccessListener<Void?> {
                        override fun onSuccess(aVoid: Void?) {
                            Log.e("Area", "addOrUpdateArea3: ")
                            // Uses the same push key, so the local row matches the key the
                            // areaList listener later passes to addArea.
                            Area.getInstance(this@PlacesAlertActivity).addOrUpdateArea(
                                key,
                                CurrentFamilyID.getInstance(this@PlacesAlertActivity).currentFamilyID,
                                areaFB
                            )
                            place.name = areaFB.areaName
                            // locationId links the saved location and the geofence to the Firebase
                            // entry.
                            place.locationId = key.toString()
                            // The DB insert runs on a background thread, while the geofence below
                            // is registered straight away without waiting for it.
                            ensureBackgroundThread { getSavedLocationsDB(this@PlacesAlertActivity).insertOrUpdate(place) }
                            GeofenceHelper(this@PlacesAlertActivity).addGeofence(place)
                            Toast.makeText(
                                this@PlacesAlertActivity,
                                "Add Place Alert Successfully.",
                                Toast.LENGTH_SHORT
                            ).show()
                            // Write was successful!
                        }
                    })
                    .addOnFailureListener(object : OnFailureListener {
                        override fun onFailure(e: Exception) {
                            Toast.makeText(
                                this@PlacesAlertActivity,
                                "Add Place Alert Error!",
                                Toast.LENGTH_SHORT
                            ).show()

                            // Write failed
                        }
                    })

            }
        })
    }
     /**
      * Going back always opens HomeActivity and finishes this screen.
      */
     override fun onBackPressed() {
         super.onBackPressed()
         val intent: Intent = Intent(this, HomeActivity::class.java)
         startActivity(intent)
         finish() }



    private fun initViews() {
        val mapPlaceAlerts = supportFragmentManager.findFragmentById(R.id.mapPlaceAlerts)
        (mapPlaceAlerts as SupportMapFragment).getMapAsync(this)
    }

    /**
     * Sets up the map only when GPS is on and a location permission is granted. Otherwise it
     * returns with no camera listeners, no circle and place left at its defaults.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap

        if (isPhoneGPSEnable()) {
            Log.d("Location_checking", "inside gps enabled")
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_FINE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.ACCESS_COARSE_LOCATION
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                return
            }
            // Defaults: a 500 progress value with enter and exit notifications on. Both flags must
            // stay true for the idle listener to redraw the circle.
            place!!.circle = 500
            place!!.isEnterNotification = true
            place!!.isExitNotification = true

            // Progress 500 shows as 650 m, because min_val is added everywhere the progress is
            // read.
            binding.sbPlace.progress = place!!.circle
            setCameraToMyLocation()
            updateCircle()
            handleClicks()

            // Uses place's coordinates as they are at this moment, which may be before the
            // location callback in setCameraToMyLocation has updated them. The idle listener
            // refreshes the text afterwards.
            lifecycleScope.launch {
                binding.ss.text = getAddressFromLatLng(this@PlacesAlertActivity,place!!.lat,place!!.lng)
            }

            // Each time the camera stops, the map centre under the fixed marker view becomes the
            // place centre, and the address text and circle are updated to match.
            onCameraIdleListener = GoogleMap.OnCameraIdleListener {
                place!!.lat = mMap.cameraPosition.target.latitude
                place!!.lng = mMap.cameraPosition.target.longitude

                Log.d(
                    "AddplaceCheck", "inside OnCameraIdleListener:  lat:"
                            + place!!.lat
                            + "  long:" + place!!.lng
                )

                lifecycleScope.launch {
                    binding.ss.text = getAddressFromLatLng(this@PlacesAlertActivity,place!!.lat,place!!.lng)
                }


                if (place!!.isEnterNotification || place!!.isExitNotification) {
                    updateCircle()
                }
            }
            mMap.setOnCameraIdleListener(onCameraIdleListener)
            // Clears the circle while the map is dragged; the idle listener draws it again at the
            // new centre.
            mMap.setOnCameraMoveStartedListener {
                mMap.clear()
            }

            mMap.isMyLocationEnabled = false
            mMap!!.uiSettings.isMapToolbarEnabled = false
            mMap!!.uiSettings.isMyLocationButtonEnabled = false
            mMap!!.uiSettings.isCompassEnabled = false
        }
    }
    private fun handleClicks() {

        binding.sbPlace.setOnSeekBarChangeListener(object : SeekBar.OnSeekBarChangeListener {
            override fun onProgressChanged(seekBar: SeekBar, i: Int, b: Boolean) {
                // Shows the radius in metres, e.g. progress 850 shows "1000m".
                binding.textMeter.setText( (seekBar.progress + min_val).toString() + "m")
            }

            override fun onStartTrackingTouch(seekBar: SeekBar) {}
            // Only on release does the radius go into place.circle and the camera re-zoom, through
            // setZoomLevel.
            override fun onStopTrackingTouch(seekBar: SeekBar) {
                binding.sbPlace.progress = seekBar.progress
                binding.textMeter.setText( (seekBar.progress + min_val).toString() + "m")
                setZoomLevel()
            }
        })

        binding.cimgMyMapLocation.setOnClickListener {
            // Falls back to the coordinates stored in baseConfig when no location is returned; the
            // !! throws if those are not stored.
            getDevCurrentLocation(fun(location: Location?){
                val tag = TAG
                Log.e(tag, "handleClicks: "+place.lat )
                Log.e(tag, "handleClicks: "+place.lng )

                if (location != null) {
                    place.lat = location.latitude
                    place.lng = location.longitude
                }
                else {
                    place.lat = baseConfig.currentLocationLat!!.toDouble()
                    place.lng = baseConfig.currentLocationLng!!.toDouble()
                }
                setZoomLevel()
            })

        }
    }

    /**
     * Shows the centre marker view and then, once a location is available, centres and zooms the
     * camera through setZoomLevel.
     */
    private fun setCameraToMyLocation() {


        val greenMarker = binding.locationMarkerGreen
        beVisible(greenMarker)
            getDevCurrentLocation(fun(location: Location?){
                if (location == null) {
                    place.lat = baseConfig.currentLocationLat!!.toDouble()
                    place.lng = baseConfig.currentLocationLng!!.toDouble()
                } else {
                    place.lat = location.latitude
                    place.lng = location.longitude
                    Log.d(
                        "AddplaceCheck", "inside setcamera --getDevCurrentLocation  place:" +
                                place.toString() + " :"
                    )
                }
                setZoomLevel()
            })
    }

    /**
     * Converts the radius (progress + min_val) into a zoom level, where a bigger radius gives a
     * lower zoom. For example, 650 m falls in the 600–800 band and gives 14.5, and 1000 m falls in
     * the 800–1200 band and gives 14.2. Above 2000 no band matches, so the last zoom stays. It
     * also stores the radius in place.circle and moves the camera to place's coordinates.
     */
    fun setZoomLevel() {
        val i = binding.sbPlace.progress + min_val
        if (i <= 2000 && i > 1800) {
            zoom = 13f
        } else if (i <= 1800 && i > 1600) {
            zoom = 13.3f
        } else if (i <= 1600 && i > 1400) {
            zoom = 13.6f
        } else if (i <= 1400 && i > 1200) {
            zoom = 13.9f
        } else if (i <= 1200 && i > 800) {
            zoom = 14.2f
        } else if (i <= 800 && i > 600) {
            zoom = 14.5f
        } else if (i <= 600 && i > 400) {
            zoom = 14.8f
        } else if (i <= 400 && i > 200) {
            zoom = 15.1f
        } else if (i <= 200 && i > 0) {
            zoom = 15.4f
        }
        val newVal = binding.sbPlace.progress + min_val
        // Apart from the 500 default in onMapReady, this is the only place place.circle changes,
        // so a save uses the radius from the last setZoomLevel call.
        place!!.circle = newVal
        Log.d(
            "AddplaceCheck", "inside setZoomLevel--seekbarchange--  radius:" +
                    newVal + "   placeRad:" + place!!.circle + " "
        )
        // Any exception from moving the camera is swallowed, and the camera stays where it was.
        try {
            mMap!!.moveCamera(
                CameraUpdateFactory.newLatLngZoom(
                    LatLng(
                        place!!.lat,
                        place!!.lng
                    ), zoom
                )
            )
        } catch (e: Exception) {
        }
    }

    /**
     * clear() removes every overlay, so the map shows a single circle. The radius is read from the
     * seek bar rather than place.circle; the two match once setZoomLevel has run.
     */
    private fun updateCircle() {
        mMap!!.clear()
        val circleOptions = CircleOptions()
        circleOptions.center(LatLng(place!!.lat, place!!.lng))
        circleOptions.strokeWidth(3f)
        circleOptions.strokeColor(resources.getColor(R.color.circle_stroke_color))
        circleOptions.radius((binding.sbPlace.progress + min_val).toDouble())
        circleOptions.fillColor(resources.getColor(R.color.circle_fill_color))
        mMap.addCircle(circleOptions)
    }



    //******************Firebase Code**********************
    fun showMemberList() {
        objAccountListMember = java.util.ArrayList<objAccount>()
        if (memberList.isNotEmpty()) {
            for (i in memberList.indices) {
                val accUid = memberList[i]
                val acc: objAccount =
                    Account.getInstance(this).getAccountByID(accUid)
                objAccountListMember.add(acc)
            }

            binding.MemberRec.setHasFixedSize(true);
            binding.MemberRec.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
            binding.MemberRec.setItemAnimator(DefaultItemAnimator())

            // The cast holds because objAccountListMember was just created as a
            // java.util.ArrayList.
            val objAccountMemberAdapter = AppPlacesMemberAdapter(objAccountListMember as ArrayList<objAccount>, this)
            binding.MemberRec.setAdapter(objAccountMemberAdapter)
            objAccountMemberAdapter.notifyDataSetChanged()

        }
    }

    override fun resultFamilyList(familyList: ArrayList<objFamily?>?) {
    }

    override fun resultOfActionFamily(isSuccess: Boolean, message: String?, type: String?) {

    }

    /**
     * Reloads the user's family ids on an IO coroutine each time the screen resumes, ignoring any
     * exception. The view_Family callbacks that receive results do nothing here.
     */
    override fun onResume() {
        super.onResume()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                preFamily!!.getAllIDFamilyByUserID()
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Detaches both listeners so Firebase no longer calls back into a destroyed activity.
     */
    override fun onDestroy() {
        areaListener?.let { areaRef?.removeEventListener(it) }
        membersListener?.let { membersRef?.removeEventListener(it) }
        super.onDestroy()
    }


    /**
     * The area listener calls this on every areaList change; the null check ensures only one
     * members listener is ever attached.
     */
    private fun addListMemberListChangeListener() {
        if (membersListener != null) return
        // Reassigns mFirebaseDatabase1 from accountList/<uid> to the current family's root node.
        mFirebaseDatabase1 = mFirebaseInstance1!!.reference.child(
            CurrentFamilyID.getInstance(this).getCurrentFamilyID()
        );

        membersRef = mFirebaseDatabase1!!.child("membersList")
        membersListener = membersRef!!
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    if (dataSnapshot.value != null) {

                        // Get user value
                        val t = object : GenericTypeIndicator<List<String?>?>() {}
                        val membersList: List<String?>? = dataSnapshot.getValue(t)
                        // A null list from the snapshot becomes an empty list.
                        memberList = membersList?.toMutableList() ?: emptyList<String>().toMutableList();
                        val size = memberList.size
                        if (size > 0) {
                            Log.d("TAGZ", "size member: $size")
                            for (x in 0 until size) {
                            }

                            // Reads users/<uid>/LocSharing once on each members update; a value
                            // that is not numeric makes toInt throw.
                            val checkConnect = mDatabase!!.child("users/" + uid + "/LocSharing")
                            checkConnect.addListenerForSingleValueEvent(object : ValueEventListener {
                                override fun onDataChange(dataSnapshot: DataSnapshot) {
                                    if (dataSnapshot.value != null) {
                                        val disVal = dataSnapshot.value.toString().toInt()
                                    }
                                }

                                override fun onCancelled(databaseError: DatabaseError) {}
                            })



                            // The snapshot can arrive after the activity is destroyed, so the
                            // views are only touched while it is alive.
                            if (!isDestroyed) {

                                showMemberList()
                            }
                        }
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    Log.e("TAG", "Failed to read user", error.toException())
                }
            })
    }

    /**
     * Each areaList snapshot rebuilds areaListFB and writes every child to the local Area table. A
     * child that does not map to fb_area is still passed to addArea, with null data.
     */
    private fun addListAreaChangeListener() {
        mFirebaseDatabase1 = mFirebaseInstance1!!.reference.child(
            CurrentFamilyID.getInstance(this).getCurrentFamilyID()
        );

        areaRef = mFirebaseDatabase1!!.child("areaList")
        areaListener = areaRef!!
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    areaListFB = java.util.ArrayList();

                    for (friendlyPlaceSnapshot in dataSnapshot!!.children) {
                        val userData = friendlyPlaceSnapshot.getValue(fb_area::class.java)
                        if (userData != null) {
                            areaListFB.add(userData)
                        }
                        Area.getInstance(this@PlacesAlertActivity).addArea(
                            friendlyPlaceSnapshot.key!!,
                            CurrentFamilyID.getInstance(this@PlacesAlertActivity).currentFamilyID,
                            userData
                        )
                    }

                    Log.d("CurrentZ", "areaListFB" + areaListFB.size)
                    // Both branches attach the members listener, so members load whether or not
                    // the family has any areas.
                    if (areaListFB.size <= 0) {
                        addListMemberListChangeListener()
                        Log.d("TAGZ", "User data is null!")
                    } else {


                        addListMemberListChangeListener()

                        // For each area, builds a 40×40 scaled copy of the place marker bitmap and
                        // the area's centre point.
                        for (i in areaListFB.indices) {
                            val context = this@PlacesAlertActivity
                            if (context != null) {
                                val area = context.resources.getDrawable(R.drawable.place_marker1)
                                var myIcon = (area as BitmapDrawable).bitmap
                                myIcon = Bitmap.createScaledBitmap(myIcon, 40, 40, false)
                                val circleCenter = LatLng(
                                    areaListFB[i].latitude,
                                    areaListFB[i].longitude
                                )
                                Log.d(
                                    "LatLng",
                                    areaListFB?.get(i)?.latitude
                                        .toString() + "==" + areaListFB?.get(i)?.longitude
                                )
                                val mainHandler = Handler(Looper.getMainLooper())
                                mainHandler.post {
                                }
                            }
                        }
                    }
                }

                override fun onCancelled(error: DatabaseError) {
                    Log.e("TAG", "Failed to read user", error.toException())
                }
            })
    }

    /**
     * Needs onMapReady to have run first; otherwise the lateinit mMap throws on access.
     */
    fun moveCameraToLatLngZoom(lat: Double, lng: Double, zoom: Float) {
        mMap.moveCamera(
            CameraUpdateFactory.newLatLngZoom(
                LatLng(
                    lat,
                    lng
                ), zoom
            )
        )
    }

    /**
     * The !! throws when a null update is passed, and like moveCameraToLatLngZoom this needs mMap
     * to be initialised.
     */
    fun moveCameraWithUpdate(cameraUpdate: CameraUpdate?) {
        mMap.moveCamera(cameraUpdate!!)
    }


}
