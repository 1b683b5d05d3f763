/*
 * Shows a full-screen settings dialog with eight sections, driven by key input, and holds all of
 * its state in this composable: the selected section, focus indices, expanded groups, the text
 * input being edited, pending text and the current sub-page. Section item lists come from builder
 * functions. They are flattened into ordered id lists, and focus indices point into those lists.
 * On each composition one key handler is picked: theme sub-pages get their own, and every other
 * list gets one from buildMainContentKeyHandler, which moves focus, steps sliders, toggles groups
 * and fires item actions. Back presses leave text editing first, then one sub-page level, then
 * close the dialog after a 300 ms slide-out.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.VolumeUp
import androidx.compose.material.icons.filled.Download
import androidx.compose.material.icons.filled.Gamepad
import androidx.compose.material.icons.filled.Hub
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.Settings
import androidx.compose.material.icons.filled.Storage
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
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.platform.LocalContext
import com.calnovik.R
import com.calnovik.launcher.ui.home.DialogNavigationState
import com.calnovik.launcher.ui.home.DialogScaffoldWithNavBar
import com.calnovik.launcher.ui.home.NavigationBarOrientation
import com.calnovik.launcher.ui.home.NavigationSection
import com.calnovik.launcher.ui.home.dialog.AboutSettingsContent
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import com.calnovik.launcher.ui.home.dialog.activateSettingsItemById
import com.calnovik.launcher.ui.home.dialog.SettingsSectionContent
import com.calnovik.launcher.ui.home.dialog.SubPageState
import com.calnovik.launcher.ui.home.dialog.flattenSettingsItems
import com.calnovik.launcher.ui.home.dialog.theme.AppearanceSectionWithSubPages
import com.calnovik.launcher.ui.home.dialog.theme.buildSubPageKeyHandler
import com.calnovik.launcher.ui.home.shared.HomeThemeCreationState
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import com.calnovik.launcher.ui.home.ContentKeyHandler
import com.calnovik.launcher.ui.home.dialog.findSettingsItem

/**
 * The settings snapshot and callbacks feed every item builder. The autoOpen parameters ask for a
 * sub-page to open once per distinct non-zero request id, and onAutoOpenSubPageConsumed is called
 * after it opens. While isSystemPickerOpen is true, this dialog's own back handling is turned off
 * and focus is kept across recomposition.
 */
