/*
 * Sets up process-wide state when the app starts: Firebase, a static handle to the application, a
 * per-launch counter in shared preferences, crash-screen settings and an app-open helper, in that
 * order. It also gives WorkManager a Hilt worker factory, so workers get their dependencies
 * injected. The permission and preference helpers are built lazily on first use and then shared
 * through instance.
 */
package com.bramerel.image.pdfmaker

import android.app.Application
import androidx.hilt.work.HiltWorkerFactory
import androidx.work.Configuration
import cat.ereza.customactivityoncrash.config.CaocConfig
import com.google.firebase.FirebaseApp
import com.bramerel.image.pdfmaker.utils.AppOpenManagerInside
import com.bramerel.image.pdfmaker.utils.PermissionManager
import com.bramerel.image.pdfmaker.utils.SharedPrefManager
import dagger.hilt.android.HiltAndroidApp
import javax.inject.Inject

@HiltAndroidApp(Application::class)
class ApplicationGlobal : Hilt_ApplicationGlobal(), Configuration.Provider {

    var appOpenManager: AppOpenManagerInside? = null

    @Inject
    lateinit var workerFactory: HiltWorkerFactory

    companion object {
        /**
         * Assigned in onCreate; reading it before then throws, because it is lateinit.
         */
        lateinit var instance: ApplicationGlobal
    }

    val permissionManager: PermissionManager by lazy {
        PermissionManager()
    }

    val sharedPrefManager: SharedPrefManager by lazy {
        SharedPrefManager(this)
    }

    override fun onCreate() {
        super.onCreate()
        FirebaseApp.initializeApp(this)
        instance = this
        // Grows by one on each process start, since the application's onCreate runs once per
        // process.
        sharedPrefManager.openCount += 1
        initCustomCrash()
        appOpenManager = AppOpenManagerInside(this)
    }

    override fun getWorkManagerConfiguration(): Configuration {
        return Configuration.Builder()
            .setWorkerFactory(workerFactory)
            .build()
    }

    private fun initCustomCrash() {
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .showErrorDetails(true)
            .trackActivities(true)
            .apply()
    }
}
