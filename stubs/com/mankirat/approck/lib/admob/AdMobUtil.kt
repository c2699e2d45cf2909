// Stand-in for the ads library's AdMobUtil (com.mankirat.approck.lib.admob), not served by any
// registry. No ad is loaded or shown: each call that takes an action runs it at once.
package com.mankirat.approck.lib.admob

import android.app.Activity
import android.widget.FrameLayout
import com.google.android.gms.ads.AdSize

object AdMobUtil {
    class AdMobIds {
        var interstitialId = ""
        var bannerId = ""
        var nativeId = ""
        var appOpenId = ""
    }

    val adMobIds = AdMobIds()

    // The values of the last setUp call.
    var buttonCount = 0
        private set
    var screenCount = 0
        private set
    var tabCount = 0
        private set

    fun setUp(activity: Activity, buttonCount: Int, screenCount: Int, tabCount: Int, color: Int) {
        this.buttonCount = buttonCount
        this.screenCount = screenCount
        this.tabCount = tabCount
    }

    fun loadInterstitialSplash(activity: Activity, callback: () -> Unit) {
        callback()
    }

    fun showInterstitialSplash(activity: Activity, callback: () -> Unit) {
        callback()
    }

    fun showInterstitial(activity: Activity) {
    }

    fun showNativeAd(frameLayout: FrameLayout) {
    }

    fun loadBanner(frameLayout: FrameLayout, adSize: AdSize) {
    }

    fun buttonClickCount(activity: Activity, callback: () -> Unit) {
        callback()
    }

    fun screenOpenCount(activity: Activity) {
    }
}
