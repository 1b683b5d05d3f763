/*
 * Deletes a ROM's scraped media for one slot in the supplied coroutine scope. Every
 * ManagedMediaSlot maps to a ScrapedMediaDeleteTarget. On success the reload signal is bumped, and
 * icon deletions also clear the ROM icon cache; on failure a toast shows the error.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.widget.Toast
import com.calnovik.R
import com.calnovik.launcher.ui.home.clearRomIconCache
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.MediaOverrideRepository
import com.calnovik.media.ScrapedMediaDeleteTarget
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class RomScrapedMediaDeleteCallback(
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context,
) : (RomItem, ManagedMediaSlot) -> Unit {
    override fun invoke(rom: RomItem, slot: ManagedMediaSlot) {
        // The mapping is exhaustive and has no else branch, so unlike the indexed delete, no slot
        // is skipped and a new slot value must be added here.
        val target = when (slot) {
            ManagedMediaSlot.Background -> ScrapedMediaDeleteTarget.Background
            ManagedMediaSlot.GameplaySlide -> ScrapedMediaDeleteTarget.GameplaySlide
            ManagedMediaSlot.Icon -> ScrapedMediaDeleteTarget.Icon
            ManagedMediaSlot.Title -> ScrapedMediaDeleteTarget.Title
        }
        coroutineScope.launch {
            val result = MediaOverrideRepository.deleteRomScrapedMedia(stableContext, rom, target)
            if (result.isSuccess) {
                // Only icon deletions clear the ROM icon cache, and they clear it before bumping
                // the reload signal.
                if (target == ScrapedMediaDeleteTarget.Icon) {
                    clearRomIconCache()
                }
                AssetReloadSignal.bump()
            } else {
                // The same failure toast as the indexed delete: the exception message if present,
                // otherwise the per-ROM failure string.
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
