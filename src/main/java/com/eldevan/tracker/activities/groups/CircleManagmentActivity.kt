/*
 * Shows one family circle's members from Firebase Realtime Database and lets the user rename the
 * circle, remove members and see an optional collapsible banner ad. onCreate reads the signed-in
 * uid and takes a family id from the fourth slash-separated segment of the stored current-family
 * path. It then attaches a persistent listener on <currentFamilyPath>/membersList. Each change
 * rebuilds the avatar header and a four-column grid of accounts returned by
 * Account.getInstance(...).getAccountByID. Tapping a grid item runs a chain of single reads that
 * checks familyList/<uid>/<familyId>, asks for confirmation, rewrites membersList without the
 * member and deletes matching path entries under IDFamilyList/<memberId>; onDestroy detaches the
 * persistent listener.
 */
package com.eldevan.tracker.activities.groups

import android.app.Dialog
import android.content.Context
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
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.eldevan.tracker.AppController
import com.eldevan.tracker.R
import com.eldevan.tracker.Interface.Family.pre_Family
import com.eldevan.tracker.Interface.Family.view_Family
import com.eldevan.tracker.Interface.firebaseUtils.readStrings
import com.eldevan.tracker.activities.BaseClass
import com.eldevan.tracker.activities.MenuActivity
import com.eldevan.tracker.ads.AdsConsentManager
import com.eldevan.tracker.ads.banner_ad.BannerAdConfig
import com.eldevan.tracker.ads.banner_ad.BannerAdHelper
import com.eldevan.tracker.database.Account
import com.eldevan.tracker.database.CurrentFamilyID
import com.eldevan.tracker.databinding.ActivityCircleManagmentBinding
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objApplication.objFamily
import com.eldevan.tracker.util.ConstantClasses
import com.google.android.gms.tasks.OnCompleteListener
import com.google.android.gms.tasks.Task
import com.google.android.material.dialog.MaterialAlertDialogBuilder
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
import com.brameno.phonetrackerapp.util.beGone
import com.brameno.phonetrackerapp.util.beVisible
import com.brameno.phonetrackerapp.util.toast

/**
 * Implements view_Family so it can be handed to pre_Family as its view. Both callbacks,
 * resultFamilyList and resultOfActionFamily, have empty bodies here, so the presenter's answers
 * are dropped; the rename goes through the static pre_Family.editFamilyName with its own result
 * callback instead.
 */
class CircleManagmentActivity : BaseClass(), view_Family {

    /**
     * Set in onCreate only when FirebaseAuth reports a current user. Later code uses it with !!,
     * so a signed-out user makes onCreate throw when ref is built.
     */
    var uid: String? = null
    /**
     * Latest ids from membersList, in list order. Grid positions index straight into it, so it has
     * to stay in the same order as objAccountListMember.
     */
    private var memberList: List<String> = ArrayList()

