package com.eldevan.tracker.activities

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.eldevan.tracker.Interface.Family.pre_Family
import com.eldevan.tracker.Interface.Family.view_Family
import com.eldevan.tracker.database.CurrentFamilyID
import com.eldevan.tracker.databinding.ActivityLoadingDataBinding
import com.eldevan.tracker.models.objApplication.objFamily
import com.eldevan.tracker.util.ConstantClasses

/**
 * The loading screen shown after sign-in or a purchase: it fetches the signed-in user's families
 * into the local stores, picks the first one as the current family when none is chosen yet, asks
 * for that family's members and then opens HomeActivity.
 */
class LoadingDataActivity : AppCompatActivity(), view_Family {
    lateinit var binding: ActivityLoadingDataBinding
    private var preFamily: pre_Family? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityLoadingDataBinding.inflate(layoutInflater)
        setContentView(binding.root)
        ConstantClasses.setStatusBar(this, false)

        preFamily = pre_Family(this, this)
        // The ID list comes first; resultOfActionFamily then asks for the families themselves.
        preFamily!!.getAllIDFamilyByUserID()
    }

    override fun resultOfActionFamily(isSuccess: Boolean, message: String?, type: String?) {
        if (type == "getAllIDFamilyByUserID" && isSuccess) {
            preFamily!!.getAllFamilyByUid()
        } else {
            // A failed read leaves the stores as they were; Home shows what they hold.
            openHome()
        }
    }

    override fun resultFamilyList(families: ArrayList<objFamily>) {
        val currentFamilyID = CurrentFamilyID.getInstance(this)
        if (currentFamilyID.currentFamilyID.isEmpty() && families.isNotEmpty()) {
            currentFamilyID.addOrUpdateID(families[0].id)
        }
        // Fills the local Account store with the current family's members; Home keeps it current.
        preFamily!!.getAllAccountInformationInFamily(currentFamilyID.currentFamilyID)
        openHome()
    }

    private fun openHome() {
        if (isFinishing) {
            return
        }
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }
}
