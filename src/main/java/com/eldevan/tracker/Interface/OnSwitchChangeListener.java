package com.eldevan.tracker.Interface;

/**
 * Reports a member row's switch change: the member's uid and the new state.
 */
public interface OnSwitchChangeListener {
    void onSwitchChanged(String userID, boolean isChecked);
}
