/*
 * Wraps a BrowserViewModel as a Function2 that passes its String and nullable String, in order, to
 * setRomIconAspectRatioPresetId.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import kotlin.jvm.functions.Function2

private class SetRomIconAspectRatioPresetIdRef(
    private val receiver: BrowserViewModel
) : Function2<String, String?, Unit> { override fun invoke(p1: String, p2: String?) { (receiver as BrowserViewModel).setRomIconAspectRatioPresetId(p1, p2) } }
