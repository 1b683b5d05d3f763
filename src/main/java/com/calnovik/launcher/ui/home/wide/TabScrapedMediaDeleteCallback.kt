/*
 * Deletes one kind of scraped media for every ROM in a browser tab, in the supplied coroutine
 * scope. It looks up the tab's ROMs in romsByTab, drops entries that are not real ROMs by URI
 * scheme, and hands the rest to the repository. It reports the outcome with a toast, and on
 * success it also clears the icon cache when needed and bumps the reload signal.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.widget.Toast
import com.calnovik.R
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.clearRomIconCache
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.MediaOverrideRepository
import com.calnovik.media.ScrapedMediaDeleteTarget
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

private class TabScrapedMediaDeleteCallback(
    private val romsByTab: Map<String, List<RomItem>>,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context,
) : (BrowserTabState, ManagedMediaSlot) -> Unit {
    override fun invoke(tab: BrowserTabState, slot: ManagedMediaSlot) {
        val target = when (slot) {
            ManagedMediaSlot.Background -> ScrapedMediaDeleteTarget.Background
            ManagedMediaSlot.GameplaySlide -> ScrapedMediaDeleteTarget.GameplaySlide
            ManagedMediaSlot.Icon -> ScrapedMediaDeleteTarget.Icon
            ManagedMediaSlot.Title -> ScrapedMediaDeleteTarget.Title
        }
        // Skip folder and tab entries; only real ROMs have scraped media.
        val tabRoms = romsByTab[tab.id].orEmpty().filter {
            // An entry is kept only if its URI scheme matches neither value; a null scheme is
            // kept.
            it.romUri.scheme != "iisufolder" && it.romUri.scheme != "iisutab"
        }
        // The tab id is read into a local before launch, so the coroutine uses this value rather
        // than reading tab later.
        val tabId = tab.id
        coroutineScope.launch {
            // If the tab has no entry in romsByTab, or only folder and tab entries, this is still
            // called with an empty list.
            val result = MediaOverrideRepository.deleteRomScrapedMediaForRoms(
                stableContext,
                tabId,
                tabRoms,
                target,
            )
            if (result.isSuccess) {
                if (target == ScrapedMediaDeleteTarget.Icon) {
                    clearRomIconCache()
                }
                AssetReloadSignal.bump()
                // getOrDefault(0) returns the repository's success value here. For example, a
                // result of 12 shows "Deleted 12 files".
                Toast.makeText(
                    context,
                    "Deleted ${result.getOrDefault(0)} files",
                    Toast.LENGTH_SHORT,
                ).show()
            } else {
                // The fallback string is the console-wide failure message, not the per-ROM one
                // used by the single-ROM callbacks.
                Toast.makeText(
                    context,
                    result.exceptionOrNull()?.message
                        ?: context.getString(R.string.home_media_delete_console_rom_failed),
                    Toast.LENGTH_SHORT,
                ).show()
            }
        }
    }
}
