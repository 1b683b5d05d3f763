/*
 * Handles a request to change a theme tab's media by mapping the slot to a platform asset target
 * and asking for a URI through the dialog-locked picker. A coroutine then stores that URI under
 * the tab's platform key. Success bumps the reload signal, and failure shows a toast.
 */
package com.calnovik.launcher.ui.home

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
 * Dispatches a managed-media asset update for a theme tab slot.
 *
 * Theme tabs support only Title, Icon, and Background; GameplaySlide is a no-op for themes.
 */
internal class ThemeAssetSlotHandler(
    private val requestThemeMediaWithDialogLock: ((Uri?) -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context
) : (BrowserTabState, ManagedMediaSlot) -> Unit {
    override fun invoke(tab: BrowserTabState, slot: ManagedMediaSlot) {
        val target = when (slot) {
            ManagedMediaSlot.Title -> PlatformAssetTarget.Title
            ManagedMediaSlot.Icon -> PlatformAssetTarget.Icon
            ManagedMediaSlot.Background -> PlatformAssetTarget.Background
            ManagedMediaSlot.GameplaySlide -> null
        }
        // Returning before the picker request means choosing GameplaySlide opens nothing and
        // launches no coroutine.
        target ?: return
        requestThemeMediaWithDialogLock { uri ->
            if (uri == null) return@requestThemeMediaWithDialogLock
            coroutineScope.launch {
                // The key is the label unless it is empty or only whitespace, in which case the
                // tab id is used: a tab with label " " and id "tab7" is stored under "tab7". The
                // key is read inside the coroutine, after a URI arrives.
                val platformKey = tab.label.ifBlank { tab.id }
                MediaOverrideRepository.setPlatformCustomAsset(
                    stableContext, platformKey, target, uri
                ).onSuccess {
                    AssetReloadSignal.bump()
                }.onFailure {
                    // Uses the console failure string rather than the ROM one when the error has
                    // no message.
                    val msg = it.message ?: context.getString(R.string.home_media_update_console_failed)
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
