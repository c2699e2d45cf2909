/*
 * Base activity that gives every screen shared billing, ad setup driven by remote config,
 * connectivity handling and logging. onCreate registers a connectivity receiver and, once the
 * network is back, starts billing through setUpAppRock. setUpAppRock creates the one-time purchase
 * manager, then fetches remote config before appRockAds passes ad IDs and frequency limits to
 * AdMobUtil. onResume installs a purchase callback that moves to the subscription manager when the
 * one-time purchase is not owned. Subclasses react to premium changes through updateUI.
 */
package com.bramerel.image.pdfmaker.base

import android.content.IntentFilter
import android.net.ConnectivityManager
import android.os.Bundle
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.google.android.play.core.install.model.AppUpdateType
import com.google.firebase.analytics.FirebaseAnalytics
import com.google.firebase.crashlytics.FirebaseCrashlytics
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.mankirat.approck.lib.Utils
import com.mankirat.approck.lib.admob.AdMobUtil
import com.mankirat.approck.lib.iap.InAppManager
import com.mankirat.approck.lib.util.ConnectionReceiver
import com.bramerel.image.pdfmaker.ApplicationGlobal
import com.bramerel.image.pdfmaker.R
import com.bramerel.image.pdfmaker.activities.SplashActivity
import com.bramerel.image.pdfmaker.inappupdate.UpdateManager
import com.bramerel.image.pdfmaker.utils.Constants
import com.bramerel.image.pdfmaker.utils.PermissionManager
import com.bramerel.image.pdfmaker.utils.SharedPrefManager
import com.bramerel.image.pdfmaker.utils.UnityAdsManager
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

@AndroidEntryPoint(AppCompatActivity::class)
abstract class BaseActivity : Hilt_BaseActivity() {

    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    @Inject
    lateinit var firebaseCrashlytics: FirebaseCrashlytics

    @Inject
    lateinit var firebaseRemoteConfig: FirebaseRemoteConfig

    val permissionManager: PermissionManager by lazy { ApplicationGlobal.instance.permissionManager }

    val sharedPrefManager: SharedPrefManager by lazy { ApplicationGlobal.instance.sharedPrefManager }

    /**
     * Built on first access with this activity as context, using the flexible update flow.
     */
    val updateManager by lazy { UpdateManager.builder(this).mode(AppUpdateType.FLEXIBLE) }