    /**
     * Reassigned on every YES press to <currentFamilyPath>/membersList, just before the single
     * read that removes the chosen member.
     */
    var mFirebaseDatabase2: DatabaseReference? = null
    var mFirebaseInstance: FirebaseDatabase? = null
    /**
     * Ref at the current family path. It is kept in a field so onDestroy detaches the listener
     * from exactly the child it was added to.
     */
    private var mFirebaseDatabase: DatabaseReference? = null
    /**
     * The persistent membersList listener. It is held only so onDestroy can pass the same instance
     * to removeEventListener.
     */
    private var membersListener: ValueEventListener? = null
    /**
     * Root of IDFamilyList. Each child is keyed by member id and holds path strings, which the
     * removal flow scans for entries pointing at this family.
     */
    var idFamilyListRef: DatabaseReference? = null
    var currentUser: FirebaseUser? = null
    lateinit var binding: ActivityCircleManagmentBinding
    var mRecyclerView: RecyclerView? = null
    var mAdapter: MemberAdapter? = null
    var account: objAccount? = null
    /**
     * Parallel to memberList: entry i is whatever getAccountByID returned for memberList[i]. It is
     * replaced with a new list on every non-empty snapshot and handed to a fresh MemberAdapter.
     */
    private var objAccountListMember = ArrayList<objAccount?>()
    var database: FirebaseDatabase? = null
    var mAuth: FirebaseAuth? = null
    var ref: DatabaseReference? = null
    var itemsRef: DatabaseReference? = null
    var Fname: TextView? = null
    var edittitle: ImageView? = null
    var fmailynameedit: TextView? = null
    /**
     * Fourth segment of the stored current-family path. It keys familyList/<uid>/<familyId>, which
     * decides whether removal is offered.
     */
    var familyId: String? = null
    var name2: String? = null
    /**
     * Read from the "familyname" intent extra, so it is null when the extra is absent. It is shown
     * in fmailynameedit and used to prefill the rename dialog.
     */
    var FamilyName: String? = null
    /**
     * Read only in handleAds, for the collapsible_edit flag.
     */
    private val remoteConfig: FirebaseRemoteConfig =
        Firebase.remoteConfig

    private var preFamily: pre_Family? = null

    /**
     * Order matters here. binding has to be inflated before handleAds and handleClicks, which both
     * use it. mFirebaseInstance has to be assigned before addListMemberListChangeListener, which
     * dereferences it with !!, so the listener is attached last.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityCircleManagmentBinding.inflate(layoutInflater)
        setContentView(binding.root)
        preFamily = pre_Family(this, this)
        ConstantClasses.setStatusBar(this, false)

        handleAds()

        handleClicks()

        mAuth = FirebaseAuth.getInstance()
        currentUser = mAuth!!.currentUser
        if (currentUser != null) {
            uid = currentUser!!.uid
            Log.d("TAG", "User UID: $uid")
        } else {
            Log.d("TAG", "No user is currently authenticated")
        }
        val context = this@CircleManagmentActivity
        // Example: a stored value "a/b/c/f1" splits into [a, b, c, f1] and gives "f1".
        // dropLastWhile trims only empty pieces after a trailing slash, so "a/b/c/f1/" gives "f1"
        // too. A leading slash shifts the segments, so "/a/b/f1" also yields "f1". A path with
        // fewer than four segments throws ArrayIndexOutOfBoundsException.
        familyId =
            CurrentFamilyID.getInstance(context).currentFamilyID.split("/").dropLastWhile { it.isEmpty() }
                .toTypedArray()[3]

        database = FirebaseDatabase.getInstance()
        // Needs both uid and familyId to be non-null; either !! throws otherwise.
        ref = database!!.getReference("familyList").child(uid!!).child(familyId!!)
        itemsRef = database!!.getReference("IDFamilyList").child(uid!!)
        Log.e("TAG", "onCreate123: " + CurrentFamilyID.getInstance(context).currentFamilyID)
        Log.e("TAG", "onCreate1234: $familyId")
        Fname = findViewById(R.id.textView33)
        edittitle = findViewById(R.id.imageView30)
        fmailynameedit = findViewById(R.id.fmailynameedit)

        // A missing extra leaves the label text null and the dialog field empty.
        FamilyName = intent.getStringExtra("familyname")
        fmailynameedit?.text = FamilyName
        // The pencil icon and binding.editgroup (in handleClicks) both open the same rename
        // dialog.
        edittitle?.setOnClickListener { v: View? -> showEditDialog() }

        // Database
        mFirebaseInstance = FirebaseDatabase.getInstance()
        // The same FirebaseDatabase instance is reached through both database and
        // mFirebaseInstance, since getInstance returns the default app's database each time.
        idFamilyListRef = database!!.getReference("IDFamilyList")
        addListMemberListChangeListener()
    }

    private fun handleClicks() {
        // Opens JoinGroupActivity and finishes this screen, so back from there does not return
        // here.
        binding.imageView22.setOnClickListener { v: View? ->
            startActivity(Intent(this, JoinGroupActivity::class.java))
            finish()
        }

        binding.editgroup.setOnClickListener { v: View? -> showEditDialog() }
    }

    /**
     * Builds a themed Dialog from edit_family_dialog, prefilled with FamilyName. Save with empty
     * text only toasts and leaves the dialog open. Otherwise it sends the full current-family path
     * and the new name to pre_Family.editFamilyName. On success it closes the dialog, opens
     * MenuActivity and finishes; on failure the dialog stays open so the user can retry.
     */
    fun showEditDialog() {
        val dialog = Dialog(this@CircleManagmentActivity, R.style.UploadDialog)
        dialog.setContentView(R.layout.edit_family_dialog)
        val etUserName: EditText = dialog.findViewById(R.id.et_circle_name)
        val btnSave: TextView = dialog.findViewById(R.id.btn_save)
        val btnCancel: TextView = dialog.findViewById(R.id.btn_cancel)
        etUserName.setText(FamilyName)
        btnCancel.setOnClickListener { view: View? -> dialog.dismiss() }
        btnSave.setOnClickListener { view: View? ->
            if (etUserName.text.toString().length == 0) {
                Toast.makeText(this@CircleManagmentActivity, "Empty feild", Toast.LENGTH_SHORT)
                    .show()
            } else {
                val context: Context = this@CircleManagmentActivity
                // Receives the whole stored path, not the single segment kept in familyId.
                pre_Family.editFamilyName(
                    context,
                    CurrentFamilyID.getInstance(context).currentFamilyID,
                    etUserName.text.toString(),
                    object : pre_Family.onResultEditFamilyName {
                        override fun onResult(isSuccess: Boolean, message: String?) {

                            if (isSuccess) {
                                toast("Family Name Change sucessfully")
                                dialog.dismiss()
                                startActivity(
                                    Intent(
                                        this@CircleManagmentActivity,
                                        MenuActivity::class.java
                                    )
                                )
                                finish()
                            } else {
                                toast("Failed to change")
                            }
                        }
                    })
            }
        }
        dialog.show()
    }

