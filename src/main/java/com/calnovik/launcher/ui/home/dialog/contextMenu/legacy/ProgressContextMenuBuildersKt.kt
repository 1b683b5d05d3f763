/*
 * Shows progress-style context menus for three long-running tasks by driving the home screen's
 * menu through setter callbacks the caller supplies, holding no state of its own. Each show
 * function hides the system actions, sets a title, installs a list of contextual actions ending in
 * a disabled "processed/total" row, and then shows the menu. Only the tab migration pair uses an
 * active flag: show snapshots the current menu on its first call and hide restores it. Optional
 * background and cancel actions appear only when their callbacks are non-null.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.launcher.ui.home.ContextMenuAction

internal fun showTabMigrationProgressMenuShared(
    tabLabel: String,
    processed: Int,
    total: Int,
    isMenuActive: Boolean,
    setMenuActive: (Boolean) -> Unit,
    snapshotCurrentMenu: () -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    onRunInBackground: (() -> Unit)? = null
) {
    // On the first call the flag is false, so the open menu is saved before it is overwritten.
    // Later progress updates pass true and skip this step, so the snapshot still holds the menu
    // from before the migration.
    if (!isMenuActive) {
        snapshotCurrentMenu()
        setMenuActive(true)
    }
    setShowSystemContextMenuActions(false)
    setContextMenuTitle("Preparing assets: $tabLabel")
    // This checks the parameter, which setMenuActive(true) above does not change. Focus therefore
    // resets only on the first show, and later updates do not move the user's selection.
    if (!isMenuActive) {
        setContextMenuFocusedIndex(0)
    }
    val actions = buildList {
        if (onRunInBackground != null) {
            add(ContextMenuAction("Run in Background", onRunInBackground, dismissOnClick = false))
        }
        // A disabled row with a no-op click works as a label; for example, processed 3 and total
        // 10 give "Preparing folders 3/10".
        add(ContextMenuAction("Preparing folders $processed/$total", onClick = {}, enabled = false, dismissOnClick = false))
    }
    setContextMenuContextualOverride(actions)
    setShowContextMenu(true)
}

internal fun hideTabMigrationProgressMenuShared(
    isMenuActive: Boolean,
    setMenuActive: (Boolean) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    restorePreviousMenu: () -> Unit
) {
    // A hide call with no matching show leaves the menu untouched and never calls
    // restorePreviousMenu.
    if (!isMenuActive) return
    setShowContextMenu(false)
    setMenuActive(false)
    restorePreviousMenu()
}

internal fun showHashProgressMenuShared(
    consoleLabel: String,
    processed: Int,
    total: Int,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    onRunInBackground: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null
) {
    setShowSystemContextMenuActions(false)
    setContextMenuTitle("RetroAchievements hashes: $consoleLabel")
    // Unlike the migration menu, focus goes back to index 0 on every update.
    setContextMenuFocusedIndex(0)
    val actions = buildList {
        if (onRunInBackground != null) {
            add(ContextMenuAction("Run in Background", onRunInBackground, dismissOnClick = false))
        }
        if (onCancel != null) {
            add(ContextMenuAction("Cancel", onCancel, dismissOnClick = false))
        }
        add(ContextMenuAction("Generating hashes $processed/$total", onClick = {}, enabled = false, dismissOnClick = false))
    }
    setContextMenuContextualOverride(actions)
    setShowContextMenu(true)
}

internal fun showRetroAchievementsDataProgressMenuShared(
    title: String,
    processed: Int,
    total: Int,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    onRunInBackground: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null
) {
    setShowSystemContextMenuActions(false)
    // The title is used exactly as passed in, with no prefix added.
    setContextMenuTitle(title)
    setContextMenuFocusedIndex(0)
    val actions = buildList {
        if (onRunInBackground != null) {
            add(ContextMenuAction("Run in Background", onRunInBackground, dismissOnClick = false))
        }
        if (onCancel != null) {
            add(ContextMenuAction("Cancel", onCancel, dismissOnClick = false))
        }
        add(ContextMenuAction("Refreshing data $processed/$total", onClick = {}, enabled = false, dismissOnClick = false))
    }
    setContextMenuContextualOverride(actions)
    setShowContextMenu(true)
}
