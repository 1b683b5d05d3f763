/*
 * A (Boolean) -> Unit that toggles single-screen view on the internal screen: it hands the state
 * and new value to HomeScreenRuntimeHost, then forwards the value to HomeSharedCallbacks, in that
 * order.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ForceSingleScreenViewOnInternalScreenCallback(

    private val callbacks: HomeSharedCallbacks,

    private val forceSingleScreenViewOnInternalScreen: androidx.compose.runtime.MutableState<Boolean>

) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {

        HomeScreenRuntimeHost.setForceSingleScreenViewOnInternalScreen(forceSingleScreenViewOnInternalScreen, enabled)

        callbacks.onSetForceSingleScreenViewOnInternalScreen(enabled)

    }

}
