/*
 * Packages the navigate-up flag holder as a (Boolean) -> Unit callback that forwards each new
 * value to HomeScreenRuntimeHost.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class SetRomBrowserCanNavigateUpAction(
    private val romBrowserCanNavigateUp: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setRomBrowserCanNavigateUp(romBrowserCanNavigateUp, value)
}
