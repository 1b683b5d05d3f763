/*
 * Replaces one indexed media item of an installed app. The slot is mapped to an IndexedMediaKind,
 * the injected picker is asked for a Uri, and the pick is stored through MediaOverrideRepository
 * in a coroutine. On success it bumps AssetReloadSignal; on failure it shows a Toast.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.calnovik.R
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.IndexedMediaKind
import com.calnovik.media.MediaOverrideRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AppMediaUpdateHandler(
    private val requestThemeMediaWithDialogLock: (onPicked: (Uri?) -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context
) : (InstalledApp, ManagedMediaSlot, Int) -> Unit {
    override fun invoke(app: InstalledApp, slot: ManagedMediaSlot, index: Int) {
        // Only Background and GameplaySlide have an indexed kind; any other slot, such as Title or
        // Icon, returns before the picker is requested.
        val kind = when (slot) {
            ManagedMediaSlot.Background -> IndexedMediaKind.BackgroundHero
            ManagedMediaSlot.GameplaySlide -> IndexedMediaKind.GameplaySlide
            else -> return
        }
        // A null Uri means nothing was picked, so nothing is launched or written.
        requestThemeMediaWithDialogLock { uri ->
            if (uri == null) return@requestThemeMediaWithDialogLock
            coroutineScope.launch {
                            // index is passed through unchanged and selects which item of that
                            // kind is replaced.
                            val result = MediaOverrideRepository.setAppIndexedMedia(
                                context = stableContext,
                                packageName = app.packageName,
                                kind = kind,
                                index = index,
                                sourceUri = uri
                            )
                            // A null exception message falls back to the
                            // home_media_update_app_failed string.
                            result.fold(
                                onSuccess = { AssetReloadSignal.bump() },
                                onFailure = { e ->
                                    Toast.makeText(
                                        context,
                                        e.message ?: context.getString(R.string.home_media_update_app_failed),
                                        Toast.LENGTH_SHORT
                                    ).show()
                                }
                            )
                        }
        }
    }
}
