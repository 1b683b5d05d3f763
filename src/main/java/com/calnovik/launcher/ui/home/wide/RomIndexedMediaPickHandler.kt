/*
 * Works like romAssetPickHandler for indexed media: a non-null URI launches a coroutine that saves
 * it at the given kind and index, and null does nothing.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.net.Uri
import com.calnovik.media.IndexedMediaKind
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun romIndexedMediaPickHandler(
    coroutineScope: CoroutineScope,
    stableContext: Context,
    rom: RomItem,
    kind: IndexedMediaKind,
    index: Int,
    context: Context,
): (Uri?) -> Unit = handler@{ uri ->
    if (uri == null) return@handler
    // The index is passed on unchanged, with no range check here.
    coroutineScope.launch {
        setRomIndexedMediaAndNotify(stableContext, rom, kind, index, uri, context)
    }
}
