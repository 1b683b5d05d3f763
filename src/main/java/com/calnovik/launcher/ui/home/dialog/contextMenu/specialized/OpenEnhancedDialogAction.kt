/*
 * Invokes the optional onOpenEnhancedDialog callback; when that callback is null, invocation does
 * nothing.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal class OpenEnhancedDialogAction(
    private val callbacks: AddPlatformMenuCallbacks,
) : () -> Unit {
    override fun invoke() { callbacks.onOpenEnhancedDialog?.invoke() }
}
