package com.eldevan.tracker.fragments

import android.content.Intent
import com.eldevan.tracker.activities.groups.AllGroupMembersActivity

internal class OpenGroupMembersAction2(private val fragment: MainFragment) : Function0<Unit> {
    override fun invoke() {
        // Same as OpenGroupMembersAction1: opens the members screen and finishes the current
        // activity.
        fragment.startActivity(Intent(fragment.requireActivity(), AllGroupMembersActivity::class.java))
        fragment.requireActivity().finish()
    }
}
