/*
 * Gives dialog APIs that need a click listener one that ignores the dialog and the button index.
 */
package com.eldevan.tracker.activities

import android.content.DialogInterface

/** Click listener that does nothing */
class NoOpDialogClickListener : DialogInterface.OnClickListener {
    override fun onClick(
        dialogInterface: DialogInterface,
        which: Int
    ) {
    }
}
