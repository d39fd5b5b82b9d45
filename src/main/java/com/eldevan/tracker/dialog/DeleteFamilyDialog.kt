/*
 * Keeps the Context passed at construction; createDialog takes no arguments and returns nothing.
 */
package com.eldevan.tracker.dialog

import android.content.Context

class DeleteFamilyDialog(private val context: Context) {
    fun createDialog() {
    }

}
