/*
 * Exposes setQuickAccessLastFocusedKey as a (String?) -> Unit callback bound to one key holder;
 * null keys are forwarded unchanged.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.HomeScreenRuntimeHost.setQuickAccessLastFocusedKey
import androidx.compose.runtime.MutableState

private class QuickAccessLastFocusedKeySetter(
    private val quickAccessLastFocusedKey: MutableState<String?>,
) : (String?) -> Unit {
    override fun invoke(key: String?) {
        setQuickAccessLastFocusedKey(quickAccessLastFocusedKey, key)
    }
}
