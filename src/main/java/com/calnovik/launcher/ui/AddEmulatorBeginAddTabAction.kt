/*
 * Binds an AddEmulatorTabViewModel into a zero-argument callback, and each invocation calls
 * beginAddTab on that same instance.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.AddEmulatorTabViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class AddEmulatorBeginAddTabAction(
    viewModel: Any,
) : FunctionReferenceImpl(
    0,
    viewModel,
    AddEmulatorTabViewModel::class.java,
    "beginAddTab",
    "beginAddTab()V",
    0,
), Function0<Any?> {
    /**
     * The bound instance is read back from receiver and cast on every call.
     */
    override fun invoke(): Any? = (receiver as AddEmulatorTabViewModel).beginAddTab()
}
