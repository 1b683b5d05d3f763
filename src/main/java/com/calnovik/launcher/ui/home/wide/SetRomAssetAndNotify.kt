/*
 * Saves a picked URI as a ROM's asset through MediaOverrideRepository, then either bumps the
 * reload signal or shows a short failure toast.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.calnovik.R
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.MediaOverrideRepository
import com.calnovik.media.RomAssetTarget
import com.calnovik.roms.RomItem

suspend fun setRomAssetAndNotify(
    stableContext: Context,
    rom: RomItem,
    target: RomAssetTarget,
    uri: Uri,
    context: Context,
) {
    // stableContext goes to the repository, and context is used only to build the toast.
    val result = MediaOverrideRepository.setRomAsset(stableContext, rom, target, uri)
    if (result.isSuccess) {
        AssetReloadSignal.bump()
    } else {
        // Shows the exception's message, or the generic failure string if the exception is missing
        // or has no message.
        Toast.makeText(
            context,
            result.exceptionOrNull()?.message ?: context.getString(R.string.home_media_update_rom_failed),
            Toast.LENGTH_SHORT,
        ).show()
    }
}
