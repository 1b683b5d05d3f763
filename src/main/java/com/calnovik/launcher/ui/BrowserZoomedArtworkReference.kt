/*
 * Binds a BrowserViewModel into a two-argument callback that forwards a String and a nullable
 * Boolean to setRomPreferZoomedRomArtwork.
 */
package com.calnovik.launcher.ui

import com.calnovik.launcher.state.BrowserViewModel
import kotlin.jvm.functions.Function2
import kotlin.jvm.internal.FunctionReferenceImpl

private class BrowserZoomedArtworkReference(
    viewModel: Any,
) : FunctionReferenceImpl(
    2,
    viewModel,
    BrowserViewModel::class.java,
    "setRomPreferZoomedRomArtwork",
    "setRomPreferZoomedRomArtwork(Ljava/lang/String;Ljava/lang/Boolean;)V",
    0,
), Function2<String, Boolean?, Any?> {
    /**
     * A null p2 is passed through as null and is not turned into false.
     */
    override fun invoke(p1: String, p2: Boolean?): Any? = (receiver as BrowserViewModel).setRomPreferZoomedRomArtwork(p1, p2)
}
