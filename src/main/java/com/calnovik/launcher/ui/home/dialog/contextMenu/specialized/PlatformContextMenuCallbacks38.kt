/*
 * A singleton (String, Float?) -> Unit callback; invoke ignores both values, including null.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.jvm.functions.Function2

private object PlatformContextMenuCallbacks38 : Function2<String, Float?, Unit> {
    override fun invoke(name: String, value: Float?) {
    }
}
