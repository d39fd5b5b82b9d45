/*
 * Holds a member's account node in the no-argument-constructor and getter/setter shape that the
 * Firebase Realtime Database mapper fills from a snapshot. FamilyTrackerService writes location,
 * batteryPercent, network and the gps children one by one on each fix, so those fields change on
 * their own while the rest stay as written elsewhere.
 */
package com.eldevan.tracker.models.objectFirebase.account;

/**
 * The node accountList/&lt;uid&gt;: what family members read about one another. batteryPercent is
 * text such as "57%", network the epoch ms (as text) of the member's last connection, type the
 * sign-in provider ("google").
 */
public class fb_Account {
    private String name;
    private String avatar;
    private String phone;
    private String gender;
    private String type;
    /**
     * A primitive, so it reads 0 when the node has no value, while the String fields stay null.
     */
    private long timeCreate;
    /**
     * Written as the BatteryManager capacity plus "%", so 57 becomes "57%"; the sign must be
     * stripped before the value is read as a number.
     */
    private String batteryPercent;
    private String status;
    /**
     * Written with String.valueOf of the fix time, so Long.parseLong gives back the epoch ms.
     */
    private String network;
    /**
     * Replaced as a whole on each fix, with a timeUpdate equal to the network time written in the
     * same call.
     */
    private fb_Location location;
    private fb_Gps gps;

    /**
     * Needed by the database mapper; fields stay null or 0 until set.
     */
    public fb_Account() {
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public long getTimeCreate() {
        return timeCreate;
    }

    public void setTimeCreate(long timeCreate) {
        this.timeCreate = timeCreate;
    }

    public String getBatteryPercent() {
        return batteryPercent;
    }

    public void setBatteryPercent(String batteryPercent) {
        this.batteryPercent = batteryPercent;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public String getNetwork() {
        return network;
    }

    public void setNetwork(String network) {
        this.network = network;
    }

    public fb_Location getLocation() {
        return location;
    }

    public void setLocation(fb_Location location) {
        this.location = location;
    }

    public fb_Gps getGps() {
        return gps;
    }

    public void setGps(fb_Gps gps) {
        this.gps = gps;
    }
}
