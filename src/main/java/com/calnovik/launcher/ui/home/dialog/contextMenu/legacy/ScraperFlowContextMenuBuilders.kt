/*
 * Builds the scraper context menus of the home screen by pushing titles, focus indexes, action
 * lists and visibility through setter callbacks it is handed, so it keeps no menu state of its
 * own. The mode-choice builders for one tab or all tabs cancel running jobs, show a "Preparing"
 * progress state and request the run in one step. The custom search takes typed text from an
 * inline editor, then walks a mode menu, a region menu and a language menu before a single-ROM
 * request with those preferences is made. The match-selection menu lists candidate matches and
 * drives background and title art previews as rows gain focus. Cancel paths first try
 * restoreContextMenuState and hide the menu only when that returns false.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Translate
import com.calnovik.launcher.ui.details.DetailBackgroundPreview
import com.calnovik.launcher.ui.details.DetailBackgroundPreviewController
import com.calnovik.launcher.ui.details.DetailTitlePreview
import com.calnovik.launcher.ui.details.DetailTitlePreviewController
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.launcher.ui.home.ContextMenuPreview
import com.calnovik.launcher.ui.home.InlineEditorState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperJobState
import com.calnovik.scrapers.ScraperMatchOption
import com.calnovik.scrapers.ScraperMatchPreview
import com.calnovik.scrapers.ScraperMediaDownloadMode
import com.calnovik.scrapers.ScraperPreferenceOption
import com.calnovik.scrapers.ScraperRunPreferences
import com.calnovik.scrapers.ScraperSelectionPrompt

/**
 * The regions a custom search can prefer. Region values are stored in lower case while the labels
 * are not, e.g. "USA" stores "usa".
 */
internal val customScraperRegionOptions: List<Pair<String, ScraperPreferenceOption>> = listOf(
    "World" to ScraperPreferenceOption.Value("world"),
    "USA" to ScraperPreferenceOption.Value("usa"),
    "EU" to ScraperPreferenceOption.Value("eu"),
    "JP" to ScraperPreferenceOption.Value("jp"),
    "Any" to ScraperPreferenceOption.Any,
)

/**
 * The languages a custom search can prefer. The display label and the stored value match for
 * every language; "Any" maps to ScraperPreferenceOption.Any instead of a value.
 */
internal val customScraperLanguageOptions: List<Pair<String, ScraperPreferenceOption>> = listOf(
    "EN" to ScraperPreferenceOption.Value("EN"),
    "FR" to ScraperPreferenceOption.Value("FR"),
    "DE" to ScraperPreferenceOption.Value("DE"),
    "ES" to ScraperPreferenceOption.Value("ES"),
    "IT" to ScraperPreferenceOption.Value("IT"),
    "JP" to ScraperPreferenceOption.Value("JP"),
    "Any" to ScraperPreferenceOption.Any,
)

/**
 * Turns the context menu into a progress display for job. The pinned and progress-active flags and
 * the hidden system actions are set before the content is swapped. The action list comes from
 * buildScraperProgressMenuActions with the optional run-in-background and cancel handlers. The
 * menu is shown only after its title, focus index and actions are in place, and the focus key is
 * bumped last so anything keyed on it changes after the new list exists.
 */
internal fun showScraperProgressMenuShared(
    job: ScraperJobState,
    setScraperContextMenuPinned: (Boolean) -> Unit,
    setScraperProgressMenuActive: (Boolean) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    bumpContextMenuFocusKey: () -> Unit,
    onRunInBackground: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null,
) {
    setScraperContextMenuPinned(true)
    setScraperProgressMenuActive(true)
    setShowSystemContextMenuActions(false)
    // The title is derived from the job state by buildScraperProgressMenuTitle, so a new job state
    // needs a fresh call here for the title to change.
    setContextMenuTitle(buildScraperProgressMenuTitle(job))
    // Focus resets to the first row because the action list below replaces whatever was focused
    // before.
    setContextMenuFocusedIndex(0)
    setContextMenuContextualOverride(
        buildScraperProgressMenuActions(
            job = job,
            onRunInBackground = onRunInBackground,
            onCancel = onCancel,
        ),
    )
    setShowContextMenu(true)
    bumpContextMenuFocusKey()
}

/**
 * Offers the data-mode choice for a single tab's ROMs. Picking a mode pins the menu, cancels
 * running jobs, shows a placeholder progress state and requests the tab run with skipSearch false,
 * the caller's preferAutoSelect and default ScraperRunPreferences. Cancel returns to the
 * snapshotted menu, or hides the menu when nothing could be restored.
 */
