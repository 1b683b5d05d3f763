/*
 * Moves focus back to the home screen's root through one suspending call to run. Without window
 * focus, run only clears Compose focus. Otherwise it gives the host View Android focus if it lacks
 * it, clears Compose focus, and waits one frame. Unless an overlay is active, it then passes the
 * section state and focus signals to HomeScreenRuntimeHost.requestActiveSectionFocus. It ends by
 * requesting focus on the root FocusRequester. The View, FocusManager and root requester calls are
 * wrapped in runCatching, so their failures are logged or dropped instead of thrown.
 */
package com.calnovik.launcher.ui.home

import android.util.Log
import android.view.View
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import com.calnovik.launcher.ui.home.shared.HomePrimarySection
import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal class RootFocusRequest(
    private val effectiveWindowFocus: Boolean,
    private val hostView: View,
    private val overlayActive: Boolean,
    private val sharedState: HomeSharedState,
    private val focusManager: FocusManager,
    val canRequestSectionFocus: Boolean,
    private val activeSection: MutableState<HomePrimarySection>,
    private val quickAccessFocusSignal: MutableIntState,
    private val activeAppCategoryId: MutableState<String?>,
    private val appsCategoryFocusSignal: MutableIntState,
    private val appsBrowserFocusSignal: MutableIntState,
    private val activeRomCategoryId: MutableState<String?>,
    private val romCategoryFocusSignal: MutableIntState,
    private val romBrowserFocusSignal: MutableIntState,
    private val retroFocusSignal: MutableIntState,
    private val friendsFocusSignal: MutableIntState,
    private val rootFocusRequester: FocusRequester
) {
    /**
     * Must run in a coroutine with a Compose frame clock, because withFrameNanos suspends until
     * the next frame.
     */
    suspend fun run() {
        // force = true clears focus even from a node that would refuse to give it up, and nothing
        // is requested afterwards.
        if (!effectiveWindowFocus) {
            runCatching { focusManager.clearFocus(force = true) }
            return
        }
        // The focusable flags are set first because requestFocus fails on a view that is not
        // focusable. requestFocusFromTouch also leaves touch mode before it asks for focus.
        if (!hostView.hasFocus()) {
            runCatching {
                hostView.isFocusable = true
                hostView.isFocusableInTouchMode = true
                val requested = hostView.requestFocus()
                Log.d("HomeScreenFocus", "hostView.requestFocus ok=$requested hasFocus=${hostView.hasFocus()} hasWindowFocus=${hostView.hasWindowFocus()} isThorMode=${sharedState.isThorMode} overlayActive=$overlayActive")
                hostView.requestFocusFromTouch()
            }.onFailure { throwable ->
                Log.w("HomeScreenFocus", "hostView focus failed", throwable)
            }
        }
        runCatching { focusManager.clearFocus(force = true) }
        // Let one frame pass so the cleared focus settles before requesting it again
        withFrameNanos { }
        // While an overlay is active, the section signals are not touched and only the root
        // requester gets focus.
        if (!overlayActive) {
            HomeScreenRuntimeHost.requestActiveSectionFocus(
                canRequestSectionFocus = canRequestSectionFocus,
                activeSection = activeSection,
                quickAccessFocusSignal = quickAccessFocusSignal,
                activeAppCategoryId = activeAppCategoryId,
                appsCategoryFocusSignal = appsCategoryFocusSignal,
                appsBrowserFocusSignal = appsBrowserFocusSignal,
                activeRomCategoryId = activeRomCategoryId,
                romCategoryFocusSignal = romCategoryFocusSignal,
                romBrowserFocusSignal = romBrowserFocusSignal,
                retroFocusSignal = retroFocusSignal,
                friendsFocusSignal = friendsFocusSignal
            )
        }
        runCatching { rootFocusRequester.requestFocus() }
            .onFailure { throwable ->
                Log.w("HomeScreenFocus", "root focus request failed", throwable)
            }
        // The log tag gains a "Thor" suffix in Thor mode.
        Log.d("HomeScreenKey${if (sharedState.isThorMode) "Thor" else ""}", "root focus requested effectiveWindowFocus=$effectiveWindowFocus isThor=${sharedState.isThorMode} overlayActive=$overlayActive")
    }
}
