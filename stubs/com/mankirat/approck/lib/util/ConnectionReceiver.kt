// Stand-in for the library's connectivity receiver (com.mankirat.approck.lib.util), not served by
// any registry: tells the listener the device's real state on each connectivity broadcast.
package com.mankirat.approck.lib.util

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.mankirat.approck.lib.Utils

class ConnectionReceiver : BroadcastReceiver() {
    interface ReceiverListener {
        fun onNetworkChange(isConnected: Boolean)
    }

    companion object {
        private var listener: ReceiverListener? = null

        fun setInternetListener(listener: ReceiverListener) {
            this.listener = listener
        }
    }

    override fun onReceive(context: Context, intent: Intent?) {
        Utils.hasInternetConnection(context) { listener?.onNetworkChange(it) }
    }
}
