/*
 * Builds the context-menu item lists for adding or editing a platform entry, using the contextMenu
 * DSL. buildAddPlatformMenuItems turns an AddEmulatorTabUiState into the main menu: pick console,
 * emulator and core, set name and launch preference, manage directories, then save or delete. Each
 * item forwards its click to one of the AddPlatformMenuCallbacks. The console picker adds a sort
 * submenu and then hands the list to one of four builders, chosen by ConsoleSortMode; those
 * builders report the console's shortName when an item is chosen. No state is kept between calls:
 * every menu is rebuilt from its arguments.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.List
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.DateRange
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.Factory
import androidx.compose.material.icons.filled.FolderDelete
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.HourglassEmpty
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.Monitor
import androidx.compose.material.icons.filled.OpenInFull
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.TrendingUp

import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.emulators.EmulatorCommandDefinition
import com.calnovik.emulators.EmulatorDefinition
import com.calnovik.launcher.state.AddEmulatorTabUiState
import com.calnovik.launcher.state.TabDirectoryEntry
import com.calnovik.launcher.ui.home.dialog.addConsole.ConsoleSortMode
import com.calnovik.launcher.ui.home.dialog.addConsole.AddConsoleQuickConsoles
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuItem
import com.calnovik.launcher.ui.home.dialog.contextMenu.contextMenu
import com.calnovik.settings.AppLaunchPreference

import java.util.Locale

/**
 * Add Platform menu items built with the context menu system
 */