internal fun showScraperDownloadModeMenuForTabShared(
    scraper: ScraperDefinition,
    roms: List<RomItem>,
    tabLabel: String?,
    preferAutoSelect: Boolean,
    snapshotCurrentMenu: () -> Unit,
    restoreContextMenuState: () -> Boolean,
    setShowContextMenu: (Boolean) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setScraperContextMenuPinned: (Boolean) -> Unit,
    onScraperCancelJobs: () -> Unit,
    showScraperProgressMenu: (ScraperJobState) -> Unit,
    onRequestScraperForTab: (
        scraperId: String,
        romItems: List<RomItem>,
        tabLabel: String?,
        skipSearch: Boolean,
        preferAutoSelect: Boolean,
        downloadMode: ScraperMediaDownloadMode,
        preferences: ScraperRunPreferences,
    ) -> Unit,
) {
    // The progress total never drops below 1, so an empty list shows a total of 1 while five ROMs
    // show 5.
    val safeCount = roms.size.coerceAtLeast(1)
    // The name shown as current falls back in order: first ROM's displayName, then tabLabel, then
    // "Tab". An empty list with tabLabel "SNES" shows "SNES"; an empty list with a null label
    // shows "Tab".
    val current = roms.firstOrNull()?.displayName ?: tabLabel ?: "Tab"
    // The menu is snapshotted before any setter runs so that restoreContextMenuState in the cancel
    // handler can bring back what was on screen before this menu.
    snapshotCurrentMenu()
    setShowSystemContextMenuActions(false)
    setContextMenuTitle("How to get data")
    setContextMenuFocusedIndex(0)
    // Inside onModeSelected, running jobs are cancelled before the placeholder progress state is
    // shown and before the new request is made, so the progress menu reflects the new run from
    // processed 0.
    setContextMenuContextualOverride(
        buildScraperHowToGetDataMenuActions(
            onModeSelected = { mode ->
                setScraperContextMenuPinned(true)
                onScraperCancelJobs()
                showScraperProgressMenu(
                    ScraperJobState(
                        scraperId = scraper.id,
                        scraperLabel = scraper.label,
                        label = "Preparing ${scraper.label} request",
                        processed = 0,
                        total = safeCount,
                        currentRomName = current,
                        tabLabel = tabLabel,
                        isActive = true,
                    ),
                )
                onRequestScraperForTab(
                    scraper.id,
                    roms,
                    tabLabel,
                    false,
                    preferAutoSelect,
                    mode,
                    ScraperRunPreferences(),
                )
            },
            onCancel = {
                if (!restoreContextMenuState()) {
                    // The menu is hidden only when restoring the snapshot reported false.
                    setShowContextMenu(false)
                }
            },
        ),
    )
    // Shown last, after the title, focus and actions are set.
    setShowContextMenu(true)
}

/**
 * All-tabs variant of the data-mode menu. It differs from the single-tab builder only in how the
 * progress placeholder is seeded and in passing the whole romsByTab list to
 * onRequestScraperForAllTabs.
 */
internal fun showScraperDownloadModeMenuForAllShared(
    scraper: ScraperDefinition,
    romsByTab: List<Pair<String, List<RomItem>>>,
    preferAutoSelect: Boolean,
    snapshotCurrentMenu: () -> Unit,
    restoreContextMenuState: () -> Boolean,
    setShowContextMenu: (Boolean) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setScraperContextMenuPinned: (Boolean) -> Unit,
    onScraperCancelJobs: () -> Unit,
    showScraperProgressMenu: (ScraperJobState) -> Unit,
    onRequestScraperForAllTabs: (
        scraperId: String,
        romsByTab: List<Pair<String, List<RomItem>>>,
        skipSearch: Boolean,
        preferAutoSelect: Boolean,
        downloadMode: ScraperMediaDownloadMode,
        preferences: ScraperRunPreferences,
    ) -> Unit,
) {
    // Totals ROMs across every tab: tabs holding 3 and 2 ROMs give 5, and a list of empty tabs
    // gives 0.
    val totalCount = romsByTab.sumOf { it.second.size }
    // Keeps the placeholder total at least 1, so the all-empty case above shows 1.
    val safeCount = totalCount.coerceAtLeast(1)
    // Only the first tab is consulted. If that tab is empty, "All" is shown even when later tabs
    // hold ROMs.
    val current = romsByTab.firstOrNull()?.second?.firstOrNull()?.displayName ?: "All"
    // The first tab's label, or null when romsByTab itself is empty.
    val tabLabel = romsByTab.firstOrNull()?.first
    // Snapshot taken before the menu changes so Cancel can restore it.
    snapshotCurrentMenu()
    setShowSystemContextMenuActions(false)
    setContextMenuTitle("How to get data")
    setContextMenuFocusedIndex(0)
    // Same mode-selection sequence as the single-tab builder: pin, cancel jobs, show the
    // placeholder progress, then request with skipSearch false and default preferences.
    setContextMenuContextualOverride(
        buildScraperHowToGetDataMenuActions(
            onModeSelected = { mode ->
                setScraperContextMenuPinned(true)
                onScraperCancelJobs()
                showScraperProgressMenu(
                    ScraperJobState(
                        scraperId = scraper.id,
                        scraperLabel = scraper.label,
                        label = "Preparing ${scraper.label} request",
                        processed = 0,
                        total = safeCount,
                        currentRomName = current,
                        tabLabel = tabLabel,
                        isActive = true,
                    ),
                )
                onRequestScraperForAllTabs(
                    scraper.id,
                    romsByTab,
                    false,
                    preferAutoSelect,
                    mode,
                    ScraperRunPreferences(),
                )
            },
            onCancel = {
                if (!restoreContextMenuState()) {
                    // Hidden only when no snapshot could be restored.
                    setShowContextMenu(false)
                }
            },
        ),
    )
    // Shown after all content is set.
    setShowContextMenu(true)
}

