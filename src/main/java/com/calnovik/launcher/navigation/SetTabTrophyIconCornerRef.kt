/*
 * Wraps a BrowserViewModel as a Function2 that passes its String and non-null TrophyIconCorner, in
 * order, to setTabTrophyIconCorner, returning Unit.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.TrophyIconCorner
import kotlin.jvm.functions.Function2

private class SetTabTrophyIconCornerRef(
    private val receiver: BrowserViewModel
) : Function2<String, TrophyIconCorner, Unit> { override fun invoke(p1: String, p2: TrophyIconCorner) { (receiver as BrowserViewModel).setTabTrophyIconCorner(p1, p2) } }
