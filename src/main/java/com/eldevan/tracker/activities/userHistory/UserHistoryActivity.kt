/*
 * Shows one tracked account's profile and location history, and lets the signed-in user share
 * their own current address. onCreate loads the account named by the "locationUser" extra, fills
 * the header, then attaches two Firebase listeners. One listener caches the signed-in user's own
 * coordinates in lat and lang. The other rebuilds the history list from that account's node and
 * geocodes each entry. The share button geocodes the cached coordinates on a background task and
 * opens a share chooser, and onDestroy detaches both listeners.
 */
package com.eldevan.tracker.activities.userHistory

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.location.Address
import android.location.Geocoder
import android.os.AsyncTask
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import androidx.annotation.RequiresApi
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.numbertracker.admob_ads.setAppOpenEnable
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.activities.shareLocActivity
import com.eldevan.tracker.database.Account
import com.eldevan.tracker.databinding.ActivityUserHistoryBinding
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.WaitingDialog
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.DatabaseReference
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import java.io.IOException
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Locale

class UserHistoryActivity : AppCompatActivity() {
    var database: FirebaseDatabase = FirebaseDatabase.getInstance()
    var firebaseAuth: FirebaseAuth? = null
    private var adapter: UserHistoryAdapter? = null
    /**
     * Holds the last address produced by getAddress and is read three seconds later by the share
     * intent.
     */
    var UserAdress: String? = null
    var binding: ActivityUserHistoryBinding? = null
    private lateinit var historyItemList: MutableList<HistoryItem>
    var time: String? = null
    var objAccount: objAccount? = null
    var userId: String? = null
    private var mDatabase: DatabaseReference? = null
    private var locationRef: DatabaseReference? = null
    /**
     * Kept so onDestroy can remove the same listener object that was registered.
     */
    private var locationListener: ValueEventListener? = null
    private var historyListener: ValueEventListener? = null
    var lat: Double? = null
    var lang: Double? = null

    @RequiresApi(Build.VERSION_CODES.O)
    @SuppressLint("SuspiciousIndentation")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUserHistoryBinding.inflate(layoutInflater)
        setContentView(binding!!.root)
        ConstantClasses.setStatusBar(this, true)
        // Lines below dereference objAccount with !!, so this id must match an account that
        // Account can return.
        userId = intent.getStringExtra("locationUser")

        WaitingDialog.showLatestDialog(this);
        // The dialog closes after a fixed two seconds, whether or not either Firebase listener has
        // delivered data yet.
        Handler().postDelayed({
            WaitingDialog.dismissLatestDialog(this);
        }, 2000)
        binding!!.imageView8.setOnClickListener {
            onBackPressed()
        }
        binding!!.imageView4.setOnClickListener {
            // Each tap flips the popup between VISIBLE and GONE.
            if (binding!!.popup.visibility == View.VISIBLE) binding!!.popup.visibility = View.GONE
          else  binding!!.popup.visibility=View.VISIBLE
        }

        objAccount = Account.getInstance(applicationContext).getAccountByID(userId)
        if (!isFinishing) {
            Glide.with(this)
                .load(objAccount!!.avatar)
                .placeholder(R.color.colorLine)
                .error(R.drawable.no_avatar)
                .dontAnimate()
                .apply(RequestOptions.circleCropTransform())

                .into(binding!!.profileImage)
        }
        binding!!.FamilyName.text = objAccount!!.name
        // timeCreate is treated as epoch milliseconds, so a value of 0 in a UTC zone would show
        // "Connected from :01-Jan-1970 12:00 AM".
        binding!!.connectDate.text = "Connected from :" + convertLongTo12HourDateTime(objAccount!!.timeCreate)
        // The adapter keeps this same list instance, so the history listener must mutate it in
        // place rather than reassign it.
        historyItemList = arrayListOf()
        adapter = UserHistoryAdapter(this, historyItemList)
        binding!!.userHistoryRec.layoutManager = LinearLayoutManager(this)
        binding!!.userHistoryRec.adapter = adapter
        val firebaseDatabase = FirebaseDatabase.getInstance()
        val databaseReference = firebaseDatabase.getReference("accountList")
        // This local shadows the firebaseAuth field, which stays null, and the !! below requires a
        // signed-in user.
        val firebaseAuth = FirebaseAuth.getInstance().currentUser
        val currentUserRef = databaseReference.child(firebaseAuth!!.uid)
        // This path is the signed-in user's own location, not that of the account being viewed.
        locationRef = currentUserRef.child("location")
        locationListener = locationRef!!.addValueEventListener(object : ValueEventListener {

            override fun onDataChange(snapshot: DataSnapshot) {
                Log.e("TAG", "noom: "+snapshot.children )
                // Both values stay null until the first snapshot arrives, and getAddress then
                // resolves to "Location not found!".
                lat=snapshot.child("latitude").getValue(Double::class.java)
                lang=snapshot.child("longitude").getValue(Double::class.java)

            }

            override fun onCancelled(databaseError: DatabaseError) {
            }
        })

