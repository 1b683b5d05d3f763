/*
 * Wraps a BrowserViewModel as a Function2 that passes its String and Boolean, in order, to
 * setTabPreferNativeRomIconSize.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import kotlin.jvm.functions.Function2

private class SetTabPreferNativeRomIconSizeRef(
    private val receiver: BrowserViewModel
) : Function2<String, Boolean, Unit> { override fun invoke(p1: String, p2: Boolean) { (receiver as BrowserViewModel).setTabPreferNativeRomIconSize(p1, p2) } }