/**
 * Opens an inline editor for a custom search term on one ROM. The draft is seeded with the ROM's
 * name. Accept, from either the editor's save or the single contextual action, validates the
 * trimmed draft and moves into the mode, region and language chain. Cancel resets the draft and
 * restores the previous menu.
 */
internal fun showCustomScraperInlineShared(
    scraper: ScraperDefinition,
    rom: RomItem,
    tabLabel: String?,
    context: Context,
    inlineAcceptLabel: String,
    getDraft: () -> String,
    setDraft: (String) -> Unit,
    setOriginalDraft: (String) -> Unit,
    snapshotCurrentMenu: () -> Unit,
    restoreContextMenuState: () -> Boolean,
    setInlineEditorState: (InlineEditorState?) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    bumpContextMenuFocusKey: () -> Unit,
    setScraperContextMenuPinned: (Boolean) -> Unit,
    onScraperCancelJobs: () -> Unit,
    showScraperProgressMenu: (ScraperJobState) -> Unit,
    onRequestScraperForRom: (
        scraperId: String,
        rom: RomItem,
        displayName: String?,
        isExplicitSearch: Boolean,
        skipListing: Boolean,
        queryOverride: String?,
        downloadMode: ScraperMediaDownloadMode,
        preferences: ScraperRunPreferences,
    ) -> Unit,
) {
    // Captured once and reused to reset the draft on cancel and as the ROM name in the progress
    // placeholder later.
    val current = rom.displayName
    // Both the original and the working draft start equal, so an untouched editor holds the ROM's
    // own name.
    setOriginalDraft(current)
    setDraft(current)
    // Snapshot taken before the editor and its action replace the menu, so cancel returns to the
    // menu that was open before the search.
    snapshotCurrentMenu()
    // Cancel discards edits by resetting the draft to the ROM name, closes the editor, then
    // restores or hides the menu and refreshes focus.
    fun handleCancel() {
        setDraft(current)
        setInlineEditorState(null)
        if (!restoreContextMenuState()) {
            setShowContextMenu(false)
        }
        bumpContextMenuFocusKey()
    }

    // Reads the live draft through getDraft rather than a captured value, so edits made after this
    // function returns are seen.
    fun handleAccept() {
        // Surrounding spaces are dropped: "  Metroid  " becomes "Metroid", and the trimmed text is
        // what gets searched.
        val draft = getDraft().trim()
        // An empty or whitespace-only entry shows a toast and returns, leaving the editor open for
        // another try.
        if (draft.isBlank()) {
            Toast.makeText(context, "Please enter a search term", Toast.LENGTH_SHORT).show()
            return
        }
        // Length is checked after trimming: "Mar" (3) is rejected, "Zelda" (5) passes, and "  Mar
        // " is still rejected because it trims to 3.
        if (draft.length < 4) {
            Toast.makeText(context, "Please enter at least 4 characters", Toast.LENGTH_SHORT).show()
            return
        }
        // The editor is closed before the mode menu is drawn over the same context menu.
        setInlineEditorState(null)
        // Arguments are positional and several share a function type, so they must follow
        // showHowToGetDataMenu's parameter order exactly; a swap of two setters would compile and
        // mis-wire silently.
        showHowToGetDataMenu(
            setShowSystemContextMenuActions,
            setContextMenuTitle,
            setContextMenuFocusedIndex,
            setContextMenuContextualOverride,
            setShowContextMenu,
            bumpContextMenuFocusKey,
            snapshotCurrentMenu,
            setScraperContextMenuPinned,
            onScraperCancelJobs,
            showScraperProgressMenu,
            scraper,
            current,
            tabLabel,
            onRequestScraperForRom,
            rom,
            restoreContextMenuState,
            draft,
        )
    }
    // valueProvider and onValueChange are the same getDraft and setDraft the handlers use, so the
    // editor and the accept check share one draft value.
    setInlineEditorState(
        InlineEditorState(
            title = "Custom ${scraper.label} Search",
            valueProvider = getDraft,
            onValueChange = setDraft,
            onSave = { handleAccept() },
            onCancel = { handleCancel() },
        ),
    )
    // The only contextual action is the accept row, which runs the same handleAccept as the
    // editor's save.
    setContextMenuContextualOverride(
        listOf(
            ContextMenuAction(
                label = inlineAcceptLabel,
                onClick = { handleAccept() },
            ),
        ),
    )
    // System actions are hidden and the menu is shown only after the editor and action are set.
    setShowSystemContextMenuActions(false)
    setShowContextMenu(true)
    bumpContextMenuFocusKey()
}

