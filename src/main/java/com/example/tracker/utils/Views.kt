/*
 * A view counts as visible only when its visibility is VISIBLE.
 */
package com.example.tracker.utils

import android.view.View

val View.isVisible: Boolean
    get() = visibility == View.VISIBLE
