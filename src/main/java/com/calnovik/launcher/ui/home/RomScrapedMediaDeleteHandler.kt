/*
 * Deletes the scraped file behind one media slot of one ROM. The slot is mapped to a
 * ScrapedMediaDeleteTarget, and the repository call runs in a coroutine on the given scope. The
 * returned Result decides what follows: an icon cache clear plus a reload signal on success, or a
 * toast on failure.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.widget.Toast

import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.MediaOverrideRepository
import com.calnovik.media.ScrapedMediaDeleteTarget
import com.calnovik.roms.RomItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Deletes one slot's scraped media for a single ROM. */
internal class RomScrapedMediaDeleteHandler(
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context,
) : (RomItem, ManagedMediaSlot) -> Unit {
    override fun invoke(rom: RomItem, slot: ManagedMediaSlot) {
        // This when has no else branch, so every ManagedMediaSlot value must map to a target here
        // or the code will not compile.
        val target = when (slot) {
            ManagedMediaSlot.Title -> ScrapedMediaDeleteTarget.Title
            ManagedMediaSlot.Icon -> ScrapedMediaDeleteTarget.Icon
            ManagedMediaSlot.Background -> ScrapedMediaDeleteTarget.Background
            ManagedMediaSlot.GameplaySlide -> ScrapedMediaDeleteTarget.GameplaySlide
        }
        coroutineScope.launch {
            val result = MediaOverrideRepository.deleteRomScrapedMedia(
                stableContext,
                rom,
                target,
            )
            result.onSuccess {
                // The icon cache is cleared before the bump, so any reload triggered by the signal
                // starts from an emptied cache rather than the deleted icon.
                if (target == ScrapedMediaDeleteTarget.Icon) {
                    clearRomIconCache()
                }
                AssetReloadSignal.bump()
            }.onFailure { t ->
                Toast.makeText(
                    context,
                    t.message ?: context.getString(R.string.home_media_delete_rom_failed),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