@Composable
internal fun IisuSettingsDialog(
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks,
    onDismiss: () -> Unit,
    themeCreationState: HomeThemeCreationState,
    focusKey: Any? = null,
    appVersion: String = "1.0.0",
    onFocusRecovery: (() -> Unit)? = null,
    isSystemPickerOpen: Boolean = false,
    autoOpenSubPageRequestId: Long = 0L,
    autoOpenSubPageId: String? = null,
    autoOpenSubPageTitle: String? = null,
    onAutoOpenSubPageConsumed: () -> Unit = {},
) {
    // The context supplies section labels and is passed to the data builders. It is also a
    // remember key for the data items and data sub-page items, so a different context rebuilds
    // them.
    val context = LocalContext.current
    // This flag is saveable, so a dismissal already in progress is restored after recreation, and
    // the dismiss effect then plays the exit animation again. Once it is true, the outer back
    // handler is disabled.
    var dismissRequested by rememberSaveable { mutableStateOf(false) }
    // The dismiss effect calls onDismiss only after a 300 ms animation. Reading it through updated
    // state means the latest lambda is called, not the one captured when the effect started.
    val onDismissUpdated = rememberUpdatedState(onDismiss)
    // Credential inputs that belong together and keep their pending value after submit
    val pairedCredentialTextInputIds = remember {
        // The submit callbacks below check this set. Any input id outside it loses its pending
        // text on submit.
        setOf("igdb_client_id", "igdb_client_secret", "screenscraper_user", "screenscraper_password")
    }
    // Values 0 to 7 pick the item list in the section switch below, in the same order as the
    // navigation sections. The value is saveable, so the section survives recreation.
    var selectedSectionIndex by rememberSaveable { mutableIntStateOf(0) }
    // A position in flatItems for the current section, not in the nested item list. It is reset to
    // 0 on section change and clamped when the list shrinks.
    var focusedItemIndex by remember { mutableIntStateOf(0) }
    // One set serves every section and sub-page. A group expanded in one place stays expanded when
    // the user comes back, and every flattening call reads this same set.
    var expandedGroups by rememberSaveable { mutableStateOf<Set<String>>(emptySet()) }
    // A non-null value means a TextInput is in edit mode. While it is set, the key handlers stop
    // focus moves and refuse slider and activate keys, and the outer back handler is disabled.
    var activeTextInputId by remember { mutableStateOf<String?>(null) }
    // Pending edit text keyed by item id. It is a snapshot state map, so writes recompose its
    // readers. It is passed to the data sub-page builders and to every section's content.
    val textInputValues = remember { mutableStateMapOf<String, String>() }
    var isContentAreaFocused by remember { mutableStateOf(false) }
    // SubPageState.None means the section list is showing. Otherwise the pageId decides which id
    // set, item builder and key handler apply. It uses plain remember, so the open sub-page is not
    // restored after recreation.
    var currentSubPage by remember { mutableStateOf(SubPageState.None) }
    // One index is shared by every sub-page, so each navigation sets it back to 0.
    var subPageFocusedIndex by remember { mutableIntStateOf(0) }
    // The theme sub-pages set this through their callbacks. Because it is saveable, the chosen
    // theme survives recreation.
    var selectedThemeForOptions by rememberSaveable { mutableStateOf<String?>(null) }
    // The theme key handler and the appearance section set this, and the appearance section clears
    // it through its callback.
    var lastCreatedThemeName by remember { mutableStateOf<String?>(null) }
    // Saveable so that an auto-open request already handled is not replayed when the same request
    // id comes back after recreation.
    var consumedRequestId by rememberSaveable { mutableStateOf(0L) }

    // Only sets the flag, and does nothing on repeated calls. The real close happens in the
    // dismiss effect after the exit animation.
    val requestClose = {
        if (!dismissRequested) {
            dismissRequested = true
        }
    }

    // ── Navigation helpers ──────────────────────────────────────────
    val navigateToSubPage: (pageId: String, title: String, extra: String?) -> Unit =
        { pageId, title, extra ->
            currentSubPage = SubPageState(pageId, title, extra)
            subPageFocusedIndex = 0
        }

    // Goes up one level. A page with a parentPageId reopens its parent with a fixed title, and
    // otherwise sub-page mode ends. For example, a page whose parent is "theme_manager" comes back
    // as "Manage Themes". The extra value is always dropped, and focus returns to 0 either way.
    val navigateBack: () -> Unit = {
        val parentPageId = currentSubPage.parentPageId
        if (parentPageId != null) {
            // These titles match the ones used when the parent pages are first opened. An unknown
            // parent id gets the title "Back".
            val parentTitle = when (parentPageId) {
                "theme_manager" -> "Manage Themes"
                "integrations_discord" -> "Discord Integration"
                else -> "Back"
            }

            currentSubPage = SubPageState(parentPageId, parentTitle, null)
        } else {
            currentSubPage = SubPageState.None
        }

        subPageFocusedIndex = 0
    }

    // Enabled only while a text input is being edited. It cancels the edit and throws away that
    // input's pending text, so back never leaves a sub-page or closes the dialog during editing.
    BackHandler(enabled = activeTextInputId != null) {
        activeTextInputId?.let(textInputValues::remove)
        activeTextInputId = null
    }

    // Its enabled condition and the editing handler's can never both be true. This one acts only
    // when no dismissal is pending, nothing is being edited and no system picker is open. It steps
    // back one sub-page level or starts closing.
    BackHandler(
        enabled = !dismissRequested &&
            activeTextInputId == null &&
            !isSystemPickerOpen
    ) {
        if (currentSubPage.isActive) {
            navigateBack()
        } else {
            requestClose()
        }
    }

    // ── Section item definitions ────────────────────────────────────
    val generalItems = remember(settings) {
        // Each section list is rebuilt only when its remember keys change, here whenever a new
        // settings snapshot arrives. The general builder also gets onDismiss.
        buildGeneralSettingsItems(settings, callbacks, onDismiss)
    }

    val controllerItems = remember(settings) {
        buildControllerSettingsItems(settings, callbacks)
    }

    val audioItems = remember(settings) {
        buildAudioSettingsItems(settings, callbacks)
    }

    // The appearance builder receives expandedGroups, so the list is also rebuilt when a group
    // opens or closes. The lambda opens the theme manager sub-page with the title that
    // navigateBack uses for it.
    val appearanceItems = remember(
        settings,
        expandedGroups
    ) {
        buildAppearanceSettingsItems(
            settings,
            callbacks,
            expandedGroups,
            {
                navigateToSubPage(
                    "theme_manager",
                    "Manage Themes",
                    null
                )
            },
        )
    }

    // The data items need the context, and they open sub-pages through a two-argument lambda that
    // always passes a null extra.
    val dataItems = remember(settings, context) {
        buildDataSettingsItems(context, settings, callbacks) { pageId, title ->
            navigateToSubPage(pageId, title, null)
        }
    }

    val updatesItems = remember(settings) {
        buildUpdatesSettingsItems(settings) { pageId, title ->
            navigateToSubPage(pageId, title, null)
        }
    }

    // With no keys, this list is built once while the dialog stays composed. It only carries a
    // lambda that opens sub-pages.
    val integrationsItems = remember {
        buildIntegrationsSettingsItems { pageId, title ->
            navigateToSubPage(pageId, title, null)
        }
    }

    // The About items depend on the version string and the callbacks, not on the settings
    // snapshot.
    val aboutItems = remember(appVersion, callbacks) {
        buildAboutSettingsItems(callbacks, appVersion)
    }

    // ── Active items for current section ────────────────────────────
    val items = when (selectedSectionIndex) {
        // The index order must match the order of the NavigationSection list below. An index
        // outside 0 to 7 gives an empty list.
        0 -> generalItems
        1 -> controllerItems
        2 -> audioItems
        3 -> appearanceItems
        4 -> dataItems
        5 -> updatesItems
        6 -> integrationsItems
        7 -> aboutItems
        else -> emptyList()
    }

    // The ordered list of focusable ids for the current section, built from the items and the
    // expanded-group set. focusedItemIndex and the main key handler both index into it.
    val flatItems = remember(items, expandedGroups) {
        flattenSettingsItems(items, expandedGroups)
    }

    // ── Sub-page detection ──────────────────────────────────────────
    val themeSubPageIds = remember {
        // Page ids in this set are handled by the theme sub-page key handler and rendered inside
        // the appearance section.
        setOf("theme_manager", "theme_create", "theme_options", "theme_edit")
    }
    val dataSubPageIds = remember {
        // The four id sets share no ids. A page id that is in none of them leaves every active
        // flag below false, so the main list handler stays in charge even while a sub-page is set.
        setOf(
            "data_esde",
            "data_esde_link_options",
            "data_igdb",
            "data_screen_scraper",
            "data_thegamesdb",
            "data_steamgriddb",
            "data_preferred_language",
            "data_preferred_region"
        )
    }
    val integrationsSubPageIds = remember {
        // The integrations sub-pages can open each other through navigateToSubPage, and
        // navigateBack returns to "integrations_discord" with its fixed title.
        setOf("integrations_discord", "integrations_discord_login", "integrations_discord_presence")
    }
    val updatesSubPageIds = remember {
        // These ids also appear in the auto-open effect, which moves to section 5 when one of them
        // is requested.
        setOf(
            "updates_check_iisu",
            "updates_emuladores_json",
            "updates_supported_emulators_json",
            "updates_emulator_options_json",
            "updates_starter_pack"
        )
    }

    // These flags are recomputed on every composition. Because the id sets do not overlap, at most
    // one of them is true.
    val isThemeSubPageActive = currentSubPage.isActive && currentSubPage.pageId in themeSubPageIds
    val isDataSubPageActive = currentSubPage.isActive && currentSubPage.pageId in dataSubPageIds
    val isUpdatesSubPageActive = currentSubPage.isActive && currentSubPage.pageId in updatesSubPageIds
    val isIntegrationsSubPageActive =
        currentSubPage.isActive && currentSubPage.pageId in integrationsSubPageIds

    // ── Auto-open sub-page LaunchedEffect ───────────────────────────
    LaunchedEffect(
        autoOpenSubPageRequestId,
        autoOpenSubPageId,
        autoOpenSubPageTitle
    ) {
        // The effect restarts when any of its three keys changes, and the guard below decides
        // whether it does anything.
        val requestedPageId = autoOpenSubPageId

        // All three checks must pass. If request 5 was consumed and the same inputs come back
        // after recreation, the restored consumedRequestId of 5 blocks a second opening, while a
        // new id 6 opens the page.
        if (
            autoOpenSubPageRequestId != 0L &&
            !requestedPageId.isNullOrBlank() &&
            autoOpenSubPageRequestId != consumedRequestId
        ) {
            // Updates page ids switch to section 5, so the page shows inside its own section. Any
            // other id keeps the current section.
            val targetSectionIndex = when (requestedPageId) {
                "updates_emulator_options_json",
                "updates_supported_emulators_json",
                "updates_emuladores_json",
                "updates_starter_pack",
                "updates_check_iisu" -> 5

                else -> selectedSectionIndex
            }

            // This assigns the section directly instead of going through the navigation bar's
            // onNavigate, which would clear the sub-page set next.
            selectedSectionIndex = targetSectionIndex

            // The title falls back to "Details" when the caller gives none.
            navigateToSubPage(
                requestedPageId,
                autoOpenSubPageTitle ?: "Details",
                null
            )

            // The id is recorded before the caller is told, so a recomposition caused by the
            // callback already sees the request as consumed.
            consumedRequestId = autoOpenSubPageRequestId

            onAutoOpenSubPageConsumed()
        }
    }

    // ── Sub-page items ──────────────────────────────────────────────
    val dataSubPageItems = remember(currentSubPage.pageId, settings, isDataSubPageActive, context) {
        // The list is empty unless a data sub-page is open, so its flat list and key handler are
        // empty too. The builder gets the pending text map and navigateToSubPage, so data pages
        // can open nested pages.
        val pageId = currentSubPage.pageId
        if (isDataSubPageActive && pageId != null) {
            buildDataSubPageItems(
                context,
                pageId,
                settings,
                callbacks,
                textInputValues,
                navigateToSubPage,
            )
        } else {
            emptyList()
        }
    }

    val dataSubPageFlatItems = remember(dataSubPageItems, expandedGroups) {
        // Flattened with the same expanded-group set as the main lists, so a group's state is
        // shared between a sub-page and its section.
        flattenSettingsItems(dataSubPageItems, expandedGroups)
    }

    // Same pattern as the data sub-page items. The builder receives navigateToSubPage so these
    // pages can open one another.
    val integrationsSubPageItems = remember(currentSubPage.pageId, settings, isIntegrationsSubPageActive) {
        val pageId = currentSubPage.pageId
        if (isIntegrationsSubPageActive && pageId != null) {
            buildIntegrationsSubPageItems(pageId, settings, callbacks, navigateToSubPage)
        } else {
            emptyList()
        }
    }

    val integrationsSubPageFlatItems = remember(integrationsSubPageItems, expandedGroups) {
        flattenSettingsItems(integrationsSubPageItems, expandedGroups)
    }

    // Unlike the data and integrations builders, this builder gets no navigation lambda, so these
    // pages cannot open further pages.
    val updatesSubPageItems = remember(currentSubPage.pageId, settings, isUpdatesSubPageActive) {
        val pageId = currentSubPage.pageId
        if (isUpdatesSubPageActive && pageId != null) {
            buildUpdatesSubPageItems(pageId, settings, callbacks)
        } else {
            emptyList()
        }
    }

    val updatesSubPageFlatItems = remember(updatesSubPageItems, expandedGroups) {
        flattenSettingsItems(updatesSubPageItems, expandedGroups)
    }

    // ── Content key handler ─────────────────────────────────────────
    val contentKeyHandler = remember(
        selectedSectionIndex,
        focusedItemIndex,
        flatItems,
        items,
        expandedGroups,
        activeTextInputId
    ) {
        // The handler copies focusedItemIndex and activeTextInputId as plain values, so it has to
        // be rebuilt whenever they change, which is why they are remember keys. Its deactivate
        // callback drops pending text for every input, paired credentials included.
        buildMainContentKeyHandler(
            flatItems,
            items,
            focusedItemIndex,
            expandedGroups,
            { focusedItemIndex = it },
            { expandedGroups = it },
            activeTextInputId,
            { activeTextInputId = it },
            { itemId ->
                textInputValues.remove(itemId)
                activeTextInputId = null
            }
        )
    }

    val dataSubPageKeyHandler = remember(
        dataSubPageFlatItems,
        dataSubPageItems,
        subPageFocusedIndex,
        expandedGroups,
        activeTextInputId
    ) {
        // Same builder, but focus moves through subPageFocusedIndex over the data sub-page's flat
        // list.
        buildMainContentKeyHandler(
            dataSubPageFlatItems,
            dataSubPageItems,
            subPageFocusedIndex,
            expandedGroups,
            { subPageFocusedIndex = it },
            { expandedGroups = it },
            activeTextInputId,
            { activeTextInputId = it },
            { itemId ->
                textInputValues.remove(itemId)
                activeTextInputId = null
            }
        )
    }

    val updatesSubPageKeyHandler = remember(
        updatesSubPageFlatItems,
        updatesSubPageItems,
        subPageFocusedIndex,
        expandedGroups,
        activeTextInputId
    ) {
        // Built on every relevant change even when no updates sub-page is open, and then it works
        // over an empty list.
        buildMainContentKeyHandler(
            updatesSubPageFlatItems,
            updatesSubPageItems,
            subPageFocusedIndex,
            expandedGroups,
            { subPageFocusedIndex = it },
            { expandedGroups = it },
            activeTextInputId,
            { activeTextInputId = it },
            { itemId ->
                textInputValues.remove(itemId)
                activeTextInputId = null
            }
        )
    }

    val integrationsSubPageKeyHandler = remember(
        integrationsSubPageFlatItems,
        integrationsSubPageItems,
        subPageFocusedIndex,
        expandedGroups,
        activeTextInputId
    ) {
        // Only used when an integrations sub-page is active, as chosen by the effective handler.
        buildMainContentKeyHandler(
            integrationsSubPageFlatItems,
            integrationsSubPageItems,
            subPageFocusedIndex,
            expandedGroups,
            { subPageFocusedIndex = it },
            { expandedGroups = it },
            activeTextInputId,
            { activeTextInputId = it },
            { itemId ->
                textInputValues.remove(itemId)
                activeTextInputId = null
            }
        )
    }

    // ── Navigation sections ─────────────────────────────────────────
    val generalLabel = context.getString(R.string.iisu_settings_section_general)
    // Labels are read from resources on every composition and act as remember keys for the
    // navigation state, so changed strings rebuild the sections.
    val inputLabel = context.getString(R.string.iisu_settings_section_input)
    val audioLabel = context.getString(R.string.iisu_settings_section_audio)
    val appearanceLabel = context.getString(R.string.iisu_settings_section_appearance)
    val dataLabel = context.getString(R.string.iisu_settings_section_data)
    val updatesLabel = context.getString(R.string.iisu_settings_section_updates)
    val integrationsLabel = context.getString(R.string.iisu_settings_section_integrations)
    val aboutLabel = context.getString(R.string.iisu_settings_section_about)

    // The section content lambdas capture the current values when this block runs. The keys list
    // the state they read, so a change to any of those rebuilds the sections with fresh values.
    val navigationState = remember(
        selectedSectionIndex,
        settings,
        expandedGroups,
        focusedItemIndex,
        currentSubPage.pageId,
        subPageFocusedIndex,
        appVersion,
        isContentAreaFocused,
        generalLabel,
        inputLabel,
        audioLabel,
        appearanceLabel,
        dataLabel,
        updatesLabel,
        integrationsLabel,
        aboutLabel
    ) {
        // This order must match indices 0 to 7 in the section switch above, because
        // selectedSectionIndex indexes both.
        val sections = listOf(
            NavigationSection(
                id = "general",
                label = generalLabel,
                icon = Icons.Default.Settings
            ) {
                // Flattens again inside the content, so focus and click callbacks map ids to the
                // same positions the content shows.
                val sectionFlatItems = flattenSettingsItems(generalItems, expandedGroups)
                // The callbacks, in order: a value change stores pending text, submit ends
                // editing, cancel drops the text, focus moves the index, and click focuses and
                // then acts on the item.
                SettingsSectionContent(
                    generalItems,
                    expandedGroups,
                    focusedItemIndex,
                    sectionFlatItems,
                    isContentAreaFocused,
                    activeTextInputId,
                    textInputValues,
                    { itemId, value -> textInputValues[itemId] = value },
                    { itemId ->
                        if (itemId !in pairedCredentialTextInputIds) textInputValues.remove(itemId)
                        // Editing always ends on submit. Pending text is removed first unless the
                        // id is one of the paired credential inputs, which keep their value.
                        activeTextInputId = null
                    },
                    { itemId ->
                        textInputValues.remove(itemId)
                        // Cancel always drops the pending text, paired credentials included.
                        activeTextInputId = null
                    },
                    { itemId ->
                        val index = sectionFlatItems.indexOf(itemId)
                        // indexOf returns -1 for an id missing from the flat list, and the focus
                        // then stays where it is.
                        if (index >= 0) focusedItemIndex = index
                    },
                    { itemId ->
                        val index = sectionFlatItems.indexOf(itemId)
                        if (index >= 0) focusedItemIndex = index
                        // The click is handled by item type. A group toggles its groupId, so {"x"}
                        // clicking group "x" gives {}. A TextInput enters edit mode only if no
                        // input is being edited. Any other type is passed on with a single-item
                        // list.
                        val item = findSettingsItem(generalItems, itemId)
                        when {
                            item is SettingsItem.Group -> expandedGroups =
                                if (item.groupId in expandedGroups) expandedGroups - item.groupId else expandedGroups + item.groupId
                            item is SettingsItem.TextInput -> if (activeTextInputId == null) activeTextInputId = itemId
                            else -> item?.let { activateSettingsItemById(itemId, listOf(it), expandedGroups, { groups -> expandedGroups = groups }) }
                        }
                    }
                )
            },
            NavigationSection(
                id = "controller",
                label = inputLabel,
                icon = Icons.Default.Gamepad
            ) {
                // Same wiring as the general section, over the controller items.
                val sectionFlatItems = flattenSettingsItems(controllerItems, expandedGroups)
                SettingsSectionContent(
                    controllerItems,
                    expandedGroups,
                    focusedItemIndex,
                    sectionFlatItems,
                    isContentAreaFocused,
                    activeTextInputId,
                    textInputValues,
                    { itemId, value -> textInputValues[itemId] = value },
                    { itemId ->
                        if (itemId !in pairedCredentialTextInputIds) textInputValues.remove(itemId)
                        activeTextInputId = null
                    },
                    { itemId ->
                        textInputValues.remove(itemId)
                        activeTextInputId = null
                    },
                    { itemId ->
                        val index = sectionFlatItems.indexOf(itemId)
                        if (index >= 0) focusedItemIndex = index
                    },
                    { itemId ->
                        val index = sectionFlatItems.indexOf(itemId)
                        if (index >= 0) focusedItemIndex = index
                        val item = findSettingsItem(controllerItems, itemId)
                        when {
                            item is SettingsItem.Group -> expandedGroups =
                                if (item.groupId in expandedGroups) expandedGroups - item.groupId else expandedGroups + item.groupId
                            item is SettingsItem.TextInput -> if (activeTextInputId == null) activeTextInputId = itemId
                            else -> item?.let { activateSettingsItemById(itemId, listOf(it), expandedGroups, { groups -> expandedGroups = groups }) }
                        }
                    }
                )
            },
            NavigationSection(
                id = "audio",
                label = audioLabel,
                icon = Icons.AutoMirrored.Filled.VolumeUp
            ) {
                // Same wiring as the general section, over the audio items.
                val sectionFlatItems = flattenSettingsItems(audioItems, expandedGroups)
                SettingsSectionContent(
                    audioItems,
                    expandedGroups,
                    focusedItemIndex,
                    sectionFlatItems,
                    isContentAreaFocused,
                    activeTextInputId,
                    textInputValues,
                    { itemId, value -> textInputValues[itemId] = value },
                    { itemId ->
                        if (itemId !in pairedCredentialTextInputIds) textInputValues.remove(itemId)
                        activeTextInputId = null
                    },
                    { itemId ->
                        textInputValues.remove(itemId)
                        activeTextInputId = null
                    },
                    { itemId ->
                        val index = sectionFlatItems.indexOf(itemId)
                        if (index >= 0) focusedItemIndex = index
                    },
                    { itemId ->
                        val index = sectionFlatItems.indexOf(itemId)
                        if (index >= 0) focusedItemIndex = index
                        val item = findSettingsItem(audioItems, itemId)
                        when {
                            item is SettingsItem.Group -> expandedGroups =
                                if (item.groupId in expandedGroups) expandedGroups - item.groupId else expandedGroups + item.groupId
                            item is SettingsItem.TextInput -> if (activeTextInputId == null) activeTextInputId = itemId
                            else -> item?.let { activateSettingsItemById(itemId, listOf(it), expandedGroups, { groups -> expandedGroups = groups }) }
                        }
                    }
                )
            },
            NavigationSection(
                id = "appearance",
                label = appearanceLabel,
                icon = Icons.Default.Palette
            ) {
                // AppearanceSectionWithSubPages renders both the appearance list and the theme
                // sub-pages. Besides the shared text and focus callbacks, it gets sub-page
                // navigation, the selected theme, the last created theme name, and setters for the
                // active input and that name.
                val sectionFlatItems = flattenSettingsItems(appearanceItems, expandedGroups)
                AppearanceSectionWithSubPages(
                    settings,
                    callbacks,
                    appearanceItems,
                    expandedGroups,
                    focusedItemIndex,
                    currentSubPage,
                    subPageFocusedIndex,
                    selectedThemeForOptions,
                    themeCreationState,
                    { subPageFocusedIndex = it },
                    navigateToSubPage,
                    navigateBack,
                    { selectedThemeForOptions = it },
                    lastCreatedThemeName,
                    { lastCreatedThemeName = null },
                    isContentAreaFocused,
                    activeTextInputId,
                    textInputValues,
                    { itemId, value -> textInputValues[itemId] = value },
                    { itemId ->
                        if (itemId !in pairedCredentialTextInputIds) textInputValues.remove(itemId)
                        activeTextInputId = null
                    },
                    { itemId ->
                        textInputValues.remove(itemId)
                        activeTextInputId = null
                    },
                    { itemId ->
                        val index = sectionFlatItems.indexOf(itemId)
                        if (index >= 0) focusedItemIndex = index
                    },
                    { itemId ->
                        val index = sectionFlatItems.indexOf(itemId)
                        if (index >= 0) focusedItemIndex = index
                        val item = findSettingsItem(appearanceItems, itemId)
                        when {
                            item is SettingsItem.Group -> expandedGroups =
                                if (item.groupId in expandedGroups) expandedGroups - item.groupId else expandedGroups + item.groupId
                            item is SettingsItem.TextInput -> if (activeTextInputId == null) activeTextInputId = itemId
                            else -> item?.let { activateSettingsItemById(itemId, listOf(it), expandedGroups, { groups -> expandedGroups = groups }) }
                        }
                    },
                    { activeTextInputId = it },
                    { lastCreatedThemeName = it }
                )
            },
            NavigationSection(
                id = "data",
                label = dataLabel,
                icon = Icons.Default.Storage
            ) {
                // The items, focus index and flat list switch together on the data sub-page flag,
                // so the content and its callbacks always refer to the same list.
                val visibleItems = if (isDataSubPageActive) dataSubPageItems else dataItems
                val visibleFocusedIndex = if (isDataSubPageActive) subPageFocusedIndex else focusedItemIndex
                val visibleFlatItems = if (isDataSubPageActive) {
                    dataSubPageFlatItems
                } else {
                    flattenSettingsItems(dataItems, expandedGroups)
                }
                SettingsSectionContent(
                    visibleItems,
                    expandedGroups,
                    visibleFocusedIndex,
                    visibleFlatItems,
                    isContentAreaFocused,
                    activeTextInputId,
                    textInputValues,
                    { itemId, value -> textInputValues[itemId] = value },
                    { itemId ->
                        if (itemId !in pairedCredentialTextInputIds) textInputValues.remove(itemId)
                        activeTextInputId = null
                    },
                    { itemId ->
                        textInputValues.remove(itemId)
                        activeTextInputId = null
                    },
                    { itemId ->
                        val index = visibleFlatItems.indexOf(itemId)
                        if (index >= 0) {
                            // Writes whichever index is being shown: the sub-page index while a
                            // data sub-page is open, otherwise the section index.
                            if (isDataSubPageActive) subPageFocusedIndex = index else focusedItemIndex = index
                        }
                    },
                    { itemId ->
                        val index = visibleFlatItems.indexOf(itemId)
                        if (index >= 0) {
                            if (isDataSubPageActive) subPageFocusedIndex = index else focusedItemIndex = index
                        }
                        // Looks the id up in the visible list, so a click on a sub-page item finds
                        // it among the sub-page items.
                        val item = findSettingsItem(visibleItems, itemId)
                        when {
                            item is SettingsItem.Group -> expandedGroups =
                                if (item.groupId in expandedGroups) expandedGroups - item.groupId else expandedGroups + item.groupId
                            item is SettingsItem.TextInput -> if (activeTextInputId == null) activeTextInputId = itemId
                            else -> item?.let { activateSettingsItemById(itemId, listOf(it), expandedGroups, { groups -> expandedGroups = groups }) }
                        }
                    }
                )
            },
            NavigationSection(
                id = "updates",
                label = updatesLabel,
                icon = Icons.Default.Download
            ) {
                // The same switching as the data section, using the updates sub-page flag and
                // lists.
                val visibleItems = if (isUpdatesSubPageActive) updatesSubPageItems else updatesItems
                val visibleFocusedIndex = if (isUpdatesSubPageActive) subPageFocusedIndex else focusedItemIndex
                val visibleFlatItems = if (isUpdatesSubPageActive) {
                    updatesSubPageFlatItems
                } else {
                    flattenSettingsItems(updatesItems, expandedGroups)
                }
                SettingsSectionContent(
                    visibleItems,
                    expandedGroups,
                    visibleFocusedIndex,
                    visibleFlatItems,
                    isContentAreaFocused,
                    activeTextInputId,
                    textInputValues,
                    { itemId, value -> textInputValues[itemId] = value },
                    { itemId ->
                        if (itemId !in pairedCredentialTextInputIds) textInputValues.remove(itemId)
                        activeTextInputId = null
                    },
                    { itemId ->
                        textInputValues.remove(itemId)
                        activeTextInputId = null
                    },
                    { itemId ->
                        val index = visibleFlatItems.indexOf(itemId)
                        if (index >= 0) {
                            // Focus goes to subPageFocusedIndex only while an updates sub-page is
                            // active.
                            if (isUpdatesSubPageActive) subPageFocusedIndex = index else focusedItemIndex = index
                        }
                    },
                    { itemId ->
                        val index = visibleFlatItems.indexOf(itemId)
                        if (index >= 0) {
                            if (isUpdatesSubPageActive) subPageFocusedIndex = index else focusedItemIndex = index
                        }
                        val item = findSettingsItem(visibleItems, itemId)
                        when {
                            item is SettingsItem.Group -> expandedGroups =
                                if (item.groupId in expandedGroups) expandedGroups - item.groupId else expandedGroups + item.groupId
                            item is SettingsItem.TextInput -> if (activeTextInputId == null) activeTextInputId = itemId
                            else -> item?.let { activateSettingsItemById(itemId, listOf(it), expandedGroups, { groups -> expandedGroups = groups }) }
                        }
                    }
                )
            },
            NavigationSection(
                id = "integrations",
                label = integrationsLabel,
                icon = Icons.Default.Hub
            ) {
                // The same switching as the data section, using the integrations sub-page flag and
                // lists.
                val visibleItems = if (isIntegrationsSubPageActive) integrationsSubPageItems else integrationsItems
                val visibleFocusedIndex =
                    if (isIntegrationsSubPageActive) subPageFocusedIndex else focusedItemIndex
                val visibleFlatItems = if (isIntegrationsSubPageActive) {
                    integrationsSubPageFlatItems
                } else {
                    flattenSettingsItems(integrationsItems, expandedGroups)
                }
                SettingsSectionContent(
                    visibleItems,
                    expandedGroups,
                    visibleFocusedIndex,
                    visibleFlatItems,
                    isContentAreaFocused,
                    activeTextInputId,
                    textInputValues,
                    { itemId, value -> textInputValues[itemId] = value },
                    { itemId ->
                        if (itemId !in pairedCredentialTextInputIds) textInputValues.remove(itemId)
                        activeTextInputId = null
                    },
                    { itemId ->
                        textInputValues.remove(itemId)
                        activeTextInputId = null
                    },
                    { itemId ->
                        val index = visibleFlatItems.indexOf(itemId)
                        if (index >= 0) {
                            if (isIntegrationsSubPageActive) subPageFocusedIndex = index else focusedItemIndex = index
                        }
                    },
                    { itemId ->
                        val index = visibleFlatItems.indexOf(itemId)
                        if (index >= 0) {
                            // Focus goes to subPageFocusedIndex only while an integrations
                            // sub-page is active.
                            if (isIntegrationsSubPageActive) subPageFocusedIndex = index else focusedItemIndex = index
                        }
                        val item = findSettingsItem(visibleItems, itemId)
                        when {
                            item is SettingsItem.Group -> expandedGroups =
                                if (item.groupId in expandedGroups) expandedGroups - item.groupId else expandedGroups + item.groupId
                            item is SettingsItem.TextInput -> if (activeTextInputId == null) activeTextInputId = itemId
                            else -> item?.let { activateSettingsItemById(itemId, listOf(it), expandedGroups, { groups -> expandedGroups = groups }) }
                        }
                    }
                )
            },
            NavigationSection(
                id = "about",
                label = aboutLabel,
                icon = Icons.Default.Info
            ) {
                // AboutSettingsContent receives no text input state, only focus and click
                // callbacks, plus the version string.
                val sectionFlatItems = flattenSettingsItems(aboutItems, expandedGroups)
                AboutSettingsContent(
                    aboutItems,
                    expandedGroups,
                    focusedItemIndex,
                    sectionFlatItems,
                    appVersion,
                    isContentAreaFocused,
                    { itemId ->
                        val index = sectionFlatItems.indexOf(itemId)
                        if (index >= 0) focusedItemIndex = index
                    },
                    { itemId ->
                        val index = sectionFlatItems.indexOf(itemId)
                        if (index >= 0) focusedItemIndex = index
                        // Uses the same click dispatch by type as the other sections, over the
                        // About items.
                        val item = findSettingsItem(aboutItems, itemId)
                        when {
                            item is SettingsItem.Group -> expandedGroups =
                                if (item.groupId in expandedGroups) expandedGroups - item.groupId else expandedGroups + item.groupId
                            item is SettingsItem.TextInput -> if (activeTextInputId == null) activeTextInputId = itemId
                            else -> item?.let { activateSettingsItemById(itemId, listOf(it), expandedGroups, { groups -> expandedGroups = groups }) }
                        }
                    }
                )
            },
        )

        // Combines the sections with the selected index, which the scaffold uses to render and
        // highlight the current section.
        DialogNavigationState(
            sections = sections,
            selectedSectionIndex = selectedSectionIndex
        )
    }

    // ── Focus reset and clamping ────────────────────────────────────
    LaunchedEffect(selectedSectionIndex) {
        // Also runs on first composition, when the index is already 0. Only the section index is
        // reset, and subPageFocusedIndex is left alone.
        focusedItemIndex = 0
    }

    LaunchedEffect(flatItems.size) {
        // Handles a shrinking list, for example when a group collapses. With 10 ids and focus at
        // 9, a collapse down to 6 ids moves focus to 5. An empty list leaves the index unchanged.
        if (focusedItemIndex >= flatItems.size && flatItems.isNotEmpty()) {
            focusedItemIndex = flatItems.lastIndex
        }
    }

    // Theme sub-pages use their own key handler; other sub-pages reuse the item-list handler
    val effectiveKeyHandler = remember(
        currentSubPage,
        contentKeyHandler,
        dataSubPageKeyHandler,
        updatesSubPageKeyHandler,
        integrationsSubPageKeyHandler,
        subPageFocusedIndex,
        settings.availableThemes,
        settings.customThemeName,
        selectedThemeForOptions,
        themeCreationState,
        activeTextInputId
    ) {
        // The checks run in order: theme sub-pages, then data, updates and integrations sub-pages,
        // and the main list otherwise. Only the theme handler is built here, so its theme inputs
        // are remember keys.
        when {
            isThemeSubPageActive -> buildSubPageKeyHandler(
                currentSubPage,
                subPageFocusedIndex,
                { subPageFocusedIndex = it },
                settings.availableThemes,
                settings.customThemeName,
                selectedThemeForOptions,
                themeCreationState,
                callbacks,
                navigateToSubPage,
                navigateBack,
                { selectedThemeForOptions = it },
                { lastCreatedThemeName = it },
                { activeTextInputId = it },
                activeTextInputId,
                {
                    // Cancelling an edit from a theme sub-page drops the active input's pending
                    // text and leaves edit mode.
                    activeTextInputId?.let(textInputValues::remove)
                    activeTextInputId = null
                }
            )

            isDataSubPageActive -> dataSubPageKeyHandler
            isUpdatesSubPageActive -> updatesSubPageKeyHandler
            isIntegrationsSubPageActive -> integrationsSubPageKeyHandler
            else -> contentKeyHandler
        }
    }

    // ── Animation ───────────────────────────────────────────────────
    val animProgress = remember { Animatable(0f) }
    // The entry animation runs once per composition of the dialog, snapping to 0 and then going to
    // 1 over 300 ms.
    LaunchedEffect(Unit) {
        animProgress.snapTo(0f)
        animProgress.animateTo(1f, animationSpec = tween(300))
    }
    // When dismissal starts, the dialog animates to 0 and only then calls the latest onDismiss. If
    // the dialog leaves composition first, the effect is cancelled and onDismiss is not called
    // from here.
    LaunchedEffect(dismissRequested) {
        if (dismissRequested) {
            animProgress.animateTo(0f, animationSpec = tween(300))
            onDismissUpdated.value.invoke()
        }
    }

    // The progress is read inside graphicsLayer, so animation frames update the layer without
    // recomposing the dialog.
    val surfaceModifier = Modifier.graphicsLayer {
        val p = animProgress.value
        alpha = p
        // On entry the dialog slides in from a quarter of its width, and on exit it slides out by
        // its full width. With a width of 1000 and p at 0.5, it sits at -125 while entering and at
        // -500 while leaving.
        translationX = (if (dismissRequested) -size.width else -size.width / 4f) * (1f - p)
    }

    // ── Scaffold ────────────────────────────────────────────────────
    val orientation = NavigationBarOrientation.Vertical

    // Built from focusKey, section index and page id, so the key changes on any of them. For
    // example, focusKey "home", section 4 and page "data_igdb" give "home_4_data_igdb".
    val scaffoldKey =
        "${focusKey}_${selectedSectionIndex}_${currentSubPage.pageId}"

    // onNavigate clears the sub-page only when a different section is picked. onDismiss mirrors
    // the outer back handler. The preventBackClose and preserveFocus lambdas read the current
    // state each time they are called.
    DialogScaffoldWithNavBar(
        navigationState = navigationState,
        onNavigate = { if (it != selectedSectionIndex) currentSubPage = SubPageState.None; selectedSectionIndex = it },
        onDismiss = {
            if (currentSubPage.isActive) {
                navigateBack()
            } else {
                requestClose()
            }
        },
        focusKey = focusKey,
        modifier = surfaceModifier,
        orientation = orientation,
        scaffoldKey = scaffoldKey,
        contentKeyHandler = effectiveKeyHandler,
        onFocusRecovery = onFocusRecovery,
        onContentAreaFocusedChanged =
            { isContentAreaFocused = it },
        preventBackClose =
            { activeTextInputId != null || isSystemPickerOpen },
        preserveFocusOnRecomposition =
            { isSystemPickerOpen },
    )

}

