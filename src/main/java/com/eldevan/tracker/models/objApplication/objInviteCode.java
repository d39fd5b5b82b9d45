package com.eldevan.tracker.models.objApplication;

/**
 * What an invite code points to: the id (path) of the family it lets one join.
 */
public class objInviteCode {
    private String idFamily;

    public objInviteCode() {
    }

    public objInviteCode(String idFamily) {
        this.idFamily = idFamily;
    }

    public String getIdFamily() {
        return idFamily;
    }

    public void setIdFamily(String idFamily) {
        this.idFamily = idFamily;
    }
}
