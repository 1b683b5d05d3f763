/*
 * Wraps a BrowserViewModel as a Function2 that passes its String and non-null Float, in order, to
 * setTabTrophyIconAlpha.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import kotlin.jvm.functions.Function2

private class SetTabTrophyIconAlphaRef(
    private val receiver: BrowserViewModel
) : Function2<String, Float, Unit> { override fun invoke(p1: String, p2: Float) { (receiver as BrowserViewModel).setTabTrophyIconAlpha(p1, p2) } }
