/*
 * Turns a context-menu request for a background or gameplay-slide slot into a media picker request
 * made under the dialog lock. The slot is mapped to an indexed media kind. An
 * AppIndexedMediaPickerCallback holding the app, kind, slot index, scope and both contexts is then
 * handed to the lock function, which accepts a Uri callback.
 */
package com.calnovik.launcher.ui.home

import android.content.Context
import android.net.Uri

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ManagedMediaSlot
import com.calnovik.media.IndexedMediaKind

import kotlinx.coroutines.CoroutineScope

private class ThemeMediaRequestLambda(
    private val requestThemeMediaWithDialogLock: (((Uri) -> Unit) -> Unit),
    private val coroutineScope: CoroutineScope,
    private val stableContext: Context,
    private val context: Context
) : (InstalledApp, ManagedMediaSlot, Int) -> Unit {
    override fun invoke(
        app: com.calnovik.apps.InstalledApp,
        slot: ManagedMediaSlot,
        slotIndex: Int
    ) {
        // Title, Icon and any other slot fall to else and return early, so the lock function is
        // never called for them.
        val kind = when (slot) {
            ManagedMediaSlot.Background -> IndexedMediaKind.BackgroundHero
            ManagedMediaSlot.GameplaySlide -> IndexedMediaKind.GameplaySlide
            else -> return
        }
        requestThemeMediaWithDialogLock(
            AppIndexedMediaPickerCallback(
                coroutineScope = coroutineScope,
                stableContext = stableContext,
                app = app,
                kind = kind,
                index = slotIndex,
                context = context
            )
        )
    }
}
