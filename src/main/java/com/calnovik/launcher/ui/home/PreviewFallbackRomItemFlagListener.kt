/*
 * Receives a ROM item and a boolean flag and discards both.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.roms.RomItem

private val PreviewFallbackRomItemFlagListener: (RomItem, Boolean) -> Unit = { _, _ -> }
