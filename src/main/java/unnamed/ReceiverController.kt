/*
 * Abstract base on p91 that listens for broadcasts through one receiver. h() registers it with the
 * subclass's intentFilter, and i() unregisters it. Every intent received goes to
 * onBroadcastReceived, so subclasses supply only the filter and the handler. i() should follow a
 * matching h(), since unregisterReceiver throws IllegalArgumentException for a receiver that is
 * not registered.
 */
package unnamed

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

/**
 * Tracker driven by broadcasts: the receiver is registered while tracking and unregistered afterwards.
 */
abstract class ReceiverController(context: Context, taskExecutor: cl8) : p91(context, taskExecutor) {
    /**
     * One receiver instance is kept so that unregistering removes the same object that was
     * registered.
     */
    private val receiver: BroadcastReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            onBroadcastReceived(intent)
        }
    }

    /**
     * Read on each registration, so the filter in force is whatever the subclass returns at that
     * moment.
     */
    abstract val intentFilter: IntentFilter

    abstract fun onBroadcastReceived(intent: Intent)

    override fun h() {
        kz4.e().a(ta0.a(), javaClass.simpleName + ": registering receiver")
        d().registerReceiver(receiver, intentFilter)
    }

    override fun i() {
        kz4.e().a(ta0.a(), javaClass.simpleName + ": unregistering receiver")
        d().unregisterReceiver(receiver)
    }
}
