/*
 * A singleton callback accepting a String and a nullable TrophyIconCorner; its empty invoke reads
 * neither value and changes no state.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.TrophyIconCorner
import kotlin.jvm.functions.Function2

private object PlatformContextMenuCallbacks37 : Function2<String, TrophyIconCorner?, Unit> {
    override fun invoke(name: String, value: TrophyIconCorner?) {
    }
}
