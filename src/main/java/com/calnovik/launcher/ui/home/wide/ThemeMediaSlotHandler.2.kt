package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.net.Uri
import android.widget.Toast
import com.calnovik.R
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.MediaOverrideRepository
import com.calnovik.media.PlatformAssetTarget
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/** Stores a picked image as custom platform media for the tab; gameplay slides have no platform target. */
internal class ThemeMediaSlotHandler(
    private val requestThemeMediaWithDialogLock: ((Uri?) -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context
) : (BrowserTabState, ManagedMediaSlot) -> Unit {
    override fun invoke(tab: BrowserTabState, slot: ManagedMediaSlot) {
        // Gameplay slides have no platform asset target, so that slot returns before any picker
        // opens.
        val target = when (slot) {
            ManagedMediaSlot.Title -> PlatformAssetTarget.Title
            ManagedMediaSlot.Icon -> PlatformAssetTarget.Icon
            ManagedMediaSlot.Background -> PlatformAssetTarget.Background
            ManagedMediaSlot.GameplaySlide -> null
        } ?: return
        // The picker runs through the dialog-lock wrapper; a null uri means nothing was picked and
        // no write happens.
        requestThemeMediaWithDialogLock { uri: Uri? ->
            if (uri == null) return@requestThemeMediaWithDialogLock
            coroutineScope.launch {
                // A blank label falls back to the tab id, so every tab gets a category key even
                // when it has no display name.
                val categoryId = tab.label.takeIf { it.isNotBlank() } ?: tab.id
                // On success the reload signal is bumped so views pick up the new asset; on
                // failure the error message is toasted, or a generic category message when it has
                // none.
                MediaOverrideRepository.setPlatformCustomAsset(
                    context = stableContext,
                    categoryId = categoryId,
                    target = target,
                    sourceUri = uri
                ).fold(
                    onSuccess = { AssetReloadSignal.bump() },
                    onFailure = { err ->
                        Toast.makeText(
                            context,
                            err.message ?: context.getString(R.string.home_media_update_category_failed),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                )
            }
        }
    }
}
