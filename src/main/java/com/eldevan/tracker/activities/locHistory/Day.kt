/*
 * Holds one calendar date, with isToday marking the highlighted entry.
 */
package com.eldevan.tracker.activities.locHistory

data class Day(val day: Int, val month: String, val year: Int, var isToday: Boolean = false)
