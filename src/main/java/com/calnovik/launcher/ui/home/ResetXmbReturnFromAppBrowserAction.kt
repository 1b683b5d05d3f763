/*
 * Packages the app browser return flag as a no-argument callback that has HomeScreenRuntimeHost
 * set it to false.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class ResetXmbReturnFromAppBrowserAction(
    private val xmbReturnFromAppBrowser: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() = com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setXmbReturnFromAppBrowser(xmbReturnFromAppBrowser, false)
}
