/*
 * Shows the signed-in user's current family on a Google Map: each member gets an avatar marker,
 * each saved place gets a violet marker with a circle, and a header card shows the user's name,
 * address, battery and last update. Realtime Database listeners drive the map. onMapReady starts
 * the place listener, which clears the map and re-registers the member-list listener. That
 * attaches one location listener per member, and each location change runs GetImageFromURL to
 * replace the member's marker in the slot matching its list index. onDestroyView detaches every
 * tracked listener and nulls the shared map state.
 */
package com.eldevan.tracker.fragments

import android.animation.ValueAnimator
import android.app.Activity
import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import com.bumptech.glide.Glide
import com.example.numbertracker.admob_ads.loadAdmobInterstitial
import com.example.numbertracker.admob_ads.showAdmobInterstitial
import com.eldevan.tracker.AppController
import com.eldevan.tracker.Interface.Chat.pre_Chat
import com.eldevan.tracker.Interface.Chat.view_Chat
import com.eldevan.tracker.Interface.Family.pre_Family
import com.eldevan.tracker.Interface.Family.view_Family
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.activities.crashDetection.CrashDetectionService
import com.eldevan.tracker.activities.groups.AllGroupMembersActivity
import com.eldevan.tracker.activities.groups.InviteCodeActivity
import com.eldevan.tracker.activities.welcome.InAppPurchaseActivity
import com.eldevan.tracker.database.Account
import com.eldevan.tracker.database.Area
import com.eldevan.tracker.database.CurrentFamilyID
import com.eldevan.tracker.database.Family
import com.eldevan.tracker.databinding.FragmentMainBinding
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objApplication.objChat
import com.eldevan.tracker.models.objApplication.objDetailImage
import com.eldevan.tracker.models.objApplication.objFamily
import com.eldevan.tracker.models.objApplication.objMessage
import com.eldevan.tracker.models.objectFirebase.account.fb_Location
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat
import com.eldevan.tracker.models.objectFirebase.family.fb_area
import com.eldevan.tracker.services.AlarmReceiver
import com.eldevan.tracker.services.FamilyTrackerService
import com.eldevan.tracker.services.ReactivateService
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.GPSTracker
import com.eldevan.tracker.util.OnAddressFetchedListener
import com.eldevan.tracker.util.PulseAnimationManager
import com.eldevan.tracker.util.convertLongTo12HourDateTime
import com.eldevan.tracker.util.getAddress
import com.eldevan.tracker.views.AvatarShapeImageView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.CameraPosition
import com.google.android.gms.maps.model.CircleOptions
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MapStyleOptions
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.google.firebase.remoteconfig.get
import com.brameno.phonetrackerapp.util.canDrawOverlay

import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.io.IOException
import java.net.URL

/**
 * Implements the view_Family and view_Chat presenter callbacks, but only resultFamilyList keeps
 * any data. The camera-idle and marker-click interfaces take effect once onMapReady registers this
 * fragment with the map.
 */
