/*
 * Maps a browser tab's media slot to a platform asset target, asks the user for a file through the
 * dialog-locked picker, then stores that file as the tab's custom platform asset inside a
 * coroutine. On success it bumps AssetReloadSignal so asset views reload; on failure it shows a
 * short toast.
 */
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

/**
 * Lets the user pick a new platform asset for a media slot of a browser tab.
 */
internal class PlatformMediaSlotAction(
    private val requestThemeMediaWithDialogLock: ((Uri?) -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context,
) : (BrowserTabState, ManagedMediaSlot) -> Unit {
    override fun invoke(tab: BrowserTabState, slot: ManagedMediaSlot) {
        // Gameplay slides have no platform asset target.
        val target = when (slot) {
            ManagedMediaSlot.Title -> PlatformAssetTarget.Title
            ManagedMediaSlot.Icon -> PlatformAssetTarget.Icon
            ManagedMediaSlot.Background -> PlatformAssetTarget.Background
            ManagedMediaSlot.GameplaySlide -> null
        } ?: return

        // A null uri means nothing was picked, so the callback returns without saving or
        // signalling.
        requestThemeMediaWithDialogLock { uri ->
            if (uri == null) return@requestThemeMediaWithDialogLock
            coroutineScope.launch {
                // A tab whose label is blank, whether empty or only spaces, falls back to its id
                // as the platform key.
                val stableTabId = tab.label.ifBlank { tab.id }
                MediaOverrideRepository.setPlatformCustomAsset(
                    context = stableContext,
                    platformKey = stableTabId,
                    target = target,
                    sourceUri = uri,
                ).onSuccess {
                    AssetReloadSignal.bump()
                }.onFailure { throwable ->
                    val fallback = context.getString(R.string.home_media_update_console_failed)
                    // The throwable's own message is preferred; the string resource is shown only
                    // when that message is null.
                    val message = throwable.message ?: fallback
                    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
