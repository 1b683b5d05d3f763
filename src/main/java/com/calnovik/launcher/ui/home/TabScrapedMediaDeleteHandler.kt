/*
 * Works like the per-ROM delete, but removes one slot's scraped media for all ROMs listed under a
 * tab id. The ROM list is looked up and filtered synchronously, and then a single repository call
 * handles the whole list inside a coroutine. Success clears the icon cache for icon deletes, bumps
 * AssetReloadSignal and reports a file count, while failure shows a toast.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.widget.Toast

import com.calnovik.R
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.MediaOverrideRepository
import com.calnovik.media.ScrapedMediaDeleteTarget
import com.calnovik.roms.RomItem

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Deletes one slot's scraped media for every ROM of a tab, skipping folder and tab entries. */
internal class TabScrapedMediaDeleteHandler(
    private val romsByTab: Map<String, List<RomItem>>,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context,
) : (BrowserTabState, ManagedMediaSlot) -> Unit {
    override fun invoke(tab: BrowserTabState, slot: ManagedMediaSlot) {
        val target = when (slot) {
            ManagedMediaSlot.Title -> ScrapedMediaDeleteTarget.Title
            ManagedMediaSlot.Icon -> ScrapedMediaDeleteTarget.Icon
            ManagedMediaSlot.Background -> ScrapedMediaDeleteTarget.Background
            ManagedMediaSlot.GameplaySlide -> ScrapedMediaDeleteTarget.GameplaySlide
        }
        // A tab id missing from romsByTab gives an empty list, and the repository is still called
        // with that empty list.
        val roms = romsByTab[tab.id].orEmpty()
            .filterNot { r -> r.romUri.scheme == "iisufolder" || r.romUri.scheme == "iisutab" }
        coroutineScope.launch {
            val result = MediaOverrideRepository.deleteRomScrapedMediaForRoms(
                stableContext, tab.id, roms, target,
            )
            result.onSuccess {
                if (target == ScrapedMediaDeleteTarget.Icon) {
                    clearRomIconCache()
                }
                AssetReloadSignal.bump()
                // The success value is shown as the count: a value of 12 shows "Deleted 12 files",
                // and a null value shows 0.
                Toast.makeText(context, "Deleted ${result.getOrNull() ?: 0} files", Toast.LENGTH_SHORT).show()
            }.onFailure { t ->
                Toast.makeText(
                    context,
                    t.message ?: context.getString(R.string.home_media_delete_console_rom_failed),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
