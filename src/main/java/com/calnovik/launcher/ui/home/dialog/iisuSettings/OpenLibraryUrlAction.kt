/*
 * Opens a library's page by passing its url field to the callbacks' onOpenUrl handler.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import kotlin.Unit

private class OpenLibraryUrlAction(
    private val callbacks: IisuSettingsCallbacks,
    private val library: OpenSourceLibrary,
) : () -> Unit {
    override fun invoke() {
        callbacks.onOpenUrl(library.url)
    }
}
