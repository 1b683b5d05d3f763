/*
 * Builds the SettingsItem lists for each page of the add-console dialog: console choice (sort
 * pages, quick groups, drill-down by manufacturer), emulator, variant and core pickers,
 * customization, ROM directories and a final summary. Every builder is a pure function of an
 * AddConsoleDialogSnapshot. It wires actions either to AddConsoleDialogCallbacks or to navigation
 * lambdas supplied by the caller, and keeps no state of its own. Selection marks, text values and
 * Info text are lambdas that read the snapshot passed to the builder. Every console list goes
 * through consoleToRadioItem, so a console's row id, label and subtitle are the same on every sort
 * page.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Apartment
import androidx.compose.material.icons.filled.Apps
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material.icons.filled.Computer
import androidx.compose.material.icons.filled.CreateNewFolder
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Folder
import androidx.compose.material.icons.filled.FolderDelete
import androidx.compose.material.icons.filled.HelpOutline
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.ScreenRotation
import androidx.compose.material.icons.filled.SortByAlpha
import androidx.compose.material.icons.filled.Sort
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.Star
import androidx.compose.material.icons.filled.Summarize
import androidx.compose.material.icons.filled.VideogameAsset
import androidx.compose.material.icons.filled.ViewList

import com.calnovik.emulators.ConsoleDefinition
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.settings.AppLaunchPreference

/** Root list of the console sort pages. */
internal fun buildConsoleRootItems(
    snapshot: AddConsoleDialogSnapshot,
    callbacks: AddConsoleDialogCallbacks,
    onNavigateToSubPage: (pageId: String, title: String, parentId: String?) -> Unit,
): List<SettingsItem> = buildList {
    // The sort entries sit in one group whose children come from a lambda. Each SubPage carries
    // its page id and title both as fields and inside its click handler, so the two copies must be
    // kept in step when a page is renamed.
    add(
        SettingsItem.Group(
            groupId = "sort_by",
            title = "Sort By",
            icon = Icons.Default.Sort,
        ) {
            listOf(
                SettingsItem.SubPage(
                    itemId = "sort_popular",
                    label = "Popular First",
                    description = "Browse consoles ordered by popularity",
                    icon = Icons.Default.Star,
                    pageId = "add_console.console_popular",
                    pageTitle = "Popular First",
                ) {
                    // A null parentId is passed for each of the three sort pages.
                    onNavigateToSubPage("add_console.console_popular", "Popular First", null)
                },
                SettingsItem.SubPage(
                    itemId = "sort_alphabetical",
                    label = "Alphabetical",
                    description = "Browse consoles A–Z",
                    icon = Icons.Default.SortByAlpha,
                    pageId = "add_console.console_alphabetical",
                    pageTitle = "Alphabetical",
                ) {
                    onNavigateToSubPage("add_console.console_alphabetical", "Alphabetical", null)
                },
                SettingsItem.SubPage(
                    itemId = "sort_manufacturer",
                    label = "Group by Manufacturer",
                    description = "Browse by manufacturer",
                    icon = Icons.Default.Apartment,
                    pageId = "add_console.console_manufacturer",
                    pageTitle = "Group by Manufacturer",
                ) {
                    onNavigateToSubPage("add_console.console_manufacturer", "Group by Manufacturer", null)
                },
            )
        },
    )
    // The divider keeps the three sort entries apart from the quick console groups appended after
    // it.
    add(SettingsItem.Divider("console_sort_separator"))
    // Quick groups come last and may add nothing, in which case the list ends with the divider.
    addAll(buildQuickConsoleGroups(snapshot, callbacks))
}

/**
 * Builds up to four shortcut groups from the fixed quick lists. A group appears only when at least
 * one of its short names matches a console in the snapshot.
 */