    /**
     * Each activity instance has its own receiver: registered in onCreate and unregistered in
     * onDestroy, so the same instance must be used for both calls.
     */
    private val connectionReceiver = ConnectionReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Purchase requests coming from the library go to the shared subscription manager and do
        // nothing while inAppSubs is still null.
        Utils.setBuySubscription { productId ->
            inAppSubs?.purchase(this, productId)
        }
        val intentFilter = IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION)
        // Registered on the application context, so it stays registered until onDestroy removes
        // it.
        ApplicationGlobal.instance.registerReceiver(connectionReceiver, intentFilter)
        // On a reconnect, this clears the shared alert dialog and starts billing only if it has
        // not started yet.
        ConnectionReceiver.setInternetListener(object : ConnectionReceiver.ReceiverListener {
            override fun onNetworkChange(isConnected: Boolean) {
                if (isConnected) {
                    Utils.alertDialog?.dismiss()
                    Utils.alertDialog = null
                    if (inAppManager == null) setUpAppRock()
                }
            }
        })
    }

    protected fun setUpAppRock() {
        // Because the manager is held in the companion, this guard lets billing and ad setup run
        // once per process rather than once per activity.
        if (inAppManager != null) return
        inAppManager = InAppManager(
            "YOUR_PLAY_LICENSE_KEY", arrayListOf(
                "remove_ads"
            ), "inapp"
        )

        inAppManager?.setUpBillingClient(this)
        Utils.setFirebaseEventCallback { event, params ->
            firebaseAnalytics.logEvent(event, params)
        }

        // Ads are set up only after the fetch attempt ends, so AdMobUtil gets the activated values
        // or the remote config defaults.
        firebaseRemoteConfigFetch {
            appRockAds()
        }
    }

    /**
     * Each listener calls callBack, so the caller goes on after success, failure or cancellation
     * alike.
     */
    fun firebaseRemoteConfigFetch(callBack: () -> Unit) {
        firebaseRemoteConfig
            .fetchAndActivate()
            .addOnCompleteListener {
                callBack()
                log("onCreate : addOnCompleteListener : isSuccessful = ${it.isSuccessful} : all = ${firebaseRemoteConfig.all}")
            }
            .addOnSuccessListener {
                callBack()
                log("onCreate : addOnSuccessListener : result = $it")
            }
            .addOnFailureListener {
                callBack()
                log("onCreate : addOnFailureListener : message = ${it.message}", it)
            }
            .addOnCanceledListener {
                callBack()
                log("onCreate : addOnCanceledListener")
            }
    }

    fun appRockAds() {
        AdMobUtil.adMobIds.interstitialId = firebaseRemoteConfig.getString(Constants.FirebaseRemote.INTER_AD_ID)
        AdMobUtil.adMobIds.bannerId = firebaseRemoteConfig.getString(Constants.FirebaseRemote.BANNER_AD_ID)
        AdMobUtil.adMobIds.nativeId = firebaseRemoteConfig.getString(Constants.FirebaseRemote.NATIVE_AD_ID)
        AdMobUtil.adMobIds.appOpenId = firebaseRemoteConfig.getString(Constants.FirebaseRemote.APP_OPEN_AD_ID)
        // A zero count counts as unset. For example, button 0 gives 6, tab 0 gives 1000, and
        // screen 5 is used only when openCount is above 1, so a first open gives 3.
        val buttonCount = firebaseRemoteConfig.getLong(Constants.FirebaseRemote.KEY_BUTTON_CLICK_COUNT).toInt()
        val screenCount = firebaseRemoteConfig.getLong(Constants.FirebaseRemote.KEY_SCREEN_OPEN_COUNT).toInt()
        val tabAdCount = firebaseRemoteConfig.getLong(Constants.FirebaseRemote.KEY_TAB_COUNT).toInt()
        AdMobUtil.setUp(
            this,
            if (buttonCount == 0) 6 else buttonCount,
            if (sharedPrefManager.openCount > 1 && screenCount != 0) screenCount else 3,
            if (tabAdCount == 0) 1000 else tabAdCount,
            ContextCompat.getColor(this, R.color.app_color)
        )
    }

    override fun onDestroy() {
        ApplicationGlobal.instance.unregisterReceiver(connectionReceiver)
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        log("onResume")
        // Refreshes the UI right away with the current state; the callback below refreshes it
        // again when a purchase result arrives.
        updateUI(isPremium)
        Utils.setPurchaseCallback {
            if (it) updateUI(it)
            else {
                // When the one-time purchase is not owned and no subscription manager exists yet,
                // the one-time connection is closed and a subscription manager is set up for the
                // weekly, monthly and yearly products.
                if (inAppSubs == null) {
                    inAppManager?.disconnectConnection()
                    inAppSubs = InAppManager(
                        "YOUR_PLAY_LICENSE_KEY", arrayListOf(
                            "week_subs", "month_subs", "year_subs"
                        ), "subs"
                    )
                    inAppSubs?.setUpBillingClient(this)
                } else updateUI(it)
            }
        }
    }

    open fun updateUI(isPremium: Boolean) {
        Log.e("updateUI: ", "isPremium  $isPremium")
    }

    /**
     * Used as the logcat tag and as the prefix of Crashlytics log lines.
     */
    protected abstract var className: String

    fun log(msg: String, throwable: Throwable? = null) {
        Log.e(className, msg, throwable)
        firebaseCrashlytics.log("E/${className}: $msg")
    }

    fun firebaseEvent(event: String, params: Bundle? = null) {
        firebaseAnalytics.logEvent(event, params)
    }

    companion object {
        /**
         * These are static, so they are shared by all subclasses and last longer than any single
         * activity.
         */
        var inAppSubs: InAppManager? = null
        var inAppManager: InAppManager? = null
        var unityAds: UnityAdsManager? = null
    }

    protected val isPremium: Boolean
        get() = if (SplashActivity.isSplashEnd.not()) (inAppManager?.isPurchased == true
                || inAppSubs?.isPurchased == true)
        else true
}
