/*
 * Closes the context menu and asks the host to pick a theme archive, then imports it inside a
 * coroutine. The theme list is reloaded only when the import reports success. Whatever the
 * outcome, the import/export submenu is then hidden and the focus key bumped. The shared holder
 * must be assigned first, or it throws.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.net.Uri
import com.calnovik.launcher.ui.theme.ThemeImageRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class ImportThemeZipAction(
    private val setShowContextMenu: (Boolean) -> Unit,
    private val onRequestThemeZipImport: ((Uri?) -> Unit) -> Unit,
    private val coroutineScope: CoroutineScope,
    private val context: Context,
    private val onReloadThemes: () -> Unit,
    private val showImportExportMenu: Ref.ObjectRef<(Boolean) -> Unit>,
    private val bumpContextMenuFocusKey: () -> Unit
) : () -> Unit {
    override fun invoke() {
        setShowContextMenu(false)
        onRequestThemeZipImport { uri ->
            coroutineScope.launch {
                if (uri != null) {
                    val result = ThemeImageRepository.importThemeZip(context, uri)
                    // A failed import leaves the theme list as it was, but the menu still closes
                    // below.
                    if (result.isSuccess) {
                        onReloadThemes()
                    }
                }
                (showImportExportMenu.element
                    ?: throw UninitializedPropertyAccessException("lateinit property showImportExportMenu has not been initialized"))
                    .invoke(false)
                bumpContextMenuFocusKey()
            }
        }
    }
}