class MainFragment : BaseFragment(), view_Family, OnMapReadyCallback,
    GoogleMap.OnMarkerClickListener, GoogleMap.OnCameraIdleListener,view_Chat {
    private var mAccount: objAccount? = null
    private var mFirebaseInstance: FirebaseDatabase? = null

    /**
     * Scratch reference that several methods reassign. onAttach points it at the family root,
     * onCreateView at the user's accountList entry, and the member and location listeners change
     * it again, so its value depends on which of these ran last.
     */
    private var mFirebaseDatabase: DatabaseReference? = null
    private var mDatabaseChat: DatabaseReference? = null

    /**
     * Rebuilt from scratch on every place-list change; the posted marker runnables read it by
     * index.
     */
    var areaListFB: MutableList<fb_area?>? = null
    var fbLocation: fb_Location? = null
    var gpsTracker: GPSTracker? = null

    companion object {
        var RDistance = 6371.0 //Earth's radius in km
        var isFocusActivityCHAT: Boolean = false
        /**
         * mMap, markerArray and markerOptions live in the companion, so every instance shares them
         * until the view is destroyed. The nested GetImageFromURL task reaches them without holding
         * a fragment reference.
         */
        var mMap: GoogleMap? = null
        var familyChangeListener: onSelectedChangeFamily? = null
        /**
         * Holds one slot per uid of the current membersList, in the same order. It is null before
         * any member list loads, after a family switch and after onDestroyView; while it is null,
         * finished image tasks add no marker.
         */
        var markerArray: Array<Marker?>? = null
        private const val REQUEST_CONTACT = 1
        /**
         * Options most recently built by GetImageFromURL; only used between building and adding
         * that marker.
         */
        var markerOptions: MarkerOptions? = null
    }

    var mPulseEffectAnimator: ValueAnimator? = null

    var database: FirebaseDatabase = FirebaseDatabase.getInstance()
    var itemsRef: DatabaseReference? = null
    var familyListRef: DatabaseReference? = null
    var idFamilyListRef: DatabaseReference? = null
    var uid: String? = null
    var firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
    /**
     * Copy of the GPS position taken once in onCreateView; the my-location button reads gpsTracker
     * again instead of these.
     */
    var lat = 0.0
    var lang = 0.0
    /**
     * Tracks whether the userDetail card is shown. It starts false, so the first tap on imageView2
     * takes the show branch.
     */
    private var isVisible = false

    var mapLoadCount = 0
    private var mDatabase: DatabaseReference? = null
    var mDatabase1: DatabaseReference? = null
    var firebaseAuth1: FirebaseAuth? = null

    var value: String? = null
    var boughtValue: Int? = 0
    var pulseAnimationManager: PulseAnimationManager? = null
    lateinit var binding: FragmentMainBinding


    private var preChat: pre_Chat? = null
    private var sharedPreferences: SharedPreferences? = null
    private lateinit var editor: SharedPreferences.Editor
    /**
     * Fetched once, when the fragment object is constructed.
     */
    private val remoteConfig = getRemoteConfig()
    /**
     * Starts as the families read from the local Family store in onCreateView and is replaced
     * whenever the presenter calls resultFamilyList.
     */
    private var families: ArrayList<objFamily> = ArrayList()
    /**
     * Member uids of the current family; position i is that member's slot in markerArray.
     */
    private var memberList: List<String> = ArrayList()
    private var preFamily: pre_Family? = null
    /**
     * Every listener added by addNameAndAdress, paired with its reference so onDestroyView can
     * detach each one.
     */
    private val accountListeners = ArrayList<Pair<DatabaseReference, ValueEventListener>>()
    /**
     * Current place-list subscription, kept so that re-registering can remove the previous
     * listener first.
     */
    private var areaRef: DatabaseReference? = null
    private var areaListener: ValueEventListener? = null
    /**
     * Current membersList subscription, replaced the same way on each re-registration.
     */
    private var membersRef: DatabaseReference? = null
    private var membersListener: ValueEventListener? = null
    /**
     * Per-member location listeners, cleared whenever the member list is re-read or the view is
     * destroyed.
     */
    private val locationListeners = ArrayList<Pair<DatabaseReference, ValueEventListener>>()
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated first, because the ad, click and header setup below all touch binding.
        binding = FragmentMainBinding.inflate(inflater, container, false)

        preChat = pre_Chat(context,this)

        // An interstitial is preloaded only when ads are not purchased and the remote flag
        // interviewAll is true; the ViewAll button later calls showAdmobInterstitial.
        if (!AppController.isAppPurchasedAds) {
            if (remoteConfig["interviewAll"].asBoolean()) {
                loadAdmobInterstitial(
                    requireActivity(),
                    getString(R.string.admob_interistitial)
                )
            }
        }

        mDatabase = FirebaseDatabase.getInstance().reference
        // Requires a signed-in user: the !! throws if there is none, before any listener is
        // attached.
        val user: FirebaseUser = firebaseAuth.currentUser!!
        uid = user.uid
        itemsRef = database.getReference("IDFamilyList").child(uid!!)
        familyListRef = database.getReference("familyList").child(uid!!)
        idFamilyListRef = database.getReference("IDFamilyList")

        mDatabaseChat = database.getReference("users").child(uid!!)
            .child("isActive")
        Log.e("TAGValueCheck", "onDataChange: " + mDatabaseChat)
        val genericTypeIndicator: GenericTypeIndicator<ArrayList<String>> =
            object : GenericTypeIndicator<ArrayList<String>>() {}
        fbLocation = fb_Location()
        gpsTracker = GPSTracker(requireActivity())
        lat = gpsTracker?.latitude!!
        lang = gpsTracker?.longitude!!
        // Notification channels exist only from API 26. The channel MYID is created here, before
        // the tracking service is started further down.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val notificationChannel: NotificationChannel = NotificationChannel(
                "MYID",
                "CHANNELFOREGROUND",
                NotificationManager.IMPORTANCE_DEFAULT
            )
            val nitman = requireActivity().getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            nitman.createNotificationChannel(notificationChannel)
        }

        mFirebaseInstance = FirebaseDatabase.getInstance()
        // Initialize SharedPreferences
        sharedPreferences = requireActivity().getSharedPreferences("currentFamilyID", Context.MODE_PRIVATE)
        editor = sharedPreferences!!.edit()
        editor.apply()
        FirebaseDatabase.getInstance()

        // Set Name And Address
        addNameAndAdress()

        handleClicks()
        isFocusActivityCHAT = false
        preFamily = pre_Family(requireActivity(),this)
        // Families are first read from the local store by the current uid; a later
        // resultFamilyList replaces them.
        families = Family.getInstance(requireActivity())
            .getAllFamilyByUid(objAccount.getCurrentUser().getUid())
        mAccount = objAccount.getAccountFromSQLite(requireActivity(), FirebaseAuth.getInstance().getUid())
        mFirebaseDatabase = mFirebaseInstance!!.getReference("accountList")
            .child(objAccount.getCurrentUser().getUid())
        // On a family switch, the map and marker slots are dropped and both the place and member
        // listeners re-register against the new CurrentFamilyID. Each re-registration removes its
        // own previous listener first.
        HomeActivity.setListener(object : HomeActivity.onSelectedChangeFamily {
            override fun onChange(familyID: String) {
                mMap?.clear()
                markerArray = null
                addListAreaChangeListener()
                addListMemberListChangeListener()
            }
        })
        setEvent()
        // Without a connection the map is never requested, so onMapReady never runs and no markers
        // are drawn. The place listener started from onResume still runs and fills the local Area
        // store.
        if (ConstantClasses.isNetworkConnected(requireActivity())) {
            // The map fragment is nested in this fragment's layout, so it is found through
            // childFragmentManager; the !! throws if the id is absent.
            val supportMapFragment = childFragmentManager
                .findFragmentById(R.id.mapPeople) as SupportMapFragment?
            supportMapFragment!!.getMapAsync(this)
        } else {
            Toast.makeText(requireActivity(), "Please Connect internet", Toast.LENGTH_SHORT).show()
        }
        mFirebaseInstance = FirebaseDatabase.getInstance()


        // The tracking service is started only if it isn't already running. API 26 and later use
        // startForegroundService; onResume repeats the same check.
        if (!AlarmReceiver.isMyServiceRunning(requireActivity(), FamilyTrackerService::class.java)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireActivity().startForegroundService(
                    Intent(
                        requireActivity(),
                        FamilyTrackerService::class.java
                    )
                )
            } else {
                requireActivity().startService(
                    Intent(
                        requireActivity(),
                        FamilyTrackerService::class.java
                    )
                )
            }
        }
        pre_Family.listenerMemberInFamily(requireActivity())
        // From here on, sharedPreferences is my_prefs. The crash toggle's click handler reads this
        // field only when tapped, so it reads and writes my_prefs, the same file used for the
        // initial card state.
        sharedPreferences = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE)

        // The upgrade button is hidden once the purchase flag is set; its click opens
        // InAppPurchaseActivity.
        if(AppController.isAppPurchasedAds){
        Log.e("TAG", "onCreateView: 1"+AppController.isAppPurchasedAds)
            binding.makePro.visibility = View.GONE
        }else{
            Log.e("TAG", "onCreateView: 11"+AppController.isAppPurchasedAds)
            binding.makePro.visibility = View.VISIBLE
        }
        return binding.root
    }

    /**
     * Counts map-type taps. Odd counts show satellite and even counts show normal, so taps 1, 2
     * and 3 give satellite, normal, satellite.
     */
    private var clickCount = 0
    /**
     * Registers every header and map-button listener; called once from onCreateView, after binding
     * exists. Navigation buttons start the next screen and then finish the hosting activity, so it
     * is closed rather than kept behind the new screen.
     */
    private fun handleClicks() {

        // Tapping the user card opens the full member list.
        binding.userDetail.setOnClickListener {
            startActivity(Intent(requireActivity(), AllGroupMembersActivity::class.java))
            requireActivity().finish()
        }


            // The initial card colour and icon follow is_on in my_prefs, which defaults to off.
            val isOn = requireActivity().getSharedPreferences("my_prefs", Context.MODE_PRIVATE).getBoolean("is_on", false)
            binding.crashDetection.setCardBackgroundColor(if (isOn) requireActivity().getColor(R.color.appcol) else Color.WHITE)
            binding.crashImg.setImageDrawable(resources.getDrawable(if (isOn) R.drawable.crash_white else R.drawable.crash_detect))
            binding.crashDetection.setOnClickListener {
                // Without overlay permission, as reported by canDrawOverlay, the tap does nothing.
                if (canDrawOverlay(requireActivity())) {
                    // The new state is the opposite of the stored one. For example, stored false
                    // gives true, which starts CrashDetectionService with action Start; true gives
                    // false, which sends action stop. The new state is saved after the intent is
                    // sent.
                    val isChecked = !sharedPreferences!!.getBoolean("is_on", false)
                    if (isChecked) {
                        binding.crashDetection.setCardBackgroundColor(requireActivity().getColor(R.color.appcol))
                        binding.crashImg.setImageDrawable(resources.getDrawable(R.drawable.crash_white))
                        val startIntent = Intent(requireActivity(), CrashDetectionService::class.java)
                        startIntent.action = "Start"
                        requireActivity().startService(startIntent)
                    } else {
                        binding.crashImg.setImageDrawable(resources.getDrawable(R.drawable.crash_detect))
                        binding.crashDetection.setCardBackgroundColor(requireActivity().getColor(R.color.white))
                        val stopIntent = Intent(requireActivity(), CrashDetectionService::class.java)
                        stopIntent.action = "stop"
                        requireActivity().startService(stopIntent)
                    }

                    // Save the state to shared preferences
                    val editor = sharedPreferences!!.edit()
                    editor.putBoolean("is_on", isChecked)
                    editor.apply()
                }
            }



        // Toggles the detail card: rotation 0 when it is shown, 180 when it is hidden.
        binding.imageView2.setOnClickListener {
            if (isVisible) {
                binding.imageView2.rotation = 180f

                binding.userDetail.visibility = View.GONE
                isVisible = false
            } else {
                binding.imageView2.rotation = 0f

                binding.userDetail.visibility = View.VISIBLE
                isVisible = true
            }
        }

        // Opens the invite-code screen and closes the hosting activity.
        binding.AddMember.setOnClickListener {
            startActivity(Intent(requireActivity(), InviteCodeActivity::class.java))

            requireActivity().finish()
        }

        binding.makePro.setOnClickListener {
           startActivity(Intent(requireActivity(), InAppPurchaseActivity::class.java))
            requireActivity().finish()
        }

        binding.ViewAll.setOnClickListener {

            // Both lambdas open the member list, so navigation happens whichever one the ad helper
            // calls.
            showAdmobInterstitial(
                requireActivity(),
                {
                    startActivity(Intent(requireActivity(), AllGroupMembersActivity::class.java))
                    requireActivity().finish()
                },
                {
                    startActivity(Intent(requireActivity(), AllGroupMembersActivity::class.java))
                    requireActivity().finish()
                }
            )
        }

        // This Code for Map View States
        binding.cimgSelectMap.setOnClickListener {
            clickCount++
            if (clickCount % 2 == 1) {
                mMap?.mapType = GoogleMap.MAP_TYPE_SATELLITE
            } else {
                mMap?.mapType = GoogleMap.MAP_TYPE_NORMAL
            }
        }

    }








    /**
     * Fills the header card from the signed-in user's accountList entry using four live listeners:
     * name; location turned into an address; gps timeUpdate as a time; avatar plus battery. Each
     * listener is recorded in accountListeners so that onDestroyView can detach it.
     */
    private fun addNameAndAdress() {
        val reference = database.getReference("accountList").child(FirebaseAuth.getInstance().currentUser!!.uid)

        // Get Single Field when Data is Sync
        accountListeners += reference to reference.addValueEventListener(object :ValueEventListener{
            override fun onDataChange(snapshot: DataSnapshot) {
                val name= snapshot.child("name").getValue(String::class.java)
                Log.e("TAG", "onDataChange: $name")
                // A missing name gives null, which clears the text.
                binding.familyName.text = snapshot.child("name").getValue(String::class.java)
            }

            override fun onCancelled(error: DatabaseError) {

            }

        })

        accountListeners += reference.child("location") to reference.child("location").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {

                Log.e("TAG", "noom: " + snapshot.children)
                val latitudes = snapshot.child("latitude").getValue(Double::class.java)
                val longitudes = snapshot.child("longitude").getValue(Double::class.java)

               // The address lookup runs only while the fragment is attached, because it needs the
               // activity. A location lacking either coordinate leaves the previous address on
               // screen.
               if(isAdded){
                   if (latitudes != null && longitudes != null) {
                       getAddress(latitudes, longitudes, requireActivity(), object : OnAddressFetchedListener {
                           override fun onAddressFetched(address: String) {
                               binding.userAdress.text = address
                           }
                       })
                   }
               }

            }

            override fun onCancelled(error: DatabaseError) {
            }
        })

        accountListeners += reference.child("gps") to reference.child("gps").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                // A missing timeUpdate leaves the old text; the formatted time is set only on API
                // 26 and later.
                if(snapshot.child("timeUpdate").value!=null) {
                    val cType = snapshot.child("timeUpdate").getValue(Long::class.java)
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                        binding.txtLastSinceMarker.text =
                            cType?.let { convertLongTo12HourDateTime(it) }
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {

            }
        })


        // A second listener on the same account node, for avatar and battery. Glide shows
        // colorLine while loading and no_avatar on error.
        accountListeners += reference to reference.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(snapshot: DataSnapshot) {
                if(isAdded) {
                    val avatar = snapshot.child("avatar").getValue(String::class.java)
                    val batteryPer = snapshot.child("batteryPercent").getValue(String::class.java)
                    binding.txtBatteryMarker.text = batteryPer
                    Glide.with(requireActivity()).load(avatar)
                        .placeholder(R.color.colorLine)
                        .error(R.drawable.no_avatar)
                        .dontAnimate()
                        .into(binding.userImg)
                    Log.e("TAG", "onDataChange: $batteryPer")

                    // Any "%" is stripped before parsing, so "57%" parses as 57; a member with no
                    // fix yet has no batteryPercent and parses as 0.
                    val perCount: String = batteryPer?.replace("%", "") ?: ""
                    var perCountInt: Int

                    try {
                        perCountInt = perCount.toInt()

                        Log.e("TAG", "onDataChange: $perCountInt")

                    } catch (e: NumberFormatException) {
                        // Handle the exception if the string is not a valid integer
                        perCountInt = 0
                    }
                    // Ranges are exclusive at the bottom and inclusive at the top: 85 gives
                    // battery_100, 57 gives battery_40, 15 gives battery_10. Zero, negative values
                    // and values over 100 match no range and keep the current icon.
                    if (perCountInt > 80 && perCountInt <= 100) {
                        binding.imvBatter.setImageDrawable(resources.getDrawable(R.drawable.battery_100))
                    } else if (perCountInt > 60 && perCountInt <= 80) {
                        binding.imvBatter.setImageDrawable(resources.getDrawable(R.drawable.battery_60))
                    } else if (perCountInt > 40 && perCountInt <= 60) {
                        binding.imvBatter.setImageDrawable(resources.getDrawable(R.drawable.battery_40))
                    } else if (perCountInt > 20 && perCountInt <= 40) {
                        binding.imvBatter.setImageDrawable(resources.getDrawable(R.drawable.battery_20))
                    } else if (perCountInt > 0 && perCountInt <= 20) {
                        binding.imvBatter.setImageDrawable(resources.getDrawable(R.drawable.battery_10))
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {

            }
        })
    }




    /**
     * Re-attaches the place listener, which drops its old one first, asks the family presenter to
     * reload family ids, and restarts the tracking service if it has stopped.
     */
    override fun onResume() {
        super.onResume()
        addListAreaChangeListener()
        // Any exception from the presenter is swallowed so that resume continues to the service
        // check.
        try {
            preFamily!!.getAllIDFamilyByUserID()
        } catch (ex: Exception) {
        }
        if (!AlarmReceiver.isMyServiceRunning(requireActivity(), FamilyTrackerService::class.java)) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                requireActivity().startForegroundService(
                    Intent(
                        requireActivity(),
                        FamilyTrackerService::class.java
                    )
                )
            } else {
                requireActivity().startService(
                    Intent(
                        requireActivity(),
                        FamilyTrackerService::class.java
                    )
                )
            }
        }
    }

    /**
     * Presenter callback; replaces the locally loaded families with the delivered list.
     */
    override fun resultFamilyList(families: ArrayList<objFamily>) {
        this.families = families
    }

    /**
     * Relies on mMap being set, as it is from onMapReady until onDestroyView. If a pulse animator
     * exists, its range is reset to run from 0 up to the radius PulseAnimationManager gives for
     * the new zoom, and it is restarted.
     */
    override fun onCameraIdle() {
        val cameraPosition = mMap!!.cameraPosition
        if (mPulseEffectAnimator != null) {
            mPulseEffectAnimator!!.setFloatValues(
                0f, pulseAnimationManager!!.calculatePulseRadius(
                    cameraPosition.zoom
                ).toFloat()
            )
            mPulseEffectAnimator!!.start()
        }
    }

    /**
     * The my-location button animates over 500 ms to a fresh GPS reading at zoom 15, bearing 2.5
     * and tilt 90; before the map is ready it does nothing.
     */
    private fun setEvent() {
        binding.cimgMyMapLocation.setOnClickListener {
            if (mMap != null) {
                val latLng =
                    LatLng(gpsTracker!!.latitude, gpsTracker!!.longitude)
                val cameraPosition =
                    CameraPosition.Builder().target(latLng).bearing(2.5f).tilt(90f).zoom(15f)
                        .build()
                val update = CameraUpdateFactory.newCameraPosition(cameraPosition)
                mMap!!.animateCamera(update, 500, null)
            }
        }
    }


    /**
     * Place markers carry titles like "place Park". The prefix is removed, giving "Park", before
     * showInfoWindow, then restored so the next click still takes this branch. Any other title is
     * a member uid and goes to UserData. Returning true marks the click as handled, so the map
     * skips its default camera move and info window.
     */
    override fun onMarkerClick(marker: Marker): Boolean {
        if (marker.title!!.startsWith("place")) {
            val title = marker.title!!
                .replace("place ", "")
            marker.setTitle(title)
            marker.showInfoWindow()
            marker.setTitle("place " + marker.title)
        } else {
            UserData(marker.title, requireActivity())
        }
        return true
    }

    /**
     * Shows a tapped member in the header. The account comes from the local Account store by uid,
     * and its stored location is geocoded while the fragment is attached. Name, timeCreate,
     * battery and avatar fill the same views the account listeners use, so the next change to the
     * signed-in user's account overwrites them.
     */
    fun UserData(s: String?, context: Activity) {
        val account = Account.getInstance(context).getAccountByID(s)

        if(isAdded){
            val latitudes = account.location.latitude
            val longitudes = account.location.longitude
            getAddress(latitudes, longitudes, requireActivity(), object : OnAddressFetchedListener {
                override fun onAddressFetched(address: String) {
                    Log.d("Address", address)
                    binding.userAdress.text = address
                }


            })
        }


        binding.familyName.text = account.name
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            binding.txtLastSinceMarker.text = convertLongTo12HourDateTime(account.timeCreate)
        }
        binding.txtBatteryMarker.text = account.batteryPercent
        Glide.with(requireActivity()).load(account.avatar)
            .placeholder(R.color.colorLine)
            .error(R.drawable.no_avatar)
            .dontAnimate()
            .into(binding.userImg)


    }

    /**
     * Turns a member's avatar URL into a map marker. doInBackground reads the image from the cache
     * directory, or downloads and caches it. onPostExecute, on the main thread, draws the image
     * into customMarkerView, renders that view to a bitmap, and places a marker titled Uid in slot
     * marker of markerArray.
     */
    class GetImageFromURL(
        private val imgV: AvatarShapeImageView,

        private val customMarkerView: View,
        private val newLocation: fb_Location,
        private val marker: Int,

        private val Uid: String
    ) : AsyncTask<String?, Void?, Bitmap?>() {
        private var returnedBitmap: Bitmap? = null

        @Deprecated("Deprecated in Java")
        override fun doInBackground(vararg url: String?): Bitmap?{
            try {
                val imageURL = URL(url[0])
                // The cache name is the last path segment left after removing the fixed storage
                // prefix, so a URL ending in /abc is cached as abc.jpg under avatartamilytracker.
                // If no slash remains, substringAfterLast returns the whole remainder.
                var tempSplit = url[0]?.replace("https://firebasestorage.googleapis.com/v0/b/YOUR_PROJECT_ID.appspot.com/o/","")?.substringAfterLast("/")

                val file = File(imgV.context.cacheDir, "avatartamilytracker/" + "$tempSplit.jpg")
                // A cache hit skips the network. If the file fails to decode, null is returned, so
                // onPostExecute removes the slot's old marker and adds none.
                if (file.exists()) {
                    Log.d("textFile", "File exist = " + file.path)
                    return BitmapFactory.decodeFile(file.absolutePath)
                } else {
                    Log.d("textFile", "File not saved = $tempSplit")
                    // A stream that doesn't decode to an image also yields null here, rather than
                    // falling back to no_avatar.
                    val bitMapImg = imageURL.openConnection().getInputStream().use { BitmapFactory.decodeStream(it) }
                    if (bitMapImg == null)
                        return null

                    // A mkdirs failure is only logged; the write below then fails and is caught.
                    val fileDir = File(imgV.context.cacheDir, "avatartamilytracker");
                    if (!fileDir.exists()) {
                        if (fileDir.mkdirs()) {
                            Log.i("textFile", "Create mkdir success: " + fileDir.path)
                        } else {
                            Log.i("textFile", "Create mkdir fail")
                        }
                    } else {
                        Log.i("textFile", "App dir already exists")
                    }


                    val file1 = File(fileDir, "$tempSplit.jpg")


                    // The cached copy is JPEG at quality 20, so later cache hits show a
                    // lower-quality image than this first download, which returns the full decoded
                    // bitmap. The local avatar path is recorded only after the write succeeds.
                    try {
                        FileOutputStream(file1).use { out ->
                            bitMapImg.compress(Bitmap.CompressFormat.JPEG, 20, out)
                            out.flush()
                            out.close()
                            Account.getInstance(imgV.context).updateLocalAvatar(Uid, file1.absolutePath)
                        }
                    } catch (e: FileNotFoundException) {
                        e.message?.let { Log.e("textFile", it) }
                    } catch (e: IOException) {
                        e.message?.let { Log.e("textFile", it) }
                    }

                    return bitMapImg
                }

            }catch (e:Exception){
                // Any failure, including a missing avatar URL, draws the member with the default
                // avatar.
                e.message?.let { Log.e("textFile", it) }
            }

            return BitmapFactory.decodeResource(imgV.resources, R.drawable.no_avatar)

        }
        @Deprecated("Deprecated in Java")
        override fun onPostExecute(bitmap: Bitmap?) {

            try {
                // The slot's previous marker is removed first, so each location update replaces
                // the member's marker instead of stacking another. This happens even when the
                // bitmap is null.
                if (markerArray?.get(marker) != null) {

                    markerArray!![marker]?.remove()
                }
                super.onPostExecute(bitmap)
                if (bitmap != null) {
                    imgV.setImageBitmap(bitmap)
                    // The inflated view was never attached to a window, so it is measured and laid
                    // out by hand before being drawn into a bitmap of its measured size.
                    customMarkerView.measure(
                        View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED
                    )
                    customMarkerView.layout(
                        0,
                        0,
                        customMarkerView.measuredWidth,
                        customMarkerView.measuredHeight
                    )
                    customMarkerView.buildDrawingCache()
                    returnedBitmap = Bitmap.createBitmap(
                        customMarkerView.measuredWidth,
                        customMarkerView.measuredHeight,
                        Bitmap.Config.ARGB_8888
                    )

                    val canvas = Canvas(returnedBitmap!!)
                    canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
                    val drawable = customMarkerView.background
                    drawable?.draw(canvas)
                    customMarkerView.draw(canvas)

                    Log.d("AUDxxx", returnedBitmap!!.byteCount.toString() + " bit map Asyntask")
                    val latLng = LatLng(newLocation.latitude, newLocation.longitude)
                    Log.d(
                        "LatLng",
                        newLocation.latitude.toString() + " == " + newLocation.longitude
                    )
                    // The member uid becomes the title, which is how onMarkerClick tells member
                    // markers from place markers.
                    markerOptions = MarkerOptions()
                        .draggable(true)
                        .title(Uid)
                        .snippet("snippet")
                        .position(latLng)
                        .icon(
                           BitmapDescriptorFactory.fromBitmap(returnedBitmap!!)
                        )

                    if (markerArray != null) {

                        // With no map, addMarker isn't called and the slot is set to null.
                        markerArray!![marker] = mMap?.addMarker(markerOptions!!)
                    }
                }
            }catch (e:Exception){
                // Any exception, such as a slot index beyond a newer, shorter markerArray, is
                // logged and no marker is added.
                Log.e("Error",  e.message ?: "Unknown error")
            }

        }
    }

    /**
     * Subscribes to <currentFamilyID>/membersList. It first detaches the previous member listener
     * and every location listener, so after a family switch only the new family's subscriptions
     * remain. Nothing happens while the fragment is detached.
     */
    private fun addListMemberListChangeListener() {

        if(isAdded){
            mFirebaseDatabase = mFirebaseInstance!!.reference
                .child(CurrentFamilyID.getInstance(requireActivity()).currentFamilyID)
            Log.e("TAG", "addListMemberListChangeListener: $mFirebaseDatabase")
            membersListener?.let { membersRef?.removeEventListener(it) }
            removeLocationListeners()
            membersRef = mFirebaseDatabase!!.child("membersList")
            membersListener = membersRef!!
                .addValueEventListener(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        // A null list changes nothing, and an empty list is skipped below, so
                        // existing markers stay.
                        if (dataSnapshot.value != null) {

                            val genericTypeIndicator: GenericTypeIndicator<List<String>> =
                                object : GenericTypeIndicator<List<String>>() {}
                            memberList = dataSnapshot.getValue(genericTypeIndicator)!!
                            val size: Int = memberList.size
                            // For a non-empty list, the whole map is cleared, including the place
                            // markers and circles, and markerArray is reallocated to the list
                            // size; three uids give slots 0 to 2. One location listener is then
                            // attached per uid, with its index.
                            if (size > 0) {
                                if (mMap != null) {
                                    mMap!!.clear()
                                } // Loop through users and draw them on the map
                                Log.d("TAGZ", "size member: " + size)
                                if (markerArray != null) {
                                    markerArray = null
                                }
                                markerArray = arrayOfNulls(size)
                                removeLocationListeners()
                                for (i in 0 until size) {
                                    val value: String? = memberList[i]
                                    addLocationChangeListener(value, i)
                                }

                                mDatabase!!.child("users/$uid").child("LocSharing")
                                    .addListenerForSingleValueEvent(object : ValueEventListener {
                                        override fun onDataChange(snapshot: DataSnapshot) {
                                        }

                                        override fun onCancelled(error: DatabaseError) {
                                        }
                                    })
                            }
                        }
                    }
                    override fun onCancelled(databaseError: DatabaseError) {
                        Log.e("TAG", "Failed to read user", databaseError.toException())
                    }
                })
        }
    }

    /**
     * Watches accountList/<uid>/location for one member. Each change triggers a one-shot read of
     * that member's avatar and a new GetImageFromURL for slot i, so the marker is rebuilt on every
     * move. A null uid throws at the !!.
     */
    private fun addLocationChangeListener(string: String?, i: Int) {
        mFirebaseDatabase =
            mFirebaseInstance!!.getReference("accountList").child(string!!)
        val locationRef = mFirebaseDatabase!!.child("location")
        locationListeners += locationRef to locationRef
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val fb_Location = dataSnapshot.getValue(
                        fb_Location::class.java
                    )

                    // Get account data
                    mFirebaseDatabase = mFirebaseInstance!!.getReference("accountList")
                        .child(string)

                    mFirebaseDatabase!!.child("avatar")

                        .addListenerForSingleValueEvent(
                            object : ValueEventListener {
                                override fun onDataChange(snapshot: DataSnapshot) {
                                    val avatar = snapshot.getValue(String::class.java)
                                    // A member without a stored location, or a fragment that
                                    // detached during the read, draws nothing.
                                    if (fb_Location != null && isAdded) {
                                        val customMarkerView: View =
                                            LayoutInflater.from(requireActivity()).inflate(
                                                R.layout.item_view_custom_marker,
                                                null
                                            )
                                        val imgV: AvatarShapeImageView =
                                            customMarkerView.findViewById(R.id.avatarImageView)
                                        GetImageFromURL(imgV, customMarkerView, fb_Location, i, string)
                                            .execute(avatar)
                                    }
                                }

                                override fun onCancelled(error: DatabaseError) {
                                    Log.e("TAG", "Failed to read user", error.toException())
                                }
                            }
                        )
                }

                override fun onCancelled(databaseError: DatabaseError) {
                    Log.e("TAG", "Failed to read user", databaseError.toException())
                }
            })
    }

    /**
     * Points mFirebaseDatabase at the root of the stored current family; onCreateView later
     * replaces it with the user's account entry.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        mFirebaseDatabase = FirebaseDatabase.getInstance().reference
            .child(CurrentFamilyID.getInstance(requireActivity()).currentFamilyID)
    }

    /**
     * Renders the marker layout with the no_avatar image into a bitmap, using the same measure,
     * layout and draw steps as GetImageFromURL.onPostExecute.
     */
    fun getMarkerBitmapFromView(): Bitmap {
        val inflater =
            requireActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        val customMarkerView = inflater.inflate(R.layout.item_view_custom_marker, null)
        (customMarkerView.findViewById(R.id.avatarImageView) as AvatarShapeImageView).setImageResource(
            R.drawable.no_avatar
        )
        customMarkerView.measure(
            View.MeasureSpec.UNSPECIFIED,
            View.MeasureSpec.UNSPECIFIED
        )
        customMarkerView.layout(
            0,
            0,
            customMarkerView.measuredWidth,
            customMarkerView.measuredHeight
        )
        customMarkerView.buildDrawingCache()
        val returnedBitmap = Bitmap.createBitmap(
            customMarkerView.measuredWidth,
            customMarkerView.measuredHeight,
            Bitmap.Config.ARGB_8888
        )
        val canvas = Canvas(returnedBitmap)
        canvas.drawColor(Color.WHITE, PorterDuff.Mode.SRC_IN)
        val drawable: Drawable? = customMarkerView.background
        drawable?.draw(canvas)
        customMarkerView.draw(canvas)
        return returnedBitmap
    }

    /**
     * Subscribes to the current family's places after detaching any earlier place listener. Each
     * change rebuilds areaListFB and writes every place into the local Area store under its key
     * and family. It then clears the map and re-registers the member listener so members are
     * redrawn, and finally posts one violet marker and one circle per place.
     */
    private fun addListAreaChangeListener() { //firebase connect to google map
        // Places are stored under the current family, <currentFamilyID>/areaList.
        areaListener?.let { areaRef?.removeEventListener(it) }
        areaRef = mFirebaseInstance!!.getReference(CurrentFamilyID.getInstance(requireActivity()).currentFamilyID).child("areaList")
        areaListener = areaRef!!
            .addValueEventListener(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    areaListFB = ArrayList<fb_area?>()
                    for (snapshot in dataSnapshot.children) {
                        // Children are read only while attached. If the fragment is detached,
                        // every child is skipped, the list stays empty and the empty branch below
                        // runs.
                        if (isAdded) {

                            val newArea = snapshot.getValue(fb_area::class.java)
                            areaListFB!!.add(newArea)
                            val key = snapshot.key

                            Area.getInstance(requireActivity()).addArea(
                                key,
                                CurrentFamilyID.getInstance(requireActivity()).currentFamilyID,
                                newArea
                            )
                        }
                    }

                    Log.d("CurrentZ", "areaListFB" + areaListFB!!.size)
                    // With no places, the map is still cleared and the member listener
                    // re-registered, so members are redrawn with no place overlay.
                    if (areaListFB!!.size <= 0) {
                        mMap?.clear()
                        addListMemberListChangeListener()
                        Log.d("TAGZ", "User data is null!")
                        return
                    }

                    if (mMap != null) {
                        mMap!!.clear()
                    }
                    addListMemberListChangeListener()
                    val size = areaListFB!!.size
                    for (i in 0 until size) {
                        if (requireActivity() != null) {
                            val latLng = LatLng(
                                areaListFB!![i]!!.latitude, areaListFB!![i]!!.longitude
                            )
                            Log.d(
                                "LatLng",
                                areaListFB!![i]!!.latitude.toString() + "==" + areaListFB!![i]!!.longitude
                            )
                            // Drawing is posted to the main looper. The distance from gpsTracker
                            // to the place becomes the marker snippet.
                            Handler(Looper.getMainLooper())
                                .post(
                                    Runnable {

                                        var distance =
                                            gpsTracker!!.getDistance(
                                               latLng.latitude,
                                                latLng.longitude
                                            )

                                        mMap?.addMarker(
                                            MarkerOptions()
                                                .position(latLng)
                                                .title("place " + areaListFB!![i]!!.areaName)
                                               .snippet("" + distance)
                                                .icon(
                                                    BitmapDescriptorFactory.defaultMarker(
                                                        BitmapDescriptorFactory.HUE_VIOLET
                                                    )
                                                )
                                        )
                                        // The Maps API takes the circle radius in metres, so each
                                        // place gets a fixed 900 m zone.
                                        mMap?.addCircle(
                                            CircleOptions()
                                                .center(latLng)
                                                .radius((900).toDouble())
                                                .strokePattern(null)
                                                .fillColor(requireActivity().resources.getColor(R.color.appcol))
                                                .strokeWidth(2F)
                                        )
                                    }
                                )
                        }
                    }

                }

                override fun onCancelled(databaseError: DatabaseError) {
                    Log.e("TAG", "Failed to read user", databaseError.toException())
                }
            })
    }

    //region get Map current
    override fun onMapReady(googleMap: GoogleMap) {
        // Stores the map in the companion, builds PulseAnimationManager on it and registers the
        // camera-idle and marker-click listeners. Only then does it start the place listener,
        // which in turn starts the member listener, so every later marker lands on this map.
        mMap = googleMap
        pulseAnimationManager = PulseAnimationManager(mMap!!)
        // Customise the styling of the base map using a JSON object defined in a raw resource file.
        googleMap.setMapStyle(
            MapStyleOptions.loadRawResourceStyle(
                requireActivity(), R.raw.map_style
            )
        )

        // Traffic
        googleMap.isTrafficEnabled = false

        // Indoor
        googleMap.isIndoorEnabled = true

        // Buildings
        googleMap.isBuildingsEnabled = true

        // Set the camera idle listener: this will help us adjust the animated views as we zoom
        googleMap.setOnCameraIdleListener(this)

        // Set the OnMarkerClickListener - this will allow us to interact with the markers on the map
        googleMap.setOnMarkerClickListener(this)

        // Set map properties
        val mapSettings = googleMap.uiSettings
        mapSettings.isTiltGesturesEnabled = true
        mapSettings.isRotateGesturesEnabled = true
        mapSettings.isScrollGesturesEnabled = true
        mapSettings.isZoomControlsEnabled = false
        mapSettings.isCompassEnabled = false
        mapSettings.isZoomGesturesEnabled = true
        addListAreaChangeListener()
    }
    //endregion



    override fun onPause() {
        super.onPause()
    }

    /**
     * Detaches every listener this fragment tracks and nulls the shared map state, so callbacks
     * and image tasks still in flight find no map or marker slots. The one-shot avatar reads are
     * not tracked.
     */
    override fun onDestroyView() {
        for ((ref, listener) in accountListeners) ref.removeEventListener(listener)
        accountListeners.clear()
        areaListener?.let { areaRef?.removeEventListener(it) }
        areaListener = null
        membersListener?.let { membersRef?.removeEventListener(it) }
        membersListener = null
        removeLocationListeners()
        mMap = null
        markerArray = null
        markerOptions = null
        super.onDestroyView()
    }

    /**
     * Detaches and forgets every per-member location listener; runs before each member-list reload
     * and on view teardown.
     */
    private fun removeLocationListeners() {
        for ((ref, listener) in locationListeners) ref.removeEventListener(listener)
        locationListeners.clear()
    }

    /**
     * Sends an explicit broadcast with action restartservice to ReactivateService, before
     * super.onDestroy().
     */
    override fun onDestroy() {
        val intent = Intent()
        intent.setAction("restartservice")
        intent.setClass(requireActivity(), ReactivateService::class.java)
        requireActivity().sendBroadcast(intent)
        super.onDestroy()
    }

    /**
     * Type of the companion's familyChangeListener. The family-switch callback registered in
     * onCreateView uses HomeActivity.onSelectedChangeFamily instead.
     */
    interface onSelectedChangeFamily {
        fun onChange(familyID: String?)
    }

    /**
     * This and the remaining view_Family and view_Chat callbacks have empty bodies, so this screen
     * ignores their results.
     */
    override fun resultAllImage(detailImageList: ArrayList<objDetailImage>) {

    }

    override fun resultOfAction(isSuccess: Boolean, message: String?, type: String?) {

    }

    override fun resultOfActionFamily(
        isSuccess: Boolean,
        message: String,
        type: String
    ) {
    }

    override fun resultListChat(chatList: ArrayList<objChat>) {

    }

    override fun resultMessage(newMessage: objMessage) {

    }

    override fun resultChatDetail(chats: fb_Chat) {

    }


}
