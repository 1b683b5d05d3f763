/*
 * Holds a set of function values as one immutable object, so a host can pass all these handlers
 * through a single parameter. Each handler takes its inputs as arguments, such as an InstalledApp
 * with a ManagedMediaSlot, a RomItem with a ScraperDefinition, or a plain Int for a layout count.
 * Each returns Unit, so any result comes back only through the supplied functions' side effects.
 * Nothing here checks those arguments: a rawIndex or a row count reaches the handler exactly as
 * passed.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.apps.InstalledApp
import com.calnovik.launcher.state.BrowserLayoutMode
import com.calnovik.launcher.state.BrowserListLayout
import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.scrapers.ScraperJobState
import com.calnovik.scrapers.ScraperSelectionPrompt
import com.calnovik.settings.AppLaunchPreference
import com.calnovik.settings.LinkedAppBehavior

/**
 * Every property except onFocusRecovery defaults to a lambda that ignores its arguments. A caller
 * can set only the handlers it needs, and the rest can be called without checks as silent no-ops.
 * onFocusRecovery defaults to null instead, so its absence can be told apart from a no-op, and
 * every call site must check for null first. Because this is a data class, copy() can replace a
 * few handlers and keep the others, and equality compares the stored function objects.
 */
data class AppMenuHostCallbacks(
    val onToggleAppShortcut: (packageName: String, enabled: Boolean) -> Unit = { _, _ -> },
    val onApplySearch: (app: String) -> Unit = { },
    val onScrapeApp: (definition: ScraperDefinition, consoleItem: RomItem, app: String, overwrite: Boolean) -> Unit = { _, _, _, _ -> },
    val onScrapeAppCustom: (definition: ScraperDefinition, consoleItem: RomItem, app: String) -> Unit = { _, _, _ -> },
    val onUpdateAppLinkedPreference: (packageName: String, action: String?, behavior: LinkedAppBehavior) -> Unit = { _, _, _ -> },
    val onUpdateAppLaunchPreference: (packageName: String, preference: AppLaunchPreference) -> Unit = { _, _ -> },
    val onToggleAppVisibility: (packageName: String, visible: Boolean) -> Unit = { _, _ -> },
    val onManageCategoryMedia: (tab: BrowserTabState, slot: ManagedMediaSlot) -> Unit = { _, _ -> },
    val onManageAppMedia: (app: InstalledApp, slot: ManagedMediaSlot) -> Unit = { _, _ -> },
    val onManageAppMediaAtIndex: (app: InstalledApp, slot: ManagedMediaSlot, rawIndex: Int) -> Unit = { _, _, _ -> },
    val onDeleteAppMedia: (app: InstalledApp, slot: ManagedMediaSlot) -> Unit = { _, _ -> },
    val onDeleteAppMediaAtIndex: (app: InstalledApp, slot: ManagedMediaSlot, rawIndex: Int) -> Unit = { _, _, _ -> },
    val onRefreshCategoryMetadata: () -> Unit = { },
    val onToggleEditMode: () -> Unit = { },
    val onIncreaseDensity: () -> Unit = { },
    val onDecreaseDensity: () -> Unit = { },
    val onSetCategoryGridRows: (Int) -> Unit = { },
    val onSetCategoryGridColumns: (Int) -> Unit = { },
    val onSetCategoryListRows: (Int) -> Unit = { },
    val onSetCategoryXmbIconSizeLevel: (Int) -> Unit = { },
    val onSetBrowserGridRows: (Int) -> Unit = { },
    val onSetBrowserGridColumns: (Int) -> Unit = { },
    val onSetBrowserCompactRows: (Int) -> Unit = { },
    val onSetBrowserHorizontalIconSizeLevel: (Int) -> Unit = { },
    val onSetBrowserVerticalNeighbors: (Int) -> Unit = { },
    val onSetBrowserXmbIconSizeLevel: (Int) -> Unit = { },
    val onChangeLayout: (mode: BrowserLayoutMode, listLayout: BrowserListLayout?) -> Unit = { _, _ -> },
    val onShowScraperSelectionMenu: (prompt: ScraperSelectionPrompt, pinned: Boolean) -> Unit = { _, _ -> },
    val onShowScraperProgressMenu: (state: ScraperJobState) -> Unit = { },
    val setScraperContextMenuPinned: (pinned: Boolean) -> Unit = { },
    val onOpenBackgroundTask: (taskKey: String) -> Unit = { },
    val onDismiss: () -> Unit = { },
    val onShowIisuSettings: () -> Unit = { },
    val onShowDiscord: () -> Unit = { },
    val onShowThorSettings: () -> Unit = { },
    val onFocusRecovery: (() -> Unit)? = null
)
