/*
 * Fills a platform context menu when invoked with a MenuBuilder. The constructor only stores the
 * state it is given. invoke first adds the common items, then a console options submenu when a
 * category is present and a scrape-all submenu when there is something to scrape. It then always
 * adds the borders and layout submenus and finishes with a grid of quick actions. Per-category
 * display settings are read from the maps in uiState with fixed defaults, and are handed to the
 * menu classes that build each submenu.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;

public final class PlatformActions implements ObjectFunction {
    /**
     * Supplies every localized label in the menu and is handed to the submenus.
     */
    public final Context context;
    /**
     * Provides the anchor id and handlers for the common items; the same object is given to
     * submenus and grid actions.
     */
    public final PlatformContextMenuCallbacks callbacks;
    /**
     * May be null, in which case the whole console options submenu is skipped.
     */
    public final Category category;
    public final BrowserUiState uiState;
    public final List launchTargets;
    /**
     * Only makes the index available when PlatformIndex also finds an entry for the category's
     * platform.
     */
    public final boolean platformIndexEnabled;
    /**
     * The scrape-all submenu and its grid entry both require this list and scraperSources to be
     * non-empty.
     */
    public final List scrapableConsoles;
    public final List scraperSources;
    public final ThemeMediaSelection themeMedia;
    public final ConsoleHost consoleHost;
    public final ThemeMediaSelection logoMedia;
    public final ThemeMediaSelection backgroundMedia;
    public final ThemeMediaSelection videoMedia;
    public final StateHolder optionsDialogState;
    public final ClickAction onThemeClick;
    public final ClickAction onArtworkClick;
    public final ClickAction onEmulatorClick;
    public final ClickAction onRenameClick;
    public final IntStateHolder selectedOptionIndex;
    public final String optionsTitle;
    public final StateHolder scrapeDialogState;
    public final IntStateHolder scrapeProgress;
    public final StateHolder emulatorDialogState;
    public final List emulatorOptions;
    public final List coreOptions;
    public final List launcherOptions;
    public final StateHolder scraperDialogState;
    public final IntStateHolder scraperIndex;
    public final StateHolder scraperResultState;
    public final boolean showPlatformLabels;
    public final CategoryLayoutMode layoutMode;
    public final SettingsSnapshot settings;
    public final boolean darkTheme;
    public final boolean compactLayout;
    public final SettingsCallbacks settingsCallbacks;
    public final ColorScheme2 colorScheme;
    public final ObjectFunction onSettingChanged;
    public final IntStateHolder columnCount;
    public final IntStateHolder rowCount;
    public final IntStateHolder iconSize;
    public final IntStateHolder itemSpacing;
    public final String addConsoleLabel;
    /**
     * Selects between the start-reordering and stop-reordering labels on the reorder entry.
     */
    public final boolean reorderingConsoles;
    /**
     * When set and the layout is not Grid, the reorder entry gains a hint text and the
     * CompactTwoLine style.
     */
    public final boolean gridRequiredForReorder;
    public final ClickAction onReorderClick;

    /**
     * Stores every reference as given, without copying or checking it; all of the menu logic runs
     * in invoke.
     */
    public PlatformActions(Context context, PlatformContextMenuCallbacks callbacks, Category category,
            BrowserUiState uiState, List launchTargets, boolean platformIndexEnabled, List scrapableConsoles,
            List scraperSources, ThemeMediaSelection themeMedia, ConsoleHost consoleHost,
            ThemeMediaSelection logoMedia, ThemeMediaSelection backgroundMedia, ThemeMediaSelection videoMedia,
            StateHolder optionsDialogState, ClickAction onThemeClick, ClickAction onArtworkClick,
            ClickAction onEmulatorClick, ClickAction onRenameClick, IntStateHolder selectedOptionIndex,
            String optionsTitle, StateHolder scrapeDialogState, IntStateHolder scrapeProgress,
            StateHolder emulatorDialogState, List emulatorOptions, List coreOptions, List launcherOptions,
            StateHolder scraperDialogState, IntStateHolder scraperIndex, StateHolder scraperResultState,
            boolean showPlatformLabels, CategoryLayoutMode layoutMode, SettingsSnapshot settings, boolean darkTheme,
            boolean compactLayout, SettingsCallbacks settingsCallbacks, ColorScheme2 colorScheme,
            ObjectFunction onSettingChanged, IntStateHolder columnCount, IntStateHolder rowCount,
            IntStateHolder iconSize, IntStateHolder itemSpacing, String addConsoleLabel, boolean reorderingConsoles,
            boolean gridRequiredForReorder, ClickAction onReorderClick) {
        this.context = context;
        this.callbacks = callbacks;
        this.category = category;
        this.uiState = uiState;
        this.launchTargets = launchTargets;
        this.platformIndexEnabled = platformIndexEnabled;
        this.scrapableConsoles = scrapableConsoles;
        this.scraperSources = scraperSources;
        this.themeMedia = themeMedia;
        this.consoleHost = consoleHost;
        this.logoMedia = logoMedia;
        this.backgroundMedia = backgroundMedia;
        this.videoMedia = videoMedia;
        this.optionsDialogState = optionsDialogState;
        this.onThemeClick = onThemeClick;
        this.onArtworkClick = onArtworkClick;
        this.onEmulatorClick = onEmulatorClick;
        this.onRenameClick = onRenameClick;
        this.selectedOptionIndex = selectedOptionIndex;
        this.optionsTitle = optionsTitle;
        this.scrapeDialogState = scrapeDialogState;
        this.scrapeProgress = scrapeProgress;
        this.emulatorDialogState = emulatorDialogState;
        this.emulatorOptions = emulatorOptions;
        this.coreOptions = coreOptions;
        this.launcherOptions = launcherOptions;
        this.scraperDialogState = scraperDialogState;
        this.scraperIndex = scraperIndex;
        this.scraperResultState = scraperResultState;
        this.showPlatformLabels = showPlatformLabels;
        this.layoutMode = layoutMode;
        this.settings = settings;
        this.darkTheme = darkTheme;
        this.compactLayout = compactLayout;
        this.settingsCallbacks = settingsCallbacks;
        this.colorScheme = colorScheme;
        this.onSettingChanged = onSettingChanged;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.iconSize = iconSize;
        this.itemSpacing = itemSpacing;
        this.addConsoleLabel = addConsoleLabel;
        this.reorderingConsoles = reorderingConsoles;
        this.gridRequiredForReorder = gridRequiredForReorder;
        this.onReorderClick = onReorderClick;
    }

    @Override
    public final Object invoke(Object o) {
        // The argument must be a MenuBuilder; any other type fails this cast.
        MenuBuilder builder = (MenuBuilder) o;
        PlatformContextMenuCallbacks callbacks = this.callbacks;
        Context context = this.context;
        // The common items are added before every other entry, ahead of all submenus and the grid.
        Iterator iterator = CommonUtils.commonMenuItems(context, callbacks.anchorId, callbacks.onMenuAction,
                callbacks.onOpen, callbacks.onRename, callbacks.onHide, callbacks.onShowInfo, callbacks.onDismiss)
                .iterator();
        while (iterator.hasNext()) {
            builder.add((KeyedItem) iterator.next());
        }
        Category category = this.category;
        BrowserUiState uiState = this.uiState;
        List scrapableConsoles = this.scrapableConsoles;
        ConsoleHost consoleHost = this.consoleHost;
        StateHolder scrapeDialogState = this.scrapeDialogState;
        if (category != null) {
            String categoryId = category.id;
            // The "tab:" plus category id key is looked up in homeTabKeys; its presence decides
            // between the remove-from-home and add-to-home labels and is also passed on as onHome.
            String homeKey = StringConcat.of("tab:", categoryId);
            boolean onHome = uiState.homeTabKeys.contains(homeKey);
            String homeLabel = onHome ? context.getString(com.calnovik.R.string.context_menu_remove_from_home)
                    : context.getString(com.calnovik.R.string.context_menu_add_to_home);
            List launchTargets = this.launchTargets;
            // True when at least one target is not a folder
            boolean hasNonFolderTarget = false;
            for (Object target : launchTargets) {
                if (!CommonUtils.areEqual(((LaunchTarget) target).uri.getScheme(), "iisufolder")) {
                    hasNonFolderTarget = true;
                    break;
                }
            }
            // Two lazy values are built, the second wrapping the first, and both are passed to the
            // options submenu.
            LazyValue targetsLazy = UiFactories.lazyOf(LazyMode.NONE, new ListSupplier(3, launchTargets));
            LazyValue derivedLazy = UiFactories.lazyOf(LazyMode.NONE, new LazySupplier(14, targetsLazy));
            String sourceCategoryId = category.id;
            CategorySource source = category.source;
            PlatformSource platform;
            // Only a PlatformSource supplies origin, platform id, configuration key and file
            // extensions; any other source leaves these null, so fromRomm, localVita and
            // indexAvailable all become false.
            if (source instanceof PlatformSource) {
                platform = (PlatformSource) source;
            } else {
                platform = null;
            }
            LibraryOrigin origin = platform != null ? platform.origin : null;
            boolean fromRomm = origin == LibraryOrigin.Romm;
            String platformId = platform != null ? platform.platformId : null;
            // True when the platform id matches "psvita" and the library did not come from Romm.
            boolean localVita = StringChecks.matches(platformId, "psvita") && !fromRomm;
            Integer platformIndex;
            if (platform != null) {
                platformIndex = PlatformIndex.find(platform.configKey, platform.platformId);
            } else {
                platformIndex = null;
            }
            boolean indexAvailable = platformIndex != null && this.platformIndexEnabled;
            Boolean compactSetting = (Boolean) uiState.compactCategories.get(sourceCategoryId);
            boolean compact = compactSetting != null ? compactSetting.booleanValue() : false;
            Boolean labelsSetting = (Boolean) uiState.categoryLabelVisibility.get(sourceCategoryId);
            // Labels default to the opposite of compact, so a compact category with no explicit
            // label setting hides its labels, while a non-compact one shows them.
            boolean showLabels = labelsSetting != null ? labelsSetting.booleanValue() : !compact;
            LabelAlignment alignmentSetting = (LabelAlignment) uiState.categoryLabelAlignment.get(sourceCategoryId);
            // Each missing per-category entry gets a default: Center alignment, RomOnly filter,
            // TopLeft badge corner, icon scale 1.0 and not pinned.
            LabelAlignment alignment = alignmentSetting == null ? LabelAlignment.Center : alignmentSetting;
            CategoryViewSettings viewSettings = CategorySettingsResolver.resolve(uiState, sourceCategoryId);
            ContentFilter filterSetting = (ContentFilter) uiState.categoryContentFilter.get(sourceCategoryId);
            ContentFilter contentFilter = filterSetting == null ? ContentFilter.RomOnly : filterSetting;
            BadgeCorner cornerSetting = (BadgeCorner) uiState.categoryBadgeCorner.get(sourceCategoryId);
            BadgeCorner badgeCorner = cornerSetting == null ? BadgeCorner.TopLeft : cornerSetting;
            Float scaleSetting = (Float) uiState.categoryIconScale.get(sourceCategoryId);
            float iconScale = scaleSetting != null ? scaleSetting.floatValue() : 1.0F;
            Boolean pinnedSetting = (Boolean) uiState.pinnedCategories.get(sourceCategoryId);
            boolean pinned = pinnedSetting != null ? pinnedSetting : false;
            // Romm-sourced platforms never report playlists. Otherwise a null extension list is
            // replaced by an empty one, so the loop runs zero times, and any extension matching
            // ".m3u" sets the flag.
            boolean hasPlaylists = false;
            if (!fromRomm) {
                List extensions = platform != null ? platform.fileExtensions : null;
                if (extensions == null) {
                    extensions = EmptyItems.INSTANCE;
                }
                for (String extension : (List<String>) extensions) {
                    if (StringChecks.matches(extension, ".m3u")) {
                        hasPlaylists = true;
                        break;
                    }
                }
            }
            String title = category.title;
            // Uses the category id, the same value as sourceCategoryId, and falls back to an empty
            // name when no custom name is stored.
            String customName = (String) uiState.categoryCustomNames.get(categoryId);
            String displayName = customName == null ? "" : customName;
            MenuIcon optionsIcon = ConsoleIcons.optionsIcon();
            ConsoleOptionsMenu optionsMenu = new ConsoleOptionsMenu(displayName, category, title, context,
                    themeMedia, localVita, hasPlaylists, indexAvailable, consoleHost, fromRomm, scrapableConsoles,
                    hasNonFolderTarget, callbacks, homeLabel, homeKey, onHome, pinned, sourceCategoryId, targetsLazy,
                    derivedLazy, logoMedia, backgroundMedia, videoMedia, optionsDialogState, onThemeClick,
                    onArtworkClick, onEmulatorClick, onRenameClick, selectedOptionIndex, optionsTitle,
                    scrapeDialogState, scrapeProgress, emulatorDialogState, viewSettings, emulatorOptions, coreOptions,
                    launcherOptions, contentFilter, badgeCorner, iconScale, showLabels, alignment);
            // Uses the category title as the submenu label and optionsMenu to build its contents.
            MenuBuilder.submenu(builder, "console_options", title, null, null, optionsIcon, null, optionsMenu, 236);
        }
        List scraperSources = this.scraperSources;
        // The same condition guards the scrape entry in the quick action grid further down, so
        // either both scrape entries appear or neither does.
        if (!scrapableConsoles.isEmpty() && !scraperSources.isEmpty()) {
            String scrapeLabel = context.getString(com.calnovik.R.string.platform_context_scrape_all_consoles);
            MenuIcon scrapeIcon = ScrapeIcons.scrapeIcon();
            ScrapeAllMenu scrapeMenu = new ScrapeAllMenu(scrapableConsoles, context, callbacks, scraperDialogState,
                    scrapeDialogState, scraperIndex, scraperSources, scraperResultState);
            MenuBuilder.submenu(builder, "scraper_all_consoles", scrapeLabel, null, null, scrapeIcon, null,
                    scrapeMenu, 236);
        }
        String bordersLabel = context.getString(com.calnovik.R.string.context_menu_dynamic_borders);
        // The borders submenu is added whether or not a category is present.
        MenuBuilder.submenu(builder, "dynamic_borders", bordersLabel, null, null, MenuIcons.bordersIcon(), null,
                new BordersMenu(context, consoleHost, uiState, 2), 236);
        String layoutLabel = context.getString(com.calnovik.R.string.platform_context_customize_platforms);
        Integer layoutIcon = com.calnovik.R.drawable.rom;
        CategoryLayoutMode layoutMode = this.layoutMode;
        LayoutOptionsMenu layoutMenu = new LayoutOptionsMenu(context, showPlatformLabels, layoutMode, settings,
                darkTheme, compactLayout, settingsCallbacks, uiState, callbacks, colorScheme, onSettingChanged,
                columnCount, rowCount, iconSize, itemSpacing);
        // This submenu passes a drawable resource id in the integer icon slot and null in the
        // MenuIcon slot, unlike the submenus above.
        MenuBuilder.submenu(builder, "general_layout_options", layoutLabel, null, null, null, layoutIcon, layoutMenu,
                412);
        // Quick actions are appended in a fixed order: add console, reorder when there is more
        // than one console, global search, scrape when allowed, manage library, dynamic borders.
        ItemListBuilder items = ListBuilders.create();
        MenuIcon addIcon = ActionIcons.addIcon();
        // The add and search entries share the CallbackAction type and are told apart only by the
        // integer passed with the callbacks, here 0 and 1.
        CallbackAction addAction = new CallbackAction(callbacks, 0);
        items.add(new GridAction("add_console", addConsoleLabel, addIcon, null, null, null, null, false, null,
                addAction, null, null, null, null, null, null, null, null, null, null, null, false, 16776696));
        // Reordering is offered only when uiState holds more than one console.
        if (uiState.consoles.size() > 1) {
            boolean gridMode = false;
            if (layoutMode == CategoryLayoutMode.Grid) {
                gridMode = true;
            }
            String reorderLabel = reorderingConsoles
                    ? context.getString(com.calnovik.R.string.platform_context_stop_reordering_consoles)
                    : context.getString(com.calnovik.R.string.platform_context_reorder_consoles);
            MenuIcon reorderIcon = ArrangeIcons.reorderIcon();
            boolean gridRequired = gridRequiredForReorder;
            // The hint and the CompactTwoLine style share one condition: grid mode is required and
            // the current layout is not Grid.
            String reorderHint = gridRequired && !gridMode
                    ? context.getString(com.calnovik.R.string.platform_context_reorder_consoles_must_be_grid_mode)
                    : null;
            EntryStyle style = gridRequired && !gridMode ? EntryStyle.CompactTwoLine : EntryStyle.Default;
            // The action receives whether the layout is currently Grid, together with the
            // callbacks and the click handler.
            ReorderAction reorderAction = new ReorderAction(gridMode, callbacks, onReorderClick);
            items.add(new GridAction("reorder_consoles", reorderLabel, reorderIcon, null, null, null, reorderHint,
                    false, null, reorderAction, null, null, null, null, null, null, null, null, style, null, null,
                    false, 16252344));
        }
        String searchLabel = context.getString(com.calnovik.R.string.global_search_title);
        MenuIcon searchIcon = UiFactories.searchIcon();
        CallbackAction searchAction = new CallbackAction(callbacks, 1);
        items.add(new GridAction("global_search", searchLabel, searchIcon, null, null, null, null, false, null,
                searchAction, null, null, null, null, null, null, null, null, null, null, null, false, 16776696));
        if (!scrapableConsoles.isEmpty() && !scraperSources.isEmpty()) {
            String scrapeLabel = context.getString(com.calnovik.R.string.platform_context_scrape_all_consoles);
            MenuIcon scrapeIcon = ScrapeIcons.scrapeIcon();
            NoOpAction scrapeAction = new NoOpAction(23);
            // Like the borders entry below, this passes a string equal to the key of the matching
            // submenu added earlier, together with a NoOpAction.
            items.add(new GridAction("scraper_all_consoles", scrapeLabel, scrapeIcon, null, null, null, null, false,
                    "scraper_all_consoles", scrapeAction, null, null, null, null, null, null, null, null, null, null,
                    null, false, 16776440));
        }
        String libraryLabel = context.getString(com.calnovik.R.string.context_menu_manage_library);
        MenuIcon libraryIcon = MenuIcons.libraryIcon();
        ContextAction libraryAction = new ContextAction(context, 22);
        items.add(new GridAction("manage_library", libraryLabel, libraryIcon, null, null, null, null, false, null,
                libraryAction, null, null, null, null, null, null, null, null, null, null, null, false, 16776696));
        String bordersEntryLabel = context.getString(com.calnovik.R.string.context_menu_dynamic_borders);
        MenuIcon bordersIcon = MenuIcons.bordersIcon();
        NoOpAction bordersAction = new NoOpAction(23);
        items.add(new GridAction("dynamic_borders", bordersEntryLabel, bordersIcon, null, null, null, null, false,
                "dynamic_borders", bordersAction, null, null, null, null, null, null, null, null, null, null, null,
                false, 16776440));
        // The list is built before being placed as a grid section keyed
        // "platform_root_action_grid" with the UtilityGrid style.
        ItemListBuilder builtItems = ListBuilders.build(items);
        MenuBuilder.grid(builder, "platform_root_action_grid", null, SectionStyle.UtilityGrid, builtItems, 6);
        // The builder has been filled in place, so only the unit value is returned.
        return UnitValue.INSTANCE;
    }
}
