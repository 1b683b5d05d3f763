package com.calnovik.launcher.dualdisplay

import android.view.KeyEvent
import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Forwards key events to the registered secondary-display home activity.
 */
@Singleton
class SecondaryHomeKeyForwarder @Inject constructor() {

    private val lock = Any()
    private var activityRef: WeakReference<ComponentActivity>? = null

    fun register(activity: ComponentActivity) {
        synchronized(lock) {
            activityRef = WeakReference(activity)
        }
    }

    fun unregister(activity: ComponentActivity) {
        synchronized(lock) {
            if (activityRef?.get() === activity) {
                activityRef = null
            }
        }
    }

    /**
     * Returns `true` if the event was consumed by the secondary activity.
     */
    fun dispatch(event: KeyEvent): Boolean {
        val activity = synchronized(lock) { activityRef?.get() } ?: return false
        return KeyForwardingGuard.withForwarding { activity.dispatchKeyEvent(event) }
    }
}
