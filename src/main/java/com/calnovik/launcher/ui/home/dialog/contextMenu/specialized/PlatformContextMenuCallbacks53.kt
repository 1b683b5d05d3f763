/*
 * A singleton callback taking a list of pairs, each a String with a List of RomItem; invoke
 * ignores the whole list, empty or not.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.roms.RomItem
import kotlin.jvm.functions.Function1

private object PlatformContextMenuCallbacks53 :
    Function1<List<Pair<String, List<RomItem>>>, Unit> {
    override fun invoke(value: List<Pair<String, List<RomItem>>>) {
    }
}