fun buildAddPlatformMenuItems(
    state: AddEmulatorTabUiState,
    labels: AddPlatformMenuLabels,
    callbacks: AddPlatformMenuCallbacks
): List<ContextMenuItem> = contextMenu {
    // The default locale is read once and passed to every String.format call below, so labels use
    // the device's number and text formatting.
    val locale = Locale.getDefault()
    // Most interactive items below add !isSaving to their enabled check, so reading it once keeps
    // the whole menu consistent for this build.
    val isSaving = state.isSaving

    // Computed label values
    val selectedConsoleDefinition = state.consoles.firstOrNull { it.shortName == state.selectedConsoleId }
    // Null when no console's shortName equals selectedConsoleId. Otherwise it is the longName if
    // non-blank, else the shortName; for example, a blank longName and shortName "snes" give
    // "snes".
    val consoleDisplayName = selectedConsoleDefinition?.longName?.takeIf { it.isNotBlank() } ?: selectedConsoleDefinition?.shortName
    // This yields the selected name only if an available emulator actually has that name and it is
    // non-blank. A stale selection therefore falls back to the plain "choose emulator" label.
    val emulatorDisplayName = state.availableEmulators.firstOrNull { it.name == state.selectedEmulatorName }?.name?.takeIf { it.isNotBlank() }
    // Same check for the core: the selected description must match one of availableCommands and be
    // non-blank, or the label stays unselected.
    val commandDisplayName = state.availableCommands.firstOrNull { it.description == state.selectedCommandDescription }?.description?.takeIf { it.isNotBlank() }
    // A blank or whitespace-only tab label counts as unset, so the plain "set name" label is
    // shown.
    val setNameLabel = state.tabLabel.takeIf { it.isNotBlank() }
    // The when is used as an expression without else, so it must cover every AppLaunchPreference
    // value. A new preference cannot compile without a branch here.
    val preferenceLabel = when (state.defaultLaunchPreference) {
        AppLaunchPreference.Internal -> labels.preferredInternal
        AppLaunchPreference.External -> labels.preferredExternal
        AppLaunchPreference.Ask -> labels.preferredAsk
    }
    // isEditing switches this label between update and save, and the same flag adds the delete
    // item near the end.
    val saveButtonLabel = if (state.isEditing) labels.update else labels.save

    // Open Enhanced Dialog (if callback provided)
    if (callbacks.onOpenEnhancedDialog != null) {
        // The enhanced-dialog entry and its divider appear only when a callback was supplied, so
        // menus without it start directly with the setup items.
        dialogAction(
            id = "open_enhanced",
            label = labels.openEnhancedDialog,
            icon = Icons.Default.OpenInFull,
            description = "Open the full console setup wizard",
            onClick = { callbacks.onOpenEnhancedDialog.invoke() }
        )
        divider()
    }

    // Loading indicator
    if (state.isLoading) {
        // The loading row is a disabled no-op placeholder; the rest of the menu is still built
        // beneath it while loading.
        action(
            id = "loading",
            label = labels.loading,
            icon = Icons.Default.HourglassEmpty,
            enabled = false,
            onClick = {}
        )
        divider()
    }

    // ========================================
    // Three-button setup flow
    // ========================================
    // 1. Choose console
    action(
        id = "choose_console",
        label = if (consoleDisplayName != null) {
            // The selected-label pattern receives the display name as its format argument. The
            // item is disabled when there are no consoles or a save is running.
            String.format(locale, labels.chooseConsoleSelected, consoleDisplayName)
        } else {
            labels.chooseConsole
        },
        icon = Icons.Default.SportsEsports,
        enabled = state.consoles.isNotEmpty() && !isSaving,
        onClick = { callbacks.onShowConsoleSelection() }
    )

    // 2. Choose emulator
    action(
        id = "choose_emulator",
        label = if (emulatorDisplayName != null) {
            // Enabled only while availableEmulators has entries and nothing is saving, so no
            // emulator can be picked before the state supplies candidates.
            String.format(locale, labels.chooseEmulatorSelected, emulatorDisplayName)
        } else {
            labels.chooseEmulator
        },
        icon = Icons.Default.Memory,
        enabled = state.availableEmulators.isNotEmpty() && !isSaving,
        onClick = { callbacks.onShowEmulatorSelection() }
    )

    // 3. Choose core
    action(
        id = "choose_core",
        label = if (commandDisplayName != null) {
            // The core item follows the same rule, using availableCommands; an empty command list
            // leaves it disabled.
            String.format(locale, labels.chooseCoreSelected, commandDisplayName)
        } else {
            labels.chooseCore
        },
        icon = Icons.Default.Settings,
        enabled = state.availableCommands.isNotEmpty() && !isSaving,
        onClick = { callbacks.onShowCoreSelection() }
    )
    // Dividers split the menu into setup, customization, directories and save sections.
    divider()

    // ========================================
    // Customization section
    // ========================================
    // Set name
    action(
        id = "set_name",
        label = if (setNameLabel != null) {
            // The current tab label is substituted into the pattern only when non-blank.
            String.format(locale, labels.setNameSelected, setNameLabel)
        } else {
            labels.setName
        },
        icon = Icons.Default.Edit,
        enabled = !isSaving,
        onClick = { callbacks.onSetName() }
    )

    // Preferred screen
    action(
        id = "preferred_screen",
        label = String.format(locale, labels.preferredScreenSelected, preferenceLabel),
        icon = Icons.Default.Monitor,
        enabled = !isSaving,
        onClick = { callbacks.onShowLaunchPreferenceSelection() }
    )
    // Closes the customization section before the directory entries.
    divider()

    // ========================================
    // Directory section
    // ========================================
    if (state.directories.isEmpty()) {
        // With no directories, this entry and the add-directory item below both call
        // onAddDirectory, so the menu offers two routes to the same callback.
        action(
            id = "set_directory",
            label = labels.setDirectory,
            icon = Icons.Default.Folder,
            enabled = !isSaving,
            onClick = { callbacks.onAddDirectory() }
        )
    } else {
        // Directory already set - show remove option
        state.directories.forEach { directory ->
            val label = directory.label?.takeIf { it.isNotBlank() }
                ?: directory.uri.lastPathSegment
                ?: directory.uri.toString()
            // One remove item per directory. Its label falls back from a non-blank label, to the
            // URI's last path segment, to the full URI string. The id embeds the URI, so two
            // directories with the same URI would share an id.
            action(
                id = "remove_dir_${directory.uri}",
                label = String.format(locale, labels.removeDirectory, label),
                icon = Icons.Default.FolderDelete,
                enabled = !isSaving,
                onClick = { callbacks.onRemoveDirectory(directory.uri) }
            )
        }
    }

    // Add directory button
    action(
        id = "add_directory",
        label = labels.addDirectory,
        icon = Icons.Default.CreateNewFolder,
        enabled = !isSaving,
        onClick = { callbacks.onAddDirectory() }
    )
    // Separates directory management from the final save and delete actions.
    divider()

    // ========================================
    // Save/Delete actions
    // ========================================
    action(
        id = "save",
        label = saveButtonLabel,
        icon = Icons.Default.Save,
        enabled = state.canSave && !isSaving,
        onClick = { callbacks.onSave() }
    )

    // Delete is offered only when editing an existing entry; a new entry has nothing to delete.
    if (state.isEditing) {
        action(
            id = "delete",
            label = labels.delete,
            icon = Icons.Default.Delete,
            enabled = !isSaving,
            onClick = { callbacks.onDelete() }
        )
    }
}

