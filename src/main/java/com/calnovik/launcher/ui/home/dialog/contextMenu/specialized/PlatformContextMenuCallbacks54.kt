/*
 * A singleton callback over a list of String and RomItem-list pairs; its invoke has an empty body
 * and reads no pair.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem
import kotlin.jvm.functions.Function1

private object PlatformContextMenuCallbacks54 : Function1<List<Pair<String, List<RomItem>>>, Unit> {
    override fun invoke(value: List<Pair<String, List<RomItem>>>) {
    }
}
