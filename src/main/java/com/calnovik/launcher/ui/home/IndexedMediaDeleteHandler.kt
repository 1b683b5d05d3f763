/*
 * Removes a single indexed background hero or gameplay slide file for one ROM. The slot is mapped
 * to an IndexedMediaKind, and then the repository delete runs in a coroutine on the supplied
 * scope. On success it bumps AssetReloadSignal so that assets reload, and on failure it shows a
 * short toast.
 */
package com.calnovik.launcher.ui.home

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

/** Deletes one indexed background or gameplay slide of a ROM. */
internal class IndexedMediaDeleteHandler(
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context,
) : (RomItem, ManagedMediaSlot, Int) -> Unit {
    override fun invoke(rom: RomItem, slot: ManagedMediaSlot, slideIndex: Int) {
        // Only Background and GameplaySlide carry indexed media, so any other slot returns with no
        // delete and no toast.
        val kind = when (slot) {
            ManagedMediaSlot.Background -> IndexedMediaKind.BackgroundHero
            ManagedMediaSlot.GameplaySlide -> IndexedMediaKind.GameplaySlide
            else -> return
        }
        // invoke returns at once, and the outcome is handled later inside the coroutine;
        // slideIndex is passed on unchecked.
        coroutineScope.launch {
            val result = MediaOverrideRepository.deleteRomIndexedScrapedMedia(
                stableContext,
                rom,
                kind,
                slideIndex,
            )
            result.onSuccess {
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
