/*
 * Bundles every action a platform context menu can trigger into one value of function-typed
 * properties, so menu code calls these handlers instead of changing launcher state itself. The
 * host builds one instance and wires in only the handlers it supports. The menu then calls them as
 * the user picks entries, passing console tabs, ROM items, scraper definitions or plain values as
 * arguments. Nothing here holds state or needs a call order; each property is an independent
 * lambda the host owns.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import android.net.Uri
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.addConsole.ConsoleSortMode
import com.calnovik.launcher.ui.home.shared.RomCategoryLayoutMode
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperJobState
import com.calnovik.scrapers.ScraperSelectionPrompt
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.LinkedAppBehavior
import com.calnovik.settings.RomArtworkAlignment
import com.calnovik.settings.RomTitleSectionMode
import com.calnovik.settings.TrophyIconCorner

/**
 * Every handler except onFocusRecovery defaults to a no-op lambda, so an entry the host did not
 * wire in does nothing when chosen rather than failing. onFocusRecovery defaults to null, so
 * callers must check for null or use a safe call before invoking it. As a data class, equality
 * compares each lambda with the lambda's own equals, which for most lambdas means the same
 * instance. An instance rebuilt with fresh lambdas then never equals the old one, and copy() can
 * replace a few handlers while keeping the rest. onAddDirectory receives a () -> Unit that the
 * host may call once the directory step is done.
 */