private fun buildQuickConsoleGroups(
    snapshot: AddConsoleDialogSnapshot,
    callbacks: AddConsoleDialogCallbacks,
): List<SettingsItem> = buildList {
    // Keys are lowercased, so a quick-list entry matches a console regardless of case. If two
    // consoles share a short name up to case, associateBy keeps the last one.
    val consoleByShortName = snapshot.consoles.associateBy { it.shortName.lowercase() }

    // Radios follow the order of the quick list, not of the snapshot. Keys with no matching
    // console are dropped silently by mapNotNull.
    fun radiosFor(keys: List<String>) = keys
        .mapNotNull { key -> consoleByShortName[key.lowercase()] }
        .map { def -> consoleToRadioItem(def, snapshot, callbacks) }

    // Groups are appended in a fixed order: Nintendo, Sony, Sega, PC.
    val nintendoItems = radiosFor(AddConsoleQuickConsoles.nintendo)
    // An empty group is skipped entirely rather than shown with no rows.
    if (nintendoItems.isNotEmpty()) {
        add(SettingsItem.Group("quick_nintendo", "Quick Nintendo consoles", Icons.Default.SportsEsports) { nintendoItems })
    }
    val sonyItems = radiosFor(AddConsoleQuickConsoles.sony)
    if (sonyItems.isNotEmpty()) {
        add(SettingsItem.Group("quick_sony", "Quick Sony consoles", Icons.Default.VideogameAsset) { sonyItems })
    }
    val segaItems = radiosFor(AddConsoleQuickConsoles.sega)
    if (segaItems.isNotEmpty()) {
        add(SettingsItem.Group("quick_sega", "Quick Sega consoles", Icons.Default.Computer) { segaItems })
    }
    val pcItems = radiosFor(AddConsoleQuickConsoles.pc)
    if (pcItems.isNotEmpty()) {
        // The PC group reuses the Computer icon that the Sega group also uses.
        add(SettingsItem.Group("quick_pc", "Quick PC consoles", Icons.Default.Computer) { pcItems })
    }
}

/** Popular-first list, then by name. */
internal fun buildPopularConsoleListItems(
    snapshot: AddConsoleDialogSnapshot,
    callbacks: AddConsoleDialogCallbacks,
): List<SettingsItem> = snapshot.consoles
    .sortedWith(compareBy(
        { AndroidConsolePopularity.rankFor(it.shortName) },
        { it.longName.ifBlank { it.shortName } },
    ))
    .map { consoleToRadioItem(it, snapshot, callbacks) }

/** Alphabetical (A–Z) list. */
internal fun buildAlphabeticalConsoleListItems(
    snapshot: AddConsoleDialogSnapshot,
    callbacks: AddConsoleDialogCallbacks,
): List<SettingsItem> = snapshot.consoles
    .sortedBy { it.longName.ifBlank { it.shortName } }
    .map { consoleToRadioItem(it, snapshot, callbacks) }

/** Root list of manufacturers, ordered by the manufacturer ranking map. */
internal fun buildManufacturerRootItems(
    snapshot: AddConsoleDialogSnapshot,
    onNavigateToManufacturer: (key: String, label: String) -> Unit,
): List<SettingsItem> {
    // A null or blank manufacturer is mapped to null and dropped, so such consoles never get a
    // manufacturer page. distinct then leaves one entry per exact spelling.
    val manufacturers = snapshot.consoles
        .mapNotNull { it.manufacturer?.ifBlank { null } }
        .distinct()
    // Major brands first (Nintendo, Sony, Sega, Microsoft, …), then a stable alphabetical fallback.
    val rank = manufacturers.associateWith { name ->
        when (name.lowercase()) {
            "nintendo" -> 0
            "sony" -> 1
            "sega" -> 2
            "microsoft" -> 3
            "atari" -> 4
            "nec" -> 5
            "snk" -> 6
            else -> 99
        }
    }
    // The rank map was built from this same list with associateWith, so every name has an entry
    // and the !! cannot fail. Ties at 99 fall back to plain String order. For example, "Atari" (4)
    // comes before "NEC" (5), and an unlisted "Acme" (99) comes after "SNK" (6).
    return manufacturers
        .sortedWith(compareBy({ rank[it]!! }, { it }))
        .map { manufacturer ->
            val key = manufacturer.lowercase().replace(" ", "_")
            // The key is the lowercased label with spaces turned into underscores, so "Some Maker"
            // becomes "some_maker". That key feeds the item id, the page id and the navigation
            // callback.
            SettingsItem.SubPage(
                itemId = "manufacturer_$key",
                label = manufacturer,
                icon = Icons.Default.ChevronRight,
                pageId = AddConsoleDialogPageIds.manufacturerPageId(key),
                pageTitle = manufacturer,
            ) {
                // Both the key and the original label go to the caller.
                // buildManufacturerConsoleListItems filters on the label, not the key.
                onNavigateToManufacturer(key, manufacturer)
            }
        }
}

