/*
 * Builds the options context menu for an installed app or a ROM on the home screen, and returns
 * nothing: each step goes through setters and callbacks the caller passes in. Both builders first
 * snapshot the menu that is open, record which item is being edited in HomeDialogState, set the
 * title and focus, build a list of actions, then install that list as the contextual override and
 * show the menu. The "Set preferred Screen" item opens a submenu the same way, taking a fresh
 * snapshot before it replaces the list. Each submenu choice saves the preference, calls
 * restoreContextMenuState to go back, dismisses the menu when that returns false, and then bumps
 * the focus key. The linked-app choice is handed to showLinkedAppMenu with a callback that turns
 * the picked package and behavior into a saved preference.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Help
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.PhoneAndroid
import androidx.compose.material.icons.filled.Tv
import androidx.compose.ui.graphics.vector.ImageVector
import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.BrowserUiState
import com.calnovik.launcher.state.RomCommandOption
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.HomeDialogState
import com.calnovik.roms.RomItem
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.LauncherTabFilter
import com.calnovik.settings.LinkedAppBehavior
import java.util.Locale

/**
 * Builds the app menu. The first item is always "choose linked app". The delete item is added only
 * when a link exists. The last item depends on onRemoveFromHomePage: when it is given, "Remove
 * from Home Page" appears; otherwise the screen preference item appears. For example, an app with
 * a link and no remove callback gets three items.
 */
