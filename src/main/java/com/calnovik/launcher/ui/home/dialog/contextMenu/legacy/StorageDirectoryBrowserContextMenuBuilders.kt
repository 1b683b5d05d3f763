/*
 * Builds directory-browsing context menus by calling caller-supplied menu setters, keeping no
 * state of its own. Each builder takes a snapshot of the current menu, sets the title, hides
 * system actions, moves focus to the first item, installs its own action list and then shows the
 * menu. Each entry hands a File back through a callback and is marked dismissOnClick = false.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.os.Environment
import com.calnovik.launcher.ui.home.ContextMenuAction
import java.io.File
import java.util.Locale

/**
 * Shared, UI-only builders for Thor storage browsing menus.
 */
internal fun listReadableDirectories(root: File, locale: Locale = Locale.getDefault()): List<File> =
    root.listFiles()
        ?.filter { it.isDirectory && it.canRead() }
        ?.sortedBy { it.name.lowercase(locale) }
        .orEmpty()

internal fun showDirectoryBrowserMenuShared(
    snapshotCurrentMenu: () -> Unit,
    current: File,
    setDirectoryLabel: String,
    onSelectDirectory: (File) -> Unit,
    onOpenDirectory: (File) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>) -> Unit,
    setShowContextMenu: (Boolean) -> Unit
) {
    // The snapshot is taken before any setter runs, so it records the menu as it was before this
    // browser replaced it.
    snapshotCurrentMenu()
    val subdirs = listReadableDirectories(current)
    setContextMenuTitle(current.absolutePath)
    setShowSystemContextMenuActions(false)
    setContextMenuFocusedIndex(0)

    setContextMenuContextualOverride(
        buildList {
            // The select entry always comes first, so focus index 0 lands on it; subdirectories
            // follow in case-insensitive order, so Music, alarms, DCIM becomes alarms, DCIM,
            // Music.
            add(
                ContextMenuAction(
                    label = setDirectoryLabel,
                    onClick = { onSelectDirectory(current) },
                    dismissOnClick = false
                )
            )
            // A blank name, such as the name of "/", falls back to the absolute path, so no label
            // is empty.
            subdirs.forEach { dir ->
                val label = dir.name.ifBlank { dir.absolutePath }
                add(
                    ContextMenuAction(
                        label = label,
                        onClick = { onOpenDirectory(dir) },
                        dismissOnClick = false
                    )
                )
            }
        }
    )

    setShowContextMenu(true)
}

internal fun showThorStorageRootsMenuShared(
    snapshotCurrentMenu: () -> Unit,
    setDirectoryLabel: String,
    internalStorageLabel: String,
    externalStorageLabel: String,
    onOpenDirectory: (File) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>) -> Unit,
    setShowContextMenu: (Boolean) -> Unit
) {
    val internalRoot = Environment.getExternalStorageDirectory()
    // The external entry is the first readable directory under /storage, in listFiles order, whose
    // path lacks /emulated and whose name is not self; if /storage cannot be listed, orEmpty
    // leaves no candidates and the result is null.
    val externalRoot = File("/storage")
        .listFiles()
        .orEmpty()
        .firstOrNull { dir ->
            dir.isDirectory &&
                dir.canRead() &&
                !dir.absolutePath.contains("/emulated") &&
                !dir.name.equals("self", ignoreCase = true)
        }

    // The roots are resolved before the snapshot here, and the title is the set-directory label
    // rather than a path.
    snapshotCurrentMenu()
    setContextMenuTitle(setDirectoryLabel)
    setShowSystemContextMenuActions(false)
    setContextMenuFocusedIndex(0)

    setContextMenuContextualOverride(
        buildList {
            if (internalRoot.exists() && internalRoot.canRead()) {
                add(
                    ContextMenuAction(
                        label = internalStorageLabel,
                        onClick = { onOpenDirectory(internalRoot) },
                        dismissOnClick = false
                    )
                )
            }
            // If neither root qualifies, the action list is empty but the menu is still shown.
            if (externalRoot != null) {
                add(
                    ContextMenuAction(
                        label = externalStorageLabel,
                        onClick = { onOpenDirectory(externalRoot) },
                        dismissOnClick = false
                    )
                )
            }
        }
    )
    setShowContextMenu(true)
}
