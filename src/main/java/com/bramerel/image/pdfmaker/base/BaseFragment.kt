package com.bramerel.image.pdfmaker.base

import android.os.Bundle
import android.util.Log
import androidx.fragment.app.Fragment
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.bramerel.image.pdfmaker.utils.PermissionManager

/**
 * Fragments take Firebase, logging and permissions from their BaseActivity, so these members are
 * usable only while the fragment is attached.
 */
abstract class BaseFragment : Fragment() {

    private val baseActivity: BaseActivity
        get() = requireActivity() as BaseActivity

    val firebaseRemoteConfig: FirebaseRemoteConfig
        get() = baseActivity.firebaseRemoteConfig

    val permissionManager: PermissionManager
        get() = baseActivity.permissionManager

    protected abstract var className: String

    fun log(msg: String) {
        Log.e(className, msg)
        // The same message also goes into the Crashlytics log.
        baseActivity.firebaseCrashlytics.log("E/${className}: $msg")
    }

    fun firebaseEvent(event: String, params: Bundle? = null) {
        baseActivity.firebaseEvent(event, params)
    }

    /**
     * HomeActivity passes the premium state here on resume and on each purchase result.
     */
    open fun updateUI(isPremium: Boolean) {
    }
}
