/*
 * One selectable row: name, drawable, locale code and mutable selection flag.
 */
package com.eldevan.tracker.activities.language

data class Language(
    val name: String,
    val imageResId: Int,
    val languageCode:String,
    var isChecked: Boolean
)
