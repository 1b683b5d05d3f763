/*
 * Long-taking callback that does nothing with the value it receives.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu

private object NoOpLongHandler2 : (Long) -> Unit {
    override fun invoke(value: Long) = Unit
}
