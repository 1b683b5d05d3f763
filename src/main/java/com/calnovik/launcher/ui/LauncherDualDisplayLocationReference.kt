/*
 * Binds a LauncherSettingsViewModel into a one-argument callback that forwards a chosen
 * DualDisplayHomeLocation to setDualDisplayHomeLocation on the bound instance.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.LauncherSettingsViewModel
import com.calnovik.settings.DualDisplayHomeLocation
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class LauncherDualDisplayLocationReference(
    viewModel: Any,
) : FunctionReferenceImpl(
    1,
    viewModel,
    LauncherSettingsViewModel::class.java,
    "setDualDisplayHomeLocation",
    "setDualDisplayHomeLocation(Lcom/calnovik/settings/DualDisplayHomeLocation;)V",
    0,
), Function1<DualDisplayHomeLocation, Any?> {
    /**
     * The receiver is stored as Any and cast on each call, so an object of the wrong type fails
     * only when the callback is invoked.
     */
    override fun invoke(p1: DualDisplayHomeLocation): Any? = (receiver as LauncherSettingsViewModel).setDualDisplayHomeLocation(p1)
}
