/*
 * Runs the main screen of a family tracker. A bottom bar swaps three fragments in one container,
 * and a slide-down panel lets the user pick, add, join or delete a family. Emergency alerts open
 * the SOS screen, a chain of permission prompts runs on every resume, a banner ad is shown when
 * allowed, and stored subscriptions are restored. onCreate must inflate the binding, then run init
 * (which fills families) and then setDataToView (which reads families with !!). The pre_Family and
 * pre_Safety presenters report back through the view_Family, view_Chat and view_Safety callbacks
 * below. The companion object holds static state that other screens read and set.
 */
package com.eldevan.tracker.activities

import android.Manifest
import android.animation.ObjectAnimator
import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.PowerManager
import android.util.Log
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.AcknowledgePurchaseParams
import com.android.billingclient.api.BillingClient
import com.android.billingclient.api.BillingClientStateListener
import com.android.billingclient.api.BillingResult
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.QueryPurchasesParams
import com.example.numbertracker.admob_ads.setAppOpenEnable
import com.example.numbertracker.admob_ads.showAdmobInterstitial
import com.eldevan.tracker.AppController
import com.eldevan.tracker.Interface.Chat.view_Chat
import com.eldevan.tracker.Interface.Family.pre_Family
import com.eldevan.tracker.Interface.Family.view_Family
import com.eldevan.tracker.Interface.Safety.pre_Safety
import com.eldevan.tracker.Interface.Safety.view_Safety
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.emergency.ListEmergencyActivity
import com.eldevan.tracker.activities.emergency.ReciveSosActivity
import com.eldevan.tracker.activities.groups.CreateGroupActivity
import com.eldevan.tracker.activities.groups.JoinGroupActivity
import com.eldevan.tracker.adpters.SelectFamilyAdapter
import com.eldevan.tracker.ads.AdsConsentManager
import com.eldevan.tracker.ads.banner_ad.BannerAdConfig
import com.eldevan.tracker.ads.banner_ad.BannerAdHelper
import com.eldevan.tracker.database.CurrentFamilyID
import com.eldevan.tracker.database.Family
import com.eldevan.tracker.databinding.ActivityHomeBinding
import com.eldevan.tracker.databinding.DialogDeleteFamilyLayoutBinding
import com.eldevan.tracker.fragments.MainFragment
import com.eldevan.tracker.fragments.PlacesFragment
import com.eldevan.tracker.fragments.SMSFragment
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objApplication.objChat
import com.eldevan.tracker.models.objApplication.objDetailImage
import com.eldevan.tracker.models.objApplication.objDrivingDetail
import com.eldevan.tracker.models.objApplication.objEmergencyAssistance
import com.eldevan.tracker.models.objApplication.objFamily
import com.eldevan.tracker.models.objApplication.objMessage
import com.eldevan.tracker.models.objectFirebase.chat.fb_Chat
import com.eldevan.tracker.notifications.scheduleNotificationEveryDay
import com.eldevan.tracker.notifications.scheduleNotificationRANDOM
import com.eldevan.tracker.services.FamilyTrackerService
import com.eldevan.tracker.util.BaseClass2
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.directionalController
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.brameno.phonetrackerapp.util.canDrawOverlay
import com.brameno.phonetrackerapp.util.checkOverlayPermission
import com.brameno.phonetrackerapp.util.getBaseConfig
import com.brameno.phonetrackerapp.util.gpsStatusCheck
import com.brameno.phonetrackerapp.util.hideNavigationBar
import com.brameno.phonetrackerapp.util.toast
import com.brameno.phonetrackerapp.util.verifyValidSignature
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Acts as the view for three presenters, so many callbacks are empty because this screen has no
 * use for that data. Most menu and picker actions finish this activity after starting the next
 * screen, so the user does not return here through the back stack.
 */
class HomeActivity : BaseClass2(), view_Family, view_Chat, view_Safety {

    private var mDatabase: DatabaseReference? = null
    var familyIdEntryRef: DatabaseReference? = null
    /**
     * Points at IDFamilyList/<uid> once init runs. It is read once when the user confirms a family
     * delete, so init must have run before the delete dialog can be used.
     */
    var itemsRef: DatabaseReference? = null
    var itemsRef3: DatabaseReference? = null
    /**
     * Points at familyList/<uid>, set in init.
     */
    var familyListRef: DatabaseReference? = null
    var idFamilyListRef: DatabaseReference? = null

    /**
     * Shared Firebase Realtime Database handle used to build every reference in this class.
     */
    var database: FirebaseDatabase = FirebaseDatabase.getInstance()
    /**
     * Rebuilt on each Places tap from the selected family's id, so it always follows the current
     * family.
     */
    var placesRef: DatabaseReference? = null
    var uid: String? = null
    /**
     * Fourth path segment of the current family id, taken when Places is tapped.
     */
    var familyId: String? = null
    var familyId2: String? = null
    /**
     * On first access, reuses the fragment already registered under TAG_HOME, for example after
     * recreation, or else creates a new one. Later accesses return the same instance, and
     * setFragment matches tabs by that instance's toString.
     */
    private val homeFragment: MainFragment by lazy {
        supportFragmentManager.findFragmentByTag(TAG_HOME) as MainFragment? ?: MainFragment()
    }


    /**
     * Same lazy reuse-or-create rule as homeFragment, keyed by TAG_GpsTracker. It is internal, so
     * other code in the module can reach it.
     */
    internal val placesFragment: PlacesFragment by lazy {
        supportFragmentManager.findFragmentByTag(TAG_GpsTracker) as PlacesFragment? ?: PlacesFragment()

    }
    /**
     * Same lazy reuse-or-create rule, keyed by TAG_LostPhoneOffline.
     */
    private val chatFragment: SMSFragment by lazy {
        supportFragmentManager.findFragmentByTag(TAG_LostPhoneOffline) as SMSFragment? ?: SMSFragment()
    }

    /**
     * Assigned in restorePurchasesAds, which onCreate calls. ackPurchaseAds uses it, so it must
     * not run before that assignment.
     */
    private lateinit var billingClient : BillingClient
    /**
     * The position in this list, not the text, picks the flag set on restore: index 0 sets the
     * weekly flag, 1 the month flag and 2 the yearly flag.
     */
    private val productIds = arrayListOf("one_month_sub", "six_month_sub", "one_year_sub")

