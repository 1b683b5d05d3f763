/*
 * A singleton (String, String, Boolean) -> Unit callback whose invoke discards every argument and
 * has no effect.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.jvm.functions.Function3

private object PlatformContextMenuCallbacks42 : Function3<String, String, Boolean, Unit> {
    override fun invoke(
        name: String,
        value: String,
        value1: Boolean,
    ) {
    }
}
