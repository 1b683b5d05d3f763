/*
 * Builds the add or edit console dialog as a Compose screen. It picks the item list for the
 * selected section or the active sub-page, flattens it by the expanded groups, and passes it to
 * SettingsSectionContent for drawing and to buildContentKeyHandler for controller keys. Root
 * sections and sub-pages keep separate focus indices, and every focus read or write first checks
 * whether a sub-page is active to choose between them. Sub-page moves go through navigateToSubPage
 * and navigateBack, which reset sub-page focus to 0. Directory picking is wrapped so that, on a
 * non-default display, back-close is blocked and focus is kept while the picker is open.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

import android.view.Display
import androidx.activity.compose.BackHandler
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.DeleteForever
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.Memory
import androidx.compose.material.icons.filled.Save
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.Summarize
import androidx.compose.material.icons.filled.Tune
import androidx.compose.material.icons.filled.WarningAmber
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalView

import com.calnovik.launcher.ui.home.ContentKeyHandler
import com.calnovik.launcher.ui.home.DialogNavigationState
import com.calnovik.launcher.ui.home.DialogScaffoldWithNavBar
import com.calnovik.launcher.ui.home.NavigationBarOrientation
import com.calnovik.launcher.ui.home.NavigationSection
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.launcher.ui.home.dialog.SubPageState
import com.calnovik.launcher.ui.home.dialog.findSettingsItem
import com.calnovik.launcher.ui.home.dialog.flattenSettingsItems
import com.calnovik.launcher.ui.home.dialog.SettingsSectionContent
import com.calnovik.system.DeviceProfiles

/**
 * Dialog for adding or editing a console, organised into the Console, Emulator,
 * Customize and Summary sections, each of which can open nested sub-pages.
 */
