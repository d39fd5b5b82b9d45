package com.example.tracker.utils

import android.content.Context
import android.content.res.Configuration
import android.content.res.Resources
import com.brameno.phonetrackerapp.util.baseConfig
import java.util.Locale

/**
 * Makes language (a code such as "es") the app's language: it is stored as the base config's
 * appLanguage, which SplashActivity applies again at each start, and applied at once.
 */
fun changeLanguage(context: Context, language: String) {
    context.baseConfig.appLanguage = language
    setCurrentLocale(context, language)
}

/**
 * Applies language to the default Locale and to the resources of both this context and the
 * application, so screens created from now on inflate their strings in it.
 */
fun setCurrentLocale(context: Context, language: String) {
    val locale = Locale(language)
    Locale.setDefault(locale)
    applyLocale(context.resources, locale)
    applyLocale(context.applicationContext.resources, locale)
}

@Suppress("DEPRECATION")
private fun applyLocale(resources: Resources, locale: Locale) {
    val configuration = Configuration(resources.configuration)
    configuration.setLocale(locale)
    resources.updateConfiguration(configuration, resources.displayMetrics)
}

/**
 * Nothing subscribes to Events.RefreshLanguageStrings and the app has no event bus, so there is
 * no open screen to tell: every caller starts a new screen right after changeLanguage and
 * finishes itself, and that new screen already inflates in the new language.
 */
fun refreshLanguageStrings() {
}
