/*
 * Takes a ROM item and ignores it, with no side effects.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

private val PreviewFallbackRomItemListener21: (RomItem) -> Unit = {}