// State readers and writers of the iisu settings dialog, and the builder of the key handler
// for its main content.

private fun readFlag(state: MutableState<Boolean>): Boolean = state.value
/**
 * Each helper reads or writes the value of a Compose state holder, and a write notifies snapshot
 * readers of that state.
 */
private fun writeFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }
/**
 * MutableIntState is read through intValue, which avoids boxing the Int.
 */
private fun readFocusedIndex(state: MutableIntState): Int = state.intValue
internal fun writeFocusedIndex(state: MutableIntState, value: Int) { state.intValue = value }
fun writeSelectedIndex(state: MutableIntState, value: Int) { state.intValue = value }
private fun readSelectedIndex(state: MutableIntState): Int = state.intValue
/**
 * Returns the current set as stored. Updating it means passing a new set to the writer, not
 * changing this one.
 */
fun readExpandedGroups(state: MutableState<Set<String>>): Set<String> = state.value
fun writeExpandedGroups(state: MutableState<Set<String>>, value: Set<String>) { state.value = value }
/**
 * Returns null when no text input is in edit mode.
 */
fun readActiveTextInputId(state: MutableState<String?>): String? = state.value
fun writeActiveTextInputId(state: MutableState<String?>, value: String?) { state.value = value }
private fun readOtherFlag(state: MutableState<Boolean>): Boolean = state.value
private fun writeOtherFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }
private fun readSubPage(state: MutableState<SubPageState>): SubPageState = state.value
private fun writeSubPage(state: MutableState<SubPageState>, value: SubPageState) { state.value = value }
private fun readScrollOffset(state: MutableIntState): Int = state.intValue
fun writeScrollOffset(state: MutableIntState, value: Int) { state.intValue = value }
private fun readTextInput(state: MutableState<String>): String = state.value
fun writeTextInput(state: MutableState<String>, value: String) { state.value = value }
private fun readSearchQuery(state: MutableState<String>): String = state.value
fun writeSearchQuery(state: MutableState<String>, value: String) { state.value = value }
private fun readTimestamp(state: MutableState<Long>): Long = state.value
private fun writeTimestamp(state: MutableState<Long>, value: Long) { state.value = value }
/**
 * Returns the lambda currently held, read at the moment of the call.
 */
