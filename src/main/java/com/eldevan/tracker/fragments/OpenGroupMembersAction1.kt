package com.eldevan.tracker.fragments

import android.content.Intent
import com.eldevan.tracker.activities.groups.AllGroupMembersActivity

/**
 * A no-argument callback that opens AllGroupMembersActivity and finishes the current activity.
 */
internal class OpenGroupMembersAction1(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        fragment.startActivity(Intent(fragment.requireActivity(), AllGroupMembersActivity::class.java))
        // Finishing removes the host activity, so pressing back won't return to it.
        fragment.requireActivity().finish()
    }
}