@Composable
fun AddConsoleDialog(
    snapshot: AddConsoleDialogSnapshot,
    callbacks: AddConsoleDialogCallbacks,
    onDismiss: () -> Unit,
    focusKey: Any? = null,
    onFocusRecovery: (() -> Unit)? = null,
) {
    // Index into the four navigation sections built below, 0 for Console through 3 for Summary. It
    // is saved across recreation, unlike the focus indices.
    var selectedSectionIndex by rememberSaveable { mutableIntStateOf(0) }
    // Focus position in flattenedItems while no sub-page is active. navigateBack never touches it,
    // so the root focus survives a visit to a sub-page. It is not saved, so it restarts at 0 after
    // recreation.
    var focusedItemIndex by remember { mutableIntStateOf(0) }
    
    // Expanded group ids, saved across recreation; empty at first
    val expandedGroups = rememberSaveable { mutableStateOf(emptySet<String>()) }
    
    // Text input state - tracks which text input is currently active (if any)
    val activeTextInputId = remember { mutableStateOf<String?>(null) }
    
    // SubPageState.None means the root list of the selected section is shown. Only one parent
    // level is kept per page, as navigateBack shows.
    val currentSubPage = remember { mutableStateOf(SubPageState.None) }
    // Used instead of focusedItemIndex whenever currentSubPage is active. Both navigation helpers
    // reset it to 0.
    val subPageFocusedIndex = remember { mutableIntStateOf(0) }
    // Tracks the manufacturer name selected in the console manufacturer sub-page
    val activeManufacturerLabel = rememberSaveable { mutableStateOf<String?>(null) }
    // Tracks whether the content area has focus
    val isContentAreaFocused = remember { mutableStateOf(false) }
    // Tracks whether the system directory picker is open while running on a presentation display
    val isSystemPickerOpen = rememberSaveable { mutableStateOf(false) }
    // Pending text input values, keyed by item id
    val textInputValues = remember { mutableStateMapOf<String, String>() }

    // The display check is keyed on the view, so it is computed again only when the view changes.
    // A view with no display counts as the default display.
    val view = LocalView.current
    val isRunningOnPresentation = remember(view) {
        (view.display?.displayId ?: Display.DEFAULT_DISPLAY) != Display.DEFAULT_DISPLAY
    }
    // Lets the remembered wrapper below always call the newest onAddDirectory without being
    // rebuilt when callbacks change.
    val onAddDirectoryCallback = rememberUpdatedState(callbacks.onAddDirectory)
    // On a presentation display the wrapper marks the picker as open before calling through. The
    // completion it passes on clears the flag in every case and then runs the caller's onFinished.
    // The flag feeds preventBackClose and preserveFocusOnRecomposition on the scaffold.
    val wrappedOnAddDirectory: (() -> Unit) -> Unit =
        remember(isRunningOnPresentation, isSystemPickerOpen, onAddDirectoryCallback) {
            { onFinished ->
                if (isRunningOnPresentation) isSystemPickerOpen.value = true
                onAddDirectoryCallback.value {
                    isSystemPickerOpen.value = false
                    onFinished()
                }
            }
        }
    // Builders get this copy so that every directory add made from their items goes through the
    // wrapper above. The copy is made again only when callbacks or the wrapper change.
    val dialogCallbacks = remember(callbacks, wrappedOnAddDirectory) {
        callbacks.copy(onAddDirectory = wrappedOnAddDirectory)
    }

    // True only while a text input is active. The back press then drops that input's pending text
    // and closes it.
    val isSubPageOrEditorOpen = activeTextInputId.value != null
    BackHandler(enabled = isSubPageOrEditorOpen) {
        // The pending value is removed before the id is cleared, because the id is the map key.
        activeTextInputId.value?.let { textInputValues.remove(it) }
        activeTextInputId.value = null
    }

    // Names the internal screen Top or Bottom when the device profile maps it to a position, and
    // "Internal" when there is no mapping or no position. It is computed once, so a later change
    // to the mapping is not picked up here.
    val internalLabel =
        remember {
            when (DeviceProfiles.screenLaunchLabelMapping?.internal) {
                DeviceProfiles.ScreenPosition.TOP -> "Top"
                DeviceProfiles.ScreenPosition.BOTTOM -> "Bottom"
                else -> "Internal"
            }
        }
    // Same rule for the external screen, with "External" as the fallback.
    val externalLabel =
        remember {
            when (DeviceProfiles.screenLaunchLabelMapping?.external) {
                DeviceProfiles.ScreenPosition.TOP -> "Top"
                DeviceProfiles.ScreenPosition.BOTTOM -> "Bottom"
                else -> "External"
            }
        }

    // Opens a page with its title and optional parent id, and focuses its first item. It needs no
    // remember keys, because it only writes to remembered state holders.
    val navigateToSubPage: (String, String, String?) -> Unit =
        remember {
            { pageId, title, parentPageId ->
                currentSubPage.value = SubPageState(pageId, title, parentPageId)
                subPageFocusedIndex.intValue = 0
            }
        }

    // Goes up one level. With a recorded parent it rebuilds that page with the title "Back" and no
    // parent of its own; otherwise it returns to the section root. For example, a manufacturer's
    // console page goes back to the manufacturer list, and a second back goes to the root.
    val navigateBack: () -> Unit =
        remember {
            {
                val parentPageId = currentSubPage.value.parentPageId
                if (parentPageId != null) {
                    currentSubPage.value = SubPageState(parentPageId, "Back", null)
                } else {
                    currentSubPage.value = SubPageState.None
                }
                subPageFocusedIndex.intValue = 0
            }
        }

    // The root lists are rebuilt only when the snapshot or the wrapped callbacks change.
    // navigateToSubPage is remembered once, so it needs no key.
    val consoleRootItems = remember(snapshot, dialogCallbacks) {
        buildConsoleRootItems(
            snapshot = snapshot,
            callbacks = dialogCallbacks,
            onNavigateToSubPage = navigateToSubPage,
        )
    }

    // The Emulator root gets no callbacks, so it is keyed on the snapshot alone.
    val emulatorRootItems = remember(snapshot) {
        buildEmulatorRootItems(
            snapshot = snapshot,
            onNavigateToSubPage = navigateToSubPage,
        )
    }

    val customizeRootItems = remember(snapshot, dialogCallbacks) {
        buildCustomizeRootItems(
            snapshot = snapshot,
            callbacks = dialogCallbacks,
            internalLabel = internalLabel,
            externalLabel = externalLabel,
            onNavigateToSubPage = navigateToSubPage,
        )
    }

    // Builds the summary rows, then a save action whose label follows edit mode. A delete entry
    // follows only when editing, and an error row only when the snapshot carries an errorMessage.
    val summaryItems = remember(snapshot) {
        buildList {
            addAll(
                buildSummaryRootItems(
                    snapshot = snapshot,
                    internalLabel = internalLabel,
                    externalLabel = externalLabel,
                ),
            )
            add(
                SettingsItem.Action(
                    itemId = "save",
                    label =
                        if (snapshot.isEditing) {
                            "Update Console"
                        } else {
                            "Add Console"
                        },
                    icon = Icons.Default.Save,
                    onAction = {
                        callbacks.onSave()
                    },
                ),
            )

            // Delete opens a confirmation page rather than deleting at once. The page has no
            // parent, so leaving it returns to the Summary root.
            if (snapshot.isEditing) {
                add(
                    SettingsItem.SubPage(
                        itemId = "delete",
                        label = "Delete Console",
                        description = "Requires confirmation",
                        icon = Icons.Default.Delete,
                        pageId = "add_console.delete_confirm",
                        pageTitle = "Delete Console",
                        onNavigate = { navigateToSubPage("add_console.delete_confirm", "Delete Console", null) },
                    ),
                )
            }

            // The error row is added last, so it comes after the save and delete entries.
            snapshot.errorMessage?.let { error ->
                add(
                    SettingsItem.Info(
                        itemId = "error",
                        label = "Error",
                        icon = Icons.Default.ErrorOutline,
                        value = { error },
                    ),
                )
            }
        }
    }

    // Select items based on current sub-page or tab
    val currentSectionItems =
        remember(
            selectedSectionIndex, currentSubPage.value, activeManufacturerLabel.value, snapshot, consoleRootItems, emulatorRootItems, customizeRootItems, summaryItems
        ) {
            // While a sub-page is active, its page id alone chooses the list and the section index
            // is ignored. activeManufacturerLabel is a remember key, so the manufacturer console
            // list is rebuilt when another manufacturer is picked.
            if (currentSubPage.value.isActive) {
                when (currentSubPage.value.pageId) {
                    "add_console.rom_directories" -> buildRomDirectoriesSubPageItems(
                        snapshot = snapshot,
                        callbacks = dialogCallbacks,
                    )
                    "add_console.console_popular" -> buildPopularConsoleListItems(
                        snapshot = snapshot,
                        callbacks = dialogCallbacks,
                    )
                    "add_console.console_manufacturer" -> buildManufacturerRootItems(
                        snapshot = snapshot,
                        onNavigateToManufacturer = { key, label ->
                            activeManufacturerLabel.value = label
                            navigateToSubPage(AddConsoleDialogPageIds.manufacturerPageId(key), label, "add_console.console_manufacturer")
                        },
                    )
                    "add_console.emulator_variant" -> buildEmulatorVariantItems(
                        snapshot = snapshot,
                        callbacks = dialogCallbacks,
                        onSelected = navigateBack,
                    )
                    "add_console.emulator_core" -> buildEmulatorCoreItems(
                        snapshot = snapshot,
                        callbacks = dialogCallbacks,
                        onSelected = navigateBack,
                    )
                    "add_console.emulator_pick" -> buildEmulatorPickItems(
                        snapshot = snapshot,
                        callbacks = dialogCallbacks,
                        onSelected = navigateBack,
                    )
                    "add_console.console_alphabetical" -> buildAlphabeticalConsoleListItems(
                        snapshot = snapshot,
                        callbacks = dialogCallbacks,
                    )
                    "add_console.delete_confirm" -> {
                        // The confirmation page has a warning row, a confirm action that calls
                        // onDelete, and a cancel that goes back through navigateBack.
                        listOf(
                            SettingsItem.Info(
                                itemId = "delete_warning",
                                label = "Confirm",
                                icon = Icons.Default.WarningAmber,
                                value = {
                                    "This will permanently delete this console configuration. Manually created config files will not be deleted."
                                },
                            ),
                            SettingsItem.Action(
                                itemId = "delete_confirm",
                                label = "Confirm Delete",
                                icon = Icons.Default.DeleteForever,
                                onAction = {
                                    callbacks.onDelete()
                                },
                            ),
                            SettingsItem.Action(
                                itemId = "delete_cancel",
                                label = "Cancel",
                                icon = Icons.Default.Close,
                                onAction = { navigateBack() },
                            ),
                        )
                    }
                    else -> {
                        // Any other sub-page lists the consoles of the active manufacturer
                        val label = activeManufacturerLabel.value.orEmpty()
                        // A missing or blank manufacturer label gives an empty page instead of a
                        // console list.
                        if (label.isBlank()) {
                            emptyList()
                        } else {
                            buildManufacturerConsoleListItems(
                                snapshot = snapshot,
                                callbacks = dialogCallbacks,
                                manufacturerLabel = label,
                            )
                        }
                    }
                }
            } else {
                // Root lists by section index. Any index outside 0 to 3 shows nothing.
                when (selectedSectionIndex) {
                    0 -> consoleRootItems
                    1 -> emulatorRootItems
                    2 -> customizeRootItems
                    3 -> summaryItems
                    else -> emptyList()
                }
            }
        }

    // Item ids in display order, leaving out the contents of collapsed groups. Both focus indices
    // point into this list, and group header ids start with "group_".
    val flattenedItems =
        remember(currentSectionItems, expandedGroups.value) {
            flattenSettingsItems(
                items = currentSectionItems,
                expandedGroups = expandedGroups.value,
            )
        }

    // The handler captures plain values, not state, so it is rebuilt whenever any of them changes.
    // Otherwise a key press would act on an old index, list or text input id.
    val contentKeyHandler =
        remember(
            focusedItemIndex, subPageFocusedIndex.intValue, currentSubPage.value, flattenedItems, currentSectionItems, expandedGroups.value, activeTextInputId.value
        ) {
            // The same index the content draws as focused, taken from the sub-page or root
            // counter.
            val currentFlatIndex = if (currentSubPage.value.isActive) subPageFocusedIndex.intValue else focusedItemIndex

            val setCurrentFlatIndex: (Int) -> Unit = { index: Int ->
                if (currentSubPage.value.isActive) {
                    subPageFocusedIndex.intValue = index
                } else {
                    focusedItemIndex = index
                }
            }

            // Focus changes and group toggles come back through these callbacks, which update
            // state and so trigger the next rebuild.
            buildContentKeyHandler(
                currentFlatItems = flattenedItems,
                currentSectionItems = currentSectionItems,
                focusedItemIndex = currentFlatIndex,
                expandedGroups = expandedGroups.value,
                onFocusedItemIndexChange = setCurrentFlatIndex,
                onExpandedGroupsChange = { expandedGroups.value = it },
                activeTextInputId = activeTextInputId.value,
                onActivateTextInput = { activeTextInputId.value = it },
                onDeactivateTextInput = {
                    textInputValues.remove(it)
                    activeTextInputId.value = null
                },
                currentSubPage = currentSubPage.value,
                onNavigateBack = navigateBack,
            )
        }

    // Shared content for every section; the items shown depend on the selected section or sub-page
    val contentSection: @Composable () -> Unit = {
        val requestFocusForItemId: (String) -> Unit = { itemId: String ->
            val index = flattenedItems.indexOf(itemId)
            if (index >= 0) {
                // An id that is not in the flattened list, for example one inside a collapsed
                // group, leaves focus unchanged.
                if (currentSubPage.value.isActive) {
                    subPageFocusedIndex.intValue = index
                } else {
                    focusedItemIndex = index
                }
            }
        }
        SettingsSectionContent(
            items = currentSectionItems,
            expandedGroups = expandedGroups.value,
            focusedItemIndex = if (currentSubPage.value.isActive) subPageFocusedIndex.intValue else focusedItemIndex,
            flatItems = flattenedItems,
            showFocusIndicators = isContentAreaFocused.value,
            activeTextInputId = activeTextInputId.value,
            textInputValues = textInputValues,
            onTextInputValueChange = remember { { itemId: String, value: String -> textInputValues[itemId] = value } },
            onTextInputCancel = remember { { itemId: String -> textInputValues.remove(itemId); activeTextInputId.value = null } },
            onTextInputDone = remember(requestFocusForItemId) {
                { itemId: String ->
                    textInputValues.remove(itemId)
                    // Finishing an input drops its pending text, closes the editor and then moves
                    // focus back to that input's row.
                    activeTextInputId.value = null
                    // This runs after activeTextInputId is cleared, so the up and down keys work
                    // again once focus returns.
                    requestFocusForItemId(itemId)
                }
            },
            onItemRequestFocus = {
                if (isRunningOnPresentation) isSystemPickerOpen.value = false
                requestFocusForItemId(it)
            },
            onItemActivated = ItemActivationHandler(
                isRunningOnPresentation, requestFocusForItemId, currentSectionItems, activeTextInputId, isSystemPickerOpen, expandedGroups,
            ),
        )
    }

    // All four sections share one content lambda. Console's subtitle shows the selected console's
    // long name, or its short name when the long name is blank.
    val navigationState =
        DialogNavigationState(
            sections =
                listOf(
                    NavigationSection(
                        id = "console",
                        label = "Console",
                        subtitle = snapshot.selectedConsole?.longName?.ifBlank { snapshot.selectedConsole?.shortName },
                        icon = Icons.Default.SportsEsports,
                        content = contentSection,
                    ),
                    NavigationSection(
                        id = "emulator",
                        label = "Emulator",
                        icon = Icons.Default.Memory,
                        content = contentSection,
                    ),
                    NavigationSection(
                        id = "customize",
                        label = "Customize",
                        icon = Icons.Default.Tune,
                        content = contentSection,
                    ),
                    NavigationSection(
                        id = "summary",
                        label = "Summary",
                        icon = Icons.Default.Summarize,
                        content = contentSection,
                    ),
                ),
            selectedSectionIndex = selectedSectionIndex,
        )

    // Switching section closes any sub-page and puts both focus indices back at 0. It also runs on
    // first composition, when the values are already at that state.
    LaunchedEffect(selectedSectionIndex) {
        currentSubPage.value = SubPageState.None
        subPageFocusedIndex.intValue = 0
        focusedItemIndex = 0
    }

    // Keeps focus inside a list that got shorter. For example, focus 7 with a list that drops to 5
    // items moves to 4. It reacts only to size changes, and an empty list leaves the index as it
    // is.
    LaunchedEffect(flattenedItems.size) {
        // Reads whichever index is in use, the same way the key handler does.
        val index = if (currentSubPage.value.isActive) subPageFocusedIndex.intValue else focusedItemIndex
        if (index >= flattenedItems.size && flattenedItems.isNotEmpty()) {
            val lastIndex = flattenedItems.lastIndex
            if (currentSubPage.value.isActive) {
                subPageFocusedIndex.intValue = lastIndex
            } else {
                focusedItemIndex = lastIndex
            }
        }
    }

    // Section changes go only through this setter. The LaunchedEffect above then resets sub-page
    // and focus state.
    val onSelectSection = remember { { index: Int -> selectedSectionIndex = index } }
    // The scaffold's back goes up one sub-page level first and calls onDismiss only at a section
    // root.
    val onBack =
        remember(onDismiss) {
            {
                if (currentSubPage.value.isActive) {
                    navigateBack()
                } else {
                    onDismiss()
                }
            }
        }

    // scaffoldKey changes with each section or sub-page change. Back-close is blocked while a text
    // input is open or while the picker is open on a presentation display.
    DialogScaffoldWithNavBar(
        navigationState = navigationState,
        onNavigate = onSelectSection,
        onDismiss = onBack,
        orientation = NavigationBarOrientation.Vertical,
        focusKey = focusKey,
        scaffoldKey = "${focusKey}_${selectedSectionIndex}_${currentSubPage.value.pageId}",
        onFocusRecovery = onFocusRecovery,
        onContentAreaFocusedChanged = remember { { focused: Boolean -> isContentAreaFocused.value = focused } },
        preventBackClose = remember(isRunningOnPresentation, isSystemPickerOpen) { { activeTextInputId.value != null || (isRunningOnPresentation && isSystemPickerOpen.value) } },
        preserveFocusOnRecomposition = remember(isRunningOnPresentation, isSystemPickerOpen) { { isRunningOnPresentation && isSystemPickerOpen.value } },
        contentKeyHandler = contentKeyHandler,
    )
}

