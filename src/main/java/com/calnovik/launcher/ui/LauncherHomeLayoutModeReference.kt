/*
 * Binds a LauncherSettingsViewModel into a one-argument callback, and each HomeLayoutMode it
 * receives goes unchanged to updateHomeLayoutMode on that instance.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.settings.HomeLayoutMode
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class LauncherHomeLayoutModeReference(
    viewModel: Any,
) : FunctionReferenceImpl(
    1,
    viewModel,
    LauncherSettingsViewModel::class.java,
    "updateHomeLayoutMode",
    "updateHomeLayoutMode(Lcom/calnovik/settings/HomeLayoutMode;)V",
    0,
), Function1<HomeLayoutMode, Any?> {
    /**
     * Returns whatever updateHomeLayoutMode returns, typed as Any?.
     */
    override fun invoke(p1: HomeLayoutMode): Any? = (receiver as LauncherSettingsViewModel).updateHomeLayoutMode(p1)
}
