/*
 * Declares the callback that receives a clicked item's position.
 */
package com.eldevan.tracker.activities.userAvatar;

public interface ItemClickListener {
    void onItemClick(int position);
}
