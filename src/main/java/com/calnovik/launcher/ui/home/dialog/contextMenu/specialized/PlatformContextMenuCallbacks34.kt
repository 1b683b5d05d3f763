/*
 * A singleton callback of type (String, RomArtworkAlignment) -> Unit whose invoke ignores both
 * arguments and has no effect.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.RomArtworkAlignment
import kotlin.jvm.functions.Function2

private object PlatformContextMenuCallbacks34 : Function2<String, RomArtworkAlignment, Unit> {
    override fun invoke(name: String, value: RomArtworkAlignment) {
    }
}
