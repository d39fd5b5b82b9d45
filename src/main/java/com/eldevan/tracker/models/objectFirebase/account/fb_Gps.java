package com.eldevan.tracker.models.objectFirebase.account;

/**
 * The node accountList/&lt;uid&gt;/gps: whether the member's GPS is on, and when that was last
 * reported (epoch ms).
 */
public class fb_Gps {
    private boolean status;
    private long timeUpdate;

    public fb_Gps() {
    }

    /**
     * Stamps the report with the current time.
     */
    public fb_Gps(boolean status) {
        this.status = status;
        this.timeUpdate = System.currentTimeMillis();
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }

    public long getTimeUpdate() {
        return timeUpdate;
    }

    public void setTimeUpdate(long timeUpdate) {
        this.timeUpdate = timeUpdate;
    }
}
