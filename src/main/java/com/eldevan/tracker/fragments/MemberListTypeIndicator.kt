/*
 * Type token that lets Firebase read snapshots as a generic List<String>.
 */
package com.eldevan.tracker.fragments

import com.google.firebase.database.GenericTypeIndicator

internal class MemberListTypeIndicator : GenericTypeIndicator<List<String>>()
