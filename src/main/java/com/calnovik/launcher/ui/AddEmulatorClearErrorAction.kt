/*
 * Holds an AddEmulatorTabViewModel as the receiver of a zero-argument callback that calls
 * clearError when invoked and passes no arguments of its own.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.AddEmulatorTabViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class AddEmulatorClearErrorAction(
    viewModel: Any,
) : FunctionReferenceImpl(
    0,
    viewModel,
    AddEmulatorTabViewModel::class.java,
    "clearError",
    "clearError()V",
    0,
), Function0<Any?> {
    override fun invoke(): Any? = (receiver as AddEmulatorTabViewModel).clearError()
}
