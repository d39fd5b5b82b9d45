/*
 * Shows a four-column grid of bundled avatar images and saves the user's pick to Firebase Realtime
 * Database. onCreate must run first. It reads the signed-in user's uid, points itemsRef at that
 * user's account node, fills imageUrls through addData and only then hands the list to
 * ImageAdapter. The adapter reports taps back through onItemClick, where the tapped position
 * chooses a fixed string that is written under the user's "avatar" child. A two-second waiting
 * dialog follows, then MenuActivity opens. handleAds decides separately whether to load a banner,
 * using the purchase flag, ad consent and a remote config switch.
 */
package com.eldevan.tracker.activities.userAvatar

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.eldevan.tracker.AppController
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.BaseClass
import com.eldevan.tracker.activities.MenuActivity
import com.eldevan.tracker.ads.AdsConsentManager
import com.eldevan.tracker.ads.banner_ad.BannerAdConfig
import com.eldevan.tracker.ads.banner_ad.BannerAdHelper
import com.eldevan.tracker.databinding.ActivityAvatarBinding
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.WaitingDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig
import com.google.firebase.storage.FirebaseStorage
import com.google.firebase.storage.StorageReference

/**
 * Implements ItemClickListener so the adapter can pass this activity as its click target, which
 * routes every grid tap into onItemClick.
 */