    lateinit var binding: ActivityHomeBinding
    /**
     * Filled from the local Family store in init and replaced whenever the presenter delivers
     * resultFamilyList. setDataToView and the picker adapter index into it, so it must be non-null
     * before either runs.
     */
    var families: ArrayList<objFamily>? = null
    var firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()

    private var preFamily: pre_Family? = null
    private var preSafety: pre_Safety? = null
    /**
     * Dialog for the overlay and battery permissions, created once in init. showDialog reloads its
     * layout on each call.
     */
    var dialog1: Dialog? = null
    /**
     * Dialog that explains the background-location request, created once in onCreate and filled in
     * by askPermissionForBackgroundUsage.
     */
    var dialog1Back: Dialog? = null
    /**
     * Read in handleAds for the admob_banner flag that decides whether a banner is loaded.
     */
    private val remoteConfig: FirebaseRemoteConfig = getRemoteConfig()

    /**
     * Order matters here: the binding must exist before init and the click setup touch views, and
     * init must fill families before setDataToView reads them.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = ActivityHomeBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // An interstitial is shown only when the launching intent carries comefromInviteCode set
        // to true. Its completion callback does nothing.
        if (intent.getBooleanExtra("comefromInviteCode", false)) {
            showAdmobInterstitial { }
        }

        dialog1Back = Dialog(this, R.style.UploadDialog)
        preFamily = pre_Family(this, this)

        init()

        setDataToView()
        hideNavigationBar(this)

        // Clears any fragments restored under the known tags, then shows home, so a recreated
        // activity does not stack old fragments.
        loadCustomBottomBar()
        // Restores subscriptions in the background. Its callbacks only update stored flags and do
        // not redraw the current ad state.
        restorePurchasesAds()
        handleAds()
        bottomBarClicks()
    }

    /**
     * Replaces the default back handling with an exit dialog. super is not called, so back never
     * pops the fragment back stack.
     */
    override fun onBackPressed() {
        GreateDialog()
    }


