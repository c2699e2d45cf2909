package com.bramerel.image.pdfmaker.utils

/**
 * Unity ads are not set up in this app; BaseActivity only keeps a slot typed with this class.
 */
class UnityAdsManager