data class PlatformMenuHostCallbacks(
    val onAddConsole: () -> Unit = {},
    val onEditConsole: (String?) -> Unit = {},
    val onSaveConsole: () -> Unit = {},
    val onDeleteConsole: () -> Unit = {},
    val onToggleRomShortcut: (String, Boolean) -> Unit = { _, _ -> },
    val onSelectConsole: (String) -> Unit = {},
    val onSelectEmulator: (String) -> Unit = {},
    val onSelectEmulatorPackage: (String) -> Unit = {},
    val onSelectCommand: (String) -> Unit = {},
    val onTabLabelChange: (String) -> Unit = {},
    val onAddDirectory: ((() -> Unit) -> Unit) = {},
    val onRemoveDirectory: (Uri) -> Unit = {},
    val onDefaultLaunchPreferenceChange: (AppLaunchPreference) -> Unit = {},
    val onConsoleSortModeChange: (ConsoleSortMode) -> Unit = {},
    val onConsoleSearchQueryChange: (String) -> Unit = {},
    val onSearch: () -> Unit = {},
    val onClearSearch: () -> Unit = {},
    val onApplyRomSearch: (String) -> Unit = {},
    val onIncreaseDensity: () -> Unit = {},
    val onDecreaseDensity: () -> Unit = {},
    val onChangeLayout: (BrowserLayoutMode, BrowserListLayout?) -> Unit = { _, _ -> },
    val onChangeCategoryLayout: (RomCategoryLayoutMode) -> Unit = {},
    val onToggleEditMode: () -> Unit = {},
    val onIncreaseCategoryGridDensity: () -> Unit = {},
    val onDecreaseCategoryGridDensity: () -> Unit = {},
    val onSetCategoryGridRows: (Int) -> Unit = {},
    val onSetCategoryGridColumns: (Int) -> Unit = {},
    val onSetCategoryListRows: (Int) -> Unit = {},
    val onSetCategoryXmbIconSizeLevel: (Int) -> Unit = {},
    val onSetRomBrowserGridRows: (Int) -> Unit = {},
    val onSetRomBrowserGridColumns: (Int) -> Unit = {},
    val onSetRomBrowserCompactRows: (Int) -> Unit = {},
    val onSetRomBrowserHorizontalIconSizeLevel: (Int) -> Unit = {},
    val onSetRomBrowserVerticalNeighbors: (Int) -> Unit = {},
    val onSetRomBrowserXmbIconSizeLevel: (Int) -> Unit = {},
    val onSetPreferZoomedArtwork: (String, Boolean) -> Unit = { _, _ -> },
    val onSetArtworkAlignment: (String, RomArtworkAlignment) -> Unit = { _, _ -> },
    val onSetTitleSectionMode: (String, RomTitleSectionMode) -> Unit = { _, _ -> },
    val onSetTrophyIconCorner: (String, TrophyIconCorner) -> Unit = { _, _ -> },
    val onSetTrophyIconAlpha: (String, Float) -> Unit = { _, _ -> },
    val onShowTrophyAlphaEditor: (String?) -> Unit = {},
    val onSetTabPreferNativeRomIconSize: (String, Boolean) -> Unit = { _, _ -> },
    val onSetTabRomIconAspectRatioPresetId: (String, String) -> Unit = { _, _ -> },
    val onSetRomPreferNativeRomIconSize: (String, Boolean) -> Unit = { _, _ -> },
    val onSetRomIconAspectRatioPresetId: (String, String) -> Unit = { _, _ -> },
    val onSetRomArtworkAlignment: (String, RomArtworkAlignment) -> Unit = { _, _ -> },
    val onSetRomTitleSectionMode: (String, RomTitleSectionMode) -> Unit = { _, _ -> },
    val onSetRomCustomName: (String, String?) -> Unit = { _, _ -> },
    val onSetRomTrophyIconCorner: (String, TrophyIconCorner) -> Unit = { _, _ -> },
    val onSetRomTrophyIconAlpha: (String, Float) -> Unit = { _, _ -> },
    val onUpdateRomLaunchPreference: (String, AppLaunchPreference) -> Unit = { _, _ -> },
    val onUpdateRomLinkedPreference: (String, String?, LinkedAppBehavior) -> Unit = { _, _, _ -> },
    val onUpdateRomCommandPreference: (String, String?, String?) -> Unit = { _, _, _ -> },
    val onToggleRomVisibility: (String, String, Boolean) -> Unit = { _, _, _ -> },
    val onShowGameInfo: (RomItem, String?) -> Unit = { _, _ -> },
    val onShowRetroAchievements: () -> Unit = {},
    val onManageConsoleMedia: (BrowserTabState, ManagedMediaSlot) -> Unit = { _, _ -> },
    val onManageRomMedia: (RomItem, ManagedMediaSlot) -> Unit = { _, _ -> },
    val onManageRomMediaAtIndex: (RomItem, ManagedMediaSlot, Int) -> Unit = { _, _, _ -> },
    val onDeleteConsoleRomsMedia: (BrowserTabState, ManagedMediaSlot) -> Unit = { _, _ -> },
    val onDeleteRomMedia: (RomItem, ManagedMediaSlot) -> Unit = { _, _ -> },
    val onDeleteRomMediaAtIndex: (RomItem, ManagedMediaSlot, Int) -> Unit = { _, _, _ -> },
    val onGenerateHashes: (BrowserTabState, List<RomItem>) -> Unit = { _, _ -> },
    val onRefreshRetroData: (BrowserTabState, List<RomItem>) -> Unit = { _, _ -> },
    val onGenerateHashesAllConsoles: (List<Pair<String, List<RomItem>>>) -> Unit = {},
    val onRefreshRetroDataAllConsoles: (List<Pair<String, List<RomItem>>>) -> Unit = {},
    val onScrapeConsole: (
        ScraperDefinition,
        List<RomItem>,
        String?,
        Boolean,
    ) -> Unit = { _, _, _, _ -> },
    val onScrapeRom: (
        ScraperDefinition,
        RomItem,
        String?,
        Boolean,
    ) -> Unit = { _, _, _, _ -> },
    val onScrapeRomCustom: (ScraperDefinition, RomItem, String?) -> Unit = { _, _, _ -> },
    val onScrapeAllConsoles: (
        ScraperDefinition,
        List<Pair<String, List<RomItem>>>,
        Boolean,
    ) -> Unit = { _, _, _ -> },
    val onShowScraperSelectionMenu: (
        ScraperSelectionPrompt,
        Boolean,
    ) -> Unit = { _, _ -> },
    val onShowScraperProgressMenu: (ScraperJobState) -> Unit = {},
    val setScraperContextMenuPinned: (Boolean) -> Unit = {},
    val onOpenBackgroundTask: (String) -> Unit = {},
    val onRefreshConsoleMetadata: (String) -> Unit = {},
    val onShowCategoryMenu: (BrowserTabState, List<RomItem>) -> Unit = { _, _ -> },
    val onShowRomBrowserMenu: (BrowserTabState, RomItem?) -> Unit = { _, _ -> },
    val onShowAddDialog: () -> Unit = {},
    val onShowEditDialog: (String?) -> Unit = {},
    val onDismiss: () -> Unit = {},
    val onShowIisuSettings: () -> Unit = {},
    val onShowDiscord: () -> Unit = {},
    val onShowThorSettings: () -> Unit = {},
    val onFocusRecovery: (() -> Unit)? = null,
)