/**
 * Builds key callbacks from one captured set of focus and page state. A callback returns true when
 * it consumed the key and false to leave it unhandled. The caller rebuilds the handler whenever
 * that state changes.
 */
private fun buildContentKeyHandler(
    currentFlatItems: List<String>,
    currentSectionItems: List<SettingsItem>,
    focusedItemIndex: Int,
    expandedGroups: Set<String>,
    onFocusedItemIndexChange: (Int) -> Unit,
    onExpandedGroupsChange: (Set<String>) -> Unit,
    activeTextInputId: String? = null,
    onActivateTextInput: (String) -> Unit = {},
    onDeactivateTextInput: (String) -> Unit = {},
    currentSubPage: SubPageState = SubPageState.None,
    onNavigateBack: () -> Unit = {},
): ContentKeyHandler {
    // Stops at the first item; from index 0 it makes no change and no callback. It returns true
    // even at the top or while typing, so the key counts as used.
    val onUp: () -> Boolean = {
        if (activeTextInputId == null) {
            val newIndex = (focusedItemIndex - 1).coerceAtLeast(0)
            if (newIndex != focusedItemIndex) onFocusedItemIndexChange(newIndex)
        }
        true
    }

    // Stops at the last item of the flattened list, and while typing it only swallows the key.
    val onDown: () -> Boolean = {
        if (activeTextInputId == null) {
            val newIndex = (focusedItemIndex + 1).coerceAtMost(currentFlatItems.lastIndex)
            if (newIndex != focusedItemIndex) onFocusedItemIndexChange(newIndex)
        }
        true
    }

    // Only a focused slider reacts, by decreasing. Other items, an index outside the list and an
    // open text input all return false.
    val onLeft: () -> Boolean = left@{
        if (activeTextInputId != null) return@left false
        val itemId = currentFlatItems.getOrNull(focusedItemIndex) ?: return@left false
        val item = findSettingsItem(currentSectionItems, itemId)
        if (item is SettingsItem.Slider) {
            item.onDecrease()
            true
        } else {
            false
        }
    }

    // Mirrors onLeft, calling onIncrease on a focused slider.
    val onRight: () -> Boolean = right@{
        if (activeTextInputId != null) return@right false
        val itemId = currentFlatItems.getOrNull(focusedItemIndex) ?: return@right false
        val item = findSettingsItem(currentSectionItems, itemId)
        if (item is SettingsItem.Slider) {
            item.onIncrease()
            true
        } else {
            false
        }
    }

    // Returns false while a text input is open, so confirm is left unhandled rather than acting on
    // the list behind it.
    val onConfirm: () -> Boolean = confirm@{
        if (activeTextInputId != null) return@confirm false
        val itemId = currentFlatItems.getOrNull(focusedItemIndex) ?: return@confirm false
        // Group headers toggle their expansion instead of acting on an item
        if (itemId.startsWith("group_")) {
            // The header toggles its group in the set. For example, "group_video" with an empty
            // set gives {"video"}, and confirming again gives the empty set back.
            val groupId = itemId.removePrefix("group_")
            onExpandedGroupsChange(
                if (expandedGroups.contains(groupId)) expandedGroups - groupId else expandedGroups + groupId,
            )
            return@confirm true
        }
        // Dispatches on the item kind. Any other kind, or an id that is not found, returns false.
        when (val item = findSettingsItem(currentSectionItems, itemId)) {
            is SettingsItem.Toggle -> {
                item.onToggle()
                true
            }
            is SettingsItem.Radio -> {
                item.onSelect()
                true
            }
            is SettingsItem.Action -> {
                item.onAction()
                true
            }
            is SettingsItem.Link -> {
                item.onAction()
                true
            }
            is SettingsItem.TextInput -> {
                // The text input is marked active before the item's own onActivate runs, so the
                // arrow keys are blocked from then on.
                onActivateTextInput(item.itemId)
                item.onActivate()
                true
            }
            is SettingsItem.SubPage -> {
                item.onNavigate()
                true
            }
            else -> false
        }
    }

    // Order of precedence: close an open text input and drop its pending value, then leave a
    // sub-page. At a section root it returns false.
    val onBack: () -> Boolean = {
        if (activeTextInputId != null) {
            onDeactivateTextInput(activeTextInputId)
            true
        } else if (currentSubPage.isActive) {
            onNavigateBack()
            true
        } else {
            false
        }
    }

    // The popular list pages by 8 items; the alphabetical list jumps between first letters
    val onNextPage: () -> Boolean = next@{
        // While typing, paging keys are swallowed with true, unlike left and right, which return
        // false.
        if (activeTextInputId != null) return@next true
        when (currentSubPage.pageId) {
            "add_console.console_popular" -> {
                // Jumps 8 items and clamps at the end. For example, focus 3 in a 10-item list goes
                // to 9, not 11.
                val newIndex = (focusedItemIndex + 8).coerceAtMost(currentFlatItems.lastIndex)
                if (newIndex != focusedItemIndex) onFocusedItemIndexChange(newIndex)
                true
            }
            "add_console.console_alphabetical" ->
                jumpToLetter(1, currentFlatItems, currentSectionItems, focusedItemIndex, onFocusedItemIndexChange)
            else -> false
        }
    }

    // Clamps at the start. For example, focus 5 goes to 0.
    val onPreviousPage: () -> Boolean = previous@{
        if (activeTextInputId != null) return@previous true
        when (currentSubPage.pageId) {
            "add_console.console_popular" -> {
                val newIndex = (focusedItemIndex - 8).coerceAtLeast(0)
                if (newIndex != focusedItemIndex) onFocusedItemIndexChange(newIndex)
                true
            }
            "add_console.console_alphabetical" ->
                jumpToLetter(-1, currentFlatItems, currentSectionItems, focusedItemIndex, onFocusedItemIndexChange)
            else -> false
        }
    }

    return ContentKeyHandler(
        onUp,
        onDown,
        onLeft,
        onRight,
        onConfirm,
        onBack,
        onNextPage,
        onPreviousPage,
    )
}

