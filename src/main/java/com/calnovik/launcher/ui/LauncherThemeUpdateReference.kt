/*
 * Binds a LauncherSettingsViewModel into a one-argument callback that passes each selected
 * ThemeMode to updateTheme on the bound instance and returns its result.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.settings.ThemeMode
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class LauncherThemeUpdateReference(
    viewModel: Any,
) : FunctionReferenceImpl(
    1,
    viewModel,
    LauncherSettingsViewModel::class.java,
    "updateTheme",
    "updateTheme(Lcom/calnovik/settings/ThemeMode;)V",
    0,
), Function1<ThemeMode, Any?> {
    override fun invoke(p1: ThemeMode): Any? = (receiver as LauncherSettingsViewModel).updateTheme(p1)
}
