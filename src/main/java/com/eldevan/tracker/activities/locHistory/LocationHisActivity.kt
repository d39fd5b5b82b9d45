/*
 * Shows one tracked account's location history for a single day chosen from a calendar grid of the
 * current month. onCreate reads the account ID and notification flags from the launching intent,
 * builds the day grid and loads today's history. Clicking a day formats it as a "ddMMyyyy" key,
 * which getListLocationMarker uses to read that day's recent locations once from Firebase into the
 * bottom list. The same loaded list and selectedDate are handed to ViewHistoryOnMapActivity.
 * Leaving the screen always starts HomeActivity, with a notification marker if any of the three
 * intent flags was set.
 */
package com.eldevan.tracker.activities.locHistory

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SnapHelper
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.example.tracker.utils.isVisible
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.database.Account
import com.eldevan.tracker.databinding.ActivityLocationHisBinding
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objectFirebase.account.fb_Location
import com.eldevan.tracker.util.ConstantClasses
import com.eldevan.tracker.util.WaitingDialog
import com.eldevan.tracker.util.timeUtils
import com.google.firebase.database.DataSnapshot
import com.google.firebase.database.DatabaseError
import com.google.firebase.database.FirebaseDatabase
import com.google.firebase.database.ValueEventListener
import com.fenrato.numberfinder.mobilenumberlocator.activities.locHistory.LocationAdapter
import com.brameno.phonetrackerapp.util.beGone
import com.brameno.phonetrackerapp.util.beVisible
import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.time.Instant
import java.time.LocalDateTime
import java.time.ZoneId
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Date
import java.util.Locale

