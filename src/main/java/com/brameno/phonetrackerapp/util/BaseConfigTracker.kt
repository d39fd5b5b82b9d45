/*
 * Stores app settings as typed properties over one SharedPreferences handle that is resolved once
 * at construction. Each getter reads its key on every access and returns a fixed fallback when the
 * key is absent, so the object caches nothing. Each setter writes one key through the androidx
 * edit extension, which applies the change without a synchronous commit. The properties form
 * groups: onboarding and language flags, last known coordinates kept as text, image generation
 * settings, and two parallel sets of subscription flags and offer tokens, the second set using
 * keys ending in _Ads.
 */
package com.brameno.phonetrackerapp.util

import android.content.Context
import android.content.SharedPreferences
import androidx.core.content.edit

import com.eldevan.tracker.R

/**
 * Open so that subclasses can add settings over the same protected prefs; the Context is kept for
 * the resource lookup in textColor.
 */
open class BaseConfigTracker(val context: Context) {

    /**
     * Every property below goes through this one handle, so the key strings are the persisted
     * contract: renaming a key leaves the value already stored under the old name unreachable.
     */
    protected val prefs: SharedPreferences = getSharedPrefs(context)

    /**
     * Has its own key, separate from isOnBoardingDone, so the two flags can hold different values;
     * reads false until first set.
     */
    var appStarted: Boolean
        get() {
            return prefs.getBoolean("show_onboarding_screens_prefs", false)
        }
        set(value) = prefs.edit { putBoolean("show_onboarding_screens_prefs", value) }

    /**
     * Shares the "en" fallback with selectedLanguageCode but uses a different key, so writing one
     * does not change the other.
     */
    var appLanguage: String?
        get() {
            return prefs.getString("Language_Name", "en")
        }
        set(value) = prefs.edit { putString("Language_Name", value) }

    var currentLocationLat: String?
        get() {
            return prefs.getString("M_CURRENT_LOCATION_LATITUDE", "").toString()
        }
        set(value) = prefs.edit { putString("M_CURRENT_LOCATION_LATITUDE", value) }

    var currentLocationLng: String?
        get() {
            return prefs.getString("M_CURRENT_LOCATION_LONGITUDE", "").toString()
        }
        set(value) = prefs.edit { putString("M_CURRENT_LOCATION_LONGITUDE", value) }

    var isOnBoardingDone: Boolean
        get() {
            return prefs.getBoolean(
                "isOnBoardingDone",
                false
            )
        }
        set(value) =
            prefs.edit {
                putBoolean(
                    "isOnBoardingDone",
                    value
                )
            }

    var selectedLanguage: String?
        get() {
            return prefs.getString("selected_language", "English")
        }
        set(value) = prefs.edit { putString("selected_language", value) }

    var selectedLanguageCode: String?
        get() {
            return prefs.getString("selected_language_code", "en")
        }
        set(value) = prefs.edit { putString("selected_language_code", value) }

    var isLanguageDone: Boolean
        get() {
            return prefs.getBoolean("isLanguageDone", false)
        }
        set(value) = prefs.edit { putBoolean("isLanguageDone", value) }


    /**
     * While unset, the fallback is fetched from the white colour resource on every read rather
     * than stored, so it follows the current resources.
     */
    var textColor: Int
        get() = prefs.getInt("text_color", context.resources.getColor(R.color.white))
        set(value) = prefs.edit { putInt("text_color", value) }

    /**
     * Reads 10 until first written; no bounds are checked here, so callers decide how the count
     * changes.
     */
    var imageAtempt: Int
        get() = prefs.getInt("IMAGES_GENERATION_ATEMPTS", 10)
        set(value) = prefs.edit { putInt("IMAGES_GENERATION_ATEMPTS", value) }

    /**
     * The !! does not fire for a missing key because the non-null fallback "" comes back instead;
     * an empty result means no format was stored.
     */
    var dateFormat: String
        get() = prefs.getString("date_format", "")!!
        set(value) = prefs.edit { putString("date_format", value) }


    var selectedAIModel: String
        get() = prefs.getString("selected_ai_model", "stable-diffusion-v1-5")!!
        set(value) = prefs.edit { putString("selected_ai_model", value) }

    var negativePrompts: String
        get() = prefs.getString("selected_negative_prompt", "")!!
        set(value) = prefs.edit { putString("selected_negative_prompt", value) }

    var selectedStyle: String
        get() = prefs.getString("selected_style", "photographic")!!
        set(value) = prefs.edit { putString("selected_style", value) }

    /**
     * With both dimension fallbacks at 1024, an unconfigured pair reads as a 1024 by 1024 square.
     */
    var selectedAspectRatioHeight: Int
        get() = prefs.getInt("selected_aspect_ratio_height", 1024)
        set(value) = prefs.edit { putInt("selected_aspect_ratio_height", value) }

