/*
 * A singleton three-argument callback taking a String, a nullable String and a LinkedAppBehavior;
 * invoke ignores all three and returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.settings.LinkedAppBehavior
import kotlin.jvm.functions.Function3

private object PlatformContextMenuCallbacks40 :
    Function3<String, String?, LinkedAppBehavior, Unit> {
    override fun invoke(
        name: String,
        value: String?,
        value1: LinkedAppBehavior,
    ) {
    }
}
