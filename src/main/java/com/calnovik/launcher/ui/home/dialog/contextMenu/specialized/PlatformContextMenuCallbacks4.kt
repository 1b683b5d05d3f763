/*
 * A stateless zero-argument callback whose invoke returns Unit without doing anything.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.jvm.functions.Function0

private object PlatformContextMenuCallbacks4 : Function0<Unit> {
    override fun invoke() {
    }
}