/**
 * Console selection menu with sorting options
 */
fun buildConsoleSelectionMenuItems(
    consoles: List<ConsoleDefinition>,
    onSelect: (String) -> Unit,
    sortMode: ConsoleSortMode = ConsoleSortMode.Popular,
    onSortModeChange: (ConsoleSortMode) -> Unit = {},
    sortAlphabeticalLabel: String = "Sort Alphabetically",
    groupByManufacturerLabel: String = "Group by Manufacturer",
    groupByYearLabel: String = "Group by Release Year",
    popularFirstLabel: String = "Popular First"
): List<ContextMenuItem> = contextMenu {
    // Add sort options submenu
    group(
        id = "sort_options",
        title = "Sort Options",
        icon = Icons.Default.Sort,
        false
    ) {
        // Each sort option is disabled for the mode already active, so only the other three modes
        // can be chosen.
        action(
            id = "sort_popular",
            label = popularFirstLabel,
            icon = Icons.Default.TrendingUp,
            enabled = sortMode != ConsoleSortMode.Popular,
            onClick = { onSortModeChange(ConsoleSortMode.Popular) }
        )
        action(
            id = "sort_alpha",
            label = sortAlphabeticalLabel,
            icon = Icons.Default.SortByAlpha,
            enabled = sortMode != ConsoleSortMode.Alphabetical,
            onClick = { onSortModeChange(ConsoleSortMode.Alphabetical) }
        )
        action(
            id = "sort_manufacturer",
            label = groupByManufacturerLabel,
            icon = Icons.Default.Factory,
            enabled = sortMode != ConsoleSortMode.Manufacturer,
            onClick = { onSortModeChange(ConsoleSortMode.Manufacturer) }
        )
        action(
            id = "sort_year",
            label = groupByYearLabel,
            icon = Icons.Default.DateRange,
            enabled = sortMode != ConsoleSortMode.ReleaseYear,
            onClick = { onSortModeChange(ConsoleSortMode.ReleaseYear) }
        )
    }

    // The sort submenu always comes first, followed by the console items for the current mode.
    divider()

    // Add consoles based on selected sort mode
    when (sortMode) {
        // Each branch builds a separate list and appends its items to this builder with add,
        // keeping the sort submenu at the top.
        ConsoleSortMode.Popular -> {
            buildPopularConsolesMenuItems(consoles, onSelect).forEach { add(it) }
        }
        ConsoleSortMode.Manufacturer -> {
            buildManufacturerGroupedMenuItems(consoles, onSelect).forEach { add(it) }
        }
        ConsoleSortMode.ReleaseYear -> {
            buildYearGroupedMenuItems(consoles, onSelect).forEach { add(it) }
        }
        // Alphabetical mode reuses the public flat list builder, which sorts by display name.
        ConsoleSortMode.Alphabetical -> {
            buildConsoleListMenuItems(consoles, onSelect).forEach { add(it) }
        }
    }
}

/**
 * Popular consoles quick access menu
 */
