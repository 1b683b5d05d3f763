/*
 * Binds an AddEmulatorTabViewModel into a one-argument callback that takes a Uri and forwards it
 * to onDirectoryRemoved.
 */
package com.calnovik.launcher.ui

import android.net.Uri
import com.calnovik.launcher.state.AddEmulatorTabViewModel
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionReferenceImpl

private class AddEmulatorDirectoryRemovedReference(
    viewModel: Any,
) : FunctionReferenceImpl(
    1,
    viewModel,
    AddEmulatorTabViewModel::class.java,
    "onDirectoryRemoved",
    "onDirectoryRemoved(Landroid/net/Uri;)V",
    0,
), Function1<Uri, Any?> {
    /**
     * The Uri is passed through unchanged to the bound view model.
     */
    override fun invoke(p1: Uri): Any? = (receiver as AddEmulatorTabViewModel).onDirectoryRemoved(p1)
}
