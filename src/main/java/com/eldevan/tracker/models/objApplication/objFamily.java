package com.eldevan.tracker.models.objApplication;

import android.content.Context;

import com.eldevan.tracker.database.CurrentFamilyID;
import com.eldevan.tracker.database.Family;

import java.util.ArrayList;

/**
 * A family (circle). Its id is the database path of its node, "/familyList/&lt;adminUid&gt;/&lt;key&gt;",
 * so split("/") gives the admin's uid at [2] and the family key at [3].
 */
public class objFamily {
    private String id;
    private String commonName;
    private String inviteCode;
    private ArrayList<String> membersList = new ArrayList<>();

    public objFamily() {
    }

    public objFamily(String id, String commonName, String inviteCode, ArrayList<String> membersList) {
        this.id = id;
        this.commonName = commonName;
        this.inviteCode = inviteCode;
        this.membersList = membersList;
    }

    /**
     * The family chosen as current (CurrentFamilyID), as stored on this device, or null.
     */
    public static objFamily getMyFamily(Context context) {
        return Family.getInstance(context).getFamilyByID(CurrentFamilyID.getInstance(context).getCurrentFamilyID());
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCommonName() {
        return commonName;
    }

    public void setCommonName(String commonName) {
        this.commonName = commonName;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public ArrayList<String> getMembersList() {
        return membersList;
    }

    public void setMembersList(ArrayList<String> membersList) {
        this.membersList = membersList;
    }
}
