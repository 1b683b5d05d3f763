/*
 * Wraps the roms-and-apps tooltip option as a (Boolean) -> Unit; each call sets the state through
 * HomeScreenRuntimeHost, then forwards the value to the shared home callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class TooltipUseForRomsAppsCallback(

    private val callbacks: HomeSharedCallbacks,

    private val tooltipUseForRomsApps: androidx.compose.runtime.MutableState<Boolean>

) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {

        HomeScreenRuntimeHost.setTooltipUseForRomsApps(tooltipUseForRomsApps, value)

        callbacks.onSetTooltipUseForRomsApps(value)

    }

}