class AvatarActivity : BaseClass(), ItemClickListener {
    lateinit var binding: ActivityAvatarBinding
    /**
     * Stays null until onCreate builds it from the uid. Because onItemClick writes through it with
     * ?., a tap that happens while it is still null skips the database write but still shows the
     * dialog and navigates.
     */
    var itemsRef: DatabaseReference? = null
    /**
     * Obtained once when the activity object is constructed, before onCreate runs.
     */
    var database: FirebaseDatabase = FirebaseDatabase.getInstance()
    /**
     * Assigned in onCreate, together with storageRef, rather than at construction.
     */
    var storage: FirebaseStorage? = null
    var storageRef: StorageReference? = null
    /**
     * Supplies currentUser in onCreate. The activity expects a user to be signed in by the time it
     * opens.
     */
    var firebaseAuth: FirebaseAuth = FirebaseAuth.getInstance()
    var uid: String? = null
    /**
     * Holds the list that the adapter renders. The order of entries here fixes which grid position
     * maps to which branch of onItemClick.
     */
    val imageUrls = mutableListOf<ImgModel>()
    /**
     * Read only in handleAds. Values come from whatever remote config state is active at that
     * moment.
     */
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The binding has to be inflated and set as the content view before handleAds runs,
        // because handleAds changes the visibility of bannerAdViewLyt and the shimmer views.
        binding = ActivityAvatarBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, true)
        // Runs before the uid lookup, so the ad setup does not depend on the user or database
        // fields below.
        handleAds()
        // This image acts as the screen's back control and reuses onBackPressed, so it ends up in
        // MenuActivity the same way.
        binding.imageView8.setOnClickListener { onBackPressed() }

        // The !! throws if no user is signed in, which would crash the activity on creation
        // instead of showing the grid.
        uid = firebaseAuth.currentUser!!.uid
        // Resolves to the path accountList/<uid>. Avatar choices are written beneath this node.
        itemsRef = database.getReference("accountList").child(uid!!)
        storage = FirebaseStorage.getInstance()
        // Points at the "userAvatar" folder in the default storage bucket.
        storageRef = storage!!.reference.child("userAvatar")
        // With 4 columns and the 28 entries that addData adds, the grid shows 7 full rows.
        binding.recyclerView.layoutManager = GridLayoutManager(this, 4)
        // Logged before addData runs, so this prints a size of 0 on a normal first creation.
        Log.e("TAG", "onCreate: " + imageUrls.size)

        // Must run before the adapter is built so that the adapter is created over the filled
        // list. Reversing these lines would hand it an empty list with no later notify call.
        addData()
        // Receives this activity both as the context and as the ItemClickListener.
        val adapter = ImageAdapter(this, imageUrls, this)
        binding.recyclerView.adapter = adapter

    }

    /**
     * super.onBackPressed lets the platform handle back first. The code then always starts a
     * MenuActivity and finishes this screen, so back leads to the menu and not to whatever screen
     * opened this one.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        startActivity(Intent(this, MenuActivity::class.java))
        finish()
    }


    /**
     * Appends 28 drawable entries in order, av_1 through av_28. The list is never cleared first,
     * so calling this a second time would double the list to 56 items. Positions 28 and above
     * would then reach no avatar branch and do nothing.
     */
    fun addData() {
        // Index 0 in the grid. The tap on this cell is handled by the position 0 branch in
        // onItemClick.
        imageUrls.add(ImgModel(R.drawable.av_1))
        imageUrls.add(ImgModel(R.drawable.av_2))
        imageUrls.add(ImgModel(R.drawable.av_3))
        imageUrls.add(ImgModel(R.drawable.av_4))
        imageUrls.add(ImgModel(R.drawable.av_5))
        imageUrls.add(ImgModel(R.drawable.av_6))
        imageUrls.add(ImgModel(R.drawable.av_7))
        imageUrls.add(ImgModel(R.drawable.av_8))
        imageUrls.add(ImgModel(R.drawable.av_9))
        imageUrls.add(ImgModel(R.drawable.av_10))
        imageUrls.add(ImgModel(R.drawable.av_11))
        imageUrls.add(ImgModel(R.drawable.av_12))
        imageUrls.add(ImgModel(R.drawable.av_13))
        imageUrls.add(ImgModel(R.drawable.av_14))
        imageUrls.add(ImgModel(R.drawable.av_15))
        imageUrls.add(ImgModel(R.drawable.av_16))
        imageUrls.add(ImgModel(R.drawable.av_17))
        imageUrls.add(ImgModel(R.drawable.av_18))
        imageUrls.add(ImgModel(R.drawable.av_19))
        imageUrls.add(ImgModel(R.drawable.av_20))
        imageUrls.add(ImgModel(R.drawable.av_21))
        imageUrls.add(ImgModel(R.drawable.av_22))
        imageUrls.add(ImgModel(R.drawable.av_23))
        imageUrls.add(ImgModel(R.drawable.av_24))
        imageUrls.add(ImgModel(R.drawable.av_25))
        imageUrls.add(ImgModel(R.drawable.av_26))
        imageUrls.add(ImgModel(R.drawable.av_27))
        imageUrls.add(ImgModel(R.drawable.av_28))
    }

    /**
     * Called with the adapter position of the tapped cell. Every branch follows the same three
     * steps and differs only in the string it writes. For example, tapping the first cell of the
     * second row gives position 4 (row 1 times 4 columns plus column 0), which runs the branch for
     * 4. A position with no matching branch falls through the when and does nothing.
     */
    override fun onItemClick(position: Int) {
        when (position) {
            0 -> {
                // The dialog appears at once, before the database write is issued just below.
                WaitingDialog.showUploadDialog(this)
                // A Handler made with no argument posts to the calling thread's Looper, here the
                // main thread. After 2000 ms it dismisses the dialog and starts MenuActivity, and
                // this activity is not finished at that point. The timer does not depend on the
                // write below.
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                // setValue is asynchronous and its result is not observed. Navigation happens
                // after the fixed delay whether or not the write has completed or succeeded, and a
                // new value replaces any earlier avatar stored for this user.
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_1.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_1")
            }
            // Same sequence as position 0: dialog, delayed dismiss and menu launch, then an
            // overwrite of the same "avatar" child with this cell's string.
            1 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)

                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_2.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_2")
            }
            2 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)

                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_3.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_3")
            }
            3 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_4.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_4")
            }
            4 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_5.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_5")
            }
            5 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_6.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_6")
            }
            6 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_7.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_7")
            }
            7 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_8.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_8")
            }
            8 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_9.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_9")
            }
            9 -> {

                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_10.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_10")
            }

            // Identical control flow to the neighbouring branches. Only the string passed to
            // setValue differs.
            10 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-other-project-id.appspot.com/o/userAvatar%2Fav_11.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_11")
            }
            11 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_12.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_12")
            }
            12 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_13.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_13")
            }
            13 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_14.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_14")
            }
            14 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_15.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_15")
            }
            15 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_16.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_16")
            }
            16 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_17.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_17")
            }
            17 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_18.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_18")
            }
            18 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_19.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_19")
            }
            19 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_20.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_20")
            }
            20 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_21.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_21")
            }
            21 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_22.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_22")
            }
            22 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_23.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_23")
            }
            23 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_24.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_24")
            }
            24 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_25.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_25")
            }
            25 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_26.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_26")
            }
            26 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_27.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_27")
            }
            // Index 27 is the last entry addData adds, so this is the highest position the grid
            // can report with a single call to addData.
            27 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_28.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_28")
            }
            28 -> {
                WaitingDialog.showUploadDialog(this)
                Handler().postDelayed({
                    WaitingDialog.dismissUploadDialog(this)
                    startActivity(Intent(this, MenuActivity::class.java))
                }, 2000)
                itemsRef?.child("avatar")
                    ?.setValue("https://firebasestorage.googleapis.com/v0/b/your-project-id.appspot.com/o/userAvatar%2Fav_29.png?alt=media&token=YOUR_DOWNLOAD_TOKEN_29")
            }
        }
    }


    /**
     * Called once from onCreate after the binding is set. It either loads a banner into
     * bannerAdViewLyt or, for purchasers, hides that layout.
     */
    fun handleAds() {
        // The app-wide purchase flag is checked first. When it is set, neither remote config nor
        // consent is consulted.
        if (!AppController.isAppPurchasedAds) {
            // Reads the "bannerAvatar" key from remote config. asBoolean returns false when no
            // value is available for the key, so the banner stays off unless the key is set true.
            val bannerAdValue = remoteConfig["bannerAvatar"].asBoolean()
            Log.e("122", "handleAds: $bannerAdValue")


            // Both conditions must hold. If consent is missing or the flag is false, nothing here
            // changes the visibility, so the layout keeps whatever state the XML inflated with.
            if (AdsConsentManager.getConsentResult(this) && bannerAdValue) {
                //If user not subscribed then show Ads.
                binding.bannerAdViewLyt.visibility = View.VISIBLE

                // The ad unit id comes from string resources, so it can be changed without
                // touching this code.
                val unitId = getString(R.string.admob_banner)
                // The config is built from the unit id, a true flag and reloadOnAppForegrounded
                // set to true.
                val config =
                    BannerAdConfig(unitId, true, reloadOnAppForegrounded = true)
                // Passes this activity for both of the first two constructor arguments, along with
                // the config built above.
                val bannerAd = BannerAdHelper(this, this,config)
                // The container and shimmer views are handed to the helper before showBannerAdmob,
                // so the load request already has the views it needs.
                bannerAd.setMyView(binding.bannerAdViewLyt)
                bannerAd.setShimmer(binding.shimer.shimmerContainerBanner)
                // Starts the banner request through the helper, which works with the container and
                // shimmer views set just above.
                bannerAd.showBannerAdmob()
            }
        } else {
            // Purchasers never see the banner area, because GONE also removes the space it would
            // take up in the layout.
            binding.bannerAdViewLyt.visibility = View.GONE
        }
    }

}
