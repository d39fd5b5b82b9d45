/*
 * Shows one family group for editing: its name, its member list and an optional banner ad, with
 * renaming and member removal written to Firebase Realtime Database. onCreate finds the signed-in
 * user and the current family path, then registers a live listener on that family's membersList.
 * Each snapshot rebuilds the member rows and wires a click handler that runs the removal flow.
 * Renaming and removing both read familyList/<uid>/<familyId> once first and act only when that
 * node exists. Removal deletes the member's matching IDFamilyList entries and writes back a
 * shorter membersList, which fires the live listener again.
 */
package com.eldevan.tracker.activities.groups

import android.app.Activity
import android.app.Dialog
import android.content.DialogInterface
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.eldevan.tracker.AppController
import com.eldevan.tracker.R
import com.eldevan.tracker.Interface.firebaseUtils.readStrings
import com.eldevan.tracker.activities.BaseClass
import com.eldevan.tracker.activities.MenuActivity
import com.eldevan.tracker.ads.AdsConsentManager
import com.eldevan.tracker.ads.banner_ad.BannerAdConfig
import com.eldevan.tracker.ads.banner_ad.BannerAdHelper
import com.eldevan.tracker.database.Account
import com.eldevan.tracker.database.CurrentFamilyID
import com.eldevan.tracker.databinding.ActivityEditGroupsBinding
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.util.ConstantClasses
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.GenericTypeIndicator
import com.google.firebase.database.ValueEventListener
import com.google.firebase.ktx.Firebase
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.ktx.get
import com.google.firebase.remoteconfig.ktx.remoteConfig

import java.util.Objects

/**
 * Firebase references and views are mutable fields set in onCreate and read later by dialog and
 * listener callbacks, so onCreate must finish before any of those callbacks can run.
 */