/**
 * Final step of the custom search chain. It pins the menu, cancels running jobs, shows a one-item
 * progress placeholder and requests a single-ROM scrape with the typed query, the chosen download
 * mode and the chosen region and language. Both boolean flags are passed as false.
 */
private fun startCustomScrape(
    setScraperContextMenuPinned: (Boolean) -> Unit,
    onScraperCancelJobs: () -> Unit,
    showScraperProgressMenu: (ScraperJobState) -> Unit,
    scraper: ScraperDefinition,
    current: String,
    tabLabel: String?,
    onRequestScraperForRom: (
        scraperId: String,
        rom: RomItem,
        displayName: String?,
        isExplicitSearch: Boolean,
        skipListing: Boolean,
        queryOverride: String?,
        downloadMode: ScraperMediaDownloadMode,
        preferences: ScraperRunPreferences,
    ) -> Unit,
    rom: RomItem,
    inputQuery: String,
    downloadMode: ScraperMediaDownloadMode,
    preferredRegion: ScraperPreferenceOption,
    preferredLanguage: ScraperPreferenceOption,
) {
    // Same order as the tab flows: pin, cancel jobs, then show the placeholder before the request.
    setScraperContextMenuPinned(true)
    onScraperCancelJobs()
    showScraperProgressMenu(
        ScraperJobState(
            scraperId = scraper.id,
            scraperLabel = scraper.label,
            label = "Preparing ${scraper.label} request",
            processed = 0,
            total = 1,
            currentRomName = current,
            tabLabel = tabLabel,
            isActive = true,
        ),
    )
    // The preferences carry the picked options: choosing "USA" then "FR" yields region
    // Value("usa") and language Value("FR"); choosing "Any" for both yields
    // ScraperPreferenceOption.Any twice.
    onRequestScraperForRom(
        scraper.id,
        rom,
        tabLabel,
        false,
        false,
        inputQuery,
        downloadMode,
        ScraperRunPreferences(region = preferredRegion, language = preferredLanguage),
    )
}

/**
 * Language step of the custom search. There is one row per entry of customScraperLanguageOptions,
 * each starting the scrape with the region chosen on the previous step, plus a closing Cancel row.
 */
