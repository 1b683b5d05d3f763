/*
 * Wraps a BrowserViewModel as a Function2 that passes its String and nullable TrophyIconCorner, in
 * order, to setRomTrophyIconCorner; a null corner is forwarded as null.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.TrophyIconCorner
import kotlin.jvm.functions.Function2

private class SetRomTrophyIconCornerRef(
    private val receiver: BrowserViewModel
) : Function2<String, TrophyIconCorner?, Unit> { override fun invoke(p1: String, p2: TrophyIconCorner?) { (receiver as BrowserViewModel).setRomTrophyIconCorner(p1, p2) } }
