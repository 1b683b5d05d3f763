/*
 * Turns the glass outline toggle into a (Boolean) -> Unit; each invocation sets the flag through
 * HomeScreenRuntimeHost, then passes the value on to the shared home callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class GlassOutlineEnabledCallback(

    private val callbacks: HomeSharedCallbacks,

    private val glassOutlineEnabled: androidx.compose.runtime.MutableState<Boolean>

) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {

        HomeScreenRuntimeHost.setGlassOutlineEnabled(glassOutlineEnabled, value)

        callbacks.onSetGlassOutlineEnabled(value)

    }

}