private fun showPreferredLanguageMenu(
    snapshotCurrentMenu: () -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    bumpContextMenuFocusKey: () -> Unit,
    setScraperContextMenuPinned: (Boolean) -> Unit,
    onScraperCancelJobs: () -> Unit,
    showScraperProgressMenu: (ScraperJobState) -> Unit,
    scraper: ScraperDefinition,
    current: String,
    tabLabel: String?,
    onRequestScraperForRom: (
        scraperId: String,
        rom: RomItem,
        displayName: String?,
        isExplicitSearch: Boolean,
        skipListing: Boolean,
        queryOverride: String?,
        downloadMode: ScraperMediaDownloadMode,
        preferences: ScraperRunPreferences,
    ) -> Unit,
    rom: RomItem,
    restoreContextMenuState: () -> Boolean,
    inputQuery: String,
    downloadMode: ScraperMediaDownloadMode,
    preferredRegion: ScraperPreferenceOption,
) {
    // Snapshot taken before this menu replaces the region menu, so Cancel restores through
    // restoreContextMenuState.
    snapshotCurrentMenu()
    setShowSystemContextMenuActions(false)
    setContextMenuTitle("Preferred language")
    setContextMenuFocusedIndex(0)
    // The seven language options map to seven rows and Cancel is appended, giving eight rows with
    // focus on "EN".
    val actions = customScraperLanguageOptions.map { (label, language) ->
        ContextMenuAction(
            label = label,
            icon = Icons.Default.Translate,
            onClick = {
                startCustomScrape(
                    setScraperContextMenuPinned = setScraperContextMenuPinned,
                    onScraperCancelJobs = onScraperCancelJobs,
                    showScraperProgressMenu = showScraperProgressMenu,
                    scraper = scraper,
                    current = current,
                    tabLabel = tabLabel,
                    onRequestScraperForRom = onRequestScraperForRom,
                    rom = rom,
                    inputQuery = inputQuery,
                    downloadMode = downloadMode,
                    preferredRegion = preferredRegion,
                    preferredLanguage = language,
                )
            },
        )
    } + ContextMenuAction(
        label = "Cancel",
        icon = Icons.Default.Close,
        onClick = {
            if (!restoreContextMenuState()) {
                // Hidden only when restoring reported false; the focus key is bumped either way.
                setShowContextMenu(false)
            }
            bumpContextMenuFocusKey()
        },
    )
    // Actions, visibility and focus key are set in the same order as the other builders.
    setContextMenuContextualOverride(actions)
    setShowContextMenu(true)
    bumpContextMenuFocusKey()
}

/**
 * Region step of the custom search. Each of the five region rows opens the language menu with that
 * region carried forward, and Cancel is appended as a sixth row. Nothing is requested at this
 * step.
 */
private fun showPreferredRegionMenu(
    snapshotCurrentMenu: () -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    bumpContextMenuFocusKey: () -> Unit,
    setScraperContextMenuPinned: (Boolean) -> Unit,
    onScraperCancelJobs: () -> Unit,
    showScraperProgressMenu: (ScraperJobState) -> Unit,
    scraper: ScraperDefinition,
    current: String,
    tabLabel: String?,
    onRequestScraperForRom: (
        scraperId: String,
        rom: RomItem,
        displayName: String?,
        isExplicitSearch: Boolean,
        skipListing: Boolean,
        queryOverride: String?,
        downloadMode: ScraperMediaDownloadMode,
        preferences: ScraperRunPreferences,
    ) -> Unit,
    rom: RomItem,
    restoreContextMenuState: () -> Boolean,
    inputQuery: String,
    downloadMode: ScraperMediaDownloadMode,
) {
    // Snapshot taken before the mode menu is replaced, so Cancel can restore it.
    snapshotCurrentMenu()
    setShowSystemContextMenuActions(false)
    setContextMenuTitle("Preferred region")
    setContextMenuFocusedIndex(0)
    // The destructured region is passed on unchanged, so the lower-case stored values such as
    // "usa" reach the request, not the labels.
    val actions = customScraperRegionOptions.map { (label, region) ->
        ContextMenuAction(
            label = label,
            icon = Icons.Default.Public,
            onClick = {
                showPreferredLanguageMenu(
                    snapshotCurrentMenu = snapshotCurrentMenu,
                    setShowSystemContextMenuActions = setShowSystemContextMenuActions,
                    setContextMenuTitle = setContextMenuTitle,
                    setContextMenuFocusedIndex = setContextMenuFocusedIndex,
                    setContextMenuContextualOverride = setContextMenuContextualOverride,
                    setShowContextMenu = setShowContextMenu,
                    bumpContextMenuFocusKey = bumpContextMenuFocusKey,
                    setScraperContextMenuPinned = setScraperContextMenuPinned,
                    onScraperCancelJobs = onScraperCancelJobs,
                    showScraperProgressMenu = showScraperProgressMenu,
                    scraper = scraper,
                    current = current,
                    tabLabel = tabLabel,
                    onRequestScraperForRom = onRequestScraperForRom,
                    rom = rom,
                    restoreContextMenuState = restoreContextMenuState,
                    inputQuery = inputQuery,
                    downloadMode = downloadMode,
                    preferredRegion = region,
                )
            },
        )
    } + ContextMenuAction(
        label = "Cancel",
        icon = Icons.Default.Close,
        onClick = {
            if (!restoreContextMenuState()) {
                // Hidden only when no snapshot could be restored.
                setShowContextMenu(false)
            }
            bumpContextMenuFocusKey()
        },
    )
    // Installed only after the full list, including Cancel, is built.
    setContextMenuContextualOverride(actions)
    setShowContextMenu(true)
    bumpContextMenuFocusKey()
}