/** Console list filtered to a single manufacturer, sorted by name. */
internal fun buildManufacturerConsoleListItems(
    snapshot: AddConsoleDialogSnapshot,
    callbacks: AddConsoleDialogCallbacks,
    manufacturerLabel: String,
): List<SettingsItem> = snapshot.consoles
    .filter { it.manufacturer.equals(manufacturerLabel, ignoreCase = true) }
    .sortedBy { it.longName.ifBlank { it.shortName } }
    .map { consoleToRadioItem(it, snapshot, callbacks) }

/**
 * Shared row builder for every console list. The radio's id and selection are keyed on shortName,
 * while the label prefers longName and uses shortName only when longName is blank.
 */
private fun consoleToRadioItem(
    console: ConsoleDefinition,
    snapshot: AddConsoleDialogSnapshot,
    callbacks: AddConsoleDialogCallbacks,
): SettingsItem.Radio {
    val name = console.longName.ifBlank { console.shortName }
    // The subtitle joins whichever facts exist with " | ". Year 1990, manufacturer "X" and an
    // achievements id give "1990 | X | RetroAchievements". Only the achievements id gives
    // "RetroAchievements" with no leading separator.
    val subtitle = buildString {
        if (console.releaseYear != null) append(console.releaseYear)
        // The separator is written only when both year and manufacturer are present, so neither
        // part ever gets a dangling " | ".
        if (console.manufacturer != null && console.releaseYear != null) append(" | ")
        if (console.manufacturer != null) append(console.manufacturer)
        if (console.retroAchievementsId != null) {
            // isNotEmpty checks the text built so far, which decides whether the achievements tag
            // needs a separator in front.
            if (isNotEmpty()) append(" | ")
            append("RetroAchievements")
        }
    }.takeIf { it.isNotBlank() }

    // The subtitle is null when nothing was appended. isSelected reads the snapshot lazily and
    // compares shortName with selectedConsoleId.
    return SettingsItem.Radio(
        itemId = "console_${console.shortName}",
        label = name,
        description = subtitle,
        icon = Icons.Default.SportsEsports,
        isSelected = { snapshot.selectedConsoleId == console.shortName },
        onSelect = { callbacks.onSelectConsole(console.shortName) },
    )
}

/**
 * Root list of the emulator step. Each sub-page entry lets the user pick
 * one option (emulator, variant or core).
 */
internal fun buildEmulatorRootItems(
    snapshot: AddConsoleDialogSnapshot,
    onNavigateToSubPage: (pageId: String, title: String, parentId: String?) -> Unit,
): List<SettingsItem> = buildList {
    // Exactly one of three cases applies. With no console chosen, only a notice is shown and no
    // picker entries appear.
    if (snapshot.selectedConsole == null) {
        add(
            SettingsItem.Info(
                itemId = "no_console",
                label = "Console Required",
                icon = Icons.Default.ErrorOutline,
                { "Please select a console first" },
            ),
        )
    } else if (snapshot.availableEmulators.isEmpty()) {
        // A console is chosen but it has no emulators, so again only a notice is added. The name
        // falls back to "this console" if longName is null.
        add(
            SettingsItem.Info(
                itemId = "no_emulators",
                label = "No Emulators",
                icon = Icons.Default.ErrorOutline,
                { "No emulators configured for ${snapshot.selectedConsole?.longName ?: "this console"}" },
            ),
        )
    } else {
        // The emulator entry's description shows the current choice, or "Not selected" when there
        // is none.
        add(
            SettingsItem.SubPage(
                itemId = "pick_emulator",
                label = "Choose Emulator",
                icon = Icons.Default.Memory,
                description = snapshot.selectedEmulatorName ?: "Not selected",
                pageId = "add_console.emulator_pick",
                pageTitle = "Choose Emulator",
            ) { onNavigateToSubPage("add_console.emulator_pick", "Choose Emulator", null) },
        )
        // The variant entry depends on selectedEmulator and its package list. It is left out when
        // no emulator is resolved or when the emulator lists no packages.
        val emulator = snapshot.selectedEmulator
        if (emulator != null && emulator.packages.isNotEmpty()) {
            add(
                SettingsItem.SubPage(
                    itemId = "pick_emulator_variant",
                    label = "Choose Emulator Variant",
                    icon = Icons.Default.Apps,
                    description = snapshot.selectedEmulatorPackage ?: "Not selected",
                    pageId = "add_console.emulator_variant",
                    pageTitle = "Choose Emulator Variant",
                ) { onNavigateToSubPage("add_console.emulator_variant", "Choose Emulator Variant", null) },
            )
        }
        // The core entry appears only with two or more commands. A single command leaves nothing
        // to choose. The summary page applies the same threshold to its Core row.
        if (snapshot.availableCommands.size > 1) {
            add(
                SettingsItem.SubPage(
                    itemId = "pick_core",
                    label = "Choose Core",
                    icon = Icons.Default.ViewList,
                    description = snapshot.selectedCommandDescription ?: "Not selected",
                    pageId = "add_console.emulator_core",
                    pageTitle = "Choose Core",
                ) { onNavigateToSubPage("add_console.emulator_core", "Choose Core", null) },
            )
        }
    }
}

