/*
 * Holds the app's fixed values in nested objects grouped by concern: file extensions,
 * remote-config key names, shared-preference keys, ad and in-app purchase identifiers, and the
 * runtime permissions to request for storage access. Most entries are compile-time constants. The
 * list and permission entries are plain vals because their values are built at run time.
 */
package com.bramerel.image.pdfmaker.utils

import android.Manifest
import android.os.Build

object Constants {

    const val AUTHORITY_APP = "com.bramerel.image.pdfmaker"

    object Defaults {
        const val BUCKET_ID = -1L
        const val BUCKET_PATH = ""
        const val BUCKET_NAME = "Phone Storage"
        const val FILE_PATH = ""
    }

    object Ext {
        const val XLS = "xls"
        const val XLSX = "xlsx"
    }

    /**
     * Unlike Ext, these values include the leading dot.
     */
    object DOCTYPE {
        const val DOC = ".doc"
        const val DOCX = ".docx"
        const val TXT = ".txt"
    }

    object FirebaseRemote {
        const val KEY_SCREEN_OPEN_COUNT = "ad_screen_open"
        const val KEY_BUTTON_CLICK_COUNT = "ad_button_click"
        const val KEY_TAB_COUNT = "tab_count"
        const val KEY_MAX_LIMIT = "max_limit"
        const val NATIVE_AD_ID = "native_ad_id"
        const val INTER_AD_ID = "inter_ad_id"
        const val APP_OPEN_AD_ID = "app_open_ad_id"
        const val BANNER_AD_ID = "banner_ad_id"
        const val APP_ID = "app_id"
        const val IS_SUBS_SCREEN_VISIBLE = "subs_screen"
        const val SUBS_SCREEN_VISIBILITY_COUNT = "subs_screen_visibility_count"
        const val KEY_FLOAT_BTN_LINK = "floating_button_link"
        const val SELECTED_SUBS = "selected_subs"
    }

    object Key {
        //onesignal
        const val ONESIGNAL_APP_ID = "YOUR_ONESIGNAL_APP_ID"
    }

    object Permissions {
        /**
         * Chosen once by the running API level, when Permissions is first accessed. On API 33
         * (TIRAMISU) and up, it requests READ_MEDIA_IMAGES and POST_NOTIFICATIONS. From 30 (R) to
         * 32, it requests only READ_EXTERNAL_STORAGE. Below 30, it requests read and write
         * external storage. For example, a device on API 31 fails the first test and matches the
         * second, so it gets a one-element array.
         */
        val PERMISSIONS_STORAGE = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                arrayOf(
                    Manifest.permission.READ_MEDIA_IMAGES, Manifest.permission.POST_NOTIFICATIONS
                                 )
            }

            Build.VERSION.SDK_INT >= Build.VERSION_CODES.R -> {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE
                                 )
            }

            else -> {
                arrayOf(
                    Manifest.permission.READ_EXTERNAL_STORAGE,
                    Manifest.permission.WRITE_EXTERNAL_STORAGE
                                 )
            }
        }
    }

    object SharedPref {
        const val IS_SUBS_SCREEN_TIME_OUT = "is_subs_screen_time_out"
        const val DEFAULT_FILE_NAME = "app_session"
        const val CURRENT_COUNT = "currentCount"
        const val IS_UPDATE_AVAILABLE = "is_update_available"
    }

    object UnityKey {
        const val UNITY_GAME_ID = "YOUR_UNITY_GAME_ID"
        const val UNITY_REWARD_ID = "Rewarded_Android"
        const val UNITY_INTERSTITIAL_ID = "Interstitial_Android"
        const val UNITY_BANNER_ID = "Banner_Android"
    }

    /**
     * These are plain val rather than const val, so Kotlin callers read them through the object's
     * getters instead of having them inlined.
     */
    object AdMob {
        val INTERSTITIAL_ID_SPLASH = "YOUR_ADMOB_INTERSTITIAL_ID"
        val INTERSTITIAL_ID = "YOUR_ADMOB_INTERSTITIAL_ID"
        val BANNER_ID = "YOUR_ADMOB_BANNER_ID"
        val NATIVE_ADVANCE_ID = "YOUR_ADMOB_NATIVE_ID"
        val APP_OPEN_ID = "YOUR_ADMOB_APP_OPEN_ID"
    }

    object IAP {
        const val PREMIUM_ID = "remove_ads"
        /**
         * A List cannot be a compile-time constant, so this is a val. It currently holds the
         * single product PREMIUM_ID.
         */
        val PRODUCTS_LIST = listOf(PREMIUM_ID)
        const val BASE_64_KEY =
            "YOUR_BASE_64_LICENSE_KEY"
        const val DEFAULT_STATUS = true

    }


}