    var selectedAspectRatioWidth: Int
        get() = prefs.getInt("selected_aspect_ratio_width", 1024)
        set(value) = prefs.edit { putInt("selected_aspect_ratio_width", value) }

    var selectedImageSteps: Int
        get() = prefs.getInt("selected_image_steps", 20)
        set(value) = prefs.edit { putInt("selected_image_steps", value) }

    var selectedCfcScale: Int
        get() = prefs.getInt("selected_gfc_scale", 7)
        set(value) = prefs.edit { putInt("selected_gfc_scale", value) }

    /**
     * Each subscription flag is an independent key, and nothing here keeps isSubscribed in step
     * with the per-period flags, so callers must set each one.
     */
    var isSubscribed: Boolean
        get() {
            return prefs.getBoolean(
                "inApp_isSubscribed_PREFS",
                false
            )
        }
        set(value) =
            prefs.edit {
                putBoolean(
                    "inApp_isSubscribed_PREFS",
                    value
                )
            }

    var isOneMonthSubscribed: Boolean
        get() {
            return prefs.getBoolean(
                "inApp_isMonthlySubscribed_PREFS",
                false
            )
        }
        set(value) =
            prefs.edit {
                putBoolean(
                    "inApp_isMonthlySubscribed_PREFS",
                    value
                )
            }

    var isSixMonthSubscribed: Boolean
        get() {
            return prefs.getBoolean(
                "inApp_isSixMonthSubscribed_PREFS",
                false
            )
        }
        set(value) =
            prefs.edit {
                putBoolean(
                    "inApp_isSixMonthSubscribed_PREFS",
                    value
                )
            }

    var isYearlySubscribed: Boolean
        get() {
            return prefs.getBoolean(
                "inApp_isYearlySubscribed_PREFS",
                false
            )
        }
        set(value) =
            prefs.edit {
                putBoolean(
                    "inApp_isYearlySubscribed_PREFS",
                    value
                )
            }

    /**
     * The three tokens use the keys _offerToken, _offerToken1 and _offerToken2, each one step
     * behind the property number; data already stored follows that mapping.
     */
    var offerToken1: String?
        get() {
            return prefs.getString("_offerToken", "")
        }
        set(value) = prefs.edit { putString("_offerToken", value) }

    var offerToken2: String?
        get() {
            return prefs.getString("_offerToken1", "")
        }
        set(value) = prefs.edit { putString("_offerToken1", value) }

    var offerToken3: String?
        get() {
            return prefs.getString("_offerToken2", "")
        }
        set(value) = prefs.edit { putString("_offerToken2", value) }


    /**
     * Mirrors the subscription group above, with an _Ads suffix on every key so both sets can live
     * in one store.
     */
    var isSubscribedAds: Boolean
        get() {
            return prefs.getBoolean(
                "inApp_isSubscribed_PREFS_Ads",
                false
            )
        }
        set(value) =
            prefs.edit {
                putBoolean(
                    "inApp_isSubscribed_PREFS_Ads",
                    value
                )
            }

    /**
     * Stored under inApp_isMonthlySubscribed_PREFS_Ads; the key string, not the property name,
     * decides which stored value is read and written.
     */
    var isWeeklySubscribedAds: Boolean
        get() {
            return prefs.getBoolean(
                "inApp_isMonthlySubscribed_PREFS_Ads",
                false
            )
        }
        set(value) =
            prefs.edit {
                putBoolean(
                    "inApp_isMonthlySubscribed_PREFS_Ads",
                    value
                )
            }

    var isMonthSubscribedAds: Boolean
        get() {
            return prefs.getBoolean(
                "inApp_isSixMonthSubscribed_PREFS_Ads",
                false
            )
        }
        set(value) =
            prefs.edit {
                putBoolean(
                    "inApp_isSixMonthSubscribed_PREFS_Ads",
                    value
                )
            }

    var isYearlySubscribedAds: Boolean
        get() {
            return prefs.getBoolean(
                "inApp_isYearlySubscribed_PREFS_Ads",
                false
            )
        }
        set(value) =
            prefs.edit {
                putBoolean(
                    "inApp_isYearlySubscribed_PREFS_Ads",
                    value
                )
            }

    var offerToken1Ads: String?
        get() {
            return prefs.getString("_offerToken_Ads", "")
        }
        set(value) = prefs.edit { putString("_offerToken_Ads", value) }

    var offerToken2Ads: String?
        get() {
            return prefs.getString("_offerToken1_Ads", "")
        }
        set(value) = prefs.edit { putString("_offerToken1_Ads", value) }

    var offerToken3Ads: String?
        get() {
            return prefs.getString("_offerToken2_Ads", "")
        }
        set(value) = prefs.edit { putString("_offerToken2_Ads", value) }

    companion object {
        /**
         * Builds a new instance on every call; no shared copy is kept.
         */
        fun newInstance(context: Context): BaseConfigTracker {
            return BaseConfigTracker(context)
        }
    }
}
