/*
 * Declares the home screen's app and ROM launch actions and its file pickers, which return their
 * results through callbacks.
 */
package com.calnovik.launcher.dualdisplay

import android.net.Uri
import com.calnovik.apps.InstalledApp
import com.calnovik.roms.RomItem

interface PrimaryHomeActions {
    /**
     * A null displayId leaves the display choice to the implementation.
     */
    fun launchInstalledApp(app: InstalledApp, displayId: Int? = null)
    fun launchRom(rom: RomItem, displayId: Int? = null)
    fun requestAddTabDirectory(onResult: (Uri, Int?) -> Unit)
    fun requestThemeMedia(onResult: (Uri) -> Unit)
    fun requestThemeZipExportDestination(fileName: String, onResult: (Uri) -> Unit)
    fun requestThemeZipImport(onResult: (Uri) -> Unit)
}