fun showAppOptionsMenuShared(
    snapshotCurrentMenu: () -> Unit,
    restoreContextMenuState: () -> Boolean,
    bumpContextMenuFocusKey: () -> Unit,
    app: InstalledApp,
    browserState: BrowserUiState,
    homeDialogState: HomeDialogState,
    optionsContextMenuTitle: String,
    chooseLinkedAppLabel: String,
    deleteLinkedAppLabel: String,
    launchInternalLabel: String,
    launchExternalLabel: String,
    launchAskLabel: String,
    showLinkedAppMenu: (String?, String?, (String?, LinkedAppBehavior) -> Unit) -> Unit,
    onUpdateAppLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit,
    onUpdateAppLaunchPreference: (String, AppLaunchPreference) -> Unit,
    onRemoveFromHomePage: (() -> Unit)?,
    dismissContextMenu: () -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
) {
    // Runs before the title, focus and action setters below, so the snapshot holds the menu that
    // was open before this one and a later restore can return to it.
    snapshotCurrentMenu()
    // Only one edit target is set at a time: the ROM target is cleared so state readers see only
    // this app.
    homeDialogState.editingAppTarget = app
    homeDialogState.editingRomTarget = null
    setContextMenuTitle(optionsContextMenuTitle)
    setShowSystemContextMenuActions(false)
    setContextMenuFocusedIndex(0)
    // Preferences are keyed by package name and are null when the app has none saved. Every later
    // read uses safe calls, so a missing entry means no link and an Ask launch preference.
    val currentPreferences = browserState.appPreferences[app.packageName]
    // Both icons are resolved once, here, and captured by the submenu items built later.
    val launchInternalIcon = resolveScreenIconFromLabel(launchInternalLabel, Icons.Default.PhoneAndroid)
    val launchExternalIcon = resolveScreenIconFromLabel(launchExternalLabel, Icons.Default.Tv)
    val linkedBehavior = currentPreferences?.linkedAppBehavior
    // A null behavior and None both count as "no link". This flag alone decides whether the delete
    // item is added.
    val hasLinkedApp = linkedBehavior != null && linkedBehavior != LinkedAppBehavior.None

    val actions = buildList {
        add(
            ContextMenuAction(
                chooseLinkedAppLabel,
                onClick = {
                    val currentLabel = when (currentPreferences?.linkedAppBehavior) {
                        LinkedAppBehavior.TurnOffOtherDisplay -> "Turn off the other display"
                        LinkedAppBehavior.OppositeDisplay -> currentPreferences?.linkedAppPackage?.let { linkedPackage ->
                            browserState.availableApps.firstOrNull { it.packageName == linkedPackage }?.label
                        }
                        else -> null
                    }
                    showLinkedAppMenu(app.packageName, currentLabel) { packageName, behavior ->
                        when (behavior) {
                            // TurnOffOtherDisplay involves no second app, so null is saved as the
                            // package.
                            LinkedAppBehavior.TurnOffOtherDisplay ->
                                onUpdateAppLinkedPreference(app.packageName, null, LinkedAppBehavior.TurnOffOtherDisplay)
                            LinkedAppBehavior.OppositeDisplay ->
                                // A blank package means no app was picked, so the link is cleared
                                if (!packageName.isNullOrBlank()) {
                                    onUpdateAppLinkedPreference(app.packageName, packageName, LinkedAppBehavior.OppositeDisplay)
                                } else {
                                    onUpdateAppLinkedPreference(app.packageName, null, LinkedAppBehavior.None)
                                }
                            LinkedAppBehavior.None ->
                                onUpdateAppLinkedPreference(app.packageName, null, LinkedAppBehavior.None)
                        }
                    }
                },
                dismissOnClick = false,
            )
        )
        // Deleting saves a null package with None, the same result as picking None in the
        // linked-app menu.
        if (hasLinkedApp) {
            add(
                ContextMenuAction(
                    deleteLinkedAppLabel,
                    onClick = {
                        onUpdateAppLinkedPreference(app.packageName, null, LinkedAppBehavior.None)
                    },
                    dismissOnClick = false,
                )
            )
        }
        // The remove handler dismisses the menu itself, because dismissOnClick is false.
        if (onRemoveFromHomePage != null) {
            add(
                ContextMenuAction(
                    "Remove from Home Page",
                    onClick = {
                        onRemoveFromHomePage()
                        dismissContextMenu()
                    },
                    dismissOnClick = false,
                )
            )
        } else {
            // Replaces the whole action list with a submenu. Calling snapshotCurrentMenu again
            // first is what lets restoreContextMenuState return to this options menu after a
            // choice.
            add(
                ContextMenuAction(
                    "Set preferred Screen (Top/Bottom/Ask)",
                    onClick = {
                        snapshotCurrentMenu()
                        setContextMenuTitle("Set preferred Screen")
                        setShowSystemContextMenuActions(false)
                        setContextMenuFocusedIndex(
                            when (currentPreferences?.launchPreference ?: AppLaunchPreference.Ask) {
                                AppLaunchPreference.Internal -> 0
                                AppLaunchPreference.External -> 1
                                AppLaunchPreference.Ask -> 2
                            }
                        )
                        setContextMenuContextualOverride(
                            listOf(
                                ContextMenuAction(
                                    launchInternalLabel,
                                    onClick = {
                                        onUpdateAppLaunchPreference(app.packageName, AppLaunchPreference.Internal)
                                        if (!restoreContextMenuState()) {
                                            // restoreContextMenuState returns false when there is
                                            // no earlier menu to go back to, and only then is the
                                            // menu closed. The focus key is bumped on both paths
                                            // so the restored or hidden menu refreshes its focus.
                                            dismissContextMenu()
                                        }
                                        bumpContextMenuFocusKey()
                                    },
                                    dismissOnClick = false,
                                    icon = launchInternalIcon,
                                ),
                                ContextMenuAction(
                                    launchExternalLabel,
                                    onClick = {
                                        onUpdateAppLaunchPreference(app.packageName, AppLaunchPreference.External)
                                        if (!restoreContextMenuState()) {
                                            dismissContextMenu()
                                        }
                                        bumpContextMenuFocusKey()
                                    },
                                    dismissOnClick = false,
                                    icon = launchExternalIcon,
                                ),
                                ContextMenuAction(
                                    launchAskLabel,
                                    onClick = {
                                        onUpdateAppLaunchPreference(app.packageName, AppLaunchPreference.Ask)
                                        if (!restoreContextMenuState()) {
                                            dismissContextMenu()
                                        }
                                        bumpContextMenuFocusKey()
                                    },
                                    dismissOnClick = false,
                                    icon = Icons.Default.Help,
                                ),
                            )
                        )
                        setShowContextMenu(true)
                    },
                    dismissOnClick = false,
                )
            )
        }
    }
    // currentPreferences was read once, when this menu opened, and every handler captures that
    // value. A preference saved later does not change the labels or focus indices of this list
    // until the menu is built again.
    setContextMenuContextualOverride(actions)
    setShowContextMenu(true)
}

/**
 * The ROM version of the menu uses rom.id as the key for every preference update. It adds emulator
 * and core items and an "As console" screen choice. A null launch preference sent to
 * onUpdateRomLaunchPreference means "follow the console".
 */
