/*
 * A singleton callback taking a String and a nullable RomTitleSectionMode; invoke discards both,
 * so a null mode causes no error.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.RomTitleSectionMode
import kotlin.jvm.functions.Function2

private object PlatformContextMenuCallbacks35 : Function2<String, RomTitleSectionMode?, Unit> {
    override fun invoke(name: String, value: RomTitleSectionMode?) {
    }
}
