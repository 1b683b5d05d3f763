/*
 * Turns a context-menu slot and a position into an indexed media kind. If a kind exists, it opens
 * the dialog-locked picker with a callback that saves the picked URI at that kind and index.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.net.Uri
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.IndexedMediaKind
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope

fun romIndexedMediaSlotHandler(
    requestThemeMediaWithDialogLock: (((Uri?) -> Unit) -> Unit),
    coroutineScope: CoroutineScope,
    stableContext: Context,
    context: Context,
): (RomItem, ManagedMediaSlot, Int) -> Unit = { rom, slot, index ->
    val kind = when (slot) {
        ManagedMediaSlot.Background -> IndexedMediaKind.BackgroundHero
        ManagedMediaSlot.GameplaySlide -> IndexedMediaKind.GameplaySlide
        // Title and Icon have no indexed kind, so for them the call ignores the index and opens no
        // picker.
        ManagedMediaSlot.Title, ManagedMediaSlot.Icon -> null
    }
    if (kind != null) {
        // The index is captured now, so a later pick writes to the position chosen when the menu
        // was used.
        requestThemeMediaWithDialogLock(
            romIndexedMediaPickHandler(coroutineScope, stableContext, rom, kind, index, context),
        )
    }
}
