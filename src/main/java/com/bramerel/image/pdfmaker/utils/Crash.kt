/*
 * Creating an instance configures CustomActivityOnCrash to stay silent in the background, show
 * error details and track activities.
 */
package com.bramerel.image.pdfmaker.utils

import cat.ereza.customactivityoncrash.config.CaocConfig

class Crash {
    init {
        initCustomCrash()
    }

    private fun initCustomCrash() {
        CaocConfig.Builder.create()
            .backgroundMode(CaocConfig.BACKGROUND_MODE_SILENT)
            .showErrorDetails(true)
            .trackActivities(true)
            .apply()
    }
}
