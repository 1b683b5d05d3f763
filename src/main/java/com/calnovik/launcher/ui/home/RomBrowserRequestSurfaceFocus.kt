package com.calnovik.launcher.ui.home

import android.view.View

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester

/**
 * Enfoca la vista anfitriona y la superficie y, tras un fotograma, prioriza el nodo de [focusTarget]. Solo en
 * fallback enfoca la primera ROM visible.
 */
internal suspend fun requestRomSurfaceFocus(
    hostView: View,
    focusRequesters: SnapshotStateMap<String, FocusRequester>,
    focusTarget: String?,
    visibleRomIds: List<String>,
    surfaceFocusRequester: FocusRequester,
) {
    // Skipped when the view already has focus, so repeated calls don't take focus from inside it
    // again.
    if (!hostView.hasFocus()) {
        // Focus calls are wrapped in runCatching so a failure here doesn't stop the surface and
        // ROM requests below.
        runCatching {
            hostView.isFocusable = true
            hostView.isFocusableInTouchMode = true
            hostView.requestFocus()
            hostView.requestFocusFromTouch()
        }
    }
    runCatching { surfaceFocusRequester.requestFocus() }
    // Waiting one frame lets the nodes just given focus be laid out before a ROM's requester is
    // used.
    withFrameNanos(RomBrowserFrameNoop)
    val preferred: FocusRequester? =
        focusRequesters[focusTarget] ?: visibleRomIds.firstOrNull()?.let(focusRequesters::get)
    runCatching { preferred?.requestFocus() }
}
