/*
 * A singleton (String, String?, String?) -> Unit callback whose empty invoke accepts null in
 * either nullable slot.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.jvm.functions.Function3

private object PlatformContextMenuCallbacks41 : Function3<String, String?, String?, Unit> {
    override fun invoke(
        name: String,
        value: String?,
        value1: String?,
    ) {
    }
}
