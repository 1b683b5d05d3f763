/*
 * A stateless zero-argument callback whose invoke has an empty body and does nothing.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.jvm.functions.Function0

private object PlatformContextMenuCallbacks5 : Function0<Unit> {
    override fun invoke() {
    }
}
