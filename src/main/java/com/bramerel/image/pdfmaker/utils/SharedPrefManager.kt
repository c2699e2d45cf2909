package com.bramerel.image.pdfmaker.utils

import android.content.Context
import android.content.SharedPreferences

/**
 * Values kept across app starts, in the preferences file Constants.SharedPref.DEFAULT_FILE_NAME.
 */
class SharedPrefManager(context: Context) {

    companion object {
        private const val OPEN_COUNT = "open_count"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(Constants.SharedPref.DEFAULT_FILE_NAME, Context.MODE_PRIVATE)

    /**
     * How many times the app process has started; 0 before the first start is counted.
     */
    var openCount: Long
        get() = getLong(OPEN_COUNT, 0L)
        set(value) = putLong(OPEN_COUNT, value)

    fun contain(key: String): Boolean {
        return sharedPreferences.contains(key)
    }

    fun getLong(key: String, default: Long): Long {
        return sharedPreferences.getLong(key, default)
    }

    fun putLong(key: String, value: Long) {
        sharedPreferences.edit().putLong(key, value).apply()
    }
}
