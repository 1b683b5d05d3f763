/*
 * Binds a BrowserViewModel into a two-argument callback that forwards a String and a
 * RomArtworkAlignment, in that order, to setTabRomArtworkAlignment.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.RomArtworkAlignment
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

private class BrowserTabArtworkAlignmentReference(
    viewModel: Any,
) : FunctionReferenceImpl(
    2,
    viewModel,
    BrowserViewModel::class.java,
    "setTabRomArtworkAlignment",
    "setTabRomArtworkAlignment(Ljava/lang/String;Lcom/calnovik/settings/RomArtworkAlignment;)V",
    0,
), Function2<String, RomArtworkAlignment, Any?> {
    /**
     * The receiver is cast on every call, so it must be a BrowserViewModel.
     */
    override fun invoke(p1: String, p2: RomArtworkAlignment): Any? = (receiver as BrowserViewModel).setTabRomArtworkAlignment(p1, p2)
}