// Custom search flow: data mode, then preferred region, then preferred language, then the scrape starts.
private fun showHowToGetDataMenu(
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    bumpContextMenuFocusKey: () -> Unit,
    snapshotCurrentMenu: () -> Unit,
    setScraperContextMenuPinned: (Boolean) -> Unit,
    onScraperCancelJobs: () -> Unit,
    showScraperProgressMenu: (ScraperJobState) -> Unit,
    scraper: ScraperDefinition,
    current: String,
    tabLabel: String?,
    onRequestScraperForRom: (
        scraperId: String,
        rom: RomItem,
        displayName: String?,
        isExplicitSearch: Boolean,
        skipListing: Boolean,
        queryOverride: String?,
        downloadMode: ScraperMediaDownloadMode,
        preferences: ScraperRunPreferences,
    ) -> Unit,
    rom: RomItem,
    restoreContextMenuState: () -> Boolean,
    inputQuery: String,
) {
    // This step takes no snapshot of its own and relies on the one taken before the inline editor
    // opened. Picking a mode opens the region menu with that mode as downloadMode.
    setShowSystemContextMenuActions(false)
    setContextMenuTitle("How to get data")
    setContextMenuFocusedIndex(0)
    // The mode chosen here is only recorded; jobs are not cancelled until startCustomScrape runs
    // after the language pick.
    setContextMenuContextualOverride(
        buildScraperHowToGetDataMenuActions(
            onModeSelected = { mode ->
                showPreferredRegionMenu(
                    snapshotCurrentMenu = snapshotCurrentMenu,
                    setShowSystemContextMenuActions = setShowSystemContextMenuActions,
                    setContextMenuTitle = setContextMenuTitle,
                    setContextMenuFocusedIndex = setContextMenuFocusedIndex,
                    setContextMenuContextualOverride = setContextMenuContextualOverride,
                    setShowContextMenu = setShowContextMenu,
                    bumpContextMenuFocusKey = bumpContextMenuFocusKey,
                    setScraperContextMenuPinned = setScraperContextMenuPinned,
                    onScraperCancelJobs = onScraperCancelJobs,
                    showScraperProgressMenu = showScraperProgressMenu,
                    scraper = scraper,
                    current = current,
                    tabLabel = tabLabel,
                    onRequestScraperForRom = onRequestScraperForRom,
                    rom = rom,
                    restoreContextMenuState = restoreContextMenuState,
                    inputQuery = inputQuery,
                    downloadMode = mode,
                )
            },
            onCancel = {
                if (!restoreContextMenuState()) {
                    // Hidden only when restoring reported false.
                    setShowContextMenu(false)
                }
                bumpContextMenuFocusKey()
            },
        ),
    )
    // Shown and focus-bumped after the content is set.
    setShowContextMenu(true)
    bumpContextMenuFocusKey()
}

/**
 * Shows the candidate matches for one ROM. The rows are a non-clickable header naming the ROM, one
 * row per match, "None of the above", a "Clear data" row only when metadata exists, and "Cancel".
 * Focusing a match pushes its art to the detail background and title preview controllers; focusing
 * any other row clears both. When isScraperBackgrounded returns true, a pick or skip tears the
 * menu down instead of showing progress.
 */
