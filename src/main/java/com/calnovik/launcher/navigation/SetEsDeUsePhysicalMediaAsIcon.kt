/*
 * Invoking it with a Boolean forwards that value to setEsDeUsePhysicalMediaAsIcon on the browser
 * view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class SetEsDeUsePhysicalMediaAsIcon(
    private val receiver: BrowserViewModel,
) : (Boolean) -> Unit by receiver::setEsDeUsePhysicalMediaAsIcon
