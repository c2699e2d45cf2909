/*
 * Splash screen that fetches remote config, waits three seconds, then checks the network and
 * routes to the home, permission or subscription screen. After the delay, isDelayDone is set and
 * onResumeCall starts a polling job that waits for billing and premium state before calling next.
 * Premium users go straight home. Others see a splash interstitial and then pass through gotoNext,
 * which may show SubsActivity first. The jobs and isSplashEnd live in the companion object, so
 * they are shared across instances; onPause cancels the jobs and onResume restarts them only once
 * the delay is done.
 */
package com.bramerel.image.pdfmaker.activities

import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.lifecycleScope
import com.mankirat.approck.lib.Utils
import com.mankirat.approck.lib.activity.SubsActivity
import com.mankirat.approck.lib.admob.AdMobUtil
import com.bramerel.image.pdfmaker.ApplicationGlobal
import com.bramerel.image.pdfmaker.base.BaseActivity
import com.bramerel.image.pdfmaker.databinding.ActivitySplashBinding
import com.bramerel.image.pdfmaker.utils.CommonMethods
import com.bramerel.image.pdfmaker.utils.Constants
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint(BaseActivity::class)
class SplashActivity : Hilt_SplashActivity() {

    private val binding: ActivitySplashBinding by lazy {
        ActivitySplashBinding.inflate(layoutInflater)
    }
    internal var isDelayDone = false
    protected override var className = "SplashActivity"

    companion object {
        /**
         * Kept in the companion so a new SplashActivity instance can cancel jobs launched by an
         * earlier one before starting its own.
         */
        private var job: Job? = null
        private var jobIsSplashOpen: Job? = null
        /**
         * Turns true 6 seconds after onResumeCall starts; the pre-Android-12 offline path resets
         * it to false.
         */
        var isSplashEnd = false
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)

        // The polling loop in onResumeCall waits while inAppSubs is null, so clearing it here
        // holds routing until a new instance is assigned.
        inAppManager?.disconnectConnection()
        inAppManager = null
        inAppSubs?.disconnectConnection()
        inAppSubs = null

        firebaseRemoteConfigFetch {
            lifecycleScope.launch(Dispatchers.IO) {
                // The app-open ad id read below comes from remote config, so this block runs only
                // after the fetch callback fires.
                delay(3000)
                withContext(Dispatchers.Main) {
                    appRockAds()
                    // Must be set before onResumeCall, or the loop never leaves its waiting branch
                    // and onResume would not restart the jobs.
                    isDelayDone = true
                    checkNetwork()
                    onResumeCall()
                    val id = firebaseRemoteConfig.getString(Constants.FirebaseRemote.APP_OPEN_AD_ID)
                    ApplicationGlobal.instance.appOpenManager?.adId = id
                    ApplicationGlobal.instance.appOpenManager?.loadAppOpen(
                        ApplicationGlobal.instance
                    )
                }
            }
        }
    }

    override fun onPause() {
        super.onPause()
        // Stops navigation while the screen is not visible; onResume relaunches the jobs if the
        // delay has already finished.
        job?.cancel()
        job = null

        jobIsSplashOpen?.cancel()
        jobIsSplashOpen = null
    }

    override fun onDestroy() {
        isDelayDone = false
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        if (isDelayDone) {
            onResumeCall()
        }
    }

    private fun permission(): Boolean {
        return permissionManager.isPermissions(
            this,
            Constants.Permissions.PERMISSIONS_STORAGE
        )
    }

    internal fun checkNetwork() {
        // Home screen if storage permission is granted, otherwise the permission screen.
        val nextScreen = if (permission()) HomeActivity::class.java else PermissionActivity::class.java
        Utils.hasInternetConnection(this) {
            if (it) {
                Utils.alertDialog?.dismiss()
                Utils.alertDialog = null
                setUpAppRock()
            } else {
                // On Android 12 and later, an offline start goes on without a dialog; older
                // versions show the internet dialog first and continue from its callback.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
                    startActivity(Intent(this, nextScreen))
                    finishAffinity()
                } else {
                    isSplashEnd = false
                    Utils.internetDialog(this) {
                        startActivity(Intent(this, nextScreen))
                        finishAffinity()
                    }
                }
            }
        }
    }

    internal fun onResumeCall() {
        job?.cancel()
        job = null
        job = CoroutineScope(Dispatchers.IO).launch {
            delay(1000)
            while (true) {
                // Loop exits when premium is confirmed and no alert dialog is up. Otherwise it
                // polls every second until inAppSubs exists and the start-up delay is done, then
                // waits one more second before reading isPremium for the final route.
                if (isPremium && isDelayDone && Utils.alertDialog?.isShowing != true) {
                    next(true)
                    return@launch
                } else if (inAppSubs == null || isDelayDone.not()) {
                    // not ready yet, poll again
                } else {
                    delay(1000)
                    break
                }
                delay(1000)
            }
            // Reached only after break, so isPremium is read one second after inAppSubs became
            // non-null with the delay done. If premium is already true at the first check,
            // next(true) runs after about one second instead.
            next(isPremium)
        }

        jobIsSplashOpen?.cancel()
        jobIsSplashOpen = null
        // The timer restarts on every onResumeCall, so isSplashEnd flips 6 seconds after the
        // latest resume.
        jobIsSplashOpen = CoroutineScope(Dispatchers.IO).launch {
            delay(6000)
            withContext(Dispatchers.Main) {
                isSplashEnd = true
            }
        }
    }

    /**
     * The isPremium parameter shadows the property; callers pass either true or the value read
     * when the loop exited.
     */
    private suspend fun next(isPremium: Boolean) {
        val nextScreen = if (permission()) HomeActivity::class.java else PermissionActivity::class.java
        withContext(Dispatchers.Main) {
            if (isPremium) { // Premium
                startActivity(Intent(this@SplashActivity, HomeActivity::class.java))
                finishAffinity()
            } else { // Non-Premium
                // Non-premium routing continues only from the interstitial callback.
                AdMobUtil.loadInterstitialSplash(this@SplashActivity) {
                    gotoNext(nextScreen)
                }
            }
        }
    }

    internal fun gotoNext(nextScreen: Class<out BaseActivity>) {
        val isSubsScreenVisible = firebaseRemoteConfig.getBoolean(Constants.FirebaseRemote.IS_SUBS_SCREEN_VISIBLE)
        val timeCount = firebaseRemoteConfig.getLong(Constants.FirebaseRemote.SUBS_SCREEN_VISIBILITY_COUNT)
        SubsActivity.purchaseModel = inAppSubs?.getAllProductList()
        SubsActivity.selectedSubs = firebaseRemoteConfig.getString(Constants.FirebaseRemote.SELECTED_SUBS)
        // SubsActivity reads these static fields, so they must be set before it starts; the
        // callback later opens nextScreen.
        SubsActivity.callback = {
            startActivity(Intent(this, nextScreen))
        }

        val intent = if (isSubsScreenVisible) {
            // The subscription screen is shown only when remote config enables it and the stored
            // period check with timeCount passes; otherwise the app goes directly to nextScreen.
            if (CommonMethods.getSubsScreenPeriod(sharedPrefManager, timeCount)) {
                Intent(this, SubsActivity::class.java).putExtra("from_splash", true)
            } else {
                Intent(this, nextScreen)
            }
        } else {
            Intent(this, nextScreen)
        }

        startActivity(intent)
        finishAffinity()
    }
}
