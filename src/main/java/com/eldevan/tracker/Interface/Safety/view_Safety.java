/*
 * pre_Safety reports failures through resultOfAction, whose type names the call that failed, such
 * as getEmergencyAssistance. Each alert that arrives while listening comes to emergencyAssistance
 * with its sender's account and true; allEmergencyAssistance gets the alerts of the last 24 hours
 * and older ones, each list oldest first.
 */
package com.eldevan.tracker.Interface.Safety;

import com.eldevan.tracker.models.objApplication.objAccount;
import com.eldevan.tracker.models.objApplication.objDrivingDetail;
import com.eldevan.tracker.models.objApplication.objEmergencyAssistance;

import java.util.ArrayList;

/**
 * Screens that receive results from pre_Safety.
 */
public interface view_Safety {
    void resultOfAction(boolean isSuccess, String message, String type);

    void emergencyAssistance(objAccount account, objEmergencyAssistance emergencyAssistance, boolean isNewEmergency);

    void allEmergencyAssistance(ArrayList<objEmergencyAssistance> newEmergencyAssistanceList,
                                ArrayList<objEmergencyAssistance> oldEmergencyAssistanceList);

    void emergencyContacts(ArrayList<objAccount> accounts);

    void allDrivingDetailOfUser(ArrayList<objDrivingDetail> drivingDetailList);

    void drivingDetails(objDrivingDetail drivingDetail);
}
