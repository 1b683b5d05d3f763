/*
 * A (Boolean) -> Unit for the quick-access tooltip option; invoking it writes the flag through
 * HomeScreenRuntimeHost and afterwards reports the same value to the shared callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class TooltipUseForQuickAccessCallback(

    private val callbacks: HomeSharedCallbacks,

    private val tooltipUseForQuickAccess: androidx.compose.runtime.MutableState<Boolean>

) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {

        HomeScreenRuntimeHost.setTooltipUseForQuickAccess(tooltipUseForQuickAccess, value)

        callbacks.onSetTooltipUseForQuickAccess(value)

    }

}
