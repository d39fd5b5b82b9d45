/*
 * Closes the given dialog whenever the view this listener is attached to is clicked.
 */
package com.eldevan.tracker.activities

import android.app.Dialog
import android.view.View

class DialogDismissListener(
    private val dialog: Dialog,
) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.dismiss()
    }
}
