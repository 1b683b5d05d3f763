/*
 * A singleton (String, String?) -> Unit callback whose invoke does nothing with either argument,
 * null included.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.jvm.functions.Function2

private object PlatformContextMenuCallbacks36 : Function2<String, String?, Unit> {
    override fun invoke(name: String, value: String?) {
    }
}
