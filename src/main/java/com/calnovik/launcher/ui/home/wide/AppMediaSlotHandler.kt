/*
 * Turns a request to replace one media slot of an installed app into a media pick and a stored
 * override. invoke maps the slot to an asset target and asks requestThemeMediaWithDialogLock for a
 * URI. A non-null URI is stored through MediaOverrideRepository.setAppAsset under the app's
 * package name inside a coroutine. Success bumps AssetReloadSignal; failure shows a short toast.
 */
package com.calnovik.launcher.ui.home.wide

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

/**
 * Implements a function type, so an instance can be passed wherever an (InstalledApp,
 * ManagedMediaSlot) callback is expected; stableContext goes to the repository write and context
 * to the toast.
 */
internal class AppMediaSlotHandler(
    private val requestThemeMediaWithDialogLock: ((Uri?) -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context
) : (InstalledApp, ManagedMediaSlot) -> Unit {
    override fun invoke(app: InstalledApp, slot: ManagedMediaSlot) {
        // Background and GameplaySlide map to the first numbered target of their kind, so they
        // update only BackgroundHero1 or GameplaySlide1.
        val target = when (slot) {
            ManagedMediaSlot.Title -> AppAssetTarget.Title
            ManagedMediaSlot.Icon -> AppAssetTarget.Icon
            ManagedMediaSlot.Background -> AppAssetTarget.BackgroundHero1
            ManagedMediaSlot.GameplaySlide -> AppAssetTarget.GameplaySlide1
        }
        requestThemeMediaWithDialogLock { uri: Uri? ->
            uri ?: return@requestThemeMediaWithDialogLock
            coroutineScope.launch {
                MediaOverrideRepository.setAppAsset(
                    context = stableContext,
                    packageName = app.packageName,
                    target = target,
                    sourceUri = uri
                ).fold(
                    onSuccess = { AssetReloadSignal.bump() },
                    onFailure = { err ->
                        Toast.makeText(
                            context,
                            err.message ?: context.getString(R.string.home_media_update_app_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
            }
        }
    }
}
