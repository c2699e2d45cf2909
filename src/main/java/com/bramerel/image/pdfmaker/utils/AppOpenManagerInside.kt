package com.bramerel.image.pdfmaker.utils

import android.app.Application
import android.util.Log

/**
 * App-open ads. The splash screen sets [adId] from remote config and then asks for a load. No ad
 * service is reached here, so no ad is loaded or shown; AppOpenManager's flag is read first all
 * the same, as an ad may only be shown while it allows one.
 */
class AppOpenManagerInside(application: Application) {

    var adId: String = ""

    fun loadAppOpen(application: Application) {
        if (!AppOpenManager.isShowAllowed || adId.isEmpty()) return
        Log.e("AppOpenManagerInside", "loadAppOpen : adId = $adId")
    }
}
