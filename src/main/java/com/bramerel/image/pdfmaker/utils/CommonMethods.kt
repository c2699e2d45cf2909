package com.bramerel.image.pdfmaker.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.content.FileProvider
import com.bramerel.image.pdfmaker.R
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

object CommonMethods {

    enum class FileType {
        PDF
    }

    /**
     * Counts this call in CURRENT_COUNT and returns true on the first call and then on every
     * `count`-th call after it (count <= 0: on every call). For example, count 3 gives true on
     * calls 1, 4, 7 and so on.
     */
    fun getSubsScreenPeriod(sharedPrefManager: SharedPrefManager, count: Long): Boolean {
        val current = sharedPrefManager.getLong(Constants.SharedPref.CURRENT_COUNT, 0L) + 1
        sharedPrefManager.putLong(Constants.SharedPref.CURRENT_COUNT, current)
        return count <= 0 || (current - 1) % count == 0L
    }

    /**
     * Opens this app's store page in the store app, or in the browser when no store app is
     * installed.
     */
    fun rateApp(activity: Activity) {
        try {
            activity.startActivity(
                Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=${activity.packageName}"))
            )
        } catch (e: ActivityNotFoundException) {
            activity.startActivity(
                Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=${activity.packageName}")
                )
            )
        }
    }

    /**
     * Shares the PDF at [path] through the FileProvider, with read access granted to the app the
     * user picks in the chooser.
     */
    fun startFileShareIntent(activity: Activity, path: String) {
        val uri = FileProvider.getUriForFile(activity, Constants.AUTHORITY_APP, File(path))
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "application/pdf"
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        activity.startActivity(Intent.createChooser(intent, activity.getString(R.string.share)))
    }

    /**
     * For example "05 Mar 2024, 02:30 pm": the am/pm marker is lowercase in every locale.
     */
    fun formatDate(millis: Long): String {
        val format = SimpleDateFormat("dd MMM yyyy, hh:mm a", Locale.getDefault())
        format.dateFormatSymbols = format.dateFormatSymbols.apply { amPmStrings = arrayOf("am", "pm") }
        return format.format(Date(millis))
    }

    fun timeStampToDate(millis: Long, pattern: String): String {
        return SimpleDateFormat(pattern, Locale.getDefault()).format(Date(millis))
    }

    fun dpToPx(context: Context, dp: Int): Float {
        return dp * context.resources.displayMetrics.density
    }
}
