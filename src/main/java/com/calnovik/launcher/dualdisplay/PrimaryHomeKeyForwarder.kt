/*
 * Holds a weak reference to one registered activity and replays key events into it. register and
 * unregister follow the same rules as the actions registry. dispatch reads the activity under the
 * lock and makes its decor view focusable and focused. It then calls dispatchKeyEvent while
 * KeyForwardingGuard.depth is raised by one, restoring it afterwards.
 */
package com.calnovik.launcher.dualdisplay

import android.view.KeyEvent
import android.view.View
import androidx.activity.ComponentActivity
import java.lang.ref.WeakReference
import javax.inject.Inject
import javax.inject.Singleton

/**
 * Forwards key events to the registered primary activity.
 */
@Singleton
class PrimaryHomeKeyForwarder @Inject constructor() {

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
     * Returns `true` if the event was consumed by the primary activity.
     */
    fun dispatch(event: KeyEvent): Boolean {
        // Returns false, meaning not consumed, when there is no activity, window or decor view.
        val activity = synchronized(lock) { activityRef?.get() } ?: return false
        val window = activity.window ?: return false
        val decor = window.decorView ?: return false

        ensureViewFocusable(decor)

        return try {
            val depth = KeyForwardingGuard.depth
            val current = depth.get() ?: 0
            // For example, depth goes from 0 to 1 during dispatch and is reset to the saved 0 in
            // finally, even if dispatch throws.
            depth.set(current + 1)
            try {
                activity.dispatchKeyEvent(event)
            } finally {
                depth.set(current)
            }
        } catch (ex: IllegalStateException) {
            // Only an IllegalStateException mentioning an active focus target is absorbed, by
            // refocusing and reporting the event as consumed; any other exception is rethrown.
            if (ex.message?.contains("active focus target", ignoreCase = true) == true) {
                ensureViewFocusable(decor)
                true
            } else {
                throw ex
            }
        }
    }

    private fun ensureViewFocusable(view: View) {
        view.isFocusable = true
        view.isFocusableInTouchMode = true
        view.requestFocus()
        // Wrapped in runCatching, so a failure here does not stop the dispatch.
        runCatching { view.requestFocusFromTouch() }
    }
}
