/*
 * Maps a context-menu media slot to one fixed asset target and passes a pick callback for that
 * target to the dialog-locked media request. The request function decides when that callback runs,
 * and the callback then saves the picked URI through romAssetPickHandler.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.net.Uri
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.RomAssetTarget
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope

fun romAssetSlotHandler(
    requestThemeMediaWithDialogLock: (((Uri?) -> Unit) -> Unit),
    coroutineScope: CoroutineScope,
    stableContext: Context,
    context: Context,
): (RomItem, ManagedMediaSlot) -> Unit = { rom, slot ->
    val target = when (slot) {
        ManagedMediaSlot.Title -> RomAssetTarget.Title
        ManagedMediaSlot.Icon -> RomAssetTarget.Icon
        // Background and GameplaySlide always map to the targets suffixed 1 here; other positions
        // go through romIndexedMediaSlotHandler.
        ManagedMediaSlot.Background -> RomAssetTarget.BackgroundHero1
        ManagedMediaSlot.GameplaySlide -> RomAssetTarget.GameplaySlide1
    }
    requestThemeMediaWithDialogLock(
        romAssetPickHandler(coroutineScope, stableContext, rom, target, context),
    )
}
