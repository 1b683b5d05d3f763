/*
 * Invoking it with a Boolean forwards that value to setVerticalGridLayoutOnConsoles on the
 * settings view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class SetVerticalGridLayoutOnConsoles(
    private val receiver: LauncherSettingsViewModel,
) : (Boolean) -> Unit by receiver::setVerticalGridLayoutOnConsoles
