package com.eldevan.tracker.Interface.Account;

/**
 * Screens that receive results from pre_Account. Java, so Kotlin screens may override with either
 * nullable or non-null String parameters.
 */
public interface view_Account {
    void resultOfActionAccount(boolean isSuccess, String message, String type);

    void errorInputSettingProfile(String errorUsername, String errorPhoneNumber);

    void errorInputEditProfile(String errorUsername);
}
