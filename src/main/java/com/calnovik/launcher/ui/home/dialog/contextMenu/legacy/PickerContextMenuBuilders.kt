/*
 * Builds three picker submenus on a context menu whose state lives with the caller: one for the
 * app linked to the other display, one for a ROM's emulator package and one for a ROM's core
 * command. The caller's state is reached only through the passed callbacks. Each builder saves the
 * current menu state first. It then sets the title, hides system actions, focuses index 0,
 * installs its own action list and shows the menu. Every entry runs its selection callback, then
 * tries to restore the saved menu, closing the menu if that reports false, and always bumps the
 * focus key last.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.RomCommandOption
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.roms.RomItem
import com.calnovik.settings.LinkedAppBehavior

fun showLinkedAppMenuShared(
    pushContextMenuState: () -> Unit,
    restoreContextMenuState: () -> Boolean,
    bumpContextMenuFocusKey: () -> Unit,
    availableApps: List<InstalledApp>,
    excludedPackage: String?,
    currentLabel: String?,
    chooseLinkedAppTitle: String,
    chooseLinkedAppTitleCurrent: String,
    showTurnOffOtherDisplayOption: Boolean,
    setContextMenuTitle: (String) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    dismissContextMenu: () -> Unit,
    onLinkSelected: (String?, LinkedAppBehavior) -> Unit
) {
    pushContextMenuState()
    // Filtering happens before any entry is built, so the excluded package never appears as a
    // choice.
    val options = availableApps.filter { it.packageName != excludedPackage }
    // A null or blank label falls back to the plain title; otherwise the template is filled in the
    // default locale, e.g. "Linked: %s" with "Gallery" gives "Linked: Gallery".
    val currentSuffix = currentLabel?.takeIf { it.isNotBlank() }?.let { label ->
        String.format(java.util.Locale.getDefault(), chooseLinkedAppTitleCurrent, label)
    }
    setContextMenuTitle(currentSuffix ?: chooseLinkedAppTitle)
    setShowSystemContextMenuActions(false)
    setContextMenuFocusedIndex(0)
    // The turn-off entry is added first, so focus index 0 lands on it when it is shown, else on
    // the first app. With the flag off and no apps left, the list is empty.
    setContextMenuContextualOverride(buildList {
        if (showTurnOffOtherDisplayOption) {
            add(
                ContextMenuAction(
                    label = "Turn off the other display",
                    onClick = {
                        onLinkSelected(null, LinkedAppBehavior.TurnOffOtherDisplay)
                        if (!restoreContextMenuState()) {
                            // When restoreContextMenuState returns false, the menu is closed
                            // instead, so a choice never leaves this picker on screen.
                            dismissContextMenu()
                        }
                        bumpContextMenuFocusKey()
                    }
                )
            )
        }
        // Each app entry links its package with OppositeDisplay behaviour; the turn-off entry
        // passes a null package instead.
        options.forEach { app ->
            add(
                ContextMenuAction(
                    label = app.label,
                    onClick = {
                        onLinkSelected(app.packageName, LinkedAppBehavior.OppositeDisplay)
                        if (!restoreContextMenuState()) {
                            dismissContextMenu()
                        }
                        bumpContextMenuFocusKey()
                    }
                )
            )
        }
    })
    setShowContextMenu(true)
}

fun showRomEmulatorMenuShared(
    pushContextMenuState: () -> Unit,
    restoreContextMenuState: () -> Boolean,
    bumpContextMenuFocusKey: () -> Unit,
    rom: RomItem,
    packages: List<String>,
    currentCommandLabel: String?,
    currentCommand: String?,
    fallbackCommand: String?,
    chooseEmulatorTitle: String,
    chooseEmulatorTitleCurrent: String,
    useTabEmulatorLabel: String,
    onUpdateRomCommandPreference: (String?, String?, String?) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    dismissContextMenu: () -> Unit
) {
    // With zero or one package there is nothing to choose. The early return comes before
    // pushContextMenuState, so no saved state is left without a matching restore.
    if (packages.size <= 1) return
    pushContextMenuState()
    // Name precedence is a non-blank current label, then rom.emulatorName, then rom.commandLabel,
    // then empty. The rom fields are not checked for blankness here; the check below catches that.
    val currentName = currentCommandLabel?.takeIf { it.isNotBlank() }
        ?: rom.emulatorName
        ?: rom.commandLabel
        ?: ""
    val baseTitle = chooseEmulatorTitle
    val title = if (currentName.isNotBlank()) {
        String.format(java.util.Locale.getDefault(), chooseEmulatorTitleCurrent, currentName)
    } else {
        baseTitle
    }
    setContextMenuTitle(title)
    setShowSystemContextMenuActions(false)
    setContextMenuFocusedIndex(0)
    // Resolved once when the menu opens. Every package entry stores this same command and changes
    // only the package.
    val activeCommand = currentCommand ?: fallbackCommand
    setContextMenuContextualOverride(buildList {
        // The first entry clears both package and command for this ROM by passing null for each.
        add(
            ContextMenuAction(
                label = useTabEmulatorLabel,
                onClick = {
                    onUpdateRomCommandPreference(rom.id, null, null)
                    if (!restoreContextMenuState()) {
                        dismissContextMenu()
                    }
                    bumpContextMenuFocusKey()
                }
            )
        )
        // Labels show raw package names, not app labels.
        packages.forEach { packageName ->
            add(
                ContextMenuAction(
                    label = packageName,
                    onClick = {
                        onUpdateRomCommandPreference(rom.id, packageName, activeCommand)
                        if (!restoreContextMenuState()) {
                            dismissContextMenu()
                        }
                        bumpContextMenuFocusKey()
                    }
                )
            )
        }
    })
    setShowContextMenu(true)
}

fun showRomCoreMenuShared(
    pushContextMenuState: () -> Unit,
    restoreContextMenuState: () -> Boolean,
    bumpContextMenuFocusKey: () -> Unit,
    rom: RomItem,
    options: List<RomCommandOption>,
    currentCommandLabel: String?,
    chooseCoreTitle: String,
    chooseCoreTitleCurrent: String,
    useTabCommandLabel: String,
    onUpdateRomCommandPreference: (String?, String?, String?) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    dismissContextMenu: () -> Unit
) {
    // Same guard as the emulator menu: no menu and no pushed state unless at least two options
    // exist.
    if (options.size <= 1) return
    pushContextMenuState()
    // Same title rule as the other pickers: a null or blank current label selects chooseCoreTitle.
    val title = currentCommandLabel
        ?.takeIf { it.isNotBlank() }
        ?.let { label ->
            java.lang.String.format(
                java.util.Locale.getDefault(),
                chooseCoreTitleCurrent,
                label
            )
        }
        ?: chooseCoreTitle
    setContextMenuTitle(title)
    setShowSystemContextMenuActions(false)
    setContextMenuFocusedIndex(0)
    val actions = buildList<ContextMenuAction> {
        add(
            ContextMenuAction(
                label = useTabCommandLabel,
                onClick = {
                    onUpdateRomCommandPreference(rom.id, null, null)
                    if (!restoreContextMenuState()) {
                        dismissContextMenu()
                    }
                    bumpContextMenuFocusKey()
                }
            )
        )
        // Each entry stores the option's label in the second slot, the one the emulator picker
        // fills with a package name, together with the option's command.
        options.forEach { option ->
            add(
                ContextMenuAction(
                    label = option.label,
                    onClick = {
                        onUpdateRomCommandPreference(
                            rom.id,
                            option.label,
                            option.command
                        )
                        if (!restoreContextMenuState()) {
                            dismissContextMenu()
                        }
                        bumpContextMenuFocusKey()
                    }
                )
            )
        }
    }
    // The list is fully built before it is installed, and only then is the menu shown.
    setContextMenuContextualOverride(actions)
    setShowContextMenu(true)
}