/** Emulator choices for the selected console. */
internal fun buildEmulatorPickItems(
    snapshot: AddConsoleDialogSnapshot,
    callbacks: AddConsoleDialogCallbacks,
    onSelected: () -> Unit,
): List<SettingsItem> = snapshot.availableEmulators.map { emulator ->
    val subtitle = when {
        // The name test comes first, so any emulator whose name contains "RetroArch" reports its
        // command count as cores, even when there is only one.
        emulator.name.contains("RetroArch", ignoreCase = true) -> "${emulator.commands.size} cores available"
        // For other emulators, three commands give "3 launch options". One or zero commands give
        // no subtitle.
        emulator.commands.size > 1 -> "${emulator.commands.size} launch options"
        else -> null
    }
    // Ids and selection are keyed on the emulator name. On select, the callback records the choice
    // before onSelected runs.
    SettingsItem.Radio(
        itemId = "emulator_${emulator.name}",
        label = emulator.name,
        description = subtitle,
        icon = Icons.Default.Memory,
        isSelected = { snapshot.selectedEmulatorName == emulator.name },
        onSelect = {
            callbacks.onSelectEmulator(emulator.name)
            onSelected()
        },
    )
}

/** Variant (package) choices for the selected emulator. */
internal fun buildEmulatorVariantItems(
    snapshot: AddConsoleDialogSnapshot,
    callbacks: AddConsoleDialogCallbacks,
    onSelected: () -> Unit,
): List<SettingsItem> {
    // There are no variants to offer without a selected emulator, so the page is empty.
    val emulator = snapshot.selectedEmulator ?: return emptyList()
    // Each package string becomes a radio. Its id comes from the string's hash, so the same
    // package always gets the same id, and selection compares the string itself.
    return emulator.packages.map { pkg ->
        SettingsItem.Radio(
            itemId = "emulator_pkg_${pkg.hashCode()}",
            label = pkg,
            icon = Icons.Default.Apps,
            isSelected = { snapshot.selectedEmulatorPackage == pkg },
            onSelect = {
                callbacks.onSelectEmulatorPackage(pkg)
                onSelected()
            },
        )
    }
}

/** Command/core choices for the selected emulator. */
internal fun buildEmulatorCoreItems(
    snapshot: AddConsoleDialogSnapshot,
    callbacks: AddConsoleDialogCallbacks,
    onSelected: () -> Unit,
): List<SettingsItem> = snapshot.availableCommands.map { command ->
    SettingsItem.Radio(
        itemId = "command_${command.description.hashCode()}",
        label = command.description,
        icon = Icons.Default.ViewList,
        isSelected = { snapshot.selectedCommandDescription == command.description },
        onSelect = {
            callbacks.onSelectCommand(command.description)
            onSelected()
        },
    )
}

/**
 * Root list of the customize step. The tab-name field and launch-screen group
 * stay inline; the ROM directories entry opens its own sub-page.
 */
