/*
 * Adapts BrowserViewModel.setEsDeUsePhysicalMediaAsIcon to a (Boolean) -> Unit function object,
 * passing each flag straight through on invoke.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

internal class SetEsDeUsePhysicalMediaAsIconCallback(
    private val receiver: BrowserViewModel,
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) = receiver.setEsDeUsePhysicalMediaAsIcon(enabled)
}
