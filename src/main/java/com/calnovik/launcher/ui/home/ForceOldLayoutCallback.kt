/*
 * Wraps the force-old-layout flag as a (Boolean) -> Unit; invoking it updates the flag through
 * HomeScreenRuntimeHost, then notifies the shared home callbacks with the same value.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ForceOldLayoutCallback(

    private val callbacks: HomeSharedCallbacks,

    private val forceOldLayout: androidx.compose.runtime.MutableState<Boolean>

) : (Boolean) -> Unit {

    override fun invoke(enabled: Boolean) {

        HomeScreenRuntimeHost.setForceOldLayout(forceOldLayout, enabled)

        callbacks.onSetForceOldLayout(enabled)

    }

}
