package com.bramerel.image.pdfmaker.inappupdate

import android.app.Activity
import android.util.Log
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.UpdateAvailability

/**
 * Google Play in-app update. The mode is an AppUpdateType value: 0 flexible, 1 immediate.
 */
class UpdateManager private constructor(private val activity: Activity) {

    companion object {
        private const val REQUEST_CODE = 781

        fun builder(activity: Activity): UpdateManager {
            return UpdateManager(activity)
        }
    }

    private val appUpdateManager: AppUpdateManager = AppUpdateManagerFactory.create(activity)
    private var mode = AppUpdateType.FLEXIBLE

    fun mode(mode: Int): UpdateManager {
        this.mode = mode
        return this
    }

    /**
     * Asks Play for update info and starts the update flow of the set mode when an update is
     * available and that mode is allowed for it. Play answers asynchronously.
     */
    fun start() {
        appUpdateManager.appUpdateInfo.addOnSuccessListener { info ->
            if (info.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE
                && info.isUpdateTypeAllowed(mode)
            ) {
                appUpdateManager.startUpdateFlowForResult(info, mode, activity, REQUEST_CODE)
            }
        }
    }

    /**
     * Reacts only to the result of its own update flow: a declined or failed update is logged,
     * and the next start() asks again.
     */
    fun activityResult(requestCode: Int, resultCode: Int) {
        if (requestCode == REQUEST_CODE && resultCode != Activity.RESULT_OK) {
            Log.e("UpdateManager", "activityResult : update not done : resultCode = $resultCode")
        }
    }
}