private fun buildPopularConsolesMenuItems(
    consoles: List<ConsoleDefinition>,
    onSelect: (String) -> Unit
): List<ContextMenuItem> = contextMenu {
    // Nintendo
    val nintendoConsoles = consoles.filter { console ->
        console.shortName.lowercase() in AddConsoleQuickConsoles.nintendo
    }
    // Matching uses the lowercased shortName, so a quick-console list entry only matches if
    // written in lowercase. An empty match skips the whole group.
    if (nintendoConsoles.isNotEmpty()) {
        group(
            id = "nintendo",
            title = "Nintendo",
            icon = Icons.Default.SportsEsports
        ) {
            // A console listed in more than one quick list appears in each matching group.
            nintendoConsoles.forEach { console -> addConsoleAction(console, onSelect) }
        }
    }

    // Sony
    val sonyConsoles = consoles.filter { console ->
        console.shortName.lowercase() in AddConsoleQuickConsoles.sony
    }
    if (sonyConsoles.isNotEmpty()) {
        group(
            id = "sony",
            title = "Sony",
            icon = Icons.Default.SportsEsports
        ) {
            sonyConsoles.forEach { console -> addConsoleAction(console, onSelect) }
        }
    }

    // Sega
    val segaConsoles = consoles.filter { console ->
        console.shortName.lowercase() in AddConsoleQuickConsoles.sega
    }
    if (segaConsoles.isNotEmpty()) {
        group(
            id = "sega",
            title = "Sega",
            icon = Icons.Default.SportsEsports
        ) {
            segaConsoles.forEach { console -> addConsoleAction(console, onSelect) }
        }
    }

    // Other popular
    val otherConsoles = consoles.filter { console ->
        console.shortName.lowercase() in AddConsoleQuickConsoles.pc
    }
    // The "Arcade & Other" group is filled from the pc quick list.
    if (otherConsoles.isNotEmpty()) {
        group(
            id = "other_popular",
            title = "Arcade & Other",
            icon = Icons.Default.SportsEsports
        ) {
            otherConsoles.forEach { console -> addConsoleAction(console, onSelect) }
        }
    }

    // All other consoles (non-popular)
    val allPopularShortNames = AddConsoleQuickConsoles.nintendo + AddConsoleQuickConsoles.sony +
        AddConsoleQuickConsoles.sega + AddConsoleQuickConsoles.pc
    // This is the complement of the four popular sets, so any console that matches none of them
    // still shows up under "All Consoles".
    val otherConsolesOnly = consoles.filter { console ->
        console.shortName.lowercase() !in allPopularShortNames
    }
    // Because it excludes every quick-listed name, this group and the vendor groups above together
    // show each console, except those listed in several vendor lists.
    if (otherConsolesOnly.isNotEmpty()) {
        group(
            id = "all_other",
            title = "All Consoles",
            icon = Icons.AutoMirrored.Filled.List
        ) {
            otherConsolesOnly.forEach { console -> addConsoleAction(console, onSelect) }
        }
    }
}

/**
 * Console menu grouped by manufacturer
 */
private fun buildManufacturerGroupedMenuItems(
    consoles: List<ConsoleDefinition>,
    onSelect: (String) -> Unit
): List<ContextMenuItem> = contextMenu {
    // Consoles with no manufacturer are grouped under "Unknown". toSortedMap uses natural String
    // order, which is case-sensitive, so for example "Unknown" sorts before a lowercase "sega".
    val groupedByManufacturer = consoles.groupBy { it.manufacturer ?: "Unknown" }
        .toSortedMap()

    // The group id lowercases the name and turns spaces into underscores, e.g. "Sega Games"
    // becomes "manufacturer_sega_games". Consoles keep their input order inside a group.
    groupedByManufacturer.forEach { (manufacturer, manufacturerConsoles) ->
        group(
            id = "manufacturer_${manufacturer.lowercase().replace(" ", "_")}",
            title = manufacturer,
            icon = Icons.Default.Factory
        ) {
            manufacturerConsoles.forEach { console -> addConsoleAction(console, onSelect) }
        }
    }
}

/**
 * Console menu grouped by release year
 */
