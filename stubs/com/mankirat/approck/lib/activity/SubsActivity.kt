// Stand-in for the billing library's subscription screen (com.mankirat.approck.lib.activity), not
// served by any registry. Its view is built in code; it runs under the app's AppCompat theme.
package com.mankirat.approck.lib.activity

import android.os.Bundle
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.mankirat.approck.lib.Utils
import com.mankirat.approck.lib.model.ProductModel

class SubsActivity : AppCompatActivity() {
    companion object {
        var purchaseModel: ArrayList<ProductModel>? = null
        var selectedSubs: String? = null
        var callback: (() -> Unit)? = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = LinearLayout(this)
        layout.orientation = LinearLayout.VERTICAL
        layout.addView(TextView(this).apply { text = "Remove ads" })
        purchaseModel?.forEach { product ->
            layout.addView(Button(this).apply {
                text = product.productId
                setOnClickListener { Utils.buySubscription?.invoke(product.productId) }
            })
        }
        layout.addView(Button(this).apply {
            text = "Close"
            setOnClickListener { close() }
        })
        setContentView(layout)
    }

    override fun onBackPressed() {
        close()
    }

    private fun close() {
        if (intent.getBooleanExtra("from_splash", false)) callback?.invoke()
        finish()
    }
}
