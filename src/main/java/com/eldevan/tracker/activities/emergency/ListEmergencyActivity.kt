/*
 * Shows emergency assistance records in two lists, new and old, each with its own RecyclerView,
 * loading spinner and empty-data label. A pre_Safety instance is built with this activity, which
 * implements view_Safety; the records arrive through allEmergencyAssistance. That callback hides
 * the spinners, toggles the empty labels and rebuilds both adapters. onResume empties both lists,
 * shows the spinners and fetches again, so coming back from the details screen reloads the data.
 * Tapping a row opens the details screen for that record.
 */
package com.eldevan.tracker.activities.emergency

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.eldevan.tracker.Interface.Safety.pre_Safety
import com.eldevan.tracker.Interface.Safety.view_Safety
import com.eldevan.tracker.R
import com.eldevan.tracker.activities.HomeActivity
import com.eldevan.tracker.databinding.ActivityListEmergencyBinding
import com.eldevan.tracker.models.objApplication.objAccount
import com.eldevan.tracker.models.objApplication.objDrivingDetail
import com.eldevan.tracker.models.objApplication.objEmergencyAssistance
import com.eldevan.tracker.util.directionalController
import com.github.ybq.android.spinkit.SpinKitView
import java.util.Collections

class ListEmergencyActivity : AppCompatActivity(), view_Safety {
    lateinit var binding: ActivityListEmergencyBinding

    //data member
    private var adapterNew: EmergencyAdapter? = null
    private var adapterOld: EmergencyAdapter? = null

    private var preSafety: pre_Safety? = null

    private var rclvListEmergencyNew: RecyclerView? = null
    private var SpinKitLoadingNew: SpinKitView? = null
    private var tvNoDataToDisplayNew: TextView? = null

    private var rclvListEmergencyOld: RecyclerView? = null
    private var SpinKitLoadingOld: SpinKitView? = null
    private var tvNoDataToDisplayOld: TextView? = null

    /**
     * super.onBackPressed finishes this activity; HomeActivity is then started explicitly, so back
     * leads there rather than to the screen underneath.
     */
    override fun onBackPressed() {
        super.onBackPressed() // Gọi phương thức gốc onBackPressed

        // Gửi Intent tới Activity A
        val intent = Intent(this, HomeActivity::class.java)
        startActivity(intent)
        finish() // Kết thúc Activity B sau khi gửi Intent
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityListEmergencyBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // The back image does the same as a back press: it starts HomeActivity and finishes this
        // screen.
        val imv_Back = findViewById<View>(R.id.imageView8);
        imv_Back.setOnClickListener {
            startActivity(Intent(this@ListEmergencyActivity,HomeActivity::class.java))
            finish()
        }
        rclvListEmergencyNew = findViewById(R.id.rclvListEmergencyNew)
        SpinKitLoadingNew = findViewById(R.id.SpinKitLoadingNew)
        tvNoDataToDisplayNew = findViewById(R.id.tvNoDataToDisplayNew)

        rclvListEmergencyOld = findViewById(R.id.rclvListEmergencyOld)
        SpinKitLoadingOld = findViewById(R.id.SpinKitLoadingOld)
        tvNoDataToDisplayOld = findViewById(R.id.tvNoDataToDisplayOld)
        // This activity is passed to pre_Safety twice; it also implements view_Safety, whose
        // allEmergencyAssistance callback fills the lists.
        preSafety = pre_Safety(this, this)
        // The fetch runs here and again in onResume, so a fresh start requests the records twice.
        preSafety!!.getAllEmergencyAssistance()
    }

    /**
     * Each call builds a new adapter instead of updating the old one, so the click listener below
     * reads the newest adapterNew.
     */
    private fun setupRecyclerEmergencyNew(emergencyAssistanceList: ArrayList<objEmergencyAssistance>) {
        adapterNew = EmergencyAdapter(emergencyAssistanceList, this)
        Collections.reverseOrder<Any>()
        rclvListEmergencyNew!!.adapter = adapterNew
        // reverseLayout true stacks items from the bottom: a list [A, B, C] shows C at the top and
        // A at the bottom.
        rclvListEmergencyNew!!.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, true))
        adapterNew!!.setOnClickListener(object : EmergencyAdapter.actionClick {
            override fun onClick(position: Int) {
                // The tapped position is mapped back to its record through getItemByPosition
                // before navigating to the details screen.
                directionalController.goToUIEmergencyAssistanceDetails(this@ListEmergencyActivity, adapterNew!!.getItemByPosition(position))
            }
        })
    }

    /**
     * Same setup as the new list, applied to the old records through adapterOld.
     */
    private fun setupRecyclerEmergencyOld(emergencyAssistanceList: ArrayList<objEmergencyAssistance>) {
        adapterOld = EmergencyAdapter(emergencyAssistanceList, this)
        Collections.reverseOrder<Any>()
        rclvListEmergencyOld!!.adapter = adapterOld
        rclvListEmergencyOld!!.setLayoutManager(LinearLayoutManager(this, RecyclerView.VERTICAL, true))
        adapterOld!!.setOnClickListener(object : EmergencyAdapter.actionClick {
            override fun onClick(position: Int) {
                directionalController.goToUIEmergencyAssistanceDetails(this@ListEmergencyActivity, adapterOld!!.getItemByPosition(position))
            }
        })
    }

    override fun onResume() {
        super.onResume()
        // The spinners are shown and both lists are emptied before the refetch, so earlier rows
        // are not displayed while loading.
        SpinKitLoadingNew!!.visibility = View.VISIBLE
        SpinKitLoadingOld!!.visibility = View.VISIBLE
        setupRecyclerEmergencyNew(ArrayList())
        setupRecyclerEmergencyOld(ArrayList())
        preSafety!!.getAllEmergencyAssistance()
    }

    /**
     * resultOfAction and emergencyAssistance are left empty; this screen reacts only to
     * allEmergencyAssistance.
     */
    override fun resultOfAction(isSuccess: Boolean, message: String, type: String) {}
    override fun emergencyAssistance(account: objAccount, assistance: objEmergencyAssistance, isNewEmergency: Boolean) {}
    override fun allEmergencyAssistance(newEmergencyAssistanceList: ArrayList<objEmergencyAssistance>, oldEmergencyAssistanceList: ArrayList<objEmergencyAssistance>) {
        // Each list is judged separately: an empty list shows its no-data label and a non-empty
        // one hides it.
        tvNoDataToDisplayNew!!.visibility = if (newEmergencyAssistanceList.size == 0) View.VISIBLE else View.GONE
        SpinKitLoadingNew!!.visibility = View.GONE
        tvNoDataToDisplayOld!!.visibility = if (oldEmergencyAssistanceList.size == 0) View.VISIBLE else View.GONE
        SpinKitLoadingOld!!.visibility = View.GONE
        // The lists are rebuilt after the visibility changes; each call creates a fresh adapter
        // over the received list.
        setupRecyclerEmergencyNew(newEmergencyAssistanceList)
        setupRecyclerEmergencyOld(oldEmergencyAssistanceList)
    }

    /**
     * The remaining view_Safety callbacks are also no-ops on this screen.
     */
    override fun allDrivingDetailOfUser(drivingDetailList: ArrayList<objDrivingDetail>) {}
    override fun drivingDetails(drivingDetail: objDrivingDetail) {}
    override fun emergencyContacts(accounts: ArrayList<objAccount>) {}
}