    /**
     * The Places tab reads the database before it switches screens, while the other tabs switch at
     * once. Tabs are matched in setFragment by the fragment's toString, not by an id.
     */
    private fun bottomBarClicks() {
        binding.home.setOnClickListener {
            setFragment(homeFragment.toString())
        }

        binding.btnPlaces.setOnClickListener {
            // Example: an id of "x/y/u1/f9/" splits to [x, y, u1, f9, ""]. The last non-empty
            // index is 3, so take(4) keeps [x, y, u1, f9], which gives familyId f9. With
            // listUrl[2] = u1, the read goes to familyList/u1/f9/areaList. An id with fewer than
            // four leading segments makes the [3] lookup throw.
            val listUrl = objFamily.getMyFamily(this@HomeActivity).id.split("/")
            familyId = listUrl.take(listUrl.indexOfLast { !it.isNullOrEmpty() } + 1)[3]
            placesRef = database.getReference("familyList").child(listUrl[2]).child(familyId!!).child("areaList")

            // One read: with places the list opens, without them the places tab shows.
            placesRef!!.addListenerForSingleValueEvent(BottomBarPlacesListener(this))

        }

        binding.btnChat.setOnClickListener {
            setFragment(chatFragment.toString())
        }

        // If the picker panel is open it slides shut first. MenuActivity then starts and this
        // activity finishes. The icon updates after finish() still run on this instance until it
        // is destroyed.
        binding.menu.setOnClickListener {

            if (binding.dilogLayout.visibility == View.VISIBLE) {
                // Slides the panel up by its full height over 800 ms. The listener hides the panel
                // only on the frame whose value equals -height exactly, which the animator reaches
                // on its final frame.
                val slideAnimator = ObjectAnimator.ofFloat(
                    binding.dilogLayout,
                    "translationY",
                    0f,
                    -binding.dilogLayout.height.toFloat()
                ).apply {
                    duration = 800

                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        if (value == -binding.dilogLayout.height.toFloat()) {
                            binding.dilogLayout.visibility = View.GONE
                        }
                    }
                }

                slideAnimator.start()
            }

            startActivity(Intent(this, MenuActivity::class.java))
            finish()

            binding.sms.setImageDrawable(resources.getDrawable(R.drawable.sms))
            binding.plc.setImageDrawable(resources.getDrawable(R.drawable.places))
            binding.men.setImageDrawable(resources.getDrawable(R.drawable.menu_sel))
            binding.ser.setImageDrawable(resources.getDrawable(R.drawable.search_unselected))

            binding.smstxt.setTextColor(getColor(R.color.icon_unslected))
            binding.plctxt.setTextColor(getColor(R.color.icon_unslected))
            binding.menutxt.setTextColor(getColor(R.color.icon_slected))
            binding.loctxt.setTextColor(getColor(R.color.icon_unslected))


        }

    }

    /**
     * Builds a new adapter from families on each call, so the list shows whatever resultFamilyList
     * last delivered. The add and join rows only open their screens once overlay permission is
     * granted. Otherwise they open the permission dialog.
     */
    fun familyMembers() {

        binding.rclvFamily.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        val adapter = SelectFamilyAdapter(families, this)
        binding.rclvFamily.adapter = adapter

        binding.lnlAddFamily.setOnClickListener {
            if (!this.canDrawOverlay()) {
                showDialog()
            }else{
                val intent = Intent(this, CreateGroupActivity::class.java)
                startActivity(intent)
                finish()
            }
        }
        binding.lnlJoinOtherFamilies.setOnClickListener {
            if (!this.canDrawOverlay()) {
                // Only the join path turns the app-open ad back on before the permission dialog.
                // The add path does not.
                setAppOpenEnable(true)
                showDialog()
            }else{
                val intent = Intent(this, JoinGroupActivity::class.java)
                startActivity(intent)
                finish()           }
        }

        adapter.setOnClickListener(object : SelectFamilyAdapter.actionClick {
            override fun onClick(pos: Int) {

                // A family change happens only when some screen has registered
                // familyChangeListener through setListener. Without one, a tap just closes the
                // panel.
                if (familyChangeListener != null) {
                    // The stored current id is used as a regular expression that must match the
                    // whole chosen id. When it matches, the user tapped the family already in use
                    // and nothing is reloaded.
                    if (!families!![pos].id!!.matches(CurrentFamilyID.getInstance(this@HomeActivity).currentFamilyID!!.toRegex())) {

                        // Order: load the members of the chosen family, persist its id as current,
                        // then notify the listener. The label then reads the family name back
                        // through getMyFamily, which depends on the id just stored.
                        preFamily!!.getAllAccountInformationInFamily(families!![pos].id)
                        CurrentFamilyID.getInstance(this@HomeActivity)
                            .addOrUpdateID(families!![pos].id)

                        familyChangeListener!!.onChange(families!![pos].id)


                        binding.btnSelectFamily.text =
                            objFamily.getMyFamily(this@HomeActivity).commonName

                        val slideAnimator = ObjectAnimator.ofFloat(
                            binding.dilogLayout,
                            "translationY",
                            0f,
                            -binding.dilogLayout.height.toFloat()
                        ).apply {
                            duration = 800

                            addUpdateListener { animation ->
                                val value = animation.animatedValue as Float
                                if (value == -binding.dilogLayout.height.toFloat()) {
                                    binding.dilogLayout.visibility = View.GONE
                                }
                            }
                        }
                        slideAnimator.start()

                        Log.e("TAG12345", "familyMembers: $familyChangeListener")

                        Log.e(
                            "TAG12345",
                            "familyMembers: ${objFamily.getMyFamily(this@HomeActivity).commonName}"
                        )
                        Log.e("TAG12345", "familyMembers: $pos")
                    }
                }

                // Runs after every tap. When the family changed, this starts a second close
                // animation next to the one above.
                val slideAnimator = ObjectAnimator.ofFloat(
                    binding.dilogLayout,
                    "translationY",
                    0f,
                    -binding.dilogLayout.height.toFloat()
                ).apply {
                    duration = 800

                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        if (value == -binding.dilogLayout.height.toFloat()) {
                            binding.dilogLayout.visibility = View.GONE
                        }
                    }
                }

                slideAnimator.start()
            }
        })

        // A long press opens the delete dialog for that family. The family id is taken from path
        // segment 3, parsed the same way as the Places tap.
        adapter.setOnLong(object : SelectFamilyAdapter.actionClick2{
            override fun onClick2(family: objFamily, pos: Int) {

                val listUrl = family.id!!.split("/")
                val familyId = listUrl.take(listUrl.indexOfLast { !it.isNullOrEmpty() } + 1)[3]

                val dialog = Dialog(this@HomeActivity, R.style.UploadDialog)
                dialog.setCancelable(false)
                val b = DialogDeleteFamilyLayoutBinding.inflate(dialog.layoutInflater)
                dialog.setContentView(b.root)
                dialog.window?.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)
                dialog.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
                dialog.window?.setGravity(Gravity.CENTER)

                // Closes the dialog without deleting. The isDestroyed and isFinishing checks avoid
                // touching a window whose activity is going away.
                b.btnLeave.setOnClickListener {
                    if (!isDestroyed && !isFinishing)  dialog.dismiss()
                }

                // Deletion runs only from here. One read of IDFamilyList/<uid> is handed to
                // FamilyDeleteListener along with the family, its list position, the adapter and
                // the parsed id.
                b.btnLogout.setOnClickListener {
                    itemsRef!!.addListenerForSingleValueEvent(FamilyDeleteListener(family, this@HomeActivity, pos, adapter, familyId))
                    if (!isDestroyed && !isFinishing)  dialog.dismiss()
                }

               if (!isDestroyed && !isFinishing)  dialog.show()

                // A second confirm dialog opens on top of the custom one. Both of its buttons only
                // dismiss it and start no deletion.
                MaterialAlertDialogBuilder(this@HomeActivity)
                    .setTitle("Delete Family")
                    .setMessage("Are you sure do you want to delete family")
                    .setPositiveButton("YES", object : DialogInterface.OnClickListener {
                        override fun onClick(dialog: DialogInterface, which: Int) {
                            dialog.dismiss()
                        }
                    })
                    .setNegativeButton("NO") { dialog, which ->
                        if (!isDestroyed && !isFinishing) dialog.dismiss()

                    }
                    .show()

            }

        })

    }

    /**
     * Called from each onResume, so every listener here is set again on each resume. A new
     * setOnClickListener replaces the old one instead of adding to it.
     */
    fun handleClicks() {

        binding.frlEmergencyAssistance.setOnClickListener {
            // The emergency list screen replaces this one. This activity finishes, so returning
            // needs a fresh launch.
            val intent = Intent(this, ListEmergencyActivity::class.java)
            startActivity(intent)
            finish()
        }

        binding.sendMsgEmergency.setOnClickListener {
            SendAlert()
        }

        // Toggles the picker. The list is rebuilt from families before each toggle, and the shown
        // label is saved to the static SelectedFamily for other screens.
        binding.btnSelectFamily2.setOnClickListener {

            SelectedFamily = binding.btnSelectFamily.text.toString()
            familyMembers()

            if (binding.dilogLayout.visibility == View.VISIBLE) {
                val slideAnimator = ObjectAnimator.ofFloat(
                    binding.dilogLayout,
                    "translationY",
                    0f,
                    -binding.dilogLayout.height.toFloat()
                ).apply {
                    duration = 800

                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        if (value == -binding.dilogLayout.height.toFloat()) {
                            binding.dilogLayout.visibility = View.GONE
                        }
                    }
                }
                slideAnimator.start()
            } else {
                // The panel is made visible before the animation starts, because a GONE view does
                // not draw while it slides down from -height to 0.
                binding.dilogLayout.visibility = View.VISIBLE
                val slideAnimatorPPP = ObjectAnimator.ofFloat(
                    binding.dilogLayout,
                    "translationY",
                    -binding.dilogLayout.height.toFloat(),
                    0f
                ).apply {
                    duration = 800
                }
                slideAnimatorPPP.start()
            }
        }

        // Second control that only closes the panel and never opens it.
        binding.btnSelectFamily22.setOnClickListener {
            val slideAnimator = ObjectAnimator.ofFloat(
                binding.dilogLayout,
                "translationY",
                0f,
                -binding.dilogLayout.height.toFloat()
            ).apply {
                duration = 800

                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    if (value == -binding.dilogLayout.height.toFloat()) {
                        binding.dilogLayout.visibility = View.GONE
                    }
                }
            }

            slideAnimator.start()
        }

        // A tap on the panel outside its rows closes it.
        binding.dilogLayout.setOnClickListener {
            if (binding.dilogLayout.visibility == View.VISIBLE) {
                val slideAnimator = ObjectAnimator.ofFloat(
                    binding.dilogLayout,
                    "translationY",
                    0f,
                    -binding.dilogLayout.height.toFloat()
                ).apply {
                    duration = 800

                    addUpdateListener { animation ->
                        val value = animation.animatedValue as Float
                        if (value == -binding.dilogLayout.height.toFloat()) {
                            binding.dilogLayout.visibility = View.GONE
                        }
                    }
                }

                slideAnimator.start()
            }
        }
    }

    /**
     * Needs a signed-in Firebase user, because the uid is read with !!. The fetch runs on the IO
     * dispatcher, and its result comes back through resultOfActionFamily.
     */
    fun init() {

        uid = firebaseAuth.currentUser!!.uid
        pre_Family.listenerMemberInFamily(this)
        binding.btnSelectFamily2.isSelected = true
        dialog1 = Dialog(this, R.style.UploadDialog)

        preFamily = pre_Family(this, this)

        try {
            CoroutineScope(Dispatchers.IO).launch {
                preFamily?.getAllIDFamilyByUserID()
            }
        } catch (_: Exception) {
        }

        // The three references are fixed to this uid for the life of the activity.
        itemsRef = database.getReference("IDFamilyList").child(uid!!)
        familyListRef = database.getReference("familyList").child(uid!!)
        idFamilyListRef = database.getReference("IDFamilyList")


        // Static flag shared with other screens. Set to false here, so the chat screen is not
        // treated as in focus while home is shown.
        isFocusActivityCHAT = false

        preFamily = pre_Family(this, this)
        preSafety = pre_Safety(this, this)

        // Seeds families from the local store right away, so setDataToView has a list before any
        // network result arrives.
        families = Family.getInstance(this).getAllFamilyByUid(objAccount.getCurrentUser().uid)


    }

    /**
     * A banner is loaded only when three things hold: ads are not purchased, the remote
     * admob_banner flag is true and consent has been given. When ads are purchased the container
     * is hidden. With no consent or a false flag, the container keeps its visibility from the
     * layout.
     */
    fun handleAds() {
        if (!AppController.isAppPurchasedAds) {
            val isBannerAdsEnable = remoteConfig["admob_banner"].asBoolean()

            if (AdsConsentManager.getConsentResult(this@HomeActivity)) {
                if (isBannerAdsEnable) {
                    binding.bannerAdViewLyt.visibility = View.VISIBLE
                    // Uses the banner unit id from string resources. remoteFlag and isNewUI are
                    // passed as fixed true values.
                    val prefManager = BannerAdConfig(
                        getString(R.string.admob_banner),
                        remoteFlag = true,
                        isNewUI = true
                    )
                    val bannerAdHelper = BannerAdHelper(this, this, prefManager)
                    bannerAdHelper.setMyView(binding.bannerAdViewLyt)
                    bannerAdHelper.setShimmer(binding.shimer.shimmerContainerBanner)
                    bannerAdHelper.showBannerAdmob()
                }
            }
        } else {
            binding.bannerAdViewLyt.visibility = View.GONE
        }
    }

    /**
     * Runs on each return to this screen. It reschedules notifications, starts the tracker service
     * when allowed, refreshes family data, resets the bar to the home highlight, closes the picker
     * and checks emergencies. It then walks the permission chain.
     */
    override fun onResume() {
        super.onResume()

        scheduleNotificationEveryDay()
        scheduleNotificationRANDOM()

        // Below API 33 notification posting needs no runtime grant, so the service starts. From
        // API 33 it starts only once POST_NOTIFICATIONS is granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.TIRAMISU || ContextCompat.checkSelfPermission(this, Manifest.permission.POST_NOTIFICATIONS) == PackageManager.PERMISSION_GRANTED) {
            startService(Intent(this, FamilyTrackerService::class.java))
        }

        // Fetches family ids and then families on the IO dispatcher. Any exception inside the
        // coroutine is swallowed.
        CoroutineScope(Dispatchers.IO).launch {
            try {
                preFamily?.getAllIDFamilyByUserID()
                preFamily?.getAllFamilyByUid()
            } catch (_: Exception) {
            }
        }

        handleClicks()
        setDataToView()

        binding.sms.setImageDrawable(resources.getDrawable(R.drawable.sms))
        binding.plc.setImageDrawable(resources.getDrawable(R.drawable.places))
        binding.men.setImageDrawable(resources.getDrawable(R.drawable.menu))
        binding.ser.setImageDrawable(resources.getDrawable(R.drawable.search))

        binding.smstxt.setTextColor(getColor(R.color.icon_unslected))
        binding.plctxt.setTextColor(getColor(R.color.icon_unslected))
        binding.menutxt.setTextColor(getColor(R.color.icon_unslected))
        binding.loctxt.setTextColor(getColor(R.color.icon_slected))

        if (binding.dilogLayout.visibility == View.VISIBLE) {
            val slideAnimator = ObjectAnimator.ofFloat(
                binding.dilogLayout,
                "translationY",
                0f,
                -binding.dilogLayout.height.toFloat()
            ).apply {
                duration = 800

                addUpdateListener { animation ->
                    val value = animation.animatedValue as Float
                    if (value == -binding.dilogLayout.height.toFloat()) {
                        binding.dilogLayout.visibility = View.GONE
                    }
                }
            }

            slideAnimator.start()
        }

        // Turns the app-open ad off while on home. The permission actions turn it back on before
        // they send the user to system screens.
        setAppOpenEnable(false)


        // Results arrive through emergencyAssistance, which may finish this activity and open the
        // SOS screen.
        preSafety!!.getEmergencyAssistance()

        // Runs only when GPS is on. Overlay permission comes first, then background location (API
        // 29 and up), then battery optimization. Only when all of these pass is a permission
        // dialog that is still showing dismissed.
        gpsStatusCheck(this) {
            if (it) {

                if (!this.canDrawOverlay()) {
                    showDialog()
                }else{
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q && ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_BACKGROUND_LOCATION) != PackageManager.PERMISSION_GRANTED) {
                        askPermissionForBackgroundUsage()
                    }
                    else if (!ConstantClasses.isIgnoringBatteryOptimizations(this) || !this.canDrawOverlay()){
                        showDialog()
                    }
                    else if (dialog1!=null){
                        if (dialog1!!.isShowing){
                            dialog1!!.dismiss()
                        }
                    }
                }

            }
        }
    }

    /**
     * An empty stored id adopts the first family, if any, and leaves the label for a later pass.
     * Otherwise the label and SelectedFamily come from the first family whose id matches the
     * stored id. When none matches, both stay as they were.
     */
    private fun setDataToView() {

        if (CurrentFamilyID.getInstance(this@HomeActivity)
                .currentFamilyID!!.matches("".toRegex())
        ) {
            if (families!!.size > 0) {
                CurrentFamilyID.getInstance(this@HomeActivity).addOrUpdateID(families!![0].id)

            }
        } else {
            families!!.forEach {
                if (it.id!!.matches(
                        CurrentFamilyID.getInstance(this@HomeActivity).currentFamilyID!!.toRegex()
                    )
                ) {
                    binding.btnSelectFamily.text =
                        objFamily.getMyFamily(this@HomeActivity).commonName

                    SelectedFamily = objFamily.getMyFamily(this@HomeActivity).commonName

                    return
                }
            }
        }

    }

    /**
     * Chains the two fetches. Once the id list has loaded, the families are fetched, and they
     * arrive in resultFamilyList. Every other action type is ignored.
     */
    override fun resultOfActionFamily(isSuccess: Boolean, message: String, type: String) {
        if (type.matches("getAllIDFamilyByUserID".toRegex())) {

            CoroutineScope(Dispatchers.IO).launch {
                try {
                    preFamily?.getAllFamilyByUid()
                }catch (_: Exception){

                }
            }

        }

    }

    override fun resultMessage(newMessage: objMessage) {

    }

    override fun allDrivingDetailOfUser(drivingDetailList: ArrayList<objDrivingDetail>) {

    }

    override fun drivingDetails(drivingDetail: objDrivingDetail) {

    }

    override fun resultListChat(chatList: ArrayList<objChat>) {

    }

    override fun resultChatDetail(chats: fb_Chat) {

    }

    override fun resultAllImage(detailImageList: ArrayList<objDetailImage>) {
    }

    override fun resultOfAction(isSuccess: Boolean, message: String, type: String) {

    }

    /**
     * Replaces the list reference only. The picker shows the new list the next time familyMembers
     * rebuilds its adapter.
     */
    override fun resultFamilyList(families: ArrayList<objFamily>) {
        this.families = families
    }

    /**
     * For a help alert, showDialogEmergencyAssistance starts the SOS screen and finishes this one.
     * The icon below is still set on the finishing instance.
     */
    override fun emergencyAssistance(
        account: objAccount,
        emergencyAssistance: objEmergencyAssistance, isNewEmergency: Boolean
    ) {

        showDialogEmergencyAssistance(account, emergencyAssistance)

        if (isNewEmergency) {
            binding.imvEmergencyAssistance.setImageResource(R.drawable.notificationwithdot)
        } else {
            binding.imvEmergencyAssistance.setImageResource(R.drawable.notification__1_)
        }
    }

    override fun emergencyContacts(accounts: ArrayList<objAccount>) {

    }

    override fun allEmergencyAssistance(
        newEmergencyAssistanceList: ArrayList<objEmergencyAssistance>,
        oldEmergencyAssistanceList: ArrayList<objEmergencyAssistance>
    ) {


    }

    /**
     * When the system says a rationale should be shown, the explanation dialog asks first and
     * requests on Allow. Otherwise the system prompt is requested at once. Both paths use request
     * code 100.
     */
    private fun askPermissionForBackgroundUsage() {

        if (ActivityCompat.shouldShowRequestPermissionRationale( this,
                Manifest.permission.ACCESS_BACKGROUND_LOCATION)) {

            dialog1Back!!.setCancelable(false)

            val window: Window? = dialog1Back!!.window
            dialog1Back!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)

            window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
            window.setGravity(Gravity.CENTER)
            dialog1Back!!.setContentView(R.layout.dialog_permission_location )

            val acceptButton: TextView = dialog1Back!!.findViewById(R.id.btn_allow)

            acceptButton.setOnClickListener {
                // Turns the app-open ad back on before the system prompt takes focus.
                setAppOpenEnable(true)
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                    ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), BACKGROUND_LOCATION_PERMISSION_CODE)
                }
                if (!isDestroyed && !isFinishing) dialog1Back?.dismiss()
            }

            if (!isDestroyed && !isFinishing) dialog1Back?.show()

        } else {
            ActivityCompat.requestPermissions(this, arrayOf(Manifest.permission.ACCESS_BACKGROUND_LOCATION), BACKGROUND_LOCATION_PERMISSION_CODE)
        }
    }

    /**
     * Acts only when the alert type matches "help" in full. A null type throws. Account and alert
     * go to ReciveSosActivity as extras, and this activity finishes.
     */
    private fun showDialogEmergencyAssistance(
        objectApplication: objAccount,
        emergency: objEmergencyAssistance
    ) {

        val dialog = Dialog(this@HomeActivity)

        dialog.setCancelable(false)
        val type = emergency.type

        if (type!!.matches("help".toRegex())) {
            val intent = Intent(this, ReciveSosActivity::class.java).apply {

                putExtra("account", objectApplication)
                putExtra("emer", emergency)
            }

            startActivity(intent)
            finish()
        }
    }

    /**
     * Emergency alerts need overlay permission. Without it, the permission dialog opens instead of
     * the alert screen.
     */
    fun SendAlert() {
        if (!this.canDrawOverlay()) {
            showDialog()
        }else{
            directionalController.goToUIEmergencyAssistance(this)
        }
    }

    /**
     * Reloads the permission layout into dialog1 on each call. The battery row shows a tick if the
     * app is already exempt. A tap on a row sets its tick at once, before the system screen
     * reports any result.
     */
    fun showDialog() {

        dialog1?.setContentView(R.layout.dialog_multiple_permission_layout)

        val window: Window? = dialog1?.window
        window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)

        val iv_display_over_other_apps_state = dialog1?.findViewById<ImageView>(R.id.iv_display_over_other_apps_state)
        val iv_ignore_battery_optimization_state = dialog1?.findViewById<ImageView>(R.id.iv_ignore_battery_optimization_state)

        val cl_display_over_other_apps = dialog1?.findViewById<ConstraintLayout>(R.id.cl_display_over_other_apps)
        val cl_ignore_battery_optimization = dialog1?.findViewById<ConstraintLayout>(R.id.cl_ignore_battery_optimization)

        if (isIgnoringBatteryOptimizations()) {
            iv_ignore_battery_optimization_state?.setImageDrawable(
                ContextCompat.getDrawable(
                    this,
                    R.drawable.tick_group
                )
            )
        }

        cl_display_over_other_apps?.setOnClickListener {
            setAppOpenEnable(true)
            if (!this.canDrawOverlay()) {
                checkOverlayPermission( this)
                iv_display_over_other_apps_state?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.tick_group
                    )
                )
            }else{
                iv_display_over_other_apps_state?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.tick_group
                    )
                )
            }
            // Only the overlay row closes the dialog. The battery row leaves it open.
            dialog1?.dismiss()
        }

        cl_ignore_battery_optimization?.setOnClickListener {

            if (!isIgnoringBatteryOptimizations()) {
                requestIgnoreBatteryOptimizations()
                iv_ignore_battery_optimization_state?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.tick_group
                    )
                )
            }else{
                iv_ignore_battery_optimization_state?.setImageDrawable(
                    ContextCompat.getDrawable(
                        this,
                        R.drawable.tick_group
                    )
                )
            }
        }

        dialog1?.show()

    }

    /**
     * True when the system already exempts this package from battery optimization.
     */
    private fun isIgnoringBatteryOptimizations(): Boolean {
        val powerManager = getSystemService(Context.POWER_SERVICE) as PowerManager
        return powerManager.isIgnoringBatteryOptimizations(packageName)
    }

    private fun requestIgnoreBatteryOptimizations() {
        try {
            // The action string is the system request to exempt an app from battery optimization,
            // aimed at this package. If no activity handles it, the exception is caught and only
            // printed.
            val intent = Intent().apply {
                action = "android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS"
                data = Uri.parse("package:$packageName")
            }
            startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Builds a new exit dialog on each back press. Its local dialog1Back hides the field of the
     * same name. Leave just closes it. The second button stops the tracker service and closes
     * every activity in the task with finishAffinity.
     */
    private fun GreateDialog() {

        val dialog1Back = Dialog(this, R.style.UploadDialog)
        dialog1Back.setCancelable(false)

        val window: Window? = dialog1Back.window
        dialog1Back.window!!.addFlags(WindowManager.LayoutParams.FLAG_BLUR_BEHIND)

        window!!.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        window.setGravity(Gravity.CENTER)

        dialog1Back.setContentView(R.layout.dialog_exit_ad_layout)

        val btn_leave = dialog1Back.findViewById<TextView>(R.id.btn_leave)
        val btn_logout = dialog1Back.findViewById<TextView>(R.id.btn_logout)


        btn_leave.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View) {
                dialog1Back.dismiss()
            }
        })

        btn_logout.setOnClickListener {
            val serviceIntent = Intent(this, FamilyTrackerService::class.java)
            stopService(serviceIntent)
            finishAffinity()
            dialog1Back.dismiss()
        }
        dialog1Back.show()

    }

    /**
     * Removes fragments left under any of the four tags, for example after recreation, in separate
     * commits. It then shows home under its class name, with the same pop-or-add step that
     * setFragment uses.
     */
    private fun loadCustomBottomBar() {
        val homeFragmentAdded = supportFragmentManager.findFragmentByTag(TAG_HOME)
        val placesFragment = supportFragmentManager.findFragmentByTag(TAG_GpsTracker)
        val smsFragment = supportFragmentManager.findFragmentByTag(TAG_LostPhoneOffline)
        val drivingFragment = supportFragmentManager.findFragmentByTag(TAG_OtherFeature)


        if (homeFragmentAdded != null) {
            supportFragmentManager.beginTransaction().remove(homeFragmentAdded).commit()
        }
        if (placesFragment != null) {
            supportFragmentManager.beginTransaction().remove(placesFragment).commit()
        }

        if (smsFragment != null) {
            supportFragmentManager.beginTransaction().remove(smsFragment).commit()
        }
        if (drivingFragment != null) {
            supportFragmentManager.beginTransaction().remove(drivingFragment).commit()
        }


        val name = homeFragment.javaClass.name

        // popBackStackImmediate returns true when an entry with this name is on the stack, and
        // pops the entries above it. Only when there is no such entry, and no fragment is found
        // under the name, is a new replace transaction added.
        if (!supportFragmentManager.popBackStackImmediate(name, 0)) {
            supportFragmentManager.findFragmentByTag(name) ?: run {
                val ft = supportFragmentManager.beginTransaction()
                ft.replace(R.id.fragment_container, homeFragment, name)
                ft.addToBackStack(name)
                ft.commit()

            }
        }

    }


    /**
     * Picks a branch by comparing itemId with each lazy fragment's toString. An unknown id changes
     * nothing. The result is true in every case. Each branch reloads the banner, shows its
     * fragment, hides the picker and highlights its own bar item.
     */
    fun setFragment(itemId: String): Boolean {
        if (itemId == homeFragment.toString()) {
            handleAds()
            val name = homeFragment.javaClass.name

            if (!supportFragmentManager.popBackStackImmediate(name, 0)) {
                supportFragmentManager.findFragmentByTag(name) ?: run {
                    val ft = supportFragmentManager.beginTransaction()
                    ft.replace(R.id.fragment_container, homeFragment, name)
                    ft.addToBackStack(name)
                    ft.commit()

                }
            }

            if (binding.dilogLayout.visibility == View.VISIBLE) {
                binding.dilogLayout.visibility = View.GONE
            }

             // Home highlights the location label and clears the others.
             binding.sms.setImageDrawable(resources.getDrawable(R.drawable.sms))
             binding.plc.setImageDrawable(resources.getDrawable(R.drawable.places))
             binding.men.setImageDrawable(resources.getDrawable(R.drawable.menu))
             binding.ser.setImageDrawable(resources.getDrawable(R.drawable.search))

             binding.smstxt.setTextColor(getColor(R.color.icon_unslected))
             binding.plctxt.setTextColor(getColor(R.color.icon_unslected))
             binding.menutxt.setTextColor(getColor(R.color.icon_unslected))
             binding.loctxt.setTextColor(getColor(R.color.icon_slected))

        }
        else if (itemId == placesFragment.toString()) {
            handleAds()
            val name = placesFragment.javaClass.name

            if (!supportFragmentManager.popBackStackImmediate(name, 0)) {
                supportFragmentManager.findFragmentByTag(name) ?: run {
                    val ft = supportFragmentManager.beginTransaction()
                    ft.replace(R.id.fragment_container, placesFragment, name)
                    ft.addToBackStack(name)
                    ft.commit()

                }
            }

            if (binding.dilogLayout.visibility == View.VISIBLE) {
                binding.dilogLayout.visibility = View.GONE
            }

            // Places highlights its own icon and label.
            binding.sms.setImageDrawable(resources.getDrawable(R.drawable.sms))
            binding.plc.setImageDrawable(resources.getDrawable(R.drawable.places_sel))
            binding.men.setImageDrawable(resources.getDrawable(R.drawable.menu))
            binding.ser.setImageDrawable(resources.getDrawable(R.drawable.search_unselected))

            binding.smstxt.setTextColor(getColor(R.color.icon_unslected))
            binding.plctxt.setTextColor(getColor(R.color.icon_slected))
            binding.menutxt.setTextColor(getColor(R.color.icon_unslected))
            binding.loctxt.setTextColor(getColor(R.color.icon_unslected))

        }
        else if (itemId == chatFragment.toString()) {
            handleAds()
            val name = chatFragment.javaClass.name

            if (!supportFragmentManager.popBackStackImmediate(name, 0)) {
                supportFragmentManager.findFragmentByTag(name) ?: run {
                    val ft = supportFragmentManager.beginTransaction()
                    ft.replace(R.id.fragment_container, chatFragment, name)
                    ft.addToBackStack(name)
                    ft.commit()

                }
            }

            if (binding.dilogLayout.visibility == View.VISIBLE) {
                binding.dilogLayout.visibility = View.GONE
            }

            // Chat highlights the sms icon and label.
            binding.sms.setImageDrawable(resources.getDrawable(R.drawable.sms_sel))
            binding.plc.setImageDrawable(resources.getDrawable(R.drawable.places))
            binding.men.setImageDrawable(resources.getDrawable(R.drawable.menu))
            binding.ser.setImageDrawable(resources.getDrawable(R.drawable.search_unselected))

            binding.smstxt.setTextColor(getColor(R.color.icon_slected))
            binding.plctxt.setTextColor(getColor(R.color.icon_unslected))
            binding.menutxt.setTextColor(getColor(R.color.icon_unslected))
            binding.loctxt.setTextColor(getColor(R.color.icon_unslected))

        }

        return true
    }

    /**
     * Implemented by screens that must react when the user switches family in the picker. They
     * receive the new family id.
     */
    interface onSelectedChangeFamily {
        fun onChange(familyID: String)
    }

    /**
     * Static state shared across screens. It outlives any single instance of this activity.
     */
    companion object {

        @JvmField
        var SelectedFamily: String? = null

        /**
         * Holds one listener at a time. setListener replaces it, and passing null turns off family
         * switching in the picker.
         */
        var familyChangeListener: onSelectedChangeFamily? = null

        @JvmField
        var isFocusActivityCHAT = false

        /**
         * Request code for the background-location prompt.
         */
        private val BACKGROUND_LOCATION_PERMISSION_CODE = 100

        fun setListener(listener: onSelectedChangeFamily?) {
            familyChangeListener = listener
        }

        /**
         * TAG_OtherFeature is used only to clear an old fragment in loadCustomBottomBar.
         */
        const val TAG_HOME = "HomeFragment"
        const val TAG_GpsTracker = "placesFragment"
        const val TAG_LostPhoneOffline = "ChatFragment"
        const val TAG_OtherFeature = "DrivingFragments"
    }






    /**
     * Writes billing steps to the debug log under one tag.
     */
    private fun logThis(msg: String) {
        Log.d("MainActivity_Billing", msg)
    }

    /**
     * Connects a billing client whose purchase-update listener does nothing, so only purchases the
     * store already holds are restored. Each subscription found goes to
     * queryPurchasesAsyncResultAds. An empty result clears the four ad flags. A failed setup is
     * only logged.
     */
    private fun restorePurchasesAds() {
        val finalBillingClient = BillingClient.newBuilder(this)
            .enablePendingPurchases()
            .setListener { billingResult, list ->
            }
            .build()
        billingClient = finalBillingClient

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                logThis("restorePurchases: onBillingSetupFinished response:" + billingResult.responseCode)
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    logThis("restorePurchases: BillingResponseCode=OK")

                    val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.SkuType.SUBS)
                        .build()


                    finalBillingClient.queryPurchasesAsync(queryPurchasesParams)
                        { billingResult, purchases ->
                            if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                if (purchases.isNotEmpty()) {
                                    for (purchase in purchases) {
                                        logThis("restorePurchases: Successfully restored")
                                        queryPurchasesAsyncResultAds(purchase, purchase.purchaseState)
                                    }
                                } else {
                                    logThis("restorePurchases: Oops, No purchase found.")
                                    getBaseConfig().isSubscribedAds = false
                                    getBaseConfig().isWeeklySubscribedAds = false
                                    getBaseConfig().isMonthSubscribedAds = false
                                    getBaseConfig().isYearlySubscribedAds = false
                                }
                            }
                        }
                } else {
                    logThis("restorePurchases: onBillingSetupFinished FAILED")
                }
            }

            // Reconnects with this same listener, so setup and the query run again after any drop.
            override fun onBillingServiceDisconnected() {
                logThis("restorePurchases: onBillingServiceDisconnected")
                billingClient.startConnection(this)
            }
        })
    }

    /**
     * Only PURCHASED with a valid signature sets flags, after acknowledging. Every other state
     * clears them. Example: products [six_month_sub] is index 1, which sets isSubscribedAds and
     * isMonthSubscribedAds. Purchases are handled in order, so a later non-purchased one clears
     * flags set by an earlier one. AppController.isAppPurchasedAds, which handleAds reads, is not
     * changed here.
     */
    private fun queryPurchasesAsyncResultAds(purchase: Purchase?, purchaseState: Int) {

        when (purchaseState) {
            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                getBaseConfig().isSubscribedAds = false
                getBaseConfig().isWeeklySubscribedAds = false
                getBaseConfig().isMonthSubscribedAds = false
                getBaseConfig().isYearlySubscribedAds = false
            }
            Purchase.PurchaseState.PURCHASED -> {
                purchase?.let {
                    // let is inline, so this return leaves the whole function and the flags stay
                    // as they were.
                    if (!verifyValidSignature(this,it.originalJson,it.signature)) {
                        // Invalid purchase
                        return
                    }
                    ackPurchaseAds(it)

                    it.products.forEach { pro ->
                        logThis("restorePurchases: product:$pro")
                        if (pro == productIds[0]) {
                            logThis("restorePurchases: restored product is :$pro")
                            getBaseConfig().isSubscribedAds = true
                            getBaseConfig().isWeeklySubscribedAds = true

                        } else if (pro == productIds[1]) {
                            logThis("restorePurchases: restored product is :$pro")
                            getBaseConfig().isSubscribedAds = true
                            getBaseConfig().isMonthSubscribedAds = true
                        } else if (pro == productIds[2]) {
                            logThis("restorePurchases: restored product is :$pro")
                            getBaseConfig().isYearlySubscribedAds = true
                            getBaseConfig().isSubscribedAds = true
                        }
                    }
                }
            }

            Purchase.PurchaseState.PENDING -> {
                toast("Pro version is pending, it should be finished soon")
                // Pending also clears isYearlySubscribed, a flag that the other branches do not
                // touch.
                getBaseConfig().isYearlySubscribed = false
                getBaseConfig().isSubscribedAds = false
                getBaseConfig().isWeeklySubscribedAds = false
                getBaseConfig().isMonthSubscribedAds = false
                getBaseConfig().isYearlySubscribedAds = false
            }

            else -> {
                getBaseConfig().isSubscribedAds = false
                getBaseConfig().isWeeklySubscribedAds = false
                getBaseConfig().isMonthSubscribedAds = false
                getBaseConfig().isYearlySubscribedAds = false
            }
        }
    }

    /**
     * Google Play refunds subscriptions that stay unacknowledged. Purchases already acknowledged
     * are skipped, so repeat restores make no second call. A failed acknowledgement is not retried
     * here.
     */
    private fun ackPurchaseAds(purchase: Purchase) {

        if (!purchase.isAcknowledged) {
            logThis("ackPurchase: Acknowledging purchase")
            val acknowledgePurchaseParams = AcknowledgePurchaseParams.newBuilder()
                .setPurchaseToken(purchase.purchaseToken)
                .build()

            billingClient.acknowledgePurchase(
                acknowledgePurchaseParams
            ) { billingResult ->
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    logThis("ackPurchase: purchase is Acknowledged")


                    toast("acknowledged")

                }
            }
        }
    }


    /**
     * Same flow as restorePurchasesAds, but it passes each purchase to queryPurchasesAsyncResult
     * and shows a toast when none is found. A failed setup is not logged.
     */
    private fun restorePurchases() {
        val ft = BillingClient.newBuilder(this).enablePendingPurchases()
            .setListener { billingResult, list -> }.build()
        billingClient = ft
        val finalBillingClient = ft

        billingClient.startConnection(object : BillingClientStateListener {
            override fun onBillingSetupFinished(billingResult: BillingResult) {
                logThis("restorePurchases: onBillingSetupFinished")
                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                    logThis("restorePurchases: BillingResponseCode=OK")

                    val queryPurchasesParams = QueryPurchasesParams.newBuilder()
                        .setProductType(BillingClient.SkuType.SUBS)
                        .build()

                            finalBillingClient.queryPurchasesAsync(queryPurchasesParams)
                            { billingResult, purchases ->
                                if (billingResult.responseCode == BillingClient.BillingResponseCode.OK) {
                                    if (purchases.isNotEmpty()) {
                                        for (purchase in purchases) {
                                            logThis("restorePurchases: Successfully restored")
                                            queryPurchasesAsyncResult(
                                                purchase,
                                                purchase.purchaseState
                                            )
                                        }

                                    } else {
                                        logThis("restorePurchases: Oops, No purchase found.")
                                        getBaseConfig().isSubscribedAds = false
                                        getBaseConfig().isWeeklySubscribedAds = false
                                        getBaseConfig().isMonthSubscribedAds = false
                                        getBaseConfig().isYearlySubscribedAds = false
                                        toast("Oops, No purchase found.")
                                    }
                                }
                            }
                }
            }

            override fun onBillingServiceDisconnected() {
                logThis("restorePurchases: onBillingServiceDisconnected")
                billingClient.startConnection(this)
            }
        })
    }

    /**
     * Like queryPurchasesAsyncResultAds, but it also sets AppController.isAppPurchasedAds for a
     * known product and does not acknowledge. An invalid signature shows an error toast and leaves
     * the flags as they were.
     */
    private fun queryPurchasesAsyncResult(purchase: Purchase?, purchaseState: Int) {

        when (purchaseState) {
            Purchase.PurchaseState.UNSPECIFIED_STATE -> {
                getBaseConfig().isSubscribedAds = false
                getBaseConfig().isWeeklySubscribedAds = false
                getBaseConfig().isMonthSubscribedAds = false
                getBaseConfig().isYearlySubscribedAds = false
            }
            Purchase.PurchaseState.PURCHASED -> {
                purchase?.let {
                if (!verifyValidSignature(this,it.originalJson,it.signature)) {
                    // Invalid purchase
                    // show error to user
                    toast("Error : Invalid Purchase")
                    return
                }

                    it.products.forEach { pro ->
                        logThis("restorePurchases: product:$pro")
                        if (pro == productIds[0]) {
                            logThis("restorePurchases: restored product is :$pro")
                            AppController.isAppPurchasedAds = true
                            getBaseConfig().isSubscribedAds = true
                            getBaseConfig().isWeeklySubscribedAds = true

                        } else if (pro == productIds[1]) {
                            logThis("restorePurchases: restored product is :$pro")
                            AppController.isAppPurchasedAds = true
                            getBaseConfig().isSubscribedAds = true
                            getBaseConfig().isMonthSubscribedAds = true
                        } else if (pro == productIds[2]) {
                            logThis("restorePurchases: restored product is :$pro")
                            AppController.isAppPurchasedAds = true
                            getBaseConfig().isSubscribedAds = true
                            getBaseConfig().isYearlySubscribedAds = true
                        }
                    }
                }
            }

            Purchase.PurchaseState.PENDING -> {
                getBaseConfig().isSubscribedAds = false
                getBaseConfig().isWeeklySubscribedAds = false
                getBaseConfig().isMonthSubscribedAds = false
                getBaseConfig().isYearlySubscribedAds = false
            }

            else -> {
                getBaseConfig().isSubscribedAds = false
                getBaseConfig().isWeeklySubscribedAds = false
                getBaseConfig().isMonthSubscribedAds = false
                getBaseConfig().isYearlySubscribedAds = false
            }
        }
    }

}
