/*
 * Lets the user pick an image for a tab's title, icon or background and stores it as that
 * platform's custom asset. It maps the slot to a PlatformAssetTarget, then hands a callback to
 * requestThemeMediaWithDialogLock, which delivers the chosen Uri. A non-null Uri is copied through
 * MediaOverrideRepository in a coroutine, and the result either bumps AssetReloadSignal or shows a
 * toast.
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

internal class ThemeMediaSlotPicker(
    private val requestThemeMediaWithDialogLock: ((Uri?) -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context,
) : (BrowserTabState, ManagedMediaSlot) -> Unit {
    override fun invoke(tab: BrowserTabState, slot: ManagedMediaSlot) {
        val assetTarget = when (slot) {
            ManagedMediaSlot.Title -> PlatformAssetTarget.Title
            ManagedMediaSlot.Icon -> PlatformAssetTarget.Icon
            ManagedMediaSlot.Background -> PlatformAssetTarget.Background
            // GameplaySlide has no platform asset target, so the null falls to return and no
            // picker is opened.
            ManagedMediaSlot.GameplaySlide -> null
        } ?: return

        requestThemeMediaWithDialogLock { uri ->
            if (uri != null) {
                coroutineScope.launch {
                    // The tab label is the platform key; a blank label falls back to the tab id.
                    val rawPlatformKey = tab.label.ifBlank { tab.id }
                    val result = MediaOverrideRepository.setPlatformCustomAsset(
                        context = stableContext,
                        platformKey = rawPlatformKey,
                        target = assetTarget,
                        sourceUri = uri,
                    )
                    if (result.isSuccess) {
                        AssetReloadSignal.bump()
                    } else {
                        // The exception's message is preferred, with the category failure string
                        // as fallback.
                        val message = result.exceptionOrNull()?.message
                            ?: context.getString(R.string.home_media_update_category_failed)
                        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
                    }
                }
            }
        }
    }
}
