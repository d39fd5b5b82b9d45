package com.example.numberlocator.ui.language

import android.content.Context

/** Same as com.example.tracker.utils.changeLanguage, under the name the language screens import. */
fun changeLanguage(context: Context, language: String) =
    com.example.tracker.utils.changeLanguage(context, language)

/** Same as com.example.tracker.utils.refreshLanguageStrings. */
fun refreshLanguageStrings() = com.example.tracker.utils.refreshLanguageStrings()
