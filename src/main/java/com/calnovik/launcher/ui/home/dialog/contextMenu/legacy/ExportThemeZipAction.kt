/*
 * Closes the context menu and asks the host for a save destination, suggesting "<themeName>.zip"
 * as the file name, then writes the theme archive there inside a coroutine. The shared export-menu
 * holder must be assigned before the callback runs, otherwise it throws
 * UninitializedPropertyAccessException.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.net.Uri
import com.calnovik.launcher.ui.theme.ThemeImageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ExportThemeZipAction(
    private val setShowContextMenu: (Boolean) -> Unit,
    private val onRequestThemeZipExportDestination: (String, (Uri?) -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val showExportThemeMenu: Ref.ObjectRef<(Boolean) -> Unit>,
    private val bumpContextMenuFocusKey: () -> Unit
) : (String) -> Unit {
    override fun invoke(themeName: String) {
        setShowContextMenu(false)
        onRequestThemeZipExportDestination("$themeName.zip") { uri ->
            coroutineScope.launch {
                // A null Uri means no destination was chosen, so only the write is skipped and the
                // submenu still closes and the focus key still bumps.
                if (uri != null) {
                    ThemeImageRepository.exportThemeZip(context, themeName, uri)
                }
                (showExportThemeMenu.element
                    ?: throw UninitializedPropertyAccessException("lateinit property showExportThemeMenu has not been initialized"))
                    .invoke(false)
                bumpContextMenuFocusKey()
            }
        }
    }
}
