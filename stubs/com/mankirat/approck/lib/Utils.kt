// Stand-in for the ads and billing library's Utils (com.mankirat.approck.lib), not served by any
// registry; written from the app's calls. Connectivity is the device's real state.
package com.mankirat.approck.lib

import android.app.Activity
import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import androidx.appcompat.app.AlertDialog

object Utils {
    var alertDialog: AlertDialog? = null

    internal var buySubscription: ((String) -> Unit)? = null
    internal var firebaseEventCallback: ((String, Bundle?) -> Unit)? = null
    internal var purchaseCallback: ((Boolean) -> Unit)? = null

    @Suppress("DEPRECATION")
    fun hasInternetConnection(context: Context, callback: (Boolean) -> Unit) {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        callback(manager.activeNetworkInfo?.isConnected == true)
    }

    fun internetDialog(activity: Activity, action: () -> Unit) {
        alertDialog = AlertDialog.Builder(activity)
            .setCancelable(false)
            .setTitle("No internet connection")
            .setMessage("Please check your internet connection.")
            .setPositiveButton("OK") { _, _ -> action() }
            .show()
    }

    fun setBuySubscription(callback: (String) -> Unit) {
        buySubscription = callback
    }

    fun setFirebaseEventCallback(callback: (String, Bundle?) -> Unit) {
        firebaseEventCallback = callback
    }

    fun setPurchaseCallback(callback: (Boolean) -> Unit) {
        purchaseCallback = callback
    }
}
