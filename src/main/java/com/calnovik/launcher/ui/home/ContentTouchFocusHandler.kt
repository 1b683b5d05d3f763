/*
 * Touch listener that moves the shared dialog focus zone to content when a touch begins and
 * content is not locked; it returns false, so the touch stays unconsumed.
 */
package com.calnovik.launcher.ui.home

import android.view.MotionEvent
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

internal class ContentTouchFocusHandler(
    private val contentInteractionLocked: State<Boolean>,
    private val currentFocusZone: MutableState<DialogFocusZone>,
) : (MotionEvent) -> Boolean {

    override fun invoke(event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_DOWN && !contentInteractionLocked.value) {
            currentFocusZone.value = DialogFocusZone.Content
        }
        return false
    }
}
