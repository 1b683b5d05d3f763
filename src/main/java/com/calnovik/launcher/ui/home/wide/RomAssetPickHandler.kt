/*
 * Builds a picker callback that ignores a null URI and, for any other URI, saves it as the given
 * ROM asset in a coroutine launched on the supplied scope.
 */
package com.calnovik.launcher.ui.home.wide

import android.content.Context
import android.net.Uri
import com.calnovik.media.RomAssetTarget
import com.calnovik.roms.RomItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

fun romAssetPickHandler(
    coroutineScope: CoroutineScope,
    stableContext: Context,
    rom: RomItem,
    target: RomAssetTarget,
    context: Context,
): (Uri?) -> Unit = handler@{ uri ->
    if (uri == null) return@handler
    // The callback returns at once, and the save runs later in the scope, so cancelling that scope
    // can stop it.
    coroutineScope.launch {
        setRomAssetAndNotify(stableContext, rom, target, uri, context)
    }
}
