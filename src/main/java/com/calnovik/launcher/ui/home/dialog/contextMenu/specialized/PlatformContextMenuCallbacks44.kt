/*
 * A stateless zero-argument callback; invoke has an empty body and simply returns Unit.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.jvm.functions.Function0

private object PlatformContextMenuCallbacks44 : Function0<Unit> {
    override fun invoke() {
    }
}
