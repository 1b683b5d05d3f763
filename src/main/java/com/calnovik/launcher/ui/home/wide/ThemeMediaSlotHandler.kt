/*
 * Turns a tab and a media slot into a platform asset update. The slot picks a PlatformAssetTarget,
 * then a picker is requested through the dialog-locked function, and the chosen URI is stored
 * inside a launched coroutine. Success bumps the asset reload signal, and failure shows a toast
 * with the error message or a generic category-update string.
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

/** Stores a picked image as custom platform media for the tab; gameplay slides have no platform target. */
internal class ThemeMediaSlotHandler(
    private val requestThemeMediaWithDialogLock: ((Uri?) -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context,
) : (BrowserTabState, ManagedMediaSlot) -> Unit {
    override fun invoke(
        tab: BrowserTabState,
        slot: ManagedMediaSlot,
    ) {
        val target =
            when (slot) {
                ManagedMediaSlot.Title -> PlatformAssetTarget.Title
                ManagedMediaSlot.Icon -> PlatformAssetTarget.Icon
                ManagedMediaSlot.Background -> PlatformAssetTarget.Background
                // GameplaySlide maps to null, and the elvis return exits before any picker is
                // requested.
                ManagedMediaSlot.GameplaySlide -> null
            } ?: return
        requestThemeMediaWithDialogLock { uri ->
            if (uri == null) return@requestThemeMediaWithDialogLock
            coroutineScope.launch {
                // The key is the tab label, or the tab id when the label is blank, e.g. label " "
                // with id "abc" gives "abc".
                val key = tab.label.ifBlank { tab.id }
                val result =
                    MediaOverrideRepository.setPlatformCustomAsset(
                        stableContext,
                        key,
                        target,
                        uri,
                    )
                if (result.isSuccess) {
                    AssetReloadSignal.bump()
                } else {
                    val msg =
                        result.exceptionOrNull()?.message
                            ?: context.getString(R.string.home_media_update_category_failed)
                    Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
                }
            }
        }
    }
}
