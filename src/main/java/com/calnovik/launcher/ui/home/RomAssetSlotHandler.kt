/*
 * Turns a request to change one of a ROM's managed media slots into a picker request followed by a
 * background write. The slot is first mapped to a ROM asset target. The picker callback then
 * supplies a URI, and a coroutine stores it through the override repository. On success it bumps
 * the reload signal, and on failure it shows a toast.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.net.Uri
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.MediaOverrideRepository
import com.calnovik.media.RomAssetTarget
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Dispatches a managed-media asset update for a ROM item slot, dispatching to the
 * correct [RomAssetTarget] based on the requested [ManagedMediaSlot].
 */
internal class RomAssetSlotHandler(
    private val requestThemeMediaWithDialogLock: ((Uri?) -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context
) : (RomItem, ManagedMediaSlot) -> Unit {
    override fun invoke(rom: RomItem, slot: ManagedMediaSlot) {
        val target = when (slot) {
            ManagedMediaSlot.Title -> RomAssetTarget.Title
            ManagedMediaSlot.Icon -> RomAssetTarget.Icon
            // Background and gameplay slide map only to the first numbered target, so picking
            // Background always replaces BackgroundHero1 and never a later hero entry.
            ManagedMediaSlot.Background -> RomAssetTarget.BackgroundHero1
            ManagedMediaSlot.GameplaySlide -> RomAssetTarget.GameplaySlide1
        }
        // A null URI means nothing was chosen, so the callback returns without launching any work.
        requestThemeMediaWithDialogLock { uri ->
            if (uri == null) return@requestThemeMediaWithDialogLock
            coroutineScope.launch {
                MediaOverrideRepository.setRomAsset(stableContext, rom, target, uri).onSuccess {
                    AssetReloadSignal.bump()
                }.onFailure {
                    // The exception's own message is preferred, and the localized ROM failure
                    // string is used only when that message is null.
                    val msg = it.message ?: context.getString(R.string.home_media_update_rom_failed)
                    android.widget.Toast.makeText(
                        context, msg, android.widget.Toast.LENGTH_SHORT
                    ).show()
                }
            }
        }
    }
}
