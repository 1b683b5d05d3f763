/*
 * Binds an AddEmulatorTabViewModel into a zero-argument callback that calls saveTab on that
 * instance and returns whatever saveTab returns.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.AddEmulatorTabViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class AddEmulatorSaveTabAction(
    viewModel: Any,
) : FunctionReferenceImpl(
    0,
    viewModel,
    AddEmulatorTabViewModel::class.java,
    "saveTab",
    "saveTab()V",
    0,
), Function0<Any?> {
    override fun invoke(): Any? = (receiver as AddEmulatorTabViewModel).saveTab()
}