internal fun buildCustomizeRootItems(
    snapshot: AddConsoleDialogSnapshot,
    callbacks: AddConsoleDialogCallbacks,
    internalLabel: String,
    externalLabel: String,
    onNavigateToSubPage: (pageId: String, title: String, parentId: String?) -> Unit,
): List<SettingsItem> = buildList {
    // The field's value is read from snapshot.tabLabel through a lambda, and each edit goes to
    // onTabLabelChange. The placeholder is the uppercased short name of the selected console
    // ("abc" shows "ABC"), or "Console" when none is selected. onActivate does nothing.
    add(
        SettingsItem.TextInput(
            itemId = "tab_name",
            label = "Tab Name",
            value = { snapshot.tabLabel },
            onValueChange = { callbacks.onTabLabelChange(it) },
            icon = Icons.Default.Edit,
            placeholder = snapshot.selectedConsole?.shortName?.uppercase() ?: "Console",
            onActivate = {},
        ),
    )
    // The count drives the entry's description: 0 gives "None configured", 1 gives "1 directory",
    // and 3 gives "3 directories".
    val dirCount = snapshot.directories.size
    add(
        SettingsItem.SubPage(
            itemId = "rom_directories",
            label = "ROM Directories",
            description = when {
                dirCount == 0 -> "None configured"
                // The singular case is its own branch so that one directory is not written as "1
                // directories".
                dirCount == 1 -> "1 directory"
                else -> "${snapshot.directories.size} directories"
            },
            icon = Icons.Default.Folder,
            pageId = "add_console.rom_directories",
            pageTitle = "ROM Directories",
        ) {
            // The ROM directories page is also opened with a null parentId.
            onNavigateToSubPage("add_console.rom_directories", "ROM Directories", null)
        },
    )
    // The three launch radios are mutually exclusive only through the snapshot. Each one compares
    // defaultLaunchPreference with its own enum value and reports its value through the same
    // callback.
    add(
        SettingsItem.Group(
            groupId = "default_launch_screen",
            title = "Default Launch Screen",
            icon = Icons.Default.ScreenRotation,
        ) {
            // Internal and external labels are supplied by the caller and inserted into the radio
            // text. The summary page formats them the same way.
            listOf(
                SettingsItem.Radio(
                    itemId = "pref_internal",
                    label = "Launch in $internalLabel Screen",
                    icon = Icons.Default.KeyboardArrowUp,
                    isSelected = { snapshot.defaultLaunchPreference == AppLaunchPreference.Internal },
                    onSelect = { callbacks.onDefaultLaunchPreferenceChange(AppLaunchPreference.Internal) },
                ),
                SettingsItem.Radio(
                    itemId = "pref_external",
                    label = "Launch in $externalLabel Screen",
                    icon = Icons.Default.KeyboardArrowDown,
                    isSelected = { snapshot.defaultLaunchPreference == AppLaunchPreference.External },
                    onSelect = { callbacks.onDefaultLaunchPreferenceChange(AppLaunchPreference.External) },
                ),
                SettingsItem.Radio(
                    itemId = "pref_ask",
                    label = "Ask",
                    icon = Icons.Default.HelpOutline,
                    isSelected = { snapshot.defaultLaunchPreference == AppLaunchPreference.Ask },
                    onSelect = { callbacks.onDefaultLaunchPreferenceChange(AppLaunchPreference.Ask) },
                ),
            )
        },
    )
}

/**
 * Directory-listing sub-page for the ROM-directories step.
 * Each configured directory becomes a removable row; the final
 * row is the "Add …" action.
 */
internal fun buildRomDirectoriesSubPageItems(
    snapshot: AddConsoleDialogSnapshot,
    callbacks: AddConsoleDialogCallbacks,
): List<SettingsItem> = buildList {
    // Every configured directory becomes a tap-to-remove action. Its label is the entry's
    // non-blank label, else the URI's last path segment, else the whole URI string.
    snapshot.directories.forEach { entry ->
        val label = entry.label?.takeIf { it.isNotBlank() }
            ?: entry.uri.lastPathSegment
            ?: entry.uri.toString()
        // The item id comes from the URI's hash. Removal passes the URI itself to
        // onRemoveDirectory.
        add(
            SettingsItem.Action(
                itemId = "dir_${entry.uri.hashCode()}",
                label = label,
                icon = Icons.Default.FolderDelete,
                onAction = { callbacks.onRemoveDirectory(entry.uri) },
            ),
        )
    }
    // The add action is always the last row. Its text changes from "Set ROM Directory" to "Add
    // Another Directory" once at least one directory exists.
    add(
        SettingsItem.Action(
            itemId = "add_directory",
            label = if (snapshot.directories.isEmpty()) "Set ROM Directory" else "Add Another Directory",
            icon = Icons.Default.CreateNewFolder,
            onAction = {
                // Nothing more to do once the directory has been added.
                callbacks.onAddDirectory {}
            },
        ),
    )
}

