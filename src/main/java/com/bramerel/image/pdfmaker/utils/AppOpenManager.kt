package com.bramerel.image.pdfmaker.utils

object AppOpenManager {

    /**
     * False while a picker that the app opened is in front, so coming back from it shows no
     * app-open ad. HomeFragment clears it before a picker and sets it again on resume.
     */
    var isShowAllowed = true
        private set

    fun setPermissionGrander(allowed: Boolean) {
        isShowAllowed = allowed
    }
}
