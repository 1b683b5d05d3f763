/*
 * Deletes one scraped media item of an installed app on a coroutine, picked by the context-menu
 * slot. On success it triggers an asset reload; on failure it shows a toast. The slot is first
 * mapped to a delete target. The repository call then runs in the given scope with the stable
 * context, and its Result decides which outcome follows.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.widget.Toast

import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.MediaOverrideRepository
import com.calnovik.media.ScrapedMediaDeleteTarget

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class DeleteAppMediaLambda(
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context
) : (com.calnovik.apps.InstalledApp, ManagedMediaSlot) -> Unit {
    override fun invoke(app: com.calnovik.apps.InstalledApp, slot: ManagedMediaSlot) {
        // This when has no else branch, so each ManagedMediaSlot value needs its own mapping here
        // for the code to compile.
        val scrapedTarget = when (slot) {
            ManagedMediaSlot.Title -> ScrapedMediaDeleteTarget.Title
            ManagedMediaSlot.Icon -> ScrapedMediaDeleteTarget.Icon
            ManagedMediaSlot.Background -> ScrapedMediaDeleteTarget.Background
            ManagedMediaSlot.GameplaySlide -> ScrapedMediaDeleteTarget.GameplaySlide
        }

        coroutineScope.launch {
            val result = MediaOverrideRepository.deleteAppScrapedMedia(
                context = stableContext,
                packageName = app.packageName,
                target = scrapedTarget
            )

            if (result.isSuccess) {
                // Only an icon deletion clears the app icon caches, and this happens before the
                // reload signal is bumped.
                if (slot == ManagedMediaSlot.Icon) {
                    clearAppIconCaches()
                }
                AssetReloadSignal.bump()
            } else {
                // The exception's message is shown if there is one; with no exception or a null
                // message, the localized failure string is used instead. The toast uses the plain
                // context, while the repository call gets the stable one.
                val message = result.exceptionOrNull()?.message
                    ?: context.getString(R.string.home_media_delete_app_failed)
                Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
            }
        }
    }
}
