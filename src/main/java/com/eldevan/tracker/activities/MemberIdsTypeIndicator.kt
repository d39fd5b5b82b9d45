/*
 * Captures the type ArrayList<String>? so Firebase can read snapshots as nullable string lists.
 */
package com.eldevan.tracker.activities

import com.google.firebase.database.GenericTypeIndicator

class MemberIdsTypeIndicator : GenericTypeIndicator<ArrayList<String>?>()
