/*
 * Deletes one numbered scraped media item of an installed app, either a background hero or a
 * gameplay slide, on a coroutine. On success it bumps the asset reload signal; on failure it shows
 * a toast. Unlike the single-item delete, it clears no icon cache.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.widget.Toast

import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.IndexedMediaKind
import com.calnovik.media.MediaOverrideRepository

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeleteIndexedAppMediaLambda(
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context
) : (com.calnovik.apps.InstalledApp, ManagedMediaSlot, Int) -> Unit {
    override fun invoke(
        app: com.calnovik.apps.InstalledApp,
        slot: ManagedMediaSlot,
        slotIndex: Int
    ) {
        // Only Background and GameplaySlide have an indexed kind. Any other slot returns here
        // before a coroutine is launched, so the call does nothing.
        val indexedKind = when (slot) {
            ManagedMediaSlot.Background -> IndexedMediaKind.BackgroundHero
            ManagedMediaSlot.GameplaySlide -> IndexedMediaKind.GameplaySlide
            else -> return
        }

        coroutineScope.launch {
            val result = MediaOverrideRepository.deleteAppIndexedScrapedMedia(
                context = stableContext,
                packageName = app.packageName,
                kind = indexedKind,
                index = slotIndex
            )

            if (result.isSuccess) {
                AssetReloadSignal.bump()
            } else {
                // The exception message is preferred, falling back to the localized failure string
                // when it is missing or null.
                val message = result.exceptionOrNull()?.message
                    ?: context.getString(R.string.home_media_delete_app_failed)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