private fun readCallback(state: State<() -> Unit>): () -> Unit = state.value

// ===========================================================================
//  CONTENT KEY HANDLER BUILDER
// ===========================================================================

/** Build a [ContentKeyHandler] for the main settings content.
 *
 * @param currentFlatItems         Flat list of navigable item identifiers.
 * @param currentSectionItems      Settings items of the current section.
 * @param focusedItemIndex         Current focused item index.
 * @param expandedGroups           Set of expanded group keys.
 * @param onFocusedItemIndexChange Callback to update the focused item index.
 * @param onExpandedGroupsChange   Callback to update the expanded groups set.
 * @param activeTextInputId        Id of the TextInput currently in edit mode, or null.
 * @param onActivateTextInput      Called with the id of a TextInput that enters edit mode.
 * @param onDeactivateTextInput    Called with the id of the TextInput that leaves edit mode.
 */
private fun buildMainContentKeyHandler(
    currentFlatItems: List<String>,
    currentSectionItems: List<SettingsItem>,
    focusedItemIndex: Int,
    expandedGroups: Set<String>,
    onFocusedItemIndexChange: (Int) -> Unit,
    onExpandedGroupsChange: (Set<String>) -> Unit,
    activeTextInputId: String? = null,
    onActivateTextInput: (String) -> Unit = {},
    onDeactivateTextInput: (String) -> Unit = {},
): ContentKeyHandler = ContentKeyHandler(
    previous@{
        // While a text input is being edited, moving up is consumed without moving, so focus stays
        // on the input.
        if (activeTextInputId != null) return@previous true
        // Focus stops at the first item. From index 0, newIndex stays 0 and the callback is not
        // called.
        val newIndex = (focusedItemIndex - 1).coerceAtLeast(0)
        if (newIndex != focusedItemIndex) onFocusedItemIndexChange(newIndex)
        true
    },
    next@{
        if (activeTextInputId != null) return@next true
        // Focus stops at the last id of the flat list. From index 4 of 5 ids, the index stays at
        // 4.
        val newIndex = (focusedItemIndex + 1)
            .coerceAtMost(currentFlatItems.lastIndex)
        // The callback fires only on a real change, so pressing at either end causes no state
        // write.
        if (newIndex != focusedItemIndex) onFocusedItemIndexChange(newIndex)
        true
    },
    decrease@{
        // While editing, and when the focused index is outside the list, decrease returns false.
        if (activeTextInputId != null) return@decrease false
        val fid = currentFlatItems.getOrNull(focusedItemIndex) ?: return@decrease false
        val item = findSettingsItem(currentSectionItems, fid)
        // Only a Slider reacts to decrease. Every other item type returns false.
        if (item is SettingsItem.Slider) { item.onDecrease(); return@decrease true }
        false
    },
    increase@{
        if (activeTextInputId != null) return@increase false
        val fid = currentFlatItems.getOrNull(focusedItemIndex) ?: return@increase false
        val item = findSettingsItem(currentSectionItems, fid)
        // The increase path mirrors decrease and calls the slider's onIncrease.
        if (item is SettingsItem.Slider) { item.onIncrease(); return@increase true }
        false
    },
    activate@{
        // While editing, activate returns false. Submitting or cancelling is left to the text
        // input's own callbacks.
        if (activeTextInputId != null) return@activate false
        val fid = currentFlatItems.getOrNull(focusedItemIndex) ?: return@activate false

        // Flat-list ids for groups carry a "group_" prefix, and the expanded set holds the bare
        // id. Activating "group_audio" toggles "audio".
        if (fid.startsWith("group_")) {
            val groupId = fid.removePrefix("group_")
            val newGroups = if (expandedGroups.contains(groupId)) {
                expandedGroups - groupId
            } else {
                expandedGroups + groupId
            }
            onExpandedGroupsChange(newGroups)
            return@activate true
        }

        // If no item matches the focused id, activate returns false.
        val item = findSettingsItem(currentSectionItems, fid) ?: return@activate false
        when (item) {
            is SettingsItem.Toggle    -> item.onToggle()
            is SettingsItem.Radio     -> item.onSelect()
            is SettingsItem.TextInput -> {
                // The dialog's edit state is set before the item's own onActivate runs.
                onActivateTextInput(item.itemId)
                item.onActivate()
            }
            is SettingsItem.Action    -> item.onAction()
            is SettingsItem.Link      -> item.onAction()
            is SettingsItem.SubPage   -> item.onNavigate()
            is SettingsItem.ThemeCard -> item.onSelect()
            else                      -> return@activate false
        }
        // Every item type handled in the when above reports true.
        true
    },
    deactivate@{
        // Deactivate passes the id being edited to the callback and returns true. With nothing in
        // edit mode, it returns false.
        if (activeTextInputId != null) {
            onDeactivateTextInput(activeTextInputId)
            return@deactivate true
        }
        false
    },
)
