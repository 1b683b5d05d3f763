/*
 * Packages the last focused key holder as a (String?) -> Unit callback that forwards each value,
 * null included, to HomeScreenRuntimeHost.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

internal class SetQuickAccessLastFocusedKeyAction(
    private val quickAccessLastFocusedKey: MutableState<String?>
) : (String?) -> Unit {
    override fun invoke(value: String?) = com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setQuickAccessLastFocusedKey(quickAccessLastFocusedKey, value)
}
