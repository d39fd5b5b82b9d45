package com.eldevan.tracker.models.objApplication;

/**
 * A driving record of a member. The safety screens only pass these through view_Safety and read
 * nothing from them.
 */
public class objDrivingDetail {
}
