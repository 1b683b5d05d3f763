/*
 * Adapts an AddEmulatorTabViewModel into a bound zero-argument callback that calls
 * acknowledgeSaved when invoked.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.AddEmulatorTabViewModel
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

private class AddEmulatorAcknowledgeSavedAction(
    viewModel: Any,
) : FunctionReferenceImpl(
    0,
    viewModel,
    AddEmulatorTabViewModel::class.java,
    "acknowledgeSaved",
    "acknowledgeSaved()V",
    0,
), Function0<Any?> {
    /**
     * The receiver is held as Any and must be an AddEmulatorTabViewModel, or this cast throws when
     * the callback runs.
     */
    override fun invoke(): Any? = (receiver as AddEmulatorTabViewModel).acknowledgeSaved()
}
