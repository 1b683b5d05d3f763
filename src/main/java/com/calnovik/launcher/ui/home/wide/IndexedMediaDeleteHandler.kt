/*
 * Deletes one indexed scraped media item of an installed app. The slot is mapped to an
 * IndexedMediaKind, the delete runs in a coroutine through MediaOverrideRepository, and its Result
 * either bumps AssetReloadSignal or becomes a Toast.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.widget.Toast
import com.calnovik.R
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.IndexedMediaKind
import com.calnovik.media.MediaOverrideRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class IndexedMediaDeleteHandler(
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context
) : (InstalledApp, ManagedMediaSlot, Int) -> Unit {
    override fun invoke(app: InstalledApp, slot: ManagedMediaSlot, index: Int) {
        // Only Background and GameplaySlide map to an indexed kind; other slots return at once,
        // with no coroutine and no Toast.
        val kind = when (slot) {
            ManagedMediaSlot.Background -> IndexedMediaKind.BackgroundHero
            ManagedMediaSlot.GameplaySlide -> IndexedMediaKind.GameplaySlide
            else -> return
        }
        coroutineScope.launch {
                    // The repository gets stableContext, while the Toast below uses context.
                    val result = MediaOverrideRepository.deleteAppIndexedScrapedMedia(
                        context = stableContext,
                        packageName = app.packageName,
                        kind = kind,
                        index = index
                    )
                    // A failure shows the exception message, or home_media_delete_app_failed when
                    // that message is null.
                    result.fold(
                        onSuccess = { AssetReloadSignal.bump() },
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
