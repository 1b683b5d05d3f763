/*
 * Detects when the context menu opens or closes by comparing its current visibility with the value
 * stored on the previous call. It plays an open or close sound on a change, sets the just-closed
 * flag, and then stores the current visibility for the next call.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.common.UiSoundController
import com.calnovik.launcher.ui.common.UiSoundEffect

internal suspend fun contextMenuSoundEffect(
    uiSoundController: UiSoundController,
    wasContextMenuVisible: MutableState<Boolean>,
    showContextMenu: MutableState<Boolean>,
    contextMenuJustClosed: MutableState<Boolean>
) {
    val previous = HomeScreenRuntimeHost.wasContextMenuVisibleValue(wasContextMenuVisible)
    // When visibility is unchanged, neither branch matches and no sound plays.
    when {
        HomeScreenRuntimeHost.showContextMenuValue(showContextMenu) && !previous -> {
            uiSoundController.play(UiSoundEffect.OpenContextMenu)
        }

        !HomeScreenRuntimeHost.showContextMenuValue(showContextMenu) && previous -> {
            uiSoundController.play(UiSoundEffect.Close)
        }
    }
    // True only on a visible-to-hidden change; for example, previous true and current false gives
    // true, and any other pair gives false.
    HomeScreenRuntimeHost.setContextMenuJustClosed(
        mutableState = contextMenuJustClosed,
        value = previous && !HomeScreenRuntimeHost.showContextMenuValue(showContextMenu)
    )
    // Saved last, so the next call compares against this call's visibility.
    HomeScreenRuntimeHost.setWasContextMenuVisible(
        mutableState = wasContextMenuVisible,
        value = HomeScreenRuntimeHost.showContextMenuValue(showContextMenu)
    )
}
