/*
 * Forwards every ACTION_DOWN event to HomeScreenRuntimeHost.recordTouchInteraction along with the
 * callbacks and interaction mode state, and ignores other actions.
 */
package com.calnovik.launcher.ui.home

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeInteractionMode
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class HomeScreenTouchInteraction(
    private val callbacks: HomeSharedCallbacks,
    private val interactionMode: MutableState<HomeInteractionMode>
) : (MotionEvent) -> Boolean {
    override fun invoke(event: MotionEvent): Boolean {
        if (event.actionMasked == MotionEvent.ACTION_DOWN) {
            HomeScreenRuntimeHost.recordTouchInteraction(callbacks, interactionMode)
        }
        // Returning false leaves every event unconsumed, so touch handling continues normally.
        return false
    }
}
