/*
 * Binds an AddEmulatorTabViewModel into a one-argument callback that passes the String it
 * receives, unchanged, to editTab on that instance.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.AddEmulatorTabViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class AddEmulatorEditTabReference(
    viewModel: Any,
) : FunctionReferenceImpl(
    1,
    viewModel,
    AddEmulatorTabViewModel::class.java,
    "editTab",
    "editTab(Ljava/lang/String;)V",
    0,
), Function1<String, Any?> {
    override fun invoke(p1: String): Any? = (receiver as AddEmulatorTabViewModel).editTab(p1)
}
