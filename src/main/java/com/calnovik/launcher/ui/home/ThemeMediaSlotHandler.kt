/*
 * Lets the user pick a file for a ROM's background hero or gameplay slide slot and stores it as
 * indexed media. The slot is checked first, and then the picker request goes through the
 * dialog-lock callback. The chosen Uri is saved in a coroutine by setRomIndexedMediaAndNotify.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.net.Uri

import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.launcher.ui.home.wide.setRomIndexedMediaAndNotify
import com.calnovik.media.IndexedMediaKind
import com.calnovik.roms.RomItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Requests theme media for a ROM's background or gameplay slide slot and saves the picked file. */
internal class ThemeMediaSlotHandler(
    private val requestThemeMediaWithDialogLock: ((Uri?) -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context,
) : (RomItem, ManagedMediaSlot, Int) -> Unit {
    override fun invoke(rom: RomItem, slot: ManagedMediaSlot, slideIndex: Int) {
        // Title and Icon map to null and return before any picker request is made.
        val scrapedKind = when (slot) {
            ManagedMediaSlot.Background -> IndexedMediaKind.BackgroundHero
            ManagedMediaSlot.GameplaySlide -> IndexedMediaKind.GameplaySlide
            else -> null
        } ?: return
        requestThemeMediaWithDialogLock { uri ->
            if (uri == null) return@requestThemeMediaWithDialogLock
            coroutineScope.launch {
                setRomIndexedMediaAndNotify(
                    stableContext,
                    rom,
                    scrapedKind,
                    slideIndex,
                    uri,
                    context,
                )
            }
        }
    }
}
