/*
 * Invoking it with a Boolean forwards that value to setVerticalGridLayoutOnCategories on the
 * settings view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class SetVerticalGridLayoutOnCategories(
    private val receiver: LauncherSettingsViewModel,
) : (Boolean) -> Unit by receiver::setVerticalGridLayoutOnCategories
