/*
 * A (Boolean) -> Unit for showing the focused title in the single-screen HUD; it sets the state
 * through HomeScreenRuntimeHost, then forwards the same flag to the shared home callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ShowFocusedTitleInSingleScreenHudCallback(

    private val callbacks: HomeSharedCallbacks,

    private val showFocusedTitleInSingleScreenHud: androidx.compose.runtime.MutableState<Boolean>

) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {

        HomeScreenRuntimeHost.setShowFocusedTitleInSingleScreenHud(showFocusedTitleInSingleScreenHud, enabled)

        callbacks.onSetShowFocusedTitleInSingleScreenHud(enabled)

    }

}
