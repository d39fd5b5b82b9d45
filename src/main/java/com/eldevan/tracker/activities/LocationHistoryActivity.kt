/*
 * Shows one tracked member's location history for a single day on a Google Map, and lets the user
 * page through days and through that day's points. onCreate binds the views and asks for the map.
 * onMapReady then reads the member's two newest week nodes under "historyList/<uid>", gathers
 * their day keys into stringListDateHistory and loads the last one through getListLocationMarker.
 * That method stores the day's points in locationList and resets the paging counters, but draws
 * nothing; markers appear only when the load-more row is tapped, in chunks taken from the newest
 * end. The back/next arrows, the seek bar and marker taps all read the shared state
 * numberDateSelect, locationList, loadMoreCount and loadMoreTamp.
 */
package com.eldevan.tracker.activities

import android.app.Activity
import android.app.ProgressDialog
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope

import com.bumptech.glide.Glide
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.groups.AllGroupMembersActivity
import com.eldevan.tracker.database.Account
import com.eldevan.tracker.database.CurrentFamilyID
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objectFirebase.account.fb_Location
import com.eldevan.tracker.util.WaitingDialog
import com.eldevan.tracker.util.patternFormatDateTime
import com.eldevan.tracker.util.timeUtils
import com.eldevan.tracker.views.AvatarShapeImageView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.squareup.picasso.Picasso
import com.xw.repo.BubbleSeekBar

import de.hdodenhof.circleimageview.CircleImageView

import java.util.Objects

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Acts as its own map-ready callback and marker-click listener, so the map calls straight back
 * into onMapReady and onMarkerClick.
 */
class LocationHistoryActivity : AppCompatActivity(), OnMapReadyCallback, GoogleMap.OnMarkerClickListener {
    private var mFirebaseInstance: FirebaseDatabase? = null
    private var mFirebaseDatabase: DatabaseReference? = null
    /**
     * Captures the activity itself so the listeners and toasts below can use it as their Context.
     */
    private val context:Context = this



    /**
     * Holds the options of the marker built most recently; it is overwritten for each marker
     * added.
     */
    private var markerOptions: MarkerOptions? = null
    private var txt_Normal_History_Map: TextView? = null
    private var txt_Terrain_History_Map: TextView? = null
    private var txt_Satellite_History_Add: TextView? = null
    private var txt_Close_History_SelectMap: TextView? = null
    private var img_Map_History_Street_Map: ImageView? = null
    private var img_Map_History_Terrain: ImageView? = null
    private var img_Map_History_Satellite: ImageView? = null
    var ln_Map_Type_History_Select: LinearLayout? = null
    private var cimg_SelectMapHistory: CircleImageView? = null
    var ln_Loadmore: LinearLayout? = null
    /**
     * Lets the user step through the drawn points. setID hides it, and the load-more code also
     * sets it to GONE while configuring its range.
     */
    private var sb_History_Location_Marker: BubbleSeekBar? = null
    /**
     * Day keys from the member's newest week nodes, in the order the week callbacks add them; an
     * index into this list selects the day shown.
     */
    private var stringListDateHistory: MutableList<String>? = null
    private var img_back_History_Location: ImageView? = null
    private var img_next_History_Location: ImageView? = null
    private var txt_Time_History_Location: TextView? = null
    private var toolbar: TextView? = null
    private var sharedPreferences: SharedPreferences? = null
    private var editor: SharedPreferences.Editor? = null
    private var UID: String? = null
    private var mDialog: ProgressDialog? = null
    var objAccount: objAccount? = null
    /**
     * Formatted time of the point last chosen by seek bar or marker tap; showDialog2 shows it in
     * the bottom sheet.
     */
    var timeLocation: String? = null
    /**
     * Index into stringListDateHistory of the day on screen. It starts at 30, and the arrow
     * handlers ignore clicks while it holds that value, so they stay inactive until
     * getListLocationMarker sets a real index.
     */
    var numberDateSelect = 30


