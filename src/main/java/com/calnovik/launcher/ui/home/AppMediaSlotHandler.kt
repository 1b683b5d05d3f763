/*
 * Opens a media request for one managed slot of an installed app and stores the chosen Uri as that
 * app's asset override. The slot is mapped to one AppAssetTarget before the request is made. The
 * request callback then runs the repository write in a coroutine. The outcome either bumps
 * AssetReloadSignal or is reported in a toast.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.calnovik.R
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.AppAssetTarget
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.MediaOverrideRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class AppMediaSlotHandler(
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context,
    private val requestThemeMediaWithDialogLock: (kotlin.Function1<Uri?, Unit>) -> Unit,
) : kotlin.Function2<InstalledApp, ManagedMediaSlot, Unit> {
    override fun invoke(app: InstalledApp, slot: ManagedMediaSlot) {
        // Background and gameplay slide map to the first of their numbered targets,
        // BackgroundHero1 and GameplaySlide1; the when has no else branch, so it must cover every
        // slot.
        val target = when (slot) {
            ManagedMediaSlot.Title -> AppAssetTarget.Title
            ManagedMediaSlot.Icon -> AppAssetTarget.Icon
            ManagedMediaSlot.Background -> AppAssetTarget.BackgroundHero1
            ManagedMediaSlot.GameplaySlide -> AppAssetTarget.GameplaySlide1
        }
        requestThemeMediaWithDialogLock { uri ->
            if (uri != null) {
                coroutineScope.launch {
                    val result = MediaOverrideRepository.setAppAsset(
                        context = stableContext,
                        packageName = app.packageName,
                        target = target,
                        sourceUri = uri,
                    )
                    if (result.isSuccess) {
                        AssetReloadSignal.bump()
                    } else {
                        val message = result.exceptionOrNull()?.message
                            ?: context.getString(R.string.home_media_update_app_failed)
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
