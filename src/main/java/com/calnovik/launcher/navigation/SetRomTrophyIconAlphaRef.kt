/*
 * Wraps a BrowserViewModel as a Function2 that passes its String and nullable Float, in order, to
 * setRomTrophyIconAlpha.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import kotlin.jvm.functions.Function2

private class SetRomTrophyIconAlphaRef(
    private val receiver: BrowserViewModel
) : Function2<String, Float?, Unit> { override fun invoke(p1: String, p2: Float?) { (receiver as BrowserViewModel).setRomTrophyIconAlpha(p1, p2) } }