/**
 * Moves focus to the next (direction 1) or previous (direction -1) first-letter group of the radio
 * items. It returns false only when the list has no items or no radio items.
 */
private fun jumpToLetter(
    direction: Int,
    currentFlatItems: List<String>,
    currentSectionItems: List<SettingsItem>,
    focusedItemIndex: Int,
    onFocusedItemIndexChange: (Int) -> Unit,
): Boolean {
    if (currentFlatItems.isEmpty()) return false
    // Indices of the radio items where a new first letter begins
    val letterStartIndices = buildList {
        var previousLetter: Char? = null
        // Only radio items are looked at. Other rows are skipped without resetting the previous
        // letter, and a radio with an empty label falls under '#'.
        currentFlatItems.forEachIndexed { index, itemId ->
            val label = (findSettingsItem(currentSectionItems, itemId) as? SettingsItem.Radio)?.label ?: return@forEachIndexed
            val letter = label.firstOrNull()?.uppercaseChar() ?: '#'
            if (previousLetter != letter) {
                add(index)
                previousLetter = letter
            }
        }
    }
    if (letterStartIndices.isEmpty()) return false
    // Finds the letter group that holds the focus. For example, with labels Atari, Amiga,
    // Nintendo, NES, Sega the starts are [0, 2, 4], and focus 3 is in the group starting at 2.
    // Next then gives 4 and previous gives 0.
    val currentLetterIndex = letterStartIndices.indexOfLast { it <= focusedItemIndex }
    // Focus before the first start gives -1, which is raised to 0, so next from there goes to the
    // second letter. The target is clamped at both ends, so next at the last letter makes no move
    // but still returns true.
    val targetIndex =
        letterStartIndices[(currentLetterIndex.coerceAtLeast(0) + direction).coerceIn(0, letterStartIndices.lastIndex)]
    if (targetIndex != focusedItemIndex) onFocusedItemIndexChange(targetIndex)
    return true
}
