/*
 * Fills an ItemListBuilder with the app browser's context menu each time it is invoked. Entries
 * from SharedUtils.collectProviders are added first. Next comes an "app_options" action, added
 * only when a shortcut is present, followed by the "customize_apps" and "dynamic_borders" actions
 * and finally a utility grid of four entries. The constructor only stores its arguments, and every
 * state holder is read inside invoke, so each call reflects the holders' values at that moment.
 * appSettings is handed to most of the actions built here, so they all call back into the same
 * object.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AppContextMenuProvider implements UnaryAction {
    public final Context context;
    public final AppMenuCallbacks appSettings;
    public final AppInfo2 shortcutInfo;
    public final boolean onHomePage;
    public final boolean advancedEnabled;
    public final List mediaItems;
    public final RomItem romItem;
    public final String packageName;
    public final boolean launchOptionsEnabled;
    public final boolean showLaunchOptions;
    public final LaunchConfig launchConfig;
    public final String widgetName;
    public final SupportFlag isRomSupported;
    public final RunEnvironment settingsRepo;
    public final EmulatorMode restoreCommand;
    public final EmulatorMode resetCommand;
    public final EmulatorMode showAdvanced;
    public final BrowserState browserState;
    public final ThemeMediaSelection rowBuilder;
    public final ThemeMediaSelection scraperState;
    public final ThemeMediaSelection collectionState;
    public final Map optionMap;
    public final Map scraperOptions;
    public final ThemeMediaSelection settingsState;
    public final ItemDataProvider launchOptionsStore;
    public final List launchArgs;
    public final ConsoleHost settingsNav;
    public final boolean romInfo;
    public final boolean romSettings;
    public final ViewportState viewportState;
    public final DeviceProfile deviceProfile;
    public final boolean fromWidget;
    public final AppBrowserLayoutMode appLayoutMode;
    public final AppBrowserListLayout listLayout;
    public final boolean supportsVerticalCarousel;
    public final boolean showHints;
    public final boolean showCards;
    public final boolean appsModeEnabled;
    /**
     * Read in invoke as a Number and converted to long, so it must hold a non-null Number when the
     * menu is built.
     */
    public final MutableStateHolder cacheTimeState;
    /**
     * Must hold a non-null String when invoke runs; both that value and a ValueAction wrapping
     * this holder go into the app options content.
     */
    public final MutableStateHolder packageLabelState;
    public final MutableIntHolder sortOrderState;
    public final MutableIntHolder layoutModeState;
    /**
     * Handled like packageLabelState: the current String value and a ValueAction over the holder
     * are both passed on, and the value must be non-null.
     */
    public final MutableStateHolder launchPathState;
    /**
     * Read as a Map in invoke; a null value stops invoke with a NullPointerException.
     */
    public final AnimatedState widgetArgsState;

    /**
     * Stores references only; no argument is checked here, so null problems surface later in
     * invoke.
     */
    public AppContextMenuProvider(Context context, AppMenuCallbacks appSettings, AppInfo2 shortcutInfo, boolean onHomePage, boolean advancedEnabled, List mediaItems, RomItem romItem, String packageName, boolean launchOptionsEnabled, boolean showLaunchOptions, LaunchConfig launchConfig, String widgetName, SupportFlag isRomSupported, RunEnvironment settingsRepo, EmulatorMode restoreCommand, EmulatorMode resetCommand, EmulatorMode showAdvanced, BrowserState browserState, ThemeMediaSelection rowBuilder, ThemeMediaSelection scraperState, ThemeMediaSelection collectionState, Map optionMap, Map scraperOptions, ThemeMediaSelection settingsState, ItemDataProvider launchOptionsStore, List launchArgs, ConsoleHost settingsNav, boolean romInfo, boolean romSettings, ViewportState viewportState, DeviceProfile deviceProfile, boolean fromWidget, boolean serverConnected, AppBrowserLayoutMode appLayoutMode, AppBrowserListLayout listLayout, boolean supportsVerticalCarousel, boolean showHints, boolean showCards, boolean appsModeEnabled, MutableStateHolder cacheTimeState, MutableStateHolder packageLabelState, MutableIntHolder sortOrderState, MutableIntHolder layoutModeState, MutableStateHolder launchPathState, MutableStateHolder widgetArgsState) {
        this.context = context;
        this.appSettings = appSettings;
        this.shortcutInfo = shortcutInfo;
        this.onHomePage = onHomePage;
        this.advancedEnabled = advancedEnabled;
        this.mediaItems = mediaItems;
        this.romItem = romItem;
        this.packageName = packageName;
        this.launchOptionsEnabled = launchOptionsEnabled;
        this.showLaunchOptions = showLaunchOptions;
        this.launchConfig = launchConfig;
        this.widgetName = widgetName;
        this.isRomSupported = isRomSupported;
        this.settingsRepo = settingsRepo;
        this.restoreCommand = restoreCommand;
        this.resetCommand = resetCommand;
        this.showAdvanced = showAdvanced;
        this.browserState = browserState;
        this.rowBuilder = rowBuilder;
        this.scraperState = scraperState;
        this.collectionState = collectionState;
        this.optionMap = optionMap;
        this.scraperOptions = scraperOptions;
        this.settingsState = settingsState;
        this.launchOptionsStore = launchOptionsStore;
        this.launchArgs = launchArgs;
        this.settingsNav = settingsNav;
        this.romInfo = romInfo;
        this.romSettings = romSettings;
        this.viewportState = viewportState;
        this.deviceProfile = deviceProfile;
        this.fromWidget = fromWidget;
        this.appLayoutMode = appLayoutMode;
        this.listLayout = listLayout;
        this.supportsVerticalCarousel = supportsVerticalCarousel;
        this.showHints = showHints;
        this.showCards = showCards;
        this.appsModeEnabled = appsModeEnabled;
        this.cacheTimeState = cacheTimeState;
        this.packageLabelState = packageLabelState;
        this.sortOrderState = sortOrderState;
        this.layoutModeState = layoutModeState;
        this.launchPathState = launchPathState;
        this.widgetArgsState = widgetArgsState;
    }

    @Override
    public final Object invoke(Object target) {
        // The argument must be an ItemListBuilder; any other type fails with ClassCastException
        // before anything is added.
        ItemListBuilder builder = (ItemListBuilder) target;
        builder.getClass();
        AppMenuCallbacks appSettings = this.appSettings;
        Context context = this.context;
        // The provider entries go into the builder before any of the menu items built below.
        Iterator providers = SharedUtils.collectProviders(context, appSettings.quickAccessDelayMs, appSettings.playbackAllowed, appSettings.suspendedImageKey, appSettings.heroOverlay, appSettings.drawDepth, appSettings.pendingState, appSettings.pendingAnimated).iterator();
        while (providers.hasNext()) {
            builder.addEntry((KeyedItem) providers.next());
        }
        // Current values are read once here and passed on as plain values. The holders themselves
        // are also wrapped in ValueAction and StepperItem objects, so the content receives both
        // the snapshot and the holder.
        long cacheTime = ((Number) this.cacheTimeState.getValue()).longValue();
        MutableStateHolder packageLabelState = this.packageLabelState;
        String packageLabel = (String) packageLabelState.getValue();
        MutableIntHolder sortOrderState = this.sortOrderState;
        int sortOrder = sortOrderState.getIntValue();
        MutableIntHolder layoutModeState = this.layoutModeState;
        int layoutMode = layoutModeState.getIntValue();
        ValueAction packageLabelAction = new ValueAction(7, packageLabelState);
        StepperItem sortOrderStepper = new StepperItem(sortOrderState, 1);
        StepperItem layoutModeStepper = new StepperItem(layoutModeState, 2);
        MutableStateHolder launchPathState = this.launchPathState;
        String launchPath = (String) launchPathState.getValue();
        ValueAction launchPathAction = new ValueAction(6, launchPathState);
        Map widgetArgs = (Map) this.widgetArgsState.getValue();
        CallbackAction callbackAction = new CallbackAction(appSettings);
        RomItem romItem = this.romItem;
        // The two SelectionAction objects share romItem and appSettings and differ only in their
        // last argument, 0 or 1. They reach the app options content as firstSelection and
        // secondSelection.
        SelectionAction firstSelection = new SelectionAction(romItem, appSettings, 0);
        SelectionAction secondSelection = new SelectionAction(romItem, appSettings, 1);
        List mediaItems = this.mediaItems;
        // Each getClass call throws NullPointerException for a null value. They run after the
        // provider entries are already in the builder, so a null here leaves a builder holding
        // only those entries.
        mediaItems.getClass();
        EmulatorMode resetCommand = this.resetCommand;
        resetCommand.getClass();
        EmulatorMode showAdvanced = this.showAdvanced;
        showAdvanced.getClass();
        BrowserState browserState = this.browserState;
        browserState.getClass();
        Map optionMap = this.optionMap;
        optionMap.getClass();
        Map scraperOptions = this.scraperOptions;
        scraperOptions.getClass();
        packageLabel.getClass();
        ItemDataProvider launchOptionsStore = this.launchOptionsStore;
        launchOptionsStore.getClass();
        launchPath.getClass();
        List launchArgs = this.launchArgs;
        launchArgs.getClass();
        widgetArgs.getClass();
        ConsoleHost settingsNav = this.settingsNav;
        settingsNav.getClass();
        AppInfo2 shortcutInfo = this.shortcutInfo;
        String packageName = this.packageName;
        // Without a shortcut, the app_options entry is skipped entirely, but the remaining actions
        // and the grid are still added.
        if (shortcutInfo != null) {
            String title = shortcutInfo.title;
            AppOverride override = (AppOverride) browserState.appOverrides.get(shortcutInfo.id);
            // A blank custom title falls back to the app's own title.
            String displayTitle;
            // Only a non-blank customTitle replaces the title. A missing override, a null
            // customTitle or a customTitle of "  " all leave displayTitle equal to title.
            if (override != null) {
                displayTitle = override.customTitle;
                if (displayTitle != null) {
                    if (TextChecks.isBlank(displayTitle)) {
                        displayTitle = null;
                    }
                    if (displayTitle == null) {
                        displayTitle = title;
                    }
                } else {
                    displayTitle = title;
                }
            } else {
                displayTitle = title;
            }
            boolean onHomePage = this.onHomePage;
            String homePageLabel;
            // The label offers the opposite of the current state: an app already on the home page
            // gets the remove string, and any other app gets the add string.
            if (onHomePage) {
                homePageLabel = context.getString(com.calnovik.R.string.quick_access_remove_from_home_page);
            } else {
                homePageLabel = context.getString(com.calnovik.R.string.quick_access_add_to_home_page);
            }
            homePageLabel.getClass();
            MenuIcon appOptionsIcon = AppOptionsIcon.create();
            // The action row itself is labeled with title, not displayTitle; displayTitle only
            // reaches AppOptionsContent.
            ItemListBuilder.addAction(builder, "app_options", title, null, null, appOptionsIcon, null,
                    new AppOptionsContent(shortcutInfo, context, optionMap, romItem, browserState, mediaItems,
                    this.launchOptionsEnabled, displayTitle, appSettings, homePageLabel, onHomePage, this.rowBuilder,
                    cacheTime, this.collectionState, sortOrder, sortOrderStepper, this.scraperState, scraperOptions,
                    layoutMode, layoutModeStepper, this.settingsState, launchOptionsStore, packageLabel,
                    packageLabelAction, packageName, this.showLaunchOptions, launchPathAction, this.launchConfig,
                    launchArgs, launchPath, callbackAction, this.widgetName, widgetArgs, this.settingsRepo,
                    settingsNav, this.isRomSupported, this.romInfo, firstSelection, this.romSettings,
                    secondSelection, this.restoreCommand, resetCommand, showAdvanced, this.advancedEnabled),
                    236);
        }
        DeviceProfile deviceProfile = this.deviceProfile;
        deviceProfile.getClass();
        String customizeLabel = context.getString(com.calnovik.R.string.app_context_menu_customize_apps);
        customizeLabel.getClass();
        Integer appsIcon = com.calnovik.R.drawable.apps;
        // This action passes a drawable resource id in the second icon slot and leaves the
        // MenuIcon slot null, the reverse of the app_options and dynamic_borders actions.
        ItemListBuilder.addAction(builder, "customize_apps", customizeLabel, null, null, null, appsIcon,
                new CustomizeAppsContent(this.viewportState, browserState, this.fromWidget, deviceProfile, context,
                this.showCards, this.showHints, appSettings, this.appLayoutMode, this.listLayout,
                this.supportsVerticalCarousel),
                412);
        String bordersLabel = context.getString(com.calnovik.R.string.context_menu_dynamic_borders);
        bordersLabel.getClass();
        // The DynamicBordersCardBuilder receives settingsNav and browserState together with a
        // fixed 0.
        ItemListBuilder.addAction(builder, "dynamic_borders", bordersLabel, null, null, BordersIcon.create(), null,
                new DynamicBordersCardBuilder(context, settingsNav, browserState, 0), 236);
        // The package name is the format argument of the refresh string, so the label names the
        // package being refreshed.
        String refreshLabel = context.getString(com.calnovik.R.string.app_context_menu_refresh_metadata_of, packageName);
        refreshLabel.getClass();
        MenuIcon refreshIcon = RefreshIcon.create();
        // The refresh, edit-mode and search grid entries all wrap appSettings in a RefreshAction
        // and differ only by the integer 10, 11 or 12.
        RefreshAction refreshAction = new RefreshAction(appSettings, 10);
        MenuEntry refreshEntry = new MenuEntry("refresh_metadata", refreshLabel, refreshIcon, null, null, null, null,
                false, null, refreshAction, null, null, null, null, null, null, null, null, null, null, null, false,
                16776696);
        boolean appsModeEnabled = this.appsModeEnabled;
        // Label and icon both follow appsModeEnabled: true gives the disable string with
        // ExitEditIcon, and false gives the enable string with EditModeIcon.
        String editModeLabel = appsModeEnabled
                ? context.getString(com.calnovik.R.string.app_context_menu_disable_show_hide_apps_mode)
                : context.getString(com.calnovik.R.string.app_context_menu_enable_show_hide_apps_mode);
        editModeLabel.getClass();
        MenuIcon editModeIcon = appsModeEnabled ? ExitEditIcon.create() : EditModeIcon.create();
        // Entries are placed into the array in the order refresh, edit mode, search, borders
        // before listOf builds the grid list.
        MenuEntry[] entries = new MenuEntry[4];
        entries[0] = refreshEntry;
        RefreshAction editModeAction = new RefreshAction(appSettings, 11);
        entries[1] = new MenuEntry("edit_mode", editModeLabel, editModeIcon, null, null, null, null, false, null,
                editModeAction, null, null, null, null, null, null, null, null, null, null, null, false, 16776696);
        String searchLabel = context.getString(com.calnovik.R.string.global_search_title);
        searchLabel.getClass();
        MenuIcon searchIcon = SearchIcon.create();
        RefreshAction searchAction = new RefreshAction(appSettings, 12);
        entries[2] = new MenuEntry("global_search", searchLabel, searchIcon, null, null, null, null, false, null,
                searchAction, null, null, null, null, null, null, null, null, null, null, null, false, 16776696);
        String gridBordersLabel = context.getString(com.calnovik.R.string.context_menu_dynamic_borders);
        gridBordersLabel.getClass();
        MenuIcon bordersIcon = BordersIcon.create();
        StaticAction bordersAction = new StaticAction(23);
        // This entry reuses the key "dynamic_borders" of the standalone action added above. It is
        // the only grid entry with a non-null ninth argument and with a StaticAction in place of a
        // RefreshAction over appSettings.
        entries[3] = new MenuEntry("dynamic_borders", gridBordersLabel, bordersIcon, null, null, null, null, false,
                "dynamic_borders", bordersAction, null, null, null, null, null, null, null, null, null, null, null,
                false, 16776440);
        List gridEntries = ListFactory.listOf(entries);
        // The grid is added last, after every single action.
        ItemListBuilder.addGrid(builder, "app_browser_root_action_grid", null, GridStyle.UtilityGrid, gridEntries, 6);
        // The result is only the unit value; the builder's contents are the real output.
        return UnitValue.INSTANCE;
    }
}
