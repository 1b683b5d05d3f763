/*
 * Deletes a named custom theme in a coroutine launched in the given scope, then refreshes state
 * and reopens the theme manager. ThemeImageRepository does the deletion. The active theme is
 * cleared only if it was the one deleted. The theme list is then reloaded, any preview is dropped,
 * the earlier menu state is restored, and the manager is shown again once the list changes or the
 * wait runs out.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import com.calnovik.launcher.ui.theme.ThemeImageRepository
import com.calnovik.launcher.ui.theme.ThemePreviewController
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlin.jvm.internal.Ref

internal class DeleteCustomThemeAction(
    private val coroutineScope: CoroutineScope,
    private val availableCustomThemesProvider: () -> List<String>,
    private val context: Context,
    private val themeName: String,
    private val customThemeNameProvider: () -> String?,
    private val onSetCustomTheme: (String?) -> Unit,
    private val onReloadThemes: () -> Unit,
    private val restoreContextMenuState: () -> Unit,
    private val showManageThemesMenu: Ref.ObjectRef<(Boolean) -> Unit>,
    private val bumpContextMenuFocusKey: () -> Unit,
) : () -> Unit {
    override fun invoke() {
        coroutineScope.launch {
            // The list is captured before deletion so that the loop below can notice the reload
            // through list inequality.
            val previousThemes = availableCustomThemesProvider()
            val deleted = ThemeImageRepository.deleteThemeEverywhere(context, themeName)
            if (deleted && customThemeNameProvider() == themeName) {
                onSetCustomTheme(null)
            }
            onReloadThemes()
            ThemePreviewController.clearPreview()
            restoreContextMenuState()
            // Wait up to two seconds for the reloaded theme list before reopening the manager.
            for (attempt in 0 until 40) {
                delay(50)
                if (availableCustomThemesProvider() != previousThemes) {
                    break
                }
            }
            showManageThemesMenu.element(false)
            bumpContextMenuFocusKey()
        }
    }
}
