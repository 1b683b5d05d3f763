/*
 * A (Boolean) -> Unit for the grids tooltip option; each call updates the state through
 * HomeScreenRuntimeHost first, then notifies the shared home callbacks with the same value.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class TooltipUseForGridsCallback(

    private val callbacks: HomeSharedCallbacks,

    private val tooltipUseForGrids: androidx.compose.runtime.MutableState<Boolean>

) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {

        HomeScreenRuntimeHost.setTooltipUseForGrids(tooltipUseForGrids, value)

        callbacks.onSetTooltipUseForGrids(value)

    }

}
