/*
 * Lets the user replace the title, icon or background asset of a browser tab's platform. The slot
 * is mapped to a PlatformAssetTarget first, so an unsupported slot returns before any media
 * request starts. The request callback then writes the chosen Uri through MediaOverrideRepository
 * in a coroutine, keyed by platform. It bumps AssetReloadSignal on success or shows a toast on
 * failure.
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

internal class PlatformMediaSlotHandler(
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context,
    private val requestThemeMediaWithDialogLock: (kotlin.Function1<Uri?, Unit>) -> Unit,
) : kotlin.Function2<BrowserTabState, ManagedMediaSlot, Unit> {
    override fun invoke(tab: BrowserTabState, slot: ManagedMediaSlot) {
        // Platforms have no gameplay slide slot, so that choice does nothing.
        val target = when (slot) {
            ManagedMediaSlot.Title -> PlatformAssetTarget.Title
            ManagedMediaSlot.Icon -> PlatformAssetTarget.Icon
            ManagedMediaSlot.Background -> PlatformAssetTarget.Background
            ManagedMediaSlot.GameplaySlide -> null
        } ?: return
        requestThemeMediaWithDialogLock { uri ->
            if (uri != null) {
                coroutineScope.launch {
                    // The platform key is the tab label unless that label is blank; a label of
                    // only spaces, for example, falls back to tab.id.
                    val key = tab.label.ifBlank { tab.id }
                    val result = MediaOverrideRepository.setPlatformCustomAsset(
                        context = stableContext,
                        platformKey = key,
                        target = target,
                        sourceUri = uri,
                    )
                    if (result.isSuccess) {
                        AssetReloadSignal.bump()
                    } else {
                        // When the exception carries no message, the category failure string is
                        // shown instead of the app one.
                        val message = result.exceptionOrNull()?.message
                            ?: context.getString(R.string.home_media_update_category_failed)
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
