/*
 * Turns an AddEmulatorTabViewModel into a zero-argument callback that calls deleteTab on the bound
 * instance, so no tab identifier is passed here.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.AddEmulatorTabViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class AddEmulatorDeleteTabAction(
    viewModel: Any,
) : FunctionReferenceImpl(
    0,
    viewModel,
    AddEmulatorTabViewModel::class.java,
    "deleteTab",
    "deleteTab()V",
    0,
), Function0<Any?> {
    override fun invoke(): Any? = (receiver as AddEmulatorTabViewModel).deleteTab()
}
