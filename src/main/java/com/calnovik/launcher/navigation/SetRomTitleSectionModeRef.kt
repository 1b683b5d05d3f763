/*
 * Wraps a BrowserViewModel as a Function2 that passes its String and nullable RomTitleSectionMode,
 * in order, to setRomTitleSectionMode; a null mode is forwarded as null.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import com.calnovik.settings.RomTitleSectionMode
import kotlin.jvm.functions.Function2

private class SetRomTitleSectionModeRef(
    private val receiver: BrowserViewModel
) : Function2<String, RomTitleSectionMode?, Unit> { override fun invoke(p1: String, p2: RomTitleSectionMode?) { (receiver as BrowserViewModel).setRomTitleSectionMode(p1, p2) } }
