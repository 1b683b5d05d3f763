/*
 * Runs the injected folder request, passing NoOpBooleanCallback so its Boolean result is dropped.
 */
package com.calnovik.launcher.ui.home.wide

internal class RequestEsDeFolderCallback(
    private val requestEsDeFolderWithDialogLock: ((Boolean) -> Unit) -> Unit
) : () -> Unit {
    override fun invoke() {
        requestEsDeFolderWithDialogLock(NoOpBooleanCallback)
    }
}
