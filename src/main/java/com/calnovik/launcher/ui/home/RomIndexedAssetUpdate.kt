/*
 * Captures every input of one indexed ROM media write at construction, then performs that write
 * when update is called.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.calnovik.R
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.IndexedMediaKind
import com.calnovik.media.MediaOverrideRepository
import com.calnovik.roms.RomItem

/** Runs [MediaOverrideRepository.setRomIndexedMedia], bumping [AssetReloadSignal] on success and showing a toast on failure. */
internal class RomIndexedAssetUpdate(
    private val stableContext: Context,
    private val rom: RomItem,
    private val kind: IndexedMediaKind,
    private val index: Int,
    private val uri: Uri,
    private val context: Context
) {
    /**
     * Suspends, so it must run inside a coroutine; each call repeats the same write with the
     * stored kind, index and URI.
     */
    suspend fun update() {
        MediaOverrideRepository.setRomIndexedMedia(
            stableContext,
            rom,
            kind,
            index,
            uri
        ).onSuccess {
            AssetReloadSignal.bump()
        }.onFailure {
            // Falls back to the localized ROM failure string when the error has no message.
            Toast.makeText(
                context,
                it.message ?: context.getString(R.string.home_media_update_rom_failed),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