internal fun showScraperSelectionMenuShared(
    prompt: ScraperSelectionPrompt,
    resolveTabLabel: (tabId: String) -> String?,
    setScraperContextMenuPinned: (Boolean) -> Unit,
    setScraperProgressMenuActive: (Boolean) -> Unit,
    setShowSystemContextMenuActions: (Boolean) -> Unit,
    setContextMenuTitle: (String) -> Unit,
    setContextMenuFocusedIndex: (Int) -> Unit,
    setContextMenuContextualOverride: (List<ContextMenuAction>?) -> Unit,
    setShowContextMenu: (Boolean) -> Unit,
    bumpContextMenuFocusKey: () -> Unit,
    showScraperProgressMenu: (ScraperJobState) -> Unit,
    onScraperSelection: (ScraperMatchOption) -> Unit,
    onScraperSkipSelection: (
        ScraperSelectionPrompt,
    ) -> Unit,
    onScraperDismissSelection: () -> Unit,
    onScraperHasMetadata: (scraperId: String, rom: RomItem) -> Boolean,
    onScraperClearRom: (
        scraperId: String,
        rom: RomItem,
    ) -> Unit,
    restoreContextMenuState: () -> Boolean,
    isScraperBackgrounded: (() -> Boolean)? = null,
) {
    setScraperContextMenuPinned(true)
    // Progress is marked inactive while the menu waits for a choice, though the menu stays pinned.
    setScraperProgressMenuActive(false)
    setShowSystemContextMenuActions(false)
    setContextMenuTitle("Select ${prompt.scraperLabel} Match")
    // Focus index 0 lands on the ROM header row.
    setContextMenuFocusedIndex(0)
    // One placeholder instance is shared by the header and the fixed rows that have no art of
    // their own.
    val placeholderPreview = ContextMenuPreview.Placeholder(
        title = "${prompt.scraperLabel} preview",
        body = "Select a match to preview its art",
    )
    // Row order here is the on-screen order, so the header is always first and Cancel always last.
    val actions = buildList {
        // The header's click does nothing; its focus handler clears both previews so art from a
        // previously focused match does not linger.
        add(
            ContextMenuAction(
                label = "ROM: ${prompt.rom.displayName}",
                onClick = {},
                preview = placeholderPreview,
                onFocused = {
                    DetailBackgroundPreviewController.clearPreview()
                    DetailTitlePreviewController.clearPreview()
                },
            ),
        )
        prompt.matches.forEach { match ->
            val option = match
            // A non-blank subtitle is appended in parentheses: title "Sonic" with subtitle
            // "Europe" gives "Sonic (Europe)", while a blank or null subtitle leaves "Sonic".
            val optionLabel = option.subtitle?.takeIf { it.isNotBlank() }?.let { "${option.title} ($it)" }
                ?: option.title
            // When not backgrounded, a click pins the menu, shows a "Preparing download" progress
            // state for one item, with the tab label resolved from the ROM's tabId, and only then
            // passes the option to onScraperSelection.
            add(
                ContextMenuAction(
                    label = optionLabel,
                    preview = option.preview.toContextMenuPreview(
                        fallback = ContextMenuPreview.Placeholder(optionLabel, null),
                    ),
                    onFocused = {
                        DetailBackgroundPreviewController.setPreview(option.preview.toDetailBackgroundPreview())
                        val titlePreview = option.preview.toDetailTitlePreview()
                        if (titlePreview != null) {
                            // A title preview replaces the previous one only when the match has a
                            // non-blank title image.
                            DetailTitlePreviewController.setPreview(titlePreview)
                        } else {
                            // Without a title image the old title preview is cleared, so a
                            // previous match's title never stays on screen.
                            DetailTitlePreviewController.clearPreview()
                        }
                    },
                    onClick = {
                        DetailBackgroundPreviewController.clearPreview()
                        DetailTitlePreviewController.clearPreview()
                        val isBackgrounded = isScraperBackgrounded?.invoke() == true
                        if (isBackgrounded) {
                            // Backgrounded path: the selection is delivered first, then the pin
                            // and progress flags are lowered, the override is removed, system
                            // actions come back and the menu hides. The labelled return leaves the
                            // click lambda before the progress path runs.
                            onScraperSelection(option)
                            setScraperContextMenuPinned(false)
                            setScraperProgressMenuActive(false)
                            setContextMenuContextualOverride(null)
                            setShowSystemContextMenuActions(true)
                            setShowContextMenu(false)
                            return@ContextMenuAction
                        }
                        setScraperContextMenuPinned(true)
                        showScraperProgressMenu(
                            ScraperJobState(
                                scraperId = prompt.scraperId,
                                scraperLabel = prompt.scraperLabel,
                                label = "Preparing download",
                                processed = 0,
                                total = 1,
                                currentRomName = prompt.rom.displayName,
                                tabLabel = resolveTabLabel(prompt.rom.tabId),
                                isActive = true,
                            ),
                        )
                        onScraperSelection(option)
                    },
                ),
            )
        }
        // Skip row. When backgrounded it uses the same teardown as a match pick; otherwise it pins
        // the menu and calls onScraperSkipSelection without showing a progress state itself.
        add(
            ContextMenuAction(
                label = "None of the above",
                preview = placeholderPreview,
                onFocused = {
                    DetailBackgroundPreviewController.clearPreview()
                    DetailTitlePreviewController.clearPreview()
                },
                onClick = {
                    DetailBackgroundPreviewController.clearPreview()
                    DetailTitlePreviewController.clearPreview()
                    val isBackgrounded = isScraperBackgrounded?.invoke() == true
                    if (isBackgrounded) {
                        // The skip is delivered before the menu state is torn down.
                        onScraperSkipSelection(prompt)
                        setScraperContextMenuPinned(false)
                        setScraperProgressMenuActive(false)
                        setContextMenuContextualOverride(null)
                        setShowSystemContextMenuActions(true)
                        setShowContextMenu(false)
                        return@ContextMenuAction
                    }
                    setScraperContextMenuPinned(true)
                    onScraperSkipSelection(
                        prompt,
                    )
                },
            ),
        )
        // Checked once while the list is built, so the Clear row reflects the metadata state at
        // that moment.
        if (onScraperHasMetadata(
                prompt.scraperId,
                prompt.rom,
            )
        ) {
            // On click: clear the ROM's data, dismiss the selection, restore the previous menu and
            // unpin. The restore result is not used, so the menu is not hidden here when nothing
            // could be restored.
            add(
                ContextMenuAction(
                    label = "Clear ${prompt.scraperLabel} Data",
                    preview = placeholderPreview,
                    onFocused = {
                        DetailBackgroundPreviewController.clearPreview()
                        DetailTitlePreviewController.clearPreview()
                    },
                    onClick = {
                        DetailBackgroundPreviewController.clearPreview()
                        DetailTitlePreviewController.clearPreview()
                        onScraperClearRom(
                            prompt.scraperId,
                            prompt.rom,
                        )
                        onScraperDismissSelection()
                        restoreContextMenuState()
                        setScraperContextMenuPinned(false)
                    },
                ),
            )
        }
        // Cancel dismisses the selection, then restores or hides the menu, and unpins last.
        add(
            ContextMenuAction(
                label = "Cancel",
                preview = placeholderPreview,
                onFocused = {
                    DetailBackgroundPreviewController.clearPreview()
                    DetailTitlePreviewController.clearPreview()
                },
                onClick = {
                    DetailBackgroundPreviewController.clearPreview()
                    DetailTitlePreviewController.clearPreview()
                    onScraperDismissSelection()
                    if (!restoreContextMenuState()) {
                        // Hidden only when restoring reported false.
                        setShowContextMenu(false)
                    }
                    setScraperContextMenuPinned(false)
                },
            ),
        )
    }
    // Installed and shown after the full list is built, and focus is bumped last.
    setContextMenuContextualOverride(actions)
    setShowContextMenu(true)
    bumpContextMenuFocusKey()
}

