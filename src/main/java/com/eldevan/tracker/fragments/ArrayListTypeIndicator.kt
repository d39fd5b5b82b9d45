/*
 * Type token that lets Firebase read snapshots as ArrayList<String> despite erasure.
 */
package com.eldevan.tracker.fragments

import com.google.firebase.database.GenericTypeIndicator

internal class ArrayListTypeIndicator : GenericTypeIndicator<ArrayList<String>>()