    /**
     * Number of points counted as drawn in full chunks of LIMIT_LOAD_GPS. With loadMoreTamp it
     * keeps loadMoreTamp == locationList.size - 1 - loadMoreCount, because both reset together and
     * move by 30 together.
     */
    private var loadMoreCount = 0
    /**
     * Highest index of locationList whose marker has not been drawn yet; -1 means nothing is left
     * to draw, and the load-more handler then returns at once.
     */
    private var loadMoreTamp = 0
    /**
     * Chunk size for one load-more tap.
     */
    private val LIMIT_LOAD_GPS = 30
    /**
     * Points of the selected day, in the order the database snapshot returns them; marker labels
     * and seek bar progress are these indices plus one.
     */
    private var locationList: List<fb_Location>? = null
    /**
     * Set only in onMapReady, so code that dereferences it needs the map to be ready first.
     */
    private var mMap: GoogleMap? = null
    /**
     * The progress dialog is shown here and is dismissed only when a Firebase read finishes or
     * fails, or when there is no history.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_location_history)
        toolbar = findViewById(R.id.toolbar_History_Location)
        stringListDateHistory = mutableListOf<String>()
        // setID must run before setEvent, because setEvent dereferences the views that setID looks
        // up.
        showProgressDialog()
        setID()
        setEvent()
        mFirebaseInstance = FirebaseDatabase.getInstance()
        // This reference is replaced in getWeekCurrentInHistoryLocation before any history read
        // uses it.
        mFirebaseDatabase = mFirebaseInstance!!.reference.child(CurrentFamilyID.getInstance(context).currentFamilyID)
            .child("areaList")
        Log.d("ZXZ", CurrentFamilyID.getInstance(context).currentFamilyID + " null")
        sharedPreferences = applicationContext.getSharedPreferences("currentFamilyID", 0)
        editor = sharedPreferences!!.edit()
        editor!!.apply()
        // The map arrives asynchronously in onMapReady; all history loading starts from there.
        val mapFragment =
            (supportFragmentManager.findFragmentById(R.id.map_History_Location) as SupportMapFragment?)!!
        mapFragment.getMapAsync(this)
    }

    /**
     * Wires the day arrows, the load-more row and the map-type close button. Day changes go
     * through getListLocationMarker, which updates numberDateSelect itself.
     */
    private fun setEvent() {

        img_back_History_Location!!.setOnClickListener(View.OnClickListener {
            // Puts the seek bar back at its first position before another day replaces the points.
            sb_History_Location_Marker!!.setProgress(1.0f)
            if (stringListDateHistory!!.size != 0) {
                Log.d("numberSelect", "$numberDateSelect")

                if (numberDateSelect != 30) {
                    // Example: at index 1 the first branch loads index 0 and hides the back arrow,
                    // at index 5 it loads index 4, and at index 0 nothing loads and only the
                    // arrows are toggled.
                    if (numberDateSelect > 0) {
                        showProgressDialog()
                        if (numberDateSelect == 1) {
                            img_next_History_Location!!.visibility = View.VISIBLE
                            img_back_History_Location!!.visibility = View.INVISIBLE
                            // getListLocationMarker is a suspend function, so it is started in a
                            // coroutine tied to this activity's lifecycle.
                            lifecycleScope.launch {
                                getListLocationMarker(UID, stringListDateHistory!![0], 0)
                            }
                        } else {
                            img_back_History_Location!!.visibility = View.VISIBLE
                            img_next_History_Location!!.visibility = View.VISIBLE
                            lifecycleScope.launch {
                                getListLocationMarker(
                                    UID,
                                    stringListDateHistory!![numberDateSelect - 1],
                                    numberDateSelect - 1
                                )
                            }
                        }
                    } else{
                        img_back_History_Location!!.visibility = View.INVISIBLE
                        img_next_History_Location!!.visibility = View.VISIBLE
                    }
                }


            }
        })
        // Mirrors the back handler, but clamps to the last day of stringListDateHistory instead of
        // the first.
        img_next_History_Location!!.setOnClickListener(View.OnClickListener {
            sb_History_Location_Marker!!.setProgress(1.0f)
            if (stringListDateHistory!!.size != 0) {
                Log.d("numberSelect", "$numberDateSelect ; ${stringListDateHistory!!.size}")

                if (numberDateSelect != 30) {
                    // Example with 10 days (indices 0 to 9): from index 8 or 9 this branch loads
                    // index 9 and hides the next arrow; from index 7 the else branch loads index
                    // 8.
                    if (numberDateSelect >= stringListDateHistory!!.size - 2) {
                        img_next_History_Location!!.visibility = View.INVISIBLE
                        img_back_History_Location!!.visibility = View.VISIBLE
                        lifecycleScope.launch {
                            getListLocationMarker(
                                UID,
                                stringListDateHistory!![stringListDateHistory!!.size - 1],
                                stringListDateHistory!!.size - 1
                            )
                        }
                        // The coroutine hands off to the IO dispatcher, and the dialog is
                        // dismissed only in the read's callback, so showing it after the launch
                        // still covers the fetch.
                        showProgressDialog()
                    } else {
                        lifecycleScope.launch {
                            getListLocationMarker(
                                UID,
                                stringListDateHistory!![numberDateSelect + 1],
                                numberDateSelect + 1
                            )

                        }
                        showProgressDialog()
                        img_back_History_Location!!.visibility = View.VISIBLE
                        img_next_History_Location!!.visibility = View.VISIBLE
                    }
                }

            }

        })
        // Draws the markers of the current day on demand, newest chunk first, and centers the
        // camera on the newest drawn point.
        ln_Loadmore!!.setOnClickListener(View.OnClickListener { v: View? ->
            if (locationList == null || loadMoreTamp < 0) return@OnClickListener
            showProgressDialog()
            // A full chunk is drawn only while at least LIMIT_LOAD_GPS locations remain beyond
            // those already counted. Otherwise the remaining older indices are drawn from 0
            // upwards and the load-more row is hidden.
            if (locationList!!.size - loadMoreCount >= LIMIT_LOAD_GPS) {
                // Example with 75 points: the first tap draws indices 45 to 74 and sets
                // loadMoreCount 30 and loadMoreTamp 44, the second draws 15 to 44, and the third
                // takes the else branch and draws 0 to 14. With exactly 60 points the second tap
                // draws 0 to 29 and leaves loadMoreTamp at -1, so a third tap returns early.
                loadMoreCount += LIMIT_LOAD_GPS
                // The range always starts at index 0 or above, because taking this branch means
                // loadMoreTamp is at least LIMIT_LOAD_GPS - 1.
                for (count in loadMoreTamp - (LIMIT_LOAD_GPS - 1)..loadMoreTamp) {
                    Log.d("CurrentZas", "" + count)
                    val home = LatLng(
                        locationList!![count].latitude,
                        locationList!![count].longitude
                    )
                    Log.d(
                        "CurrentZ",
                        locationList!![count].latitude.toString() + "==" + locationList!![count].longitude
                    )
                    val mainHandler = Handler(Looper.getMainLooper())
                    // The handler already runs on the main thread, so these posted blocks run only
                    // after the loop ends; the chunk's markers appear together, after the camera
                    // animation has begun. Each marker's bitmap shows its 1-based index.
                    mainHandler.post {
                        markerOptions = MarkerOptions().position(home)
                            .title(
                                timeUtils.convertMillisecondToStringFormat(
                                    locationList!![count].timeUpdate,
                                    patternFormatDateTime.hh_mm_a
                                )
                            )
                            .icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapMarkerFromView("" + (count + 1))))
                        mMap!!.addMarker(markerOptions!!)
                    }
                    val layoutInflater =
                        this.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater
                    val markerView =
                        layoutInflater.inflate(R.layout.item_view_custom_marker, null)
                    val imgProfile = markerView.findViewById<AvatarShapeImageView>(R.id.profile_image)
                    // loadMoreTamp is not lowered until after the loop, so this matches the
                    // second-newest index of the chunk. Example: with loadMoreTamp 74 it fires at
                    // count 73.
                    if (count == loadMoreTamp - 1) {
                        sb_History_Location_Marker!!.visibility = View.GONE
                        val tamp = loadMoreCount
                        // For that example the seek bar gets min 46, max 75 and 28 sections
                        // (loadMoreCount 30 minus 2), and progress 73.
                        sb_History_Location_Marker!!.configBuilder
                            .max(locationList!!.size.toFloat()).min(
                                (loadMoreTamp - LIMIT_LOAD_GPS + 2).toFloat()
                            ).sectionCount(tamp - 2).build()
                        sb_History_Location_Marker!!.setProgress(count.toFloat())
                        val cameraPosition: CameraPosition =
                            CameraPosition.Builder().target(home)
                                .bearing(2.5f) // Sets the orientation of the camera
                                .tilt(45f)     // Sets the tilt of the camera to 45 degrees
                                .zoom(16f)     // Sets the zoom
                                .build() // Creates a CameraPosition from the builder
                        val cameraUpdate = CameraUpdateFactory.newCameraPosition(cameraPosition)
                        // Animates for 900 ms to the point of this iteration, with the same
                        // bearing, tilt and zoom used elsewhere in this screen.
                        mMap!!.animateCamera(cameraUpdate, 900, null)
                        hideProgressDialog()
                    }
                }
                // Moves the undrawn boundary below the chunk just drawn, keeping the relation with
                // loadMoreCount.
                loadMoreTamp = loadMoreTamp - LIMIT_LOAD_GPS
            } else {
                // This is the last chunk, so the row is hidden and no further taps reach this
                // handler.
                ln_Loadmore!!.visibility = View.GONE
                try {
                    if (locationList!!.size > 0) {
                        var count = 0
                        // Draws every remaining index from 0 up to loadMoreTamp inclusive.
                        while (count <= loadMoreTamp) {
                            val home = LatLng(
                                locationList!![count].latitude,
                                locationList!![count].longitude
                            )
                            Log.d(
                                "CurrentZ",
                                locationList!![count].latitude.toString() + "==" + locationList!![count].longitude
                            )
                            val mainHandler = Handler(Looper.getMainLooper())
                            // count is a var that changes after this iteration, so its current
                            // value is copied for the posted block to read later.
                            val position = count
                            mainHandler.post {
                                markerOptions = MarkerOptions().position(home)
                                    .title(
                                        timeUtils.convertMillisecondToStringFormat(
                                            locationList!![position].timeUpdate,
                                            patternFormatDateTime.hh_mm_a
                                        )
                                    )
                                    .icon(BitmapDescriptorFactory.fromBitmap(getMarkerBitmapMarkerFromView("" + (position + 1))))
                                mMap!!.addMarker(markerOptions!!)
                            }
                            // Index 0 is the oldest point; the seek bar gets range 1 to size with
                            // size - 1 sections, one step per point, and the camera moves to that
                            // point.
                            if (count == 0) {
                                sb_History_Location_Marker!!.visibility = View.GONE
                                sb_History_Location_Marker!!.configBuilder
                                    .max(locationList!!.size.toFloat()).min(1f)
                                    .sectionCount(locationList!!.size - 1).build()
                                hideProgressDialog()
                                val cameraPosition: CameraPosition =
                                    CameraPosition.Builder().target(home)
                                        .bearing(2.5f) // Sets the orientation of the camera
                                        .tilt(45f)     // Sets the tilt of the camera to 45 degrees
                                        .zoom(16f)     // Sets the zoom
                                        .build() // Creates a CameraPosition from the builder
                                val cameraUpdate =
                                    CameraUpdateFactory.newCameraPosition(cameraPosition)
                                mMap!!.animateCamera(cameraUpdate, 900, null)

                            }
                            count++
                        }
                    }
                } catch (e: Exception) {
                    e.message
                }
            }
        })
        txt_Close_History_SelectMap!!.setOnClickListener(View.OnClickListener { v: View? ->
            ln_Map_Type_History_Select!!.visibility = View.GONE
        })
    }

    /**
     * Looks up the views, reads the member id from the "locationUser" extra, loads that member's
     * account for the title and the avatars, and attaches the seek bar listener.
     */
    private fun setID() {
        sb_History_Location_Marker = findViewById(R.id.sb_History_Location_Marker)
        if (sb_History_Location_Marker != null) {
            sb_History_Location_Marker!!.visibility = View.GONE
        }
        val intent = intent
        UID = intent.getStringExtra("locationUser")
        // objAccount feeds the toolbar title, every marker bitmap and the bottom sheet, so later
        // code reads it with !!.
        objAccount = Account.getInstance(applicationContext).getAccountByID(UID)
        Log.d("uidd", UID + " " + objAccount?.name )
        toolbar!!.text = objAccount?.name + " Location History"
        ln_Loadmore = findViewById(R.id.ln_Loadmore)
        cimg_SelectMapHistory = findViewById(R.id.cimg_SelectMapHistory)
        ln_Map_Type_History_Select = findViewById(R.id.ln_Map_Type_History_Select)
        if (ln_Map_Type_History_Select != null) {
            ln_Map_Type_History_Select!!.visibility = View.GONE
        }
        img_Map_History_Street_Map = findViewById(R.id.img_Map_History_Street_Map)
        img_Map_History_Terrain = findViewById(R.id.img_Map_History_Terrain)
        img_Map_History_Satellite = findViewById(R.id.img_Map_History_Satellite)
        txt_Close_History_SelectMap = findViewById(R.id.txt_Close_History_SelectMap)
        txt_Normal_History_Map = findViewById(R.id.txt_Normal_History_Map)
        txt_Terrain_History_Map = findViewById(R.id.txt_Terrain_History_Map)
        txt_Satellite_History_Add = findViewById(R.id.txt_Satellite_History_Add)
        txt_Time_History_Location = findViewById(R.id.txt_Time_History_Location)

        img_back_History_Location = findViewById(R.id.img_back_History_Location)
        img_next_History_Location = findViewById(R.id.img_next_History_Location)
        if (sb_History_Location_Marker != null) {
            sb_History_Location_Marker!!.setOnProgressChangedListener(
                object : BubbleSeekBar.OnProgressChangedListener {
                        // Index into locationList of the point the seek bar points at; it is
                        // shared between the change and release callbacks.
                        var locationCurrent = 0

                        override fun onProgressChanged(
                            seekBar: BubbleSeekBar,
                            progress: Int,
                            progressFloat: Float,
                            fromUser: Boolean
                        ) {
                            Log.d("prges", "" + progress)
                            // Progress is 1-based like the marker labels. Example: progress 1
                            // selects locationList[0].
                            locationCurrent = progress - 1
                            // Points the camera at the chosen point, zoomed in further (18) than
                            // the load-more view (16).
                            if (locationList!!.size > 0) {
                                val location = locationList!![locationCurrent]
                                val home = LatLng(location.latitude, location.longitude)
                                Log.d(
                                    "CurrentZ",
                                    location.latitude.toString() + "==" + location.longitude
                                )
                                val cameraPosition: CameraPosition =
                                    CameraPosition.Builder().target(home)
                                        .bearing(2.5f) // Sets the orientation of the camera
                                        .tilt(45f)     // Sets the tilt of the camera to 45 degrees
                                        .zoom(18f)     // Sets the zoom
                                        .build() // Creates a CameraPosition from the builder
                                val cameraUpdate =
                                    CameraUpdateFactory.newCameraPosition(cameraPosition)
                                mMap!!.animateCamera(cameraUpdate, 900, null)
                            }
                        }

                        // On release, shows the chosen point's time in a toast near the bottom of
                        // the screen; any exception, such as an index outside locationList, is
                        // caught and dropped.
                        override fun getProgressOnActionUp(
                            seekBar: BubbleSeekBar,
                            progress: Int,
                            progressFloat: Float
                        ) {
                            try {
                                timeLocation = timeUtils.convertMillisecondToStringFormat(
                                    locationList!![locationCurrent].timeUpdate,
                                    patternFormatDateTime.hh_mm_a
                                )
                                val toast = Toast.makeText(
                                    context,
                                    "" + timeLocation,
                                    Toast.LENGTH_SHORT
                                )
                                toast.setGravity(
                                    Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL,
                                    10,
                                    200
                                )
                                toast.show()
                            } catch (e: Exception) {
                                e.message
                            }
                        }

                        override fun getProgressOnFinally(
                            seekBar: BubbleSeekBar,
                            progress: Int,
                            progressFloat: Float,
                            fromUser: Boolean
                        ) {
                        }
                    })
        }
    }

    /**
     * Applies the map and gesture settings, registers this activity for marker taps and starts the
     * history read when a member id is present.
     */
    override fun onMapReady(googleMap: GoogleMap) {
        mMap = googleMap
        googleMap.isTrafficEnabled = false
        googleMap.isIndoorEnabled = true
        googleMap.isBuildingsEnabled = false
        googleMap.setOnMarkerClickListener(this)
        googleMap.uiSettings.isCompassEnabled = true
        googleMap.uiSettings.isTiltGesturesEnabled = true
        googleMap.uiSettings.isRotateGesturesEnabled = true
        googleMap.uiSettings.isScrollGesturesEnabled = true
        googleMap.uiSettings.isZoomGesturesEnabled = true
        if (UID!!.isNotEmpty()) {
            getWeekCurrentInHistoryLocation()
        }
        // Customise the styling of the base map using a JSON object defined
        // in a raw resource file.
        val success: Boolean = googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                this, R.raw.map_style
            )
        )
        // setMapStyle returns false when the style cannot be applied; only a short toast reports
        // that.
        if (!success) {
            Toast.makeText(context, "failed", Toast.LENGTH_SHORT).show()
        }
    }


    /**
     * Reads the two newest week keys under historyList/<UID>, then reads each week node to gather
     * its day keys. limitToLast(2) returns the last two children in key order.
     */
    private fun getWeekCurrentInHistoryLocation() {
        val listWeekInYear: MutableList<String> =
            ArrayList()
        mFirebaseInstance = FirebaseDatabase.getInstance()
        mFirebaseDatabase = mFirebaseInstance!!.reference.child("historyList").child(UID!!)
        mFirebaseDatabase!!.limitToLast(2).addListenerForSingleValueEvent(
                object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        // With fewer than two weeks, both arrows are hidden from the start.
                        if (dataSnapshot.childrenCount < 2L) {
                            img_back_History_Location!!.visibility = View.INVISIBLE
                            img_next_History_Location!!.visibility = View.INVISIBLE
                        }
                        Log.d(
                                "lsaas",
                                dataSnapshot.childrenCount.toString() + "week" + timeUtils.yearAndWeek
                            )
                        if (dataSnapshot.childrenCount >= 1L) {
                            for (parent in dataSnapshot.children) {
                                Log.d("lsaas", parent.key + " = parent")
                                listWeekInYear.add("" + parent.key)
                            }
                            if (listWeekInYear.size >= 1) {
                                // finalCountGetKeyGPS counts listeners as they are attached;
                                // countGetKeyGPS captures that count so each callback knows its
                                // week's position.
                                var finalCountGetKeyGPS = 0
                                for (i in listWeekInYear) {
                                    finalCountGetKeyGPS++
                                    mFirebaseInstance = FirebaseDatabase.getInstance()
                                    mFirebaseDatabase = mFirebaseInstance!!.reference
                                        .child("historyList").child(UID!!)
                                    Log.d("lsaas", "$finalCountGetKeyGPS = finalCountGetKeyGPS")
                                    val countGetKeyGPS = finalCountGetKeyGPS
                                    // Each week node's children are its day keys, which are
                                    // appended to stringListDateHistory in the order the callbacks
                                    // fire.
                                    mFirebaseDatabase!!.child(i)
                                        .addListenerForSingleValueEvent(
                                                object : ValueEventListener {
                                                    override fun onDataChange(weekSnapshot: DataSnapshot) {
                                                        for (day in weekSnapshot.children) {
                                                            stringListDateHistory!!.add("" + day.key)
                                                        }
                                                        // Once every week is read, show the most recent day
                                                        if (countGetKeyGPS == listWeekInYear.size && stringListDateHistory!!.size > 0) {
                                                            val lastIndex = stringListDateHistory!!.size - 1
                                                            lifecycleScope.launch {
                                                                getListLocationMarker(UID, stringListDateHistory!![lastIndex], lastIndex)
                                                            }
                                                        }
                                                    }

                                                    override fun onCancelled(databaseError: DatabaseError) {
                                                        hideProgressDialog()
                                                    }
                                                }
                                            )
                                }
                            }
                        } else {
                            // With no week nodes at all, the dialogs are dismissed, a message is
                            // shown and the screen closes.
                            img_back_History_Location!!.visibility = View.INVISIBLE
                            img_next_History_Location!!.visibility = View.INVISIBLE
                            txt_Time_History_Location!!.visibility = View.INVISIBLE
                            WaitingDialog.dismissDialog(this@LocationHistoryActivity)
                            hideProgressDialog()
                            Toast.makeText(
                                context,
                                "There is currently no location history!",
                                Toast.LENGTH_LONG
                            ).show()
                            finish()
                        }
                    }

                    // A cancelled read only dismisses the dialog; the screen then stays empty.
                    override fun onCancelled(databaseError: DatabaseError) {
                        hideProgressDialog()
                    }
                }
            )
    }

    /**
     * Renders a numbered marker by inflating a layout off screen and drawing it into a bitmap
     * sized to the view's unconstrained measured size.
     */
    fun getMarkerBitmapMarkerFromView(number_marker: String):Bitmap {
        val markerView = (applicationContext.getSystemService(LAYOUT_INFLATER_SERVICE) as LayoutInflater).inflate(R.layout.historry_marker, null)
        val markerImageView: TextView = markerView.findViewById(R.id.txt_number_marker)
        val profile: CircleImageView = markerView.findViewById(R.id.profile_image)
        markerImageView.text = number_marker
        // Picasso loads the avatar asynchronously, and the placeholder is set right after; the
        // bitmap is drawn synchronously below, so it shows the view exactly as it stands at that
        // moment.
        Picasso.get().load(objAccount!!.avatar).into(profile)
        profile.setImageResource(R.drawable.no_avatar)
        // A view that is not attached to a window has no size until it is measured and laid out by
        // hand.
        markerView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED)
        markerView.layout(0, 0, markerView.measuredWidth, markerView.measuredHeight)
        markerView.buildDrawingCache()
        // ARGB_8888 keeps transparency around the marker shape.
        val returnedBitmap = Bitmap.createBitmap(markerView.measuredWidth, markerView.measuredHeight,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(returnedBitmap)
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
        val drawable = markerView.background
        drawable?.draw(canvas)
        // The background is drawn first, then the view with its children on top.
        markerView.draw(canvas)
        return returnedBitmap
    }

    override fun onSupportNavigateUp(): Boolean {
        finish()
        return true
    }

    /**
     * After the default back handling, the home screen is started and this activity is finished.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    /**
     * Loads the day at index dateSelect of stringListDateHistory: it records the index, updates
     * the date label and arrows, and reads historyList/<uid>/<week of that
     * day>/<day>/recentLocations. The body runs on the IO dispatcher, so view changes go through
     * post. Firebase delivers its callbacks on the main thread, so onDataChange can touch views
     * directly.
     */
    suspend fun getListLocationMarker(uid: String?, lastDate : String?,dateSelect:Int) {
        withContext(Dispatchers.IO) {
                // Written on the IO thread, before the read finishes, so the arrow handlers see
                // the new index even if the read later fails.
                numberDateSelect = dateSelect
                Log.d("lsaas", "$dateSelect = dateSelect ")
                // Example with 10 days: loading index 9 hides the next arrow.
                if(numberDateSelect == stringListDateHistory!!.size - 1){
                    img_next_History_Location?.post {
                        img_next_History_Location!!.visibility = View.INVISIBLE
                    }
                }
                txt_Time_History_Location?.post {
                    txt_Time_History_Location!!.text =  timeUtils.formatCurrentDate(lastDate)
                }
                // The day key alone is enough to locate its node, because timeUtils turns it into
                // the key of the week that contains it.
                val dateFormat = timeUtils.formatCurrentWeek(lastDate)

                Log.d("lsaas", "$dateFormat = dateFormat ")
                val recentLocations = mFirebaseInstance!!.reference.child("historyList")
                        .child(uid!!).child(dateFormat).child(lastDate!!).child("recentLocations")
                recentLocations.addListenerForSingleValueEvent(
                        object : ValueEventListener {
                            override fun onDataChange(dataSnapshot: DataSnapshot) {
                                // Children that cannot be mapped to fb_Location are skipped, so
                                // indices follow only the points that were kept.
                                val locations: MutableList<fb_Location> = ArrayList()
                                for (item in dataSnapshot.children) {
                                    val location = item.getValue(fb_Location::class.java)
                                    if (location != null) {
                                        locations.add(location)
                                    }
                                }
                                locationList = locations
                                loadMoreCount = 0
                                // Resets the paging state for the new day. Example: 45 points give
                                // loadMoreCount 0 and loadMoreTamp 44; an empty day gives -1, so
                                // load-more taps do nothing.
                                loadMoreTamp = locations.size - 1
                                // Clears the previous day's markers; the new day's markers are
                                // drawn only after the load-more row is tapped.
                                mMap?.clear()
                                ln_Loadmore!!.visibility = View.VISIBLE
                                hideProgressDialog()
                            }

                            override fun onCancelled(databaseError: DatabaseError) {
                                hideProgressDialog()
                            }
                        }
                    )
                
        }

    }

    /**
     * The dialog is created on first use and again after every hide, because hideProgressDialog
     * drops it.
     */
    fun showProgressDialog() {
        if (mDialog == null) {
            mDialog = ProgressDialog(this)
            mDialog!!.setMessage(getString(R.string.downloading))
            mDialog!!.isIndeterminate = true
        }
        mDialog!!.show()
    }

    /**
     * Does nothing when no dialog is showing, so the many callbacks that call it can do so without
     * checking first.
     */
    fun hideProgressDialog() {
        if (mDialog != null && mDialog!!.isShowing) {
            mDialog!!.dismiss()
            mDialog = null
        }
    }



    /**
     * Finds the tapped marker by exact coordinate equality with every point. Each match shows a
     * toast and opens a sheet, so duplicate coordinates give several. Returning true consumes the
     * tap, so the map does not show its default info window or move the camera.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        for (count in locationList!!.indices) {
            if (locationList!!.size > 0) {
                if ((locationList!![count].latitude == marker.position.latitude && locationList!![count].longitude == marker.position.longitude)) {
                    timeLocation = timeUtils.convertMillisecondToStringFormat(
                        locationList!![count].timeUpdate,
                        patternFormatDateTime.hh_mm_a
                    )
                    Log.e("TAG1", "onMarkerClick: " + marker.title + "    " + timeLocation)
                    Toast.makeText(this,""+timeLocation,Toast.LENGTH_SHORT).show()
                    // The marker title is the point's time formatted as hh_mm_a, set when the
                    // marker was created.
                    showDialog2(marker.title, this)
                }
            }
        }

        return true


    }

    /**
     * Shows a full-width bottom sheet with the member's name, avatar and the point's time; titles
     * that are empty or begin with "place" open nothing.
     */
    fun showDialog2(nameMarker: String?, context: Activity) {
        if (nameMarker != "") {
            if (nameMarker!!.startsWith("place") == false) {
                val mBottomSheetDialog2 =
                    BottomSheetDialog(context, R.style.UploadDialog)
                mBottomSheetDialog2.setContentView(R.layout.alert_marker_location_history)
                mBottomSheetDialog2.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
                mBottomSheetDialog2.window!!.attributes.windowAnimations =
                    R.style.BottomSheetDialogAnimation
                mBottomSheetDialog2.setCancelable(true)
                Objects.requireNonNull(mBottomSheetDialog2.window)?.setLayout(
                    context.resources.displayMetrics.widthPixels,
                    WindowManager.LayoutParams.WRAP_CONTENT
                )
                val txt_name: TextView = mBottomSheetDialog2.findViewById(R.id.txt_NameMarker)!!
                val profile_image_marker = mBottomSheetDialog2.findViewById<CircleImageView>(R.id.profile_image_marker)!!
                val txt_WIFIStatus = mBottomSheetDialog2.findViewById<TextView>(R.id.txt_WIFIStatus)!!
                val txt_LastSinceMarker = mBottomSheetDialog2.findViewById<TextView>(R.id.txt_LastSinceMarker)!!
                // timeLocation was just set by onMarkerClick, so this field shows the tapped
                // point's time.
                txt_WIFIStatus.text = timeLocation
                txt_name.text = objAccount!!.name
                txt_LastSinceMarker.text = nameMarker
                // An empty localAvatar falls back to the account's avatar.
                Glide.with(context).load(if (objAccount!!.localAvatar.matches(("").toRegex())) objAccount!!.avatar else objAccount!!.localAvatar).dontAnimate().into(profile_image_marker)
                mBottomSheetDialog2.show()
            }
        }
    }

    /**
     * Opens the group members screen and closes this one.
     */
    fun gotoBack(view: View) {
        startActivity(Intent(this, AllGroupMembersActivity::class.java))
        finish()
    }

}