private fun buildYearGroupedMenuItems(
    consoles: List<ConsoleDefinition>,
    onSelect: (String) -> Unit
): List<ContextMenuItem> = contextMenu {
    // A missing year becomes "Unknown". The comparator is plain String order, so four-digit years
    // sort chronologically, e.g. "1985" before "1994", and "Unknown" sorts after them.
    val groupedByYear = consoles.groupBy { it.releaseYear ?: "Unknown" }
        .toSortedMap(compareBy { it })

    groupedByYear.forEach { (year, yearConsoles) ->
        group(
            id = "year_$year",
            title = year,
            icon = Icons.Default.DateRange
        ) {
            // Within a year, consoles keep the order of the incoming list.
            yearConsoles.forEach { console -> addConsoleAction(console, onSelect) }
        }
    }
}

/**
 * Adds a single console entry that reports the console's short name when chosen
 */
internal fun ContextMenuBuilder.addConsoleAction(
    console: ConsoleDefinition,
    onSelect: (String) -> Unit
) {
    // The reported shortName is what buildAddPlatformMenuItems later compares with
    // selectedConsoleId. The id uses the same "console_" prefix as the flat list builder, so both
    // layouts produce matching ids.
    action(
        id = "console_${console.shortName}",
        label = console.longName.takeIf { it.isNotBlank() } ?: console.shortName,
        icon = Icons.Default.SportsEsports,
        onClick = { onSelect(console.shortName) }
    )
}

/**
 * Flat console list sorted by display name
 */
fun buildConsoleListMenuItems(
    consoles: List<ConsoleDefinition>,
    onSelect: (String) -> Unit
): List<ContextMenuItem> = contextMenu {
    // The sort key is lowercased with the default locale so case does not split the order, e.g.
    // "atari" and "Amiga" sort as "amiga", "atari". The sort is stable for equal keys.
    val locale = Locale.getDefault()
    consoles
        .sortedBy { console -> (console.longName?.takeIf { it.isNotBlank() } ?: console.shortName).lowercase(locale) }
        .forEach { console ->
            action(
                id = "console_${console.shortName}",
                label = console.longName?.takeIf { it.isNotBlank() } ?: console.shortName,
                icon = Icons.Default.SportsEsports,
                onClick = { onSelect(console.shortName) }
            )
        }
}

/**
 * Emulator selection menu
 */
fun buildEmulatorSelectionMenuItems(
    emulators: List<EmulatorDefinition>,
    onSelect: (String) -> Unit
): List<ContextMenuItem> = contextMenu {
    // The emulator name serves as id, label and selection value, in the order given. The chosen
    // name is matched back against availableEmulators by name when the main menu is rebuilt.
    emulators.forEach { emulator ->
        action(
            id = "emulator_${emulator.name}",
            label = emulator.name,
            icon = Icons.Default.Memory,
            onClick = { onSelect(emulator.name) }
        )
    }
}

/**
 * Launch preference selector with radio buttons
 */
fun buildLaunchPreferenceMenuItems(
    internalLabel: String,
    externalLabel: String,
    askLabel: String,
    currentPreference: AppLaunchPreference,
    onSelect: (AppLaunchPreference) -> Unit
): List<ContextMenuItem> = contextMenu {
    // currentPreference is a fixed parameter, so each isSelected lambda reports the preference
    // passed in when the menu was built. A menu built before a change keeps showing the old
    // preference until it is rebuilt.
    radio(
        id = "pref_internal",
        label = internalLabel,
        isSelected = { currentPreference == AppLaunchPreference.Internal },
        onSelect = { onSelect(AppLaunchPreference.Internal) }
    )
    // At most one of the three isSelected checks is true, since each compares against a different
    // preference value.
    radio(
        id = "pref_external",
        label = externalLabel,
        isSelected = { currentPreference == AppLaunchPreference.External },
        onSelect = { onSelect(AppLaunchPreference.External) }
    )
    // The Ask option stores the choice to be asked at launch time rather than a fixed screen.
    radio(
        id = "pref_ask",
        label = askLabel,
        isSelected = { currentPreference == AppLaunchPreference.Ask },
        onSelect = { onSelect(AppLaunchPreference.Ask) }
    )
}