/**
 * Picks the art for a row's in-menu preview in priority order: a slideshow of the slides that have
 * a non-blank uri, else the detail background media, else fallback. A null receiver returns
 * fallback straight away.
 */
private fun ScraperMatchPreview?.toContextMenuPreview(
    fallback: ContextMenuPreview,
): ContextMenuPreview {
    if (this == null) return fallback
    // Slides with a null or blank uri are dropped: slides with uris "" and "a" give a slideshow of
    // one item.
    val slides = slides.mapNotNull { slide ->
        val uri = slide.uri
        if (uri.isNullOrBlank()) return@mapNotNull null
        ContextMenuPreview.Media(
            uri = Uri.parse(uri),
            isVideo = slide.isVideo,
            title = slide.title,
            subtitle = slide.subtitle,
        )
    }
    // A slideshow wins whenever at least one usable slide remains, even if a detail background
    // exists.
    if (slides.isNotEmpty()) {
        return ContextMenuPreview.Slideshow(items = slides)
    }
    // No usable slides and no detail background gives the fallback placeholder.
    val media = detailBackground ?: return fallback
    // A blank background uri also falls back rather than producing Media with an empty Uri.
    val uri = media.uri?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) } ?: return fallback
    return ContextMenuPreview.Media(
        uri = uri,
        isVideo = media.isVideo,
        title = media.title,
        subtitle = media.subtitle,
    )
}

/**
 * Picks the detail background art with the opposite priority to the menu preview: the detail
 * background first, then the first slide. A null receiver gives null.
 */
private fun ScraperMatchPreview?.toDetailBackgroundPreview(): DetailBackgroundPreview? {
    if (this == null) return null
    // The first slide is taken only when detailBackground is null; a present background with a
    // blank uri yields null below and does not fall through to the slides.
    val media = detailBackground ?: slides.firstOrNull() ?: return null
    // A null or blank uri gives null, so the caller sets a null preview for that match.
    val uri = media.uri?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) } ?: return null
    return DetailBackgroundPreview(uri = uri, isVideo = media.isVideo)
}

/**
 * Uses only the match's title media: a null receiver, a null title or a blank uri gives null, and
 * the caller then clears the title preview.
 */
private fun ScraperMatchPreview?.toDetailTitlePreview(): DetailTitlePreview? {
    val uri = this?.title?.uri?.takeIf { it.isNotBlank() }?.let { Uri.parse(it) } ?: return null
    return DetailTitlePreview(uri = uri)
}
