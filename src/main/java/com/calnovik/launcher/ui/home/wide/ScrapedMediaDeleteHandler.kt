/*
 * Deletes the scraped media of an installed app for one slot. The slot becomes a
 * ScrapedMediaDeleteTarget, and MediaOverrideRepository deletes it in a coroutine. Success clears
 * icon caches for the Icon slot and then bumps AssetReloadSignal; failure shows a Toast.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.widget.Toast
import com.calnovik.R
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.clearAppIconCaches
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.MediaOverrideRepository
import com.calnovik.media.ScrapedMediaDeleteTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class ScrapedMediaDeleteHandler(
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context
) : (InstalledApp, ManagedMediaSlot) -> Unit {
    override fun invoke(app: InstalledApp, managedSlot: ManagedMediaSlot) {
        // This when is used as a value and has no else, so each ManagedMediaSlot needs its own
        // target. Unlike the indexed handlers, Title and Icon are handled here too.
        val target = when (managedSlot) {
            ManagedMediaSlot.Title -> ScrapedMediaDeleteTarget.Title
            ManagedMediaSlot.Icon -> ScrapedMediaDeleteTarget.Icon
            ManagedMediaSlot.Background -> ScrapedMediaDeleteTarget.Background
            ManagedMediaSlot.GameplaySlide -> ScrapedMediaDeleteTarget.GameplaySlide
        }
        coroutineScope.launch {
                    // No index is passed, so the delete covers the slot's target as a whole for
                    // that package.
                    val result = MediaOverrideRepository.deleteAppScrapedMedia(
                        context = stableContext,
                        packageName = app.packageName,
                        target = target
                    )
                    result.fold(
                        onSuccess = {
                            if (managedSlot == ManagedMediaSlot.Icon) clearAppIconCaches()
                            AssetReloadSignal.bump()
                        },
                        onFailure = { e ->
                            Toast.makeText(
                                context,
                                e.message ?: context.getString(R.string.home_media_delete_app_failed),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                    )
                }
    }
}
