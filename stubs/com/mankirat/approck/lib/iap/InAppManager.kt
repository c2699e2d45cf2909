// Stand-in for the billing library's InAppManager (com.mankirat.approck.lib.iap), not served by any
// registry. There is no billing service here: every state it reports is unpaid.
package com.mankirat.approck.lib.iap

import android.app.Activity
import android.os.Handler
import android.os.Looper
import com.mankirat.approck.lib.Utils
import com.mankirat.approck.lib.model.ProductModel

class InAppManager(
    key: String,
    private val productIds: ArrayList<String>,
    type: String
) {
    companion object {
        // Only a test sets this, to stand for a paid user.
        var premiumForTest = false
    }

    val isPurchased: Boolean
        get() = premiumForTest

    fun setUpBillingClient(activity: Activity) {
        report()
    }

    fun getAllProductList(): ArrayList<ProductModel> {
        return ArrayList(productIds.map { ProductModel(it) })
    }

    fun purchase(activity: Activity, productId: String) {
        report()
    }

    fun disconnectConnection() {
        // No billing connection is opened, so there is nothing to close.
    }

    private fun report() {
        Handler(Looper.getMainLooper()).post {
            Utils.purchaseCallback?.invoke(isPurchased)
        }
    }
}
