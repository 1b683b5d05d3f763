/*
 * Indexed counterpart of setRomAssetAndNotify: saves the URI at a kind and index through
 * MediaOverrideRepository, bumps AssetReloadSignal on success, and otherwise shows the error in a
 * toast.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.calnovik.R
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.IndexedMediaKind
import com.calnovik.media.MediaOverrideRepository
import com.calnovik.roms.RomItem

suspend fun setRomIndexedMediaAndNotify(
    stableContext: Context,
    rom: RomItem,
    kind: IndexedMediaKind,
    index: Int,
    uri: Uri,
    context: Context,
) {
    val result = MediaOverrideRepository.setRomIndexedMedia(stableContext, rom, kind, index, uri)
    if (result.isSuccess) {
        AssetReloadSignal.bump()
    } else {
        // When there is no exception message, the toast uses the same fallback string as the
        // non-indexed asset path, so the two failures look alike to the user.
        Toast.makeText(
            context,
            result.exceptionOrNull()?.message ?: context.getString(R.string.home_media_update_rom_failed),
            Toast.LENGTH_SHORT,
        ).show()
    }
}
