package com.eldevan.tracker.activities.userAvatar

import androidx.annotation.DrawableRes

/**
 * One avatar of the avatar grid: the drawable it shows.
 */
data class ImgModel(@DrawableRes val image: Int)
