/*
 * Deletes one indexed scraped media file for a single ROM, identified by slot and position, inside
 * the supplied coroutine scope. On success it bumps AssetReloadSignal; on failure it shows a short
 * toast with the error message or a fallback string.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.widget.Toast
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.IndexedMediaKind
import com.calnovik.media.MediaOverrideRepository
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RomIndexedMediaDeleteCallback(
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context,
) : (RomItem, ManagedMediaSlot, Int) -> Unit {
    override fun invoke(rom: RomItem, slot: ManagedMediaSlot, index: Int) {
        // This when is an expression with no else branch, so adding a ManagedMediaSlot value will
        // not compile until it is mapped here.
        val indexedKind = when (slot) {
            ManagedMediaSlot.Background -> IndexedMediaKind.BackgroundHero
            ManagedMediaSlot.GameplaySlide -> IndexedMediaKind.GameplaySlide
            // Icon and Title have no indexed kind, so for them the method returns before launching
            // anything: no deletion, no toast.
            ManagedMediaSlot.Icon, ManagedMediaSlot.Title -> null
        } ?: return
        coroutineScope.launch {
            // The repository call gets stableContext, while the toast below uses context.
            val result = MediaOverrideRepository.deleteRomIndexedScrapedMedia(
                stableContext,
                rom,
                indexedKind,
                index,
            )
            if (result.isSuccess) {
                AssetReloadSignal.bump()
            } else {
                // The exception's message is preferred; the string resource is used only when
                // there is no exception or its message is null.
                Toast.makeText(
                    context,
                    result.exceptionOrNull()?.message
                        ?: context.getString(R.string.home_media_delete_rom_failed),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