/** Read-only summary of all choices, shown as the final wizard step. */
internal fun buildSummaryRootItems(
    snapshot: AddConsoleDialogSnapshot,
    internalLabel: String,
    externalLabel: String,
): List<SettingsItem> = buildList {
    // Every summary row is an Info item with a text lambda, so the page only shows values and
    // offers no way to change them.
    add(
        SettingsItem.Group(
            groupId = "summary",
            title = "Summary",
            icon = Icons.Default.Summarize,
        ) {
            // Rows follow the order of the wizard steps. Some rows are conditional, so the row
            // count varies.
            buildList {
                // The console row shows longName with no shortName fallback, unlike the console
                // list rows.
                add(
                    SettingsItem.Info(
                        itemId = "summary_console",
                        label = "Console",
                        icon = Icons.Default.SportsEsports,
                        { snapshot.selectedConsole?.longName ?: "Not selected" },
                    ),
                )
                add(
                    SettingsItem.Info(
                        itemId = "summary_emulator",
                        label = "Emulator",
                        icon = Icons.Default.Memory,
                        { snapshot.selectedEmulatorName ?: "Not selected" },
                    ),
                )
                // The variant row is added only when a package has been chosen. It is omitted, not
                // shown as "Not selected".
                snapshot.selectedEmulatorPackage?.let { variant ->
                    add(
                        SettingsItem.Info(
                            itemId = "summary_emulator_variant",
                            label = "Emulator Variant",
                            icon = Icons.Default.Apps,
                            { variant },
                        ),
                    )
                }
                // The threshold is the same one buildEmulatorRootItems uses, so the core row
                // appears exactly when the core picker was offered.
                if (snapshot.availableCommands.size > 1) {
                    add(
                        SettingsItem.Info(
                            itemId = "summary_core",
                            label = "Core",
                            icon = Icons.Default.ViewList,
                            { snapshot.selectedCommandDescription ?: "Not selected" },
                        ),
                    )
                }
                // A blank tab label, including whitespace only, is shown as "Not set".
                add(
                    SettingsItem.Info(
                        itemId = "summary_tab_name",
                        label = "Tab Name",
                        icon = Icons.Default.Edit,
                        { if (snapshot.tabLabel.isBlank()) "Not set" else snapshot.tabLabel },
                    ),
                )
                // Each directory is labelled with the same fallback chain as the directories
                // sub-page.
                add(
                    SettingsItem.Info(
                        itemId = "summary_directories",
                        label = "ROM Directories",
                        icon = Icons.Default.Folder,
                        {
                            // Labels are joined with "; ". An empty list joins to an empty string,
                            // which ifBlank turns into "None configured".
                            snapshot.directories.joinToString(separator = "; ") { entry ->
                                entry.label?.takeIf { it.isNotBlank() }
                                    ?: entry.uri.lastPathSegment
                                    ?: entry.uri.toString()
                            }.ifBlank { "None configured" }
                        },
                    ),
                )
                add(
                    SettingsItem.Info(
                        itemId = "summary_default_launch",
                        label = "Default Launch Screen",
                        icon = Icons.Default.ScreenRotation,
                        {
                            // Ask, and any preference other than Internal or External, falls to
                            // the else branch and reads "Ask".
                            when (snapshot.defaultLaunchPreference) {
                                AppLaunchPreference.Internal -> "Launch in $internalLabel Screen"
                                AppLaunchPreference.External -> "Launch in $externalLabel Screen"
                                else -> "Ask"
                            }
                        },
                    ),
                )
            }
        },
    )
}