        binding!!.shareLoc.setOnClickListener {
            // It is set back to false by onResume when the activity returns from the chooser.
            setAppOpenEnable(true)
            // The lambda becomes the OnAddressFetchedListener and runs on the main thread from
            // onPostExecute, after which the dialog shows for three seconds before the chooser
            // opens.
            this.getAddress(lat, lang, this) { address ->
                WaitingDialog.showLatestDialog(this)
                UserAdress = address
                Log.e("TAG", "onAddressFetched: " + address)
                Handler().postDelayed({
                    WaitingDialog.dismissLatestDialog(this);


                    val shareIntent = Intent(Intent.ACTION_SEND)
                    shareIntent.type = "text/plain"
                    shareIntent.putExtra(Intent.EXTRA_TEXT, UserAdress)
                    shareIntent.putExtra(
                        Intent.EXTRA_SUBJECT,
                        "Sharing Text"
                    )
                    startActivity(
                        Intent.createChooser(
                            shareIntent,
                            "Share text via..."
                        )
                    )
                }, 3000)


            }
        }

        // History is read from historyList/<account id>, keyed by the viewed account rather than
        // by the signed-in user.
        mDatabase = firebaseDatabase.reference.child("historyList").child(objAccount!!.id)
        Log.e("TAG", "onCreate: " + mDatabase)
        historyListener = mDatabase!!.addValueEventListener(object : ValueEventListener {
            override fun onDataChange(dataSnapshot: DataSnapshot) {
                // Every change delivers the full node, so clearing first replaces the list instead
                // of appending duplicates.
                historyItemList.clear()
                for (snapshot in dataSnapshot.children) {
                    val item = snapshot.getValue(HistoryItem::class.java)
                    Log.e("TAG", "onDataChange: " + snapshot)
                    if (item != null) {
                        // Each item is geocoded synchronously inside this callback, one Geocoder
                        // call per history entry.
                        item.adress = getAddressFromCoordinates(this@UserHistoryActivity,item.latitude, item.longitude)
                        item.avatar = objAccount!!.avatar
                        // Avatar and battery come from the locally stored account, so every row
                        // shows the same values.
                        item.Battaery = objAccount!!.batteryPercent
                        historyItemList.add(item)
                    }
                }
                // A full refresh is used because the whole list is rebuilt on every snapshot.
                adapter!!.notifyDataSetChanged()
            }

            override fun onCancelled(databaseError: DatabaseError) {
            }
        })
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // Back always lands on HomeActivity as a new start, and this activity finishes.
        startActivity(Intent(this@UserHistoryActivity, HomeActivity::class.java))
        finish()
    }

    fun convertLongTo12HourDateTime(timestamp: Long): String {
        // Convert the timestamp to LocalDateTime
        val dateTime = LocalDateTime.ofInstant(
            Instant.ofEpochMilli(timestamp),
            ZoneId.systemDefault()
        )

        // Define the desired format: 12-hour clock with day, month name, and year
        val formatter = DateTimeFormatter.ofPattern("dd-MMM-yyyy hh:mm a")

        // Return the formatted date and time
        return dateTime.format(formatter)
    }

    /**
     * Joins all lines of the first geocoder result with single spaces, so lines "A" and "B" give
     * "A B". No result or an IOException gives "Address not found". A result whose
     * maxAddressLineIndex is -1 makes the range empty and returns an empty string.
     */
    fun getAddressFromCoordinates(context: Context, latitude: Double, longitude: Double): String {
        val geocoder = Geocoder(context, Locale.getDefault())
        try {
            val addresses: List<Address>? = geocoder.getFromLocation(latitude, longitude, 1)
            if (!addresses.isNullOrEmpty()) {
                val address: Address = addresses[0]
                val addressText = StringBuilder()
                for (i in 0..address.maxAddressLineIndex) {
                    addressText.append(address.getAddressLine(i)).append(" ")
                }
                return addressText.toString().trim()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
        return "Address not found"
    }

    fun getAddress(
        latitude: Double?,
        longitude: Double?,
        context: Context?,
        listener: shareLocActivity.OnAddressFetchedListener?
    ) {
        // doInBackground runs the geocoder off the main thread, and onPostExecute hands the string
        // to the listener on the main thread.
        object : AsyncTask<Double?, Void?, String?>() {
            override fun doInBackground(vararg params: Double?): String? {
                val geocoder = Geocoder(context!!, Locale.getDefault())
                var addressText: String? = null
                try {
                    // The lookup runs only when both coordinates are non-null; otherwise addresses
                    // is null and the fallback text is returned.
                    val addresses: List<Address>? = params[0]?.let { params[1]?.let { it1 ->
                        geocoder.getFromLocation(
                            it,
                            it1, 1)
                    } }
                    if (!addresses.isNullOrEmpty()) {
                        // Only the first address line of the first result is kept.
                        addressText = addresses[0].getAddressLine(0) // Get the full address line
                        addresses[0].locality // City
                        addresses[0].adminArea // State
                        addresses[0].countryName // Country
                    }
                } catch (e: IOException) {
                    e.printStackTrace()
                }
                // The listener receives this fallback both when no address is found and when the
                // geocoder throws.
                return addressText ?: "Location not found!"
            }

            override fun onPostExecute(address: String?) {
                listener?.onAddressFetched(address)
            }
        }.execute(latitude, longitude)
    }

    override fun onResume() {
        super.onResume()
        setAppOpenEnable(false)
    }

    override fun onDestroy() {
        super.onDestroy()
        // Detaching stops Firebase from calling back into views of a destroyed activity.
        locationListener?.let { locationRef?.removeEventListener(it) }
        historyListener?.let { mDatabase?.removeEventListener(it) }
        // Recycles the rows still shown, which releases their maps.
        binding!!.userHistoryRec.adapter = null
    }
}
