/*
 * A (Boolean) -> Unit for the tooltip title image option: it first updates the state through
 * HomeScreenRuntimeHost, then passes the value on to the shared home callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class TooltipUseTitleImageCallback(

    private val callbacks: HomeSharedCallbacks,

    private val tooltipUseTitleImage: androidx.compose.runtime.MutableState<Boolean>

) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {

        HomeScreenRuntimeHost.setTooltipUseTitleImage(tooltipUseTitleImage, value)

        callbacks.onSetTooltipUseTitleImage(value)

    }

}