    /**
     * Required by view_Family; this screen does nothing with family lists.
     */
    override fun resultFamilyList(families: java.util.ArrayList<objFamily?>?) {

    }

    /**
     * Attaches a persistent value listener, which fires once with the current data and again on
     * every change, including changes this screen makes itself. A null value, meaning no
     * membersList node, leaves every view untouched. An empty list updates only the header count,
     * leaving the avatars and grid as they were.
     */
    private fun addListMemberListChangeListener() {
        // child() accepts a slash-separated path, so the stored family path is used as is under
        // the database root.
        mFirebaseDatabase = mFirebaseInstance!!.getReference()
            .child(CurrentFamilyID.getInstance(this@CircleManagmentActivity).currentFamilyID)
        membersListener = mFirebaseDatabase!!.child("membersList").addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Check for null
                if (dataSnapshot.value != null) {

                    // Firebase converts an array, or children keyed 0..n-1, into List<String>. The
                    // !! is backed by the null check above.
                    memberList =
                        dataSnapshot.getValue(object : GenericTypeIndicator<List<String>>() {})!!

                    val size = memberList.size
                    // Example: three ids give "Members (3)".
                    binding.textView72.text = "Members ($size)"
                    if (size > 0) {
                        // A fresh list is made for each snapshot, so members from an earlier
                        // snapshot are not carried into the new adapter.
                        objAccountListMember = ArrayList()

                        if ((memberList.size > 0)) {
                            // 0..<size runs i from 0 to size - 1.
                            for (i in 0..<memberList.size) {

                                // account is overwritten on every pass. After the loop it holds
                                // the account for the last id in memberList.
                                this@CircleManagmentActivity.account =
                                    Account.getInstance(this@CircleManagmentActivity)
                                        .getAccountByID(
                                            memberList[i]
                                        )
                                Log.e(TAG, "onDataChange: " + account?.getName())
                                objAccountListMember.add(account)
                                // The avatar layout depends on the total member count, not on i.
                                // For sizes 2 to 4 the same views are reloaded once per member.
                                // Counts above 4 use the same layout as four members.
                                if (memberList.size == 1) {
                                    // With one member, only the large single avatar is visible and
                                    // the stacked avatars and counter are hidden.
                                    binding.imvAvatarsingle.visibility = View.VISIBLE
                                    binding.imvAvatar1.beGone()
                                    binding.imvAvatar2.beGone()
                                    binding.imvAvatar3.beGone()
                                    binding.tvMorePeople.beGone()
                                    Glide.with(this@CircleManagmentActivity).load(
                                        Account.getInstance(this@CircleManagmentActivity)
                                            .getAccountByID(
                                                memberList[0]
                                            ).avatar
                                    ).into(binding.imvAvatarsingle)
                                } else if (memberList.size == 2) {
                                    // With two members, the single avatar is hidden and avatars 1
                                    // and 2 show the first two ids.
                                    binding.imvAvatarsingle.beGone()
                                    binding.imvAvatar1.beVisible()
                                    binding.imvAvatar2.beVisible()
                                    Glide.with(this@CircleManagmentActivity).load(
                                        Account.getInstance(this@CircleManagmentActivity)
                                            .getAccountByID(
                                                memberList[0]
                                            ).avatar
                                    ).into(binding.imvAvatar1)
                                    Glide.with(this@CircleManagmentActivity).load(
                                        Account.getInstance(this@CircleManagmentActivity)
                                            .getAccountByID(
                                                memberList[1]
                                            ).avatar
                                    ).into(binding.imvAvatar2)
                                    binding.imvAvatar3.beGone()
                                    binding.tvMorePeople.beGone()

                                } else if (memberList.size == 3) {
                                    // With three members, all three stacked avatars show and there
                                    // is no counter.
                                    binding.imvAvatarsingle.beGone()
                                    binding.imvAvatar1.beVisible()
                                    binding.imvAvatar2.beVisible()
                                    binding.imvAvatar3.beVisible()
                                    Glide.with(this@CircleManagmentActivity).load(
                                        Account.getInstance(this@CircleManagmentActivity)
                                            .getAccountByID(
                                                memberList[0]
                                            ).avatar
                                    ).into(binding.imvAvatar1)
                                    Glide.with(this@CircleManagmentActivity).load(
                                        Account.getInstance(this@CircleManagmentActivity)
                                            .getAccountByID(
                                                memberList[1]
                                            ).avatar
                                    ).into(binding.imvAvatar2)
                                    Glide.with(this@CircleManagmentActivity).load(
                                        Account.getInstance(this@CircleManagmentActivity)
                                            .getAccountByID(
                                                memberList[2]
                                            ).avatar
                                    ).into(binding.imvAvatar3)
                                    binding.tvMorePeople.beGone()
                                } else if (memberList.size >= 4) {
                                    binding.imvAvatarsingle.beGone()
                                    binding.frameMoreAvatar.beVisible()
                                    binding.imvAvatar1.beVisible()
                                    binding.imvAvatar2.beVisible()
                                    binding.imvAvatar3.beVisible()
                                    binding.tvMorePeople.beVisible()
                                    Glide.with(this@CircleManagmentActivity).load(
                                        Account.getInstance(this@CircleManagmentActivity)
                                            .getAccountByID(
                                                memberList[0]
                                            ).avatar
                                    ).into(binding.imvAvatar1)
                                    Glide.with(this@CircleManagmentActivity).load(
                                        Account.getInstance(this@CircleManagmentActivity)
                                            .getAccountByID(
                                                memberList[1]
                                            ).avatar
                                    ).into(binding.imvAvatar2)
                                    Glide.with(this@CircleManagmentActivity).load(
                                        Account.getInstance(this@CircleManagmentActivity)
                                            .getAccountByID(
                                                memberList[2]
                                            ).avatar
                                    ).into(binding.imvAvatar3)
                                    // Example: 6 members show three avatars and the label "+4",
                                    // because the label uses size - 2 rather than size - 3.
                                    binding.tvMorePeople.text = "+" + (size - 2)
                                }

                                // Runs on every loop pass and always logs the first member's
                                // avatar.
                                Log.e(
                                    TAG, "onDataChange!!!!!!: " + Account.getInstance(
                                        this@CircleManagmentActivity
                                    ).getAccountByID(
                                        memberList[0]
                                    ).avatar
                                )
                            }
                            Log.e(TAG, "onDataChange: " + memberList.size)
                            // Runs once per snapshot after the loop. Each run installs a new
                            // adapter, which replaces the grid's previous one.
                            val recyclerView: RecyclerView =
                                this@CircleManagmentActivity.findViewById(R.id.member_list)
                            // Four members per grid row.
                            recyclerView.setLayoutManager(
                                GridLayoutManager(
                                    this@CircleManagmentActivity,
                                    4
                                )
                            )
                            recyclerView.itemAnimator = DefaultItemAnimator()
                            val adapter = MemberAdapter(
                                objAccountListMember,
                                this@CircleManagmentActivity
                            )
                            recyclerView.adapter = adapter
                            // Called on an adapter that was just attached with the full list.
                            adapter.notifyDataSetChanged()
                            // memberList is read when the tap happens, so chosenId comes from the
                            // latest snapshot. Fixing chosenId here lets the later read detect
                            // that the slot at pos now holds someone else.
                            adapter.setOnClickListener { pos: Int ->
                                val chosenId = memberList[pos]
                                val database = FirebaseDatabase.getInstance()
                                // Reads familyList under the signed-in user's uid, the same node
                                // that onCreate's ref points to.
                                val familyRef = database.getReference("familyList").child(uid!!)
                                // Removal is offered only when familyList/<uid>/<familyId> exists
                                // for the signed-in user. Otherwise a toast refuses it.
                                familyRef.child(familyId!!).addListenerForSingleValueEvent(object : ValueEventListener {
                                    override fun onDataChange(snapshot: DataSnapshot) {
                                        if (snapshot.exists()) {
                                            // A confirmation dialog. YES starts the removal and NO
                                            // only dismisses it.
                                            MaterialAlertDialogBuilder(
                                                this@CircleManagmentActivity
                                            )
                                                .setTitle("Are you sure do you want to remove this membere?")
                                                .setMessage(R.string.alertdis2)
                                                .setPositiveButton(
                                                    "YES"
                                                ) { dialog: DialogInterface, which: Int ->
                                                    mFirebaseDatabase2 = mFirebaseInstance!!.getReference()
                                                        .child(
                                                            CurrentFamilyID.getInstance(this@CircleManagmentActivity).currentFamilyID
                                                        ).child("membersList")
                                                    // key is the last segment of the ref path. Example:
                                                    // stored "a/b/c/f1" gives "f1". It is compared with
                                                    // the fourth segment of each IDFamilyList entry
                                                    // below.
                                                    val idSh =
                                                        mFirebaseInstance!!.getReference()
                                                            .child(
                                                                CurrentFamilyID.getInstance(
                                                                    this@CircleManagmentActivity
                                                                ).currentFamilyID
                                                            ).key
                                                    Log.e("TAG", "onDataChange: 1 $idSh")
                                                    // A one-time read of membersList, separate from the
                                                    // persistent listener.
                                                    mFirebaseDatabase2!!.addListenerForSingleValueEvent(object :
                                                        ValueEventListener {
                                                        override fun onDataChange(dataSnapshot: DataSnapshot) {
                                                            if (dataSnapshot.value != null) {
                                                                // Children arrive in key order, and each key is the
                                                                // member's index as a string.
                                                                for (applesSnapshot: DataSnapshot in dataSnapshot.children) {
                                                                    Log.e(
                                                                        "TAG",
                                                                        "onDataChange2: " + applesSnapshot.key
                                                                    )
                                                                    // The member id stored at this index.
                                                                    val mSh =
                                                                        applesSnapshot.value.toString()
                                                                    Log.e("TAG", "onDataChange3: $mSh")
                                                                    // pos is the membersList index, matched against the
                                                                    // numeric child key. A non-numeric key makes toInt()
                                                                    // throw NumberFormatException.
                                                                    if (applesSnapshot.key!!
                                                                            .toInt() == pos
                                                                    ) {
                                                                        // The entry is removed only while it still holds the
                                                                        // member chosen when delete was tapped.
                                                                        if (mSh.contentEquals(chosenId)) {
                                                                            Log.e(
                                                                                "TAG",
                                                                                "onDataChange125: $chosenId"
                                                                            )
                                                                            // Copies idSh into a local used inside the nested
                                                                            // IDFamilyList callback.
                                                                            val aSh = idSh
                                                                            // Reads IDFamilyList/<removed member id>. Every
                                                                            // child of that node is a path string that is
                                                                            // checked against this family.
                                                                            idFamilyListRef!!.child(
                                                                                applesSnapshot.value.toString()
                                                                            )
                                                                                .addListenerForSingleValueEvent(
                                                                                    object :
                                                                                        ValueEventListener {
                                                                                        override fun onDataChange(
                                                                                            familyIds: DataSnapshot
                                                                                        ) {
                                                                                            for (Snapshot: DataSnapshot in familyIds.children) {
                                                                                                // Example: a value "p/q/r/f1" gives stringList[3] =
                                                                                                // "f1". That equals aSh "f1", so the entry is
                                                                                                // deleted. A value with fewer than four segments
                                                                                                // throws.
                                                                                                val stringList =
                                                                                                    Snapshot.value.toString()
                                                                                                        .split(
                                                                                                            "/"
                                                                                                        )
                                                                                                        .dropLastWhile { it.isEmpty() }
                                                                                                val noDCS =
                                                                                                    stringList[3]
                                                                                                Log.e(
                                                                                                    "TAG",
                                                                                                    "onDataChange: $noDCS"
                                                                                                )
                                                                                                if (aSh.contentEquals(
                                                                                                        noDCS
                                                                                                    )
                                                                                                ) {
                                                                                                    // Deletes only this path entry; the member's other
                                                                                                    // families stay.
                                                                                                    Snapshot.ref.removeValue()
                                                                                                }
                                                                                            }
                                                                                        }

                                                                                        // A failed read ends the cleanup silently, with no
                                                                                        // log or toast.
                                                                                        override fun onCancelled(
                                                                                            databaseError: DatabaseError
                                                                                        ) {
                                                                                        }
                                                                                    })
                                                                            // The list is written back without the member, so no
                                                                            // gap is left. Any failure is reported with the
                                                                            // admin-only message.
                                                                            dataSnapshot.ref.setValue(readStrings(dataSnapshot) - mSh)
                                                                                .addOnCompleteListener(
                                                                                    object :
                                                                                        OnCompleteListener<Void?> {
                                                                                        override fun onComplete(
                                                                                            task: Task<Void?>
                                                                                        ) {
                                                                                            if (task.isSuccessful) {
                                                                                                Toast.makeText(
                                                                                                    this@CircleManagmentActivity,
                                                                                                    "Member Remove sucessfully",
                                                                                                    Toast.LENGTH_SHORT
                                                                                                ).show()
                                                                                            } else {
                                                                                                Toast.makeText(
                                                                                                    this@CircleManagmentActivity,
                                                                                                    "Opps !! only admin can remove members",
                                                                                                    Toast.LENGTH_SHORT
                                                                                                ).show()
                                                                                            }
                                                                                        }
                                                                                    })
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }

                                                        // A failed membersList read is only logged; the user
                                                        // gets no toast.
                                                        override fun onCancelled(databaseError: DatabaseError) {
                                                            Log.e("TAG", "Failed to read user", databaseError.toException())
                                                        }
                                                    })
                                                    // The dialog is dismissed as soon as the read is
                                                    // started, without waiting for its result. The check
                                                    // skips dismissing on an activity that is finishing
                                                    // or destroyed.
                                                    if (!this@CircleManagmentActivity.isFinishing && !this@CircleManagmentActivity.isDestroyed) {
                                                        dialog.dismiss()
                                                    }
                                                }
                                                .setNegativeButton(
                                                    "NO"
                                                ) { dialog: DialogInterface, which: Int ->
                                                    if (!this@CircleManagmentActivity.isFinishing && !this@CircleManagmentActivity.isDestroyed) {
                                                        dialog.dismiss()
                                                    }
                                                }
                                                .show()
                                        } else {
                                            // Shown when familyList/<uid>/<familyId> does not
                                            // exist.
                                            Toast.makeText(
                                                this@CircleManagmentActivity,
                                                "You cannot remove this member",
                                                Toast.LENGTH_SHORT
                                            ).show()
                                        }
                                    }

                                    // A failed permission read gives no feedback, and the tap
                                    // simply does nothing.
                                    override fun onCancelled(databaseError: DatabaseError) {}
                                })
                            }
                        }
                    }
                }
            }

            // Only logs the failure; the views keep what they last showed.
            override fun onCancelled(error: DatabaseError) {
                // Failed to read value
                Log.e("TAG", "Failed to read user", error.toException())
            }
        })
    }


    override fun onDestroy() {
        // If the listener was never attached, membersListener is null and let skips the call. It
        // has to run before super.onDestroy so the callback cannot touch views after teardown.
        membersListener?.let { mFirebaseDatabase?.child("membersList")?.removeEventListener(it) }
        super.onDestroy()
    }

    /**
     * Takes a View so it can be wired as a click handler, and routes to the same back handling as
     * the system back button.
     */
    fun gotoBack(view: View?) {
        onBackPressed()
    }

    //Handle back button
    override fun onBackPressed() {
        // After the default back handling, MenuActivity is always started and this screen
        // finished, whatever the back stack holds.
        super.onBackPressed()

        startActivity(Intent(this, MenuActivity::class.java))
        finish()
    }

    /**
     * Users who bought ad removal get the banner area hidden. Everyone else sees the collapsible
     * banner only when consent was given and the remote flag collapsible_edit is true. With
     * consent but the flag false, the banner area keeps the visibility set in the layout.
     */
    fun handleAds() {
        if (!AppController.isAppPurchasedAds) {
            val collapsibleEdit = remoteConfig.get("collapsible_edit").asBoolean()
            if (AdsConsentManager.getConsentResult(this) && collapsibleEdit) {
                binding.bannerAdViewLyt.visibility = View.VISIBLE
                val bannerAdId = getString(R.string.collapsible_edit)
                val config = BannerAdConfig(bannerAdId, true, true)
                // The helper gets the layout to fill and a shimmer placeholder before it loads.
                // The shimmer shows while the collapsible banner request is in flight.
                BannerAdHelper(this, this, config).apply {
                    setMyView(binding.bannerAdViewLyt)
                    setShimmer(binding.shimer.shimmerContainerBanner)
                    loadAndShowCollapsibleBannerAd()
                }
            }
        } else {
            binding.bannerAdViewLyt.visibility = View.GONE
        }
    }

    /**
     * Required by view_Family; family action results are not handled on this screen.
     */
    override fun resultOfActionFamily(isSuccess: Boolean, message: String?, type: String?) {
    }
}
