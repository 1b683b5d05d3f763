package com.calnovik.launcher.ui.home

private class HomeScreenRuntimeHostHomeScreenContentIisuSettingsCallbacks44(
    private val requestEsDeFolderWithDialogLock: ((Boolean) -> Unit) -> Unit
) : () -> Unit {
    /**
     * The lock-holding request is passed a no-op completion, so nothing follows the folder pick.
     */
    override fun invoke() {
        // The result of the folder request is ignored here.
        requestEsDeFolderWithDialogLock {}
    }
}