class LocationHisActivity : AppCompatActivity() {
    var TAG = "LocHistory"
    /**
     * These three flags come from separate intent extras; onBackPressed treats each the same way,
     * so setting any one marks the return to HomeActivity as coming from a notification.
     */
    var isCOmeNoti = false
    var ComeFromNotiDidNotJoin = false
    var isComeFromNoti = false
    var daysList: ArrayList<Day> = ArrayList()
    /**
     * Maps each calendar day's Date to its grid index; it is filled once in onCreate, after
     * daysList is generated.
     */
    private lateinit var datePositionsMap: Map<Date, Int>
    var objAccount: objAccount? = null
    private var clickDay: Day? = null
    /**
     * Holds the selected day as "ddMMyyyy", which is used as the database key and as the map
     * screen's extra; selectedDate2 holds the same day as "dd-MMM-yyyy" for the header.
     */
    var selectedDate = ""
    var selectedDate2 = ""
    private lateinit var mFirebaseInstance: FirebaseDatabase
    lateinit var binding: ActivityLocationHisBinding
    private var UID: String? = null
    private lateinit var locationAdapter: LocationAdapter
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)


        binding = ActivityLocationHisBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, true)

        isCOmeNoti = intent.getBooleanExtra("iscomeFromNotification", false)

        ComeFromNotiDidNotJoin = intent.getBooleanExtra("ComeFromNotiDidNotJoin", false)

        isComeFromNoti = intent.getBooleanExtra("isComeFromNoti", false)

        // The account ID from the "locationUser" extra drives both the local account lookup and
        // the Firebase path, and getListLocationMarker throws if it is null.
        UID = intent.getStringExtra("locationUser")
        objAccount = Account.getInstance(applicationContext)?.getAccountByID(UID)

        mFirebaseInstance = FirebaseDatabase.getInstance()

        val recyclerView: RecyclerView = binding.recyclerView
        recyclerView.layoutManager = GridLayoutManager(this, 7) // 7 columns for 7 days

        daysList = generateDaysList()
        val daysAdapter = DaysAdapter(daysList)
        datePositionsMap = createPositionsMap(daysList)
        recyclerView.adapter = daysAdapter
        // Tapping this image shows or hides the calendar grid.
        binding.imageView4.setOnClickListener {
            if (binding.recyclerView.isVisible) {
                binding.recyclerView.beGone()

            } else {
                binding.recyclerView.beVisible()
            }
        }

        binding.imageView8.setOnClickListener {
            onBackPressed()
        }
        objAccount = Account.getInstance(applicationContext).getAccountByID(UID)
        // The avatar load is skipped while the activity is finishing.
        if (!isFinishing) {
            Glide.with(this)
                .load(objAccount!!.avatar)
                .placeholder(R.color.colorLine)
                .error(R.drawable.no_avatar)
                .dontAnimate()
                .apply(RequestOptions.circleCropTransform())
                .into(binding.profileImage)
        }
        // This throws if no local account matches UID.
        binding.FamilyName.setText(objAccount!!.name)

        // Both the query key and the header start on today, so the first load and the map button
        // work before any day is clicked.
        selectedDate = convertDateToString(findTodayDate(daysList))
        binding.connectDate.text = convertDateToString2(findTodayDate(daysList))



        // A click shows the same day in two formats: day 5 of the third month becomes "05", "03"
        // and the year for the key, and "05-Mar-" plus the year for the header. When the grid
        // lookup misses, position 0 is passed instead.
        daysAdapter.setOnItemClickListener { clickDay: Day ->
            selectedDate = convertDateToString(getDateFromDay(clickDay))

            selectedDate2 = convertDateToString2(getDateFromDay(clickDay))
            val dateSelect = datePositionsMap[getDateFromDay(clickDay)]
            // This formats today as "ddMMyyyy" and compares the two strings character by
            // character; a true result only shows a toast and skips the load.
            val isFriday: Boolean = isDateGreaterThanCurrent(selectedDate)
            if (isFriday) {
                Toast.makeText(applicationContext, "Selected date is in the future", Toast.LENGTH_SHORT).show()
                binding.recyclerView.beGone()
                binding.connectDate.text = selectedDate2
            } else {
                getListLocationMarker(UID, selectedDate, dateSelect ?: 0)
                WaitingDialog.dismissLatestDialog(this@LocationHisActivity)
                Log.e(TAG, "onCreate11: "+selectedDate )
                Log.e(TAG, "onCreate11: "+dateSelect )

                binding.recyclerView.beGone()
                binding.connectDate.text = selectedDate2
            }
        }


        val snapHelper: SnapHelper = LinearSnapHelper()
        snapHelper.attachToRecyclerView(binding.recyclerView)
        // Since daysList runs from day 1 upward, today's index is the day of the month minus one.
        val todayPosition = findTodayPosition(daysList)
        binding.recyclerView.scrollToPosition(todayPosition)


        val todayDate = convertDateToString(findTodayDate(daysList))

        binding.bottomRec.layoutManager = LinearLayoutManager(this)


        // This is the initial load for today; each later click starts a new single read.
        getListLocationMarker(UID, todayDate, todayPosition)

    }

    private fun isDateGreaterThanCurrent(selectedDate: String): Boolean {
        val currentDate = SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(Date())
        return selectedDate.compareTo(currentDate) > 0
    }

    private fun convertDateToString(date: Date?): String {
        return date?.let {
            SimpleDateFormat("ddMMyyyy", Locale.getDefault()).format(it)
        } ?: ""
    }

    private fun convertDateToString2(date: Date?): String {
        return date?.let {
            SimpleDateFormat("dd-MMM-yyyy", Locale.getDefault()).format(it)
        } ?: ""
    }


    /**
     * This builds one Day per day of the current month, for example 30 entries for a 30-day month,
     * with isToday set only on the entry matching today's day of the month. The month name is the
     * long display name in the default locale.
     */
    private fun generateDaysList(): ArrayList<Day> {
        val days = ArrayList<Day>()
        val calendar = Calendar.getInstance()
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.getDisplayName(Calendar.MONTH, Calendar.LONG, Locale.getDefault())
        val daysInMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)
        val currentDay = calendar.get(Calendar.DAY_OF_MONTH)
        for (day in 1..daysInMonth) {
            val isToday = day == currentDay
            month?.let { Day(day, it, year, isToday) }?.let { days.add(it) }
        }
        return days
    }

    /**
     * If no entry matches today's day of the month, this returns 0.
     */
    private fun findTodayPosition(daysList: List<Day>): Int {
        val todayDate = Calendar.getInstance()
        val currentDay = todayDate.get(Calendar.DAY_OF_MONTH)
        for (i in daysList.indices) {
            if (daysList[i].day == currentDay) {
                return i
            }
        }
        return 0
    }

    /**
     * This returns null when no day matches, and convertDateToString then yields an empty string.
     */
    private fun findTodayDate(daysList: List<Day>): Date? {
        val todayDate = Calendar.getInstance()
        val currentDay = todayDate.get(Calendar.DAY_OF_MONTH)
        for (day in daysList) {
            // Calendar.set changes only year, month and day, so the returned Date keeps the
            // current time of day.
            if (day.day == currentDay) {
                val date = Calendar.getInstance()
                date.set(day.year, getMonthIndex(day.month), day.day)
                return date.time
            }
        }
        return null
    }

    /**
     * indexOf gives -1 when the name is not in the month list.
     */
    private fun getMonthIndex(monthName: String): Int {
        // Same default-locale names as generateDaysList.
        return DateFormatSymbols.getInstance().months.indexOf(monthName)
    }


    /**
     * A waiting dialog is shown before the read and dismissed in both callbacks. The read path is
     * historyList, then the user ID, then a week key built by timeUtils from the day key, then the
     * "ddMMyyyy" day key, then recentLocations.
     */
    private fun getListLocationMarker(userId: String?, lastDate: String, dateSelect: Int) {
        WaitingDialog.showLatestDialog(this)
        val dateFormat = timeUtils.formatCurrentWeek(lastDate)
        Log.d("lsaas", "$dateFormat = dateFormat ")
        val myRef = mFirebaseInstance.reference.child("historyList")
        myRef.child(userId!!).child(dateFormat).child(lastDate).child("recentLocations")
            .addListenerForSingleValueEvent(object : ValueEventListener {
                override fun onDataChange(dataSnapshot: DataSnapshot) {
                    val fbLocationList = ArrayList<fb_Location>()
                    for (snapshot in dataSnapshot.children) {
                        // Each child snapshot maps to one fb_Location, and a child that maps to
                        // null throws here.
                        val fbLocation = snapshot.getValue(fb_Location::class.java)!!
                        fbLocationList.add(fbLocation)
                        Log.e(TAG, "onDataChangeLocation: " + fbLocation.latitude+"   "+fbLocation.longitude+"  "+fbLocation.timeUpdate)
                    }


                    // A new adapter replaces the previous one on every load, so the list always
                    // shows the most recently loaded day.
                    locationAdapter = LocationAdapter(fbLocationList, this@LocationHisActivity)
                    binding.bottomRec.adapter = locationAdapter
                    // An empty result shows the empty layout; a non-empty one shows the list and
                    // hides the empty layout.
                    if (fbLocationList.isEmpty()) {
                        binding.emtpyLayout.beVisible()
                    } else {
                        binding.bottomRec.beVisible()
                        binding.emtpyLayout.beGone()
                    }
                    // The listener is replaced on each load, so the map opens with the latest
                    // loaded locations. A blank selectedDate falls back to today before the intent
                    // is built.
                    binding.goToMap.setOnClickListener {
                        if (selectedDate.isBlank()) {
                            selectedDate = convertDateToString(findTodayDate(daysList))
                            Log.e("TAG123", "onCreate2: "+selectedDate )
                            val intent = Intent(this@LocationHisActivity, ViewHistoryOnMapActivity::class.java)
                            intent.putExtra("selectedDate", selectedDate)
                            intent.putParcelableArrayListExtra("locationList", ArrayList(fbLocationList))
                            startActivity(intent)
                        }else{
                            Log.e("TAG123", "onCreate3: "+selectedDate )
                            val intent = Intent(this@LocationHisActivity, ViewHistoryOnMapActivity::class.java)
                            intent.putExtra("selectedDate", selectedDate)
                            intent.putParcelableArrayListExtra("locationList", ArrayList(fbLocationList))
                            startActivity(intent)
                        }
                    }
                    WaitingDialog.dismissLatestDialog(this@LocationHisActivity)
                }

                // On a failed read, the list is cleared with an empty adapter and the empty layout
                // is shown.
                override fun onCancelled(error: DatabaseError) {
                    Log.e("TAG", "Failed to read user", error.toException())
                    locationAdapter = LocationAdapter(ArrayList(), this@LocationHisActivity)
                    binding.bottomRec.adapter = locationAdapter
                    binding.emtpyLayout.beVisible()
                    WaitingDialog.dismissLatestDialog(this@LocationHisActivity)
                }


            })
    }
    /**
     * Each Date is computed at the moment of the call, including its time of day, and a click
     * later looks it up with a Date from getDateFromDay.
     */
    private fun createPositionsMap(daysList: List<Day>): Map<Date, Int> {
        val positionsMap = mutableMapOf<Date, Int>()
        for (i in daysList.indices) {
            val day = daysList[i]
            val date = getDateFromDay(day)
            positionsMap[date] = i
        }
        return positionsMap
    }


    /**
     * This takes the current time of day and replaces only the year, month and day with the values
     * from the given Day.
     */
    private fun getDateFromDay(day: Day): Date {
        val calendar = Calendar.getInstance()
        calendar.set(day.year, getMonthIndex(day.month), day.day)
        return calendar.time
    }


    /**
     * Going back always opens HomeActivity with "pos" set to 1 and then finishes this activity.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        val i = Intent(this@LocationHisActivity, HomeActivity::class.java).putExtra("pos",1)
        if (isCOmeNoti) {
            i.putExtra("comingFromNotification", true)
        }
        if (ComeFromNotiDidNotJoin) {
            i.putExtra("comingFromNotification", true)
        }
        if (isComeFromNoti) {
            i.putExtra("comingFromNotification", true)
        }
        startActivity(i)
        finish()
    }

    /**
     * java.time needs API 26, so the lint check is suppressed. For example, timestamp 0 in a UTC
     * zone formats as "01-Jan-1970 12:00 AM".
     */
    @SuppressLint("NewApi")
    fun convertLongTo12HourDateTime(timestamp: Long): String {
        val instant = Instant.ofEpochMilli(timestamp)
        val dateTime = LocalDateTime.ofInstant(instant, ZoneId.systemDefault())
        val formatter = DateTimeFormatter.ofPattern("dd-MMM-yyyy hh:mm a")
        return formatter.format(dateTime)
    }



}
