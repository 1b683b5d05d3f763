/*
 * Reports user interaction once per gesture, when the first finger goes down. Later fingers arrive
 * as ACTION_POINTER_DOWN and are ignored.
 */
package com.calnovik.launcher.ui.home.wide

import android.view.MotionEvent
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class UserInteractionTouchListener(
    private val callbacks: HomeSharedCallbacks
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            callbacks.onUserInteraction()
        }
        // Returning false leaves the event unconsumed for other handlers.
        return false
    }
}