class EditGroupsActivity : BaseClass() {
    var mAuth: FirebaseAuth? = null
    var name2: String? = null
    var uid: String? = null
    /**
     * Fourth "/"-separated segment of the stored current family path. Together with uid it names
     * the familyList node whose presence grants rename and remove rights.
     */
    var familyId: String? = null
    var database: FirebaseDatabase? = null
    /**
     * Set to familyList/<uid>/<familyId>; a rename writes its commonName child here.
     */
    var ref: DatabaseReference? = null
    var itemsRef: DatabaseReference? = null
    /**
     * Root of IDFamilyList. Removal reads IDFamilyList/<memberId> beneath it to find that member's
     * links to this family.
     */
    var idFamilyListRef: DatabaseReference? = null
    var edittitle: ImageView? = null
    var currentUser: FirebaseUser? = null
    var Fname: TextView? = null
    var fmailynameedit: TextView? = null
    /**
     * Taken from the "familyname" extra. It is null when the extra is absent, which leaves the
     * label and the dialog field blank.
     */
    var FamilyName: String? = null
    /**
     * memberList holds member IDs in stored order. objAccountListMember is filled in that same
     * order, so list index, the index MemberAdapter reports and membersList key line up.
     */
    private var memberList: List<String> = ArrayList()
    private var objAccountListMember: ArrayList<objAccount?> = ArrayList()
    var mRecyclerView: RecyclerView? = null
    var mAdapter: MemberAdapter? = null
    var mFirebaseInstance: FirebaseDatabase? = null
    /**
     * Points at the node named by the whole current family path. membersList is watched live
     * beneath it.
     */
    private var mFirebaseDatabase: DatabaseReference? = null
    /**
     * Reassigned on each confirmed removal to <current family path>/membersList for a one-time
     * read.
     */
    var mFirebaseDatabase2: DatabaseReference? = null
    private var mMovieRef: DatabaseReference? = null
    /**
     * Scratch slot reused for every member lookup while rows are rebuilt. After a rebuild it holds
     * the last member's account.
     */
    var account: objAccount? = null
    /**
     * Read only by handleAds, for the collapsible_edit flag.
     */
    private val remoteConfig: FirebaseRemoteConfig = Firebase.remoteConfig
    lateinit var binding: ActivityEditGroupsBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityEditGroupsBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, true)
        // handleAds reads binding, so it must run after the inflate and setContentView above.
        handleAds()


        mAuth = FirebaseAuth.getInstance()
        currentUser = mAuth!!.currentUser
        // uid stays null when no one is signed in, and the uid!! calls below then throw, so this
        // screen needs a signed-in user.
        if (currentUser != null) {
            uid = currentUser!!.uid
            Log.d("TAG", "User UID: $uid")
        } else {
            Log.d("TAG", "No user is currently authenticated")
        }
        val pattern = "/"
        val myString = CurrentFamilyID.getInstance(this@EditGroupsActivity).currentFamilyID
        // The split drops trailing empty segments. For example, "a/b/c/F1/" gives
        // ["a","b","c","F1"], so index 3 is "F1".
        val array = myString.split(pattern.toRegex()).dropLastWhile { it.isEmpty() }
            .toTypedArray()
        // A stored path with fewer than four segments throws ArrayIndexOutOfBoundsException here.
        familyId = array[3]
        database = FirebaseDatabase.getInstance()
        ref = database!!.getReference("familyList").child(uid!!).child(
            familyId!!
        )
        itemsRef = database!!.getReference("IDFamilyList").child(uid!!)
        Log.e("TAG", "onCreate123: " + CurrentFamilyID.getInstance(this).currentFamilyID)
        Log.e("TAG", "onCreate1234: $familyId")
        Fname = findViewById(R.id.textView33)
        edittitle = findViewById(R.id.imageView30)
        fmailynameedit = findViewById(R.id.fmailynameedit)
        // The same name fills the header field and seeds the rename dialog.
        FamilyName = intent.getStringExtra("familyname")
        fmailynameedit?.setText(FamilyName)
        // Tapping the edit icon opens the rename dialog. Whether the user may rename is checked
        // only when Save is pressed.
        edittitle?.setOnClickListener {
            showEditDialog()
        }
        // Must be set before addListMemberListChangeListener, which dereferences it with !!.
        mFirebaseInstance = FirebaseDatabase.getInstance()
        idFamilyListRef = database!!.getReference("IDFamilyList")
        // Registered last, because its callbacks read uid, familyId, mFirebaseInstance and
        // idFamilyListRef, which are all set above.
        addListMemberListChangeListener()
    }

    /**
     * Builds a dialog prefilled with the current name. Cancel only dismisses it. Save rejects
     * empty input, then runs a one-time permission read before writing commonName and updating
     * both name labels.
     */
    fun showEditDialog() {
        val dialog = Dialog(this, R.style.UploadDialog)
        dialog.setContentView(R.layout.edit_family_dialog)
        val et_circle_name = dialog.findViewById<EditText>(R.id.et_circle_name)
        val btn_save = dialog.findViewById<TextView>(R.id.btn_save)
        val btn_cancel = dialog.findViewById<TextView>(R.id.btn_cancel)
        et_circle_name.setText(FamilyName)
        btn_cancel.setOnClickListener { dialog.dismiss() }
        btn_save.setOnClickListener {
            // Only an empty field is rejected. Text made only of spaces passes and is saved as
            // typed.
            if (et_circle_name.text.toString().isEmpty()) {
                Toast.makeText(this, "Empty feild", Toast.LENGTH_SHORT).show()
            } else {
                // This reference names the same node as ref. It is read here for the permission
                // check, while the write below goes through ref.
                val database = FirebaseDatabase.getInstance()
                val databaseReference = database.getReference("familyList").child(uid!!)
                    .child(familyId!!)
                // Edit rights are decided by whether familyList/<uid>/<familyId> exists under the
                // signed-in user. The name is saved only when that node is present. The node is
                // read once per save.
                databaseReference.addListenerForSingleValueEvent(object : ValueEventListener {
                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                        if (dataSnapshot.exists()) {
                            // name2 keeps the most recently saved name.
                            name2 = et_circle_name.text.toString()
                            // The write is not awaited. The labels and dialog update at once,
                            // whether or not the server accepts it.
                            ref!!.child("commonName").setValue(name2)
                            Fname!!.text = name2
                            fmailynameedit!!.text = name2
                            dialog.dismiss()
                        } else {
                            Toast.makeText(
                                this@EditGroupsActivity,
                                "Only admin can edit this group",
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    }

                    // A cancelled read shows nothing and leaves the dialog open.
                    override fun onCancelled(databaseError: DatabaseError) {}
                })
            }
        }
        dialog.show()
    }


    /**
     * Watches <current family path>/membersList. On every non-empty snapshot it maps IDs to local
     * accounts, replaces the adapter, and attaches a click handler that checks rights, asks for
     * confirmation and removes the tapped member.
     */
    private fun addListMemberListChangeListener() {
// User data change listener
        mFirebaseDatabase =
            mFirebaseInstance!!.reference.child(CurrentFamilyID.getInstance(this).currentFamilyID)
        // addValueEventListener fires once with the current data and again after every change,
        // including the write-back from a removal.
        mFirebaseDatabase!!.child("membersList").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Check for null
                if (dataSnapshot.value == null) {
                    // A missing or null membersList returns early without touching the rows, so
                    // any rows shown earlier stay on screen.
                    return
                }
                // Firebase stores a list as children keyed "0", "1", …, so a contiguous list reads
                // back in key order. The null check above means getValue returns a list here.
                memberList =
                    dataSnapshot.getValue(object : GenericTypeIndicator<List<String>>() {})!!
                // An empty list also keeps the previous rows and their click handler.
                if (memberList.size > 0) {
                    objAccountListMember = ArrayList()
                    if (memberList.size > 0) {
                        for (i in memberList.indices) {
                            // Lookups go through the Account store, not Firebase. Each result is
                            // added even when null, so row positions keep matching memberList
                            // indices.
                            account = Account.getInstance(this@EditGroupsActivity)
                                .getAccountByID(memberList[i])
                            objAccountListMember.add(account)
                        }
                        // The layout manager and a new adapter are set on every snapshot. The old
                        // adapter and its click handler are dropped with it.
                        val recyclerView = findViewById<RecyclerView>(R.id.member_list)
                        recyclerView.layoutManager = LinearLayoutManager(
                            this@EditGroupsActivity,
                            LinearLayoutManager.VERTICAL,
                            false
                        )
                        recyclerView.itemAnimator = DefaultItemAnimator()
                        val adapter = MemberAdapter(objAccountListMember, this@EditGroupsActivity)
                        recyclerView.adapter = adapter
                        adapter.notifyDataSetChanged()
                        val activity: Activity = this@EditGroupsActivity
                        // i is the tapped row index, which the removal step later compares with
                        // membersList keys.
                        adapter.setOnClickListener { i ->
                                val chosenId = memberList[i]
                                val database: FirebaseDatabase =
                                    FirebaseDatabase.getInstance()
                                val databaseReference: DatabaseReference =
                                    database.getReference("familyList").child(uid!!)
                                        .child(
                                            familyId!!
                                        )
                                // Same rights check as rename: the remove dialog appears only if
                                // familyList/<uid>/<familyId> exists.
                                databaseReference.addListenerForSingleValueEvent(object :
                                    ValueEventListener {
                                    override fun onDataChange(dataSnapshot: DataSnapshot) {
                                        if (dataSnapshot.exists()) {
                                            // The confirmation dialog's YES button starts the
                                            // removal. NO only closes the dialog.
                                            MaterialAlertDialogBuilder(activity)
                                                .setTitle("Are you sure do you want to remove this membere?")
                                                .setMessage(R.string.alertdis2)
                                                .setPositiveButton(
                                                    "YES"
                                                ) { dialog: DialogInterface, which: Int ->

                                                    mFirebaseDatabase2 =
                                                        mFirebaseInstance!!.reference.child(
                                                            CurrentFamilyID.getInstance(activity).currentFamilyID
                                                        )
                                                            .child("membersList")

                                                    // A reference's key is only its last path segment,
                                                    // so curnetID is the final segment of the current
                                                    // family path. For "a/b/c/F1" it is "F1", which
                                                    // equals familyId when the path has exactly four
                                                    // segments.
                                                    val curnetID = mFirebaseInstance!!
                                                        .reference
                                                        .child(CurrentFamilyID.getInstance(activity).currentFamilyID).key
                                                    // Logs the family ID that IDFamilyList entries are
                                                    // compared against below.
                                                    Log.e("TAG", "onDataChange: 1 "+curnetID )
                                                    // A one-time read of membersList, separate from the
                                                    // live listener that will see the result of the
                                                    // write.
                                                    mFirebaseDatabase2!!
                                                        .addListenerForSingleValueEvent(object :
                                                            ValueEventListener {
                                                            override fun onDataChange(
                                                                dataSnapshot: DataSnapshot
                                                            ) {
                                                                // Check for null
                                                                if (dataSnapshot.value == null) {
                                                                    return
                                                                }
                                                                // Children arrive in key order. Only the child whose
                                                                // key and value both match triggers removal.
                                                                for (childSnapshot in dataSnapshot.children) {

                                                                    // Now we can access the child node
                                                                    // using its key
                                                                    // Get the value from the child node
                                                                    Log.e(
                                                                        "TAG",
                                                                        "onDataChange2: " + childSnapshot.key
                                                                    )

                                                                    // var, but never reassigned. It is the ID compared
                                                                    // with chosenId and removed from the list.
                                                                    var memberId =
                                                                        childSnapshot.value.toString()
                                                                    Log.e("TAG", "onDataChange3: "+memberId )
                                                                    // The clicked list index `i` must equal the numeric
                                                                    // key of a membersList child, which still holds the
                                                                    // member chosen when delete was tapped. A
                                                                    // non-numeric key throws NumberFormatException.
                                                                    if(Objects.requireNonNull<String>(childSnapshot.key).toInt()==i){
                                                                        // Both checks must pass. With [A,B,C] and row 1
                                                                        // tapped, chosenId is B. If key 1 holds C by the
                                                                        // time YES is pressed, nothing is removed.
                                                                        if (memberId.contentEquals(chosenId)) {
                                                                            Log.e(
                                                                                "TAG",
                                                                                "onDataChange125: $chosenId"
                                                                            )
                                                                            // Reads IDFamilyList/<memberId> once. This lookup
                                                                            // runs alongside the membersList write below and
                                                                            // does not gate it.
                                                                            idFamilyListRef!!.child(
                                                                                childSnapshot.value.toString()
                                                                            )
                                                                                .addListenerForSingleValueEvent(
                                                                                    object :
                                                                                        ValueEventListener {
                                                                                        override fun onDataChange(
                                                                                            familyIds: DataSnapshot
                                                                                        ) {
                                                                                            // Each child value is a family path in the same
                                                                                            // format as the stored current family path. It is
                                                                                            // split the same way as in onCreate.
                                                                                            for (child in familyIds.children) {
                                                                                                val pattern =
                                                                                                    "/"
                                                                                                val myString =
                                                                                                    child.value
                                                                                                        .toString()
                                                                                                val array =
                                                                                                    myString.split(
                                                                                                        pattern.toRegex()
                                                                                                    )
                                                                                                        .dropLastWhile { it.isEmpty() }
                                                                                                        .toTypedArray()
                                                                                                // A value with fewer than four segments throws
                                                                                                // inside this callback.
                                                                                                val fmailyID =
                                                                                                    array[3]
                                                                                                Log.e(
                                                                                                    "TAG",
                                                                                                    "onDataChange: $fmailyID"
                                                                                                )
                                                                                                // For example, a value "p/q/r/F1" with curnetID "F1"
                                                                                                // matches, and that entry is deleted. Entries for
                                                                                                // other families stay.
                                                                                                if (curnetID.contentEquals(
                                                                                                        fmailyID
                                                                                                    )
                                                                                                ) {
                                                                                                    // The delete is not awaited and its result is not
                                                                                                    // checked.
                                                                                                    child.ref
                                                                                                        .removeValue()
                                                                                                }
                                                                                            }
                                                                                        }

                                                                                        // If this read is cancelled, the member's
                                                                                        // IDFamilyList entries stay and no message is shown.
                                                                                        override fun onCancelled(
                                                                                            databaseError: DatabaseError
                                                                                        ) {
                                                                                        }
                                                                                    })
                                                                            // The membersList is written back without the
                                                                            // member (no gap), whether or not the IDFamilyList
                                                                            // lookup above has finished.
                                                                            dataSnapshot.ref
                                                                                .setValue(readStrings(dataSnapshot) - memberId)
                                                                                .addOnCompleteListener(
                                                                                    object :
                                                                                        OnCompleteListener<Void?> {
                                                                                        // Writing a whole list rewrites the keys from 0.
                                                                                        // Removing B from [A,B,C] stores [A,C], so C moves
                                                                                        // from key 2 to key 1, which lines up with the
                                                                                        // indices of the rows the listener rebuilds.
                                                                                        override fun onComplete(
                                                                                            task: Task<Void?>
                                                                                        ) {
                                                                                            if (task.isSuccessful) {
                                                                                                // Shown only after the server confirms the
                                                                                                // membersList write.
                                                                                                Toast.makeText(
                                                                                                    activity,
                                                                                                    "Member Remove sucessfully",
                                                                                                    Toast.LENGTH_SHORT
                                                                                                )
                                                                                                    .show()
                                                                                            } else {
                                                                                                // Every failed write shows this message, whatever
                                                                                                // the actual cause.
                                                                                                Toast.makeText(
                                                                                                    activity,
                                                                                                    "Opps !! only admin can remove members",
                                                                                                    Toast.LENGTH_SHORT
                                                                                                )
                                                                                                    .show()
                                                                                            }
                                                                                        }
                                                                                    })
                                                                        }
                                                                    }
                                                                }
                                                            }

                                                            override fun onCancelled(
                                                                databaseError: DatabaseError
                                                            ) {
                                                               // A failed membersList read is only logged, so the
                                                               // user sees no message.
                                                               Log.e(
                                                                    "TAG",
                                                                    "Failed to read user",
                                                                    databaseError.toException()
                                                                )
                                                            }
                                                        })
                                                    // Dismissal happens right after the read starts, not
                                                    // when it finishes. The outcome reaches the user
                                                    // only as a toast. The lifecycle check avoids
                                                    // touching a dialog owned by a finishing activity.
                                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                                        dialog.dismiss()
                                                    }
                                                }
                                                .setNegativeButton(
                                                    "NO"
                                                ) { dialog: DialogInterface, which: Int ->
                                                    if (!activity.isFinishing && !activity.isDestroyed) {
                                                        // Same lifecycle guard as the YES button.
                                                        dialog.dismiss()
                                                    }
                                                }
                                                .show()
                                        } else {
                                            // Shown when familyList/<uid>/<familyId> is missing
                                            // for the signed-in user.
                                            Toast.makeText(
                                                activity,
                                                "You cannot remove this member",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }

                                    // A cancelled rights check shows nothing and no dialog opens.
                                    override fun onCancelled(databaseError: DatabaseError) {}
                                })
                        }
                    }
                }
            }

            override fun onCancelled(error: DatabaseError) {
                // A failed or denied membersList read is only logged, and the rows keep their last
                // state.
                Log.e("TAG", "Failed to read user", error.toException())
            }
        })
    }

    /**
     * Takes a View so it can serve as a click handler. The view itself is ignored.
     */
    fun gotoBack(view: View?) {
        onBackPressed()
    }

    /**
     * super runs first, then MenuActivity is started and this activity finishes. Each back press
     * starts a new MenuActivity instance.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val intent = Intent(this@EditGroupsActivity, MenuActivity::class.java)
        startActivity(intent)
        finish()
    }

    /**
     * Shows a collapsible banner only for users without the ad purchase, and only when both
     * consent and the remote flag allow it. Purchasers get the banner area hidden.
     */
    fun handleAds() {
        if (!AppController.isAppPurchasedAds) {

            // A key with no fetched or default value reads as false, which keeps the ad off.
            val id = remoteConfig["collapsible_edit"].asBoolean()
            // Consent and the flag are both required. If either is missing, visibility is left as
            // the layout sets it.
            if (AdsConsentManager.getConsentResult(this) && id) {
                binding.bannerAdViewLyt.visibility = View.VISIBLE


                // The ad unit ID comes from a string resource; the two boolean options are passed
                // through unchanged.
                val bannerConfig = BannerAdConfig(
                    getString(R.string.collapsible_edit), true, true
                )
                val bannerAdHelper =
                    BannerAdHelper(this, this, bannerConfig)
                // The container and shimmer are attached before loading, so the helper has a place
                // to show progress and the ad.
                bannerAdHelper.setMyView(binding.bannerAdViewLyt)
                bannerAdHelper.setShimmer(binding.shimer.shimmerContainerBanner)
                bannerAdHelper.loadAndShowCollapsibleBannerAd()
            }
        } else {
            // Hides the banner area completely for users who bought ad removal.
            binding.bannerAdViewLyt.visibility = View.GONE
        }
    }

}
