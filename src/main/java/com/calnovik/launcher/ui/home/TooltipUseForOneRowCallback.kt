/*
 * Turns the one-row tooltip option into a (Boolean) -> Unit that sets the flag through
 * HomeScreenRuntimeHost, then passes the value to the shared home callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class TooltipUseForOneRowCallback(

    private val callbacks: HomeSharedCallbacks,

    private val tooltipUseForOneRow: androidx.compose.runtime.MutableState<Boolean>

) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {

        HomeScreenRuntimeHost.setTooltipUseForOneRow(tooltipUseForOneRow, value)

        callbacks.onSetTooltipUseForOneRow(value)

    }

}