fun showRomOptionsMenuShared(
    snapshotCurrentMenu: () -> Unit,
    restoreContextMenuState: () -> Boolean,
    bumpContextMenuFocusKey: () -> Unit,
    rom: RomItem,
    browserState: BrowserUiState,
    homeDialogState: HomeDialogState,
    optionsContextMenuTitle: String,
    chooseLinkedAppLabel: String,
    deleteLinkedAppLabel: String,
    changeEmulatorLabel: String,
    changeCoreLabel: String,
    launchInternalLabel: String,
    launchExternalLabel: String,
    launchAskLabel: String,
    showLinkedAppMenu: (String?, String?, (String?, LinkedAppBehavior) -> Unit) -> Unit,
    showEmulatorMenu: (RomItem, List<String>, String?, String?) -> Unit,
    showCoreMenu: (RomItem, List<RomCommandOption>) -> Unit,
    onUpdateRomLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit,
    onUpdateRomLaunchPreference: (String, AppLaunchPreference?) -> Unit,
    onRemoveFromHomePage: (() -> Unit)?,
    dismissContextMenu: () -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
) {
    snapshotCurrentMenu()
    homeDialogState.editingAppTarget = null
    // Sets the ROM as the target and clears the app target, the mirror of the app builder.
    homeDialogState.editingRomTarget = rom
    setContextMenuTitle(optionsContextMenuTitle)
    setShowSystemContextMenuActions(false)
    setContextMenuFocusedIndex(0)
    // ROM preferences are keyed by rom.id. When there is no entry, the menu acts as if there were
    // no link and the ROM followed its console.
    val currentPreferences = browserState.romPreferences[rom.id]
    val launchInternalIcon = resolveScreenIconFromLabel(launchInternalLabel, Icons.Default.PhoneAndroid)
    val launchExternalIcon = resolveScreenIconFromLabel(launchExternalLabel, Icons.Default.Tv)
    val linkedBehavior = currentPreferences?.linkedAppBehavior
    val hasLinkedApp = linkedBehavior != null && linkedBehavior != LinkedAppBehavior.None
    // A ROM with no stored command options gets an empty list, so the core item is left out.
    val commandOptions = browserState.romCommandOptions[rom.id] ?: emptyList()
    // Emulators configured for the platform tab this ROM belongs to
    val platformFilter = browserState.tabs.firstOrNull { it.id == rom.tabId }?.filter as? LauncherTabFilter.Platform
    val emulatorPackages = platformFilter?.packages ?: emptyList()

    val actions = buildList {
        add(
            ContextMenuAction(
                chooseLinkedAppLabel,
                onClick = {
                    val currentLabel = when (currentPreferences?.linkedAppBehavior) {
                        LinkedAppBehavior.TurnOffOtherDisplay -> "Turn off the other display"
                        LinkedAppBehavior.OppositeDisplay -> currentPreferences?.linkedAppPackage?.let { linkedPackage ->
                            browserState.availableApps.firstOrNull { it.packageName == linkedPackage }?.label
                        }
                        else -> null
                    }
                    showLinkedAppMenu(null, currentLabel) { packageName, behavior ->
                        when (behavior) {
                            // As in the app menu, turning off the other display saves no package.
                            LinkedAppBehavior.TurnOffOtherDisplay ->
                                onUpdateRomLinkedPreference(rom.id, null, LinkedAppBehavior.TurnOffOtherDisplay)
                            LinkedAppBehavior.OppositeDisplay ->
                                // A blank package means no app was picked, so the link is cleared
                                if (!packageName.isNullOrBlank()) {
                                    onUpdateRomLinkedPreference(rom.id, packageName, LinkedAppBehavior.OppositeDisplay)
                                } else {
                                    onUpdateRomLinkedPreference(rom.id, null, LinkedAppBehavior.None)
                                }
                            LinkedAppBehavior.None ->
                                onUpdateRomLinkedPreference(rom.id, null, LinkedAppBehavior.None)
                        }
                    }
                },
                dismissOnClick = false,
            )
        )
        // Shown only when a real link is saved, so there is always something to clear.
        if (hasLinkedApp) {
            add(
                ContextMenuAction(
                    deleteLinkedAppLabel,
                    onClick = {
                        onUpdateRomLinkedPreference(rom.id, null, LinkedAppBehavior.None)
                    },
                    dismissOnClick = false,
                )
            )
        }
        // When the ROM is shown on the home page, only the remove item is added here, and the
        // emulator, core and screen items are left out.
        if (onRemoveFromHomePage != null) {
            add(
                ContextMenuAction(
                    "Remove from Home Page",
                    onClick = {
                        onRemoveFromHomePage()
                        dismissContextMenu()
                    },
                    dismissOnClick = false,
                )
            )
        } else {
            // Added only when there is a real choice to make. A platform with zero or one emulator
            // package gets no item. The saved commandLabel and command are passed along and are
            // both null when the ROM has no preferences.
            if (emulatorPackages.size > 1) {
                add(
                    ContextMenuAction(
                        changeEmulatorLabel,
                        onClick = {
                            showEmulatorMenu(
                                rom,
                                emulatorPackages,
                                currentPreferences?.commandLabel,
                                currentPreferences?.command,
                            )
                        },
                        dismissOnClick = false,
                    )
                )
            }
            // The same rule applies to cores: two or more command options are needed, so one
            // option alone hides the item.
            if (commandOptions.size > 1) {
                add(
                    ContextMenuAction(
                        changeCoreLabel,
                        onClick = {
                            showCoreMenu(rom, commandOptions)
                        },
                        dismissOnClick = false,
                    )
                )
            }
            // Works like the app submenu, but adds a fourth choice that hands the decision back to
            // the console.
            add(
                ContextMenuAction(
                    "Set preferred Screen (Top/Bottom/Ask/As console)",
                    onClick = {
                        snapshotCurrentMenu()
                        setContextMenuTitle("Set preferred Screen")
                        setShowSystemContextMenuActions(false)
                        // Without own preferences the ROM follows its console's setting
                        val focusedIndex = if (currentPreferences == null || currentPreferences.useConsoleLaunchPreference) {
                            3
                        } else if (currentPreferences.launchPreference == AppLaunchPreference.Internal) {
                            0
                        } else if (currentPreferences.launchPreference == AppLaunchPreference.External) {
                            1
                        } else {
                            2
                        }
                        setContextMenuFocusedIndex(focusedIndex)
                        setContextMenuContextualOverride(
                            listOf(
                                ContextMenuAction(
                                    launchInternalLabel,
                                    onClick = {
                                        onUpdateRomLaunchPreference(rom.id, AppLaunchPreference.Internal)
                                        if (!restoreContextMenuState()) {
                                            // The same pattern as the other choices: save, try to
                                            // go back to the options menu, close the menu if there
                                            // is none, then refresh the focus.
                                            dismissContextMenu()
                                        }
                                        bumpContextMenuFocusKey()
                                    },
                                    dismissOnClick = false,
                                    icon = launchInternalIcon,
                                ),
                                ContextMenuAction(
                                    launchExternalLabel,
                                    onClick = {
                                        onUpdateRomLaunchPreference(rom.id, AppLaunchPreference.External)
                                        if (!restoreContextMenuState()) {
                                            dismissContextMenu()
                                        }
                                        bumpContextMenuFocusKey()
                                    },
                                    dismissOnClick = false,
                                    icon = launchExternalIcon,
                                ),
                                ContextMenuAction(
                                    launchAskLabel,
                                    onClick = {
                                        onUpdateRomLaunchPreference(rom.id, AppLaunchPreference.Ask)
                                        if (!restoreContextMenuState()) {
                                            dismissContextMenu()
                                        }
                                        bumpContextMenuFocusKey()
                                    },
                                    dismissOnClick = false,
                                    icon = Icons.Default.Help,
                                ),
                                ContextMenuAction(
                                    "As console",
                                    onClick = {
                                        // A null preference falls back to the console's setting
                                        onUpdateRomLaunchPreference(rom.id, null)
                                        if (!restoreContextMenuState()) {
                                            dismissContextMenu()
                                        }
                                        bumpContextMenuFocusKey()
                                    },
                                    dismissOnClick = false,
                                    icon = Icons.Default.Help,
                                ),
                            )
                        )
                        setShowContextMenu(true)
                    },
                    dismissOnClick = false,
                )
            )
        }
    }
    // Installs the list built above and shows it. The menu is not visible before this call, even
    // though the title and focus are already set.
    setContextMenuContextualOverride(actions)
    setShowContextMenu(true)
}

// Labels naming the top or bottom screen get arrow icons, others keep the fallback
private fun resolveScreenIconFromLabel(label: String, fallbackIcon: ImageVector): ImageVector {
    // Lowercasing with Locale.ROOT makes the match ignore case in the same way on every device
    // locale. For example, "Launch on Top Screen" becomes "launch on top screen" and gets the up
    // arrow. The top check runs first, so a label that contains both phrases gets the up arrow.
    val normalized = label.lowercase(Locale.ROOT)
    if (normalized.contains("top screen")) {
        return Icons.Default.KeyboardArrowUp
    }
    if (normalized.contains("bottom screen")) {
        return Icons.Default.KeyboardArrowDown
    }
    // Labels that name neither screen keep the icon the caller chose: the phone icon for internal
    // and the TV icon for external.
    return fallbackIcon
}
