/*
 * Builds the root action menu of the ROM browser when invoked with an ItemListBuilder. The
 * constructor only stores its arguments; invoke reads them and appends, in order, the platform
 * context entries, an optional scrape-all picker, an optional ROM options picker, the layout
 * options picker, and finally a grid group of utility entries. Most stored values are not read
 * directly but forwarded unchanged into the callback objects attached to the pickers, chiefly
 * RomOptionsAction and RomBrowserLayoutApplier. No field is reassigned, so each invoke builds its
 * menu from the same captured state.
 */
package unnamed;

import android.content.Context;

import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class RomBrowserRootActions implements UnaryFunction {
    public final ThemeMediaSelection actionA;
    public final ThemeMediaSelection actionB;
    public final ThemeMediaSelection actionC;
    public final List actions;
    public final DeviceProfile capabilityChecker;
    public final CategoryLayoutMode scanner;
    public final List sectionsB;
    public final boolean allowEdit;
    public final ConsoleHost sortMode;
    public final List sources;
    public final Category consoleInfo;
    public final BrowserState console;
    public final PlatformContextMenuCallbacks settings;
    public final boolean isTablet;
    public final boolean isCompact;
    public final ThemeMediaSelection rootCallback;
    public final EmulatorMode contextA;
    public final List romLists;
    public final LauncherSettingsCallbacks theme;
    public final Context context;
    public final RetroAchievementsState launcher;
    public final ViewportState navigator;
    public final IntStateHolder onClickA;
    public final IntStateHolder onClickB;
    public final UnaryFunction parent;
    public final List extras;
    public final boolean hasGames;
    public final IntStateHolder flagA;
    public final List items;
    public final AppBrowserLayoutMode settingsStore;
    public final boolean editHidden;
    public final List consoles;
    public final IntStateHolder flagB;
    public final IntStateHolder flagD;
    public final IntStateHolder selectedIndex;
    public final boolean showHidden;
    public final boolean showEmpty;
    public final EmulatorMode contextB;
    public final boolean scrapeEnabled;
    public final ObservableState stateA;
    public final ObservableState stateB;
    public final ObservableState stateC;
    public final ObservableState stateD;
    public final ObservableState stateE;
    public final ColorScheme2 dispatcher;
    public final ClickAction labelA;
    public final ClickAction labelB;
    public final ClickAction labelC;
    public final ClickAction labelD;
    public final ClickAction labelE;
    public final ClickAction labelF;
    public final ClickAction labelG;
    public final ClickAction labelH;
    public final ClickAction labelI;
    public final ClickAction labelJ;
    public final boolean isReady;
    public final boolean isLandscape;
    public final boolean isScraping;
    public final Context appContext;
    public final List sectionsA;
    public final Map prefs;
    public final boolean isFolder;
    public final AppBrowserListLayout resolver;
    public final LauncherSettingsSnapshot imageLoader;
    public final RomItem platform;

    /**
     * Stores each argument in a field under its own name with no null checks or copies, so the
     * stored lists are the caller's own list objects.
     */
    public RomBrowserRootActions(Context context, PlatformContextMenuCallbacks platformContextMenuCallbacks, List list, List list2, RomItem romItem, boolean z, DeviceProfile deviceProfile, boolean z2, BrowserState browserState, boolean z3, ThemeMediaSelection themeMediaSelection, Context context2, boolean z4, boolean z5, List list3, List list4, boolean z6, List list5, boolean z7, ThemeMediaSelection themeMediaSelection2, ThemeMediaSelection themeMediaSelection3, ThemeMediaSelection themeMediaSelection4, ObservableState observableState, ClickAction clickAction, ClickAction clickAction2, ClickAction clickAction3, ClickAction clickAction4, IntStateHolder intStateHolder, ObservableState observableState2, IntStateHolder intStateHolder2, ObservableState observableState3, ObservableState observableState4, ObservableState observableState5, ClickAction clickAction5, ClickAction clickAction6, ClickAction clickAction7, IntStateHolder intStateHolder3, ClickAction clickAction8, ClickAction clickAction9, IntStateHolder intStateHolder4, ClickAction clickAction10, Category category, ConsoleHost consoleHost, boolean z8, List list6, boolean z9, List list7, EmulatorMode emulatorMode, EmulatorMode emulatorMode2, RetroAchievementsState retroAchievementsState, Map preferences, boolean z10, CategoryLayoutMode categoryLayoutMode, LauncherSettingsSnapshot settingsSnapshot, boolean z11, ViewportState viewportState, AppBrowserLayoutMode appBrowserLayoutMode, AppBrowserListLayout appBrowserListLayout, boolean z12, LauncherSettingsCallbacks settingsCallbacks, ColorScheme2 colorScheme2, UnaryFunction unaryFunction, IntStateHolder intStateHolder5, IntStateHolder intStateHolder6, List list8, boolean z13) {
        this.context = context;
        this.settings = platformContextMenuCallbacks;
        this.consoles = list;
        this.romLists = list2;
        this.platform = romItem;
        this.isFolder = z;
        this.capabilityChecker = deviceProfile;
        this.console = browserState;
        this.scrapeEnabled = z3;
        this.rootCallback = themeMediaSelection;
        this.appContext = context2;
        this.showHidden = z4;
        this.showEmpty = z5;
        this.sectionsA = list3;
        this.sectionsB = list4;
        this.allowEdit = z6;
        this.extras = list5;
        this.isCompact = z7;
        this.actionA = themeMediaSelection2;
        this.actionB = themeMediaSelection3;
        this.actionC = themeMediaSelection4;
        this.stateA = observableState;
        this.labelA = clickAction;
        this.labelB = clickAction2;
        this.labelC = clickAction3;
        this.labelD = clickAction4;
        this.flagA = intStateHolder;
        this.stateB = observableState2;
        this.flagB = intStateHolder2;
        this.stateC = observableState3;
        this.stateD = observableState4;
        this.stateE = observableState5;
        this.labelE = clickAction5;
        this.labelF = clickAction6;
        this.labelG = clickAction7;
        this.selectedIndex = intStateHolder3;
        this.labelH = clickAction8;
        this.labelI = clickAction9;
        this.flagD = intStateHolder4;
        this.labelJ = clickAction10;
        this.consoleInfo = category;
        this.sortMode = consoleHost;
        this.isScraping = z8;
        this.items = list6;
        this.isReady = z9;
        this.sources = list7;
        this.contextA = emulatorMode;
        this.contextB = emulatorMode2;
        this.launcher = retroAchievementsState;
        this.prefs = preferences;
        this.imageLoader = settingsSnapshot;
        this.scanner = categoryLayoutMode;
        this.settingsStore = appBrowserLayoutMode;
        this.hasGames = z10;
        this.isLandscape = z11;
        this.navigator = viewportState;
        this.resolver = appBrowserListLayout;
        this.isTablet = z12;
        this.theme = settingsCallbacks;
        this.onClickA = intStateHolder5;
        this.onClickB = intStateHolder6;
        this.parent = unaryFunction;
        this.dispatcher = colorScheme2;
        this.actions = list8;
        this.editHidden = z13;
    }

    @Override
    public final Object invoke(Object obj) {
        ItemListBuilder v = (ItemListBuilder) obj;
        PlatformContextMenuCallbacks callbacks = this.settings;
        Context context = this.context;
        // Every KeyedItem produced from the context and the callbacks' entry handlers is appended
        // before anything else, keeping their iteration order at the top of the menu.
        Iterator it = PlatformContextEntries.create(context, callbacks.backgroundTaskUpdateToken, callbacks.entryContent, callbacks.onEntryClick, callbacks.onEntryLongClick, callbacks.onEntryFocus, callbacks.onEntryToggle, callbacks.onDismiss).iterator();
        while (it.hasNext()) {
            v.addItem((KeyedItem) it.next());
        }
        // The scrape-all picker needs both consoles and romLists to be non-empty; with either
        // empty it is left out and the menu continues directly with the ROM options or layout
        // entry.
        if (!this.consoles.isEmpty() && !this.romLists.isEmpty()) {
            String string = context.getString(com.calnovik.R.string.platform_context_scrape_all_consoles);
            // LauncherActionCallback receives the console list, the callbacks, the context and the
            // ROM lists, so those exact lists are what this picker acts on.
            ItemListBuilder.addIntegerPicker$default(v, "scraper_all_consoles", string, null, null, ColorUtils2.scrapeIcon(), null, new LauncherActionCallback(this.consoles, callbacks, context, this.romLists), 236);
        }
        RomItem romItem = this.platform;
        Category consoleInfo = this.consoleInfo;
        // The ROM options picker appears only when a RomItem is present; its label is that item's
        // displayName.
        if (romItem != null) {
            String title = romItem.displayName;
            // The media prefix is resolved but the entry is titled with the ROM name only
            Objects.requireNonNull(this.isFolder ? context.getString(com.calnovik.R.string.platform_context_media_prefix_folder) : context.getString(com.calnovik.R.string.platform_context_media_prefix_rom));
            VectorIcon icon = ConfigSpec2.romIcon();
            // RomOptionsAction is handed the browser state, the ROM, its title and nearly every
            // stored flag, list, state holder and click action, including consoleInfo, so the
            // options flow works from the same captured state as this menu.
            RomOptionsAction romOptionsAction = new RomOptionsAction(this.console, romItem, context, title, this.scrapeEnabled, this.isFolder, this.rootCallback, this.appContext, this.showHidden, this.showEmpty, callbacks, this.sectionsA, this.sectionsB, this.allowEdit, this.extras, this.consoles, this.isCompact, this.actionA, this.actionB, this.actionC, this.stateA, this.labelA, this.labelB, this.labelC, this.labelD, this.flagA, this.stateB, this.flagB, this.stateC, this.stateD, this.stateE, this.labelE, this.labelF, this.labelG, this.selectedIndex, this.labelH, this.labelI, this.flagD, this.labelJ, consoleInfo, this.sortMode, this.isScraping, this.items, this.isReady, this.sources, this.contextA, this.contextB, this.launcher, this.prefs);
            ItemListBuilder.addIntegerPicker$default(v, "rom_options", title, null, null, icon, null, romOptionsAction, 236);
        }
        ContentKind contentKind = ContentKind.Games;
        // Whether the device profile supports ContentKind.Games is computed once here and passed
        // to the layout applier as a plain boolean.
        boolean supportsGames = this.capabilityChecker.supports(contentKind);
        String string2 = context.getString(com.calnovik.R.string.platform_context_customize_roms);
        // The layout options picker is always added; unlike the others it passes no VectorIcon and
        // uses the R.drawable.rom resource instead, and its behaviour lives in
        // RomBrowserLayoutApplier.
        ItemListBuilder.addIntegerPicker$default(v, "roms_layout_options", string2, null, null, null, com.calnovik.R.drawable.rom, new RomBrowserLayoutApplier(context, this.hasGames, this.scanner, this.imageLoader, this.isLandscape, this.navigator, this.settingsStore, this.resolver, this.isTablet, this.console, this.theme, supportsGames, this.dispatcher, this.parent, callbacks, this.onClickA, consoleInfo, this.onClickB), 412);
        // Grid entries are collected in a growable list and only turned into the final list by
        // ListUtils.build below, so their add order is the grid order.
        GrowableList entries = ListUtils.createListBuilder();
        // Global search is always the first grid entry; its callback is an ItemActionCallback on
        // the shared callbacks.
        entries.add(new MenuEntry("global_search", Objects.requireNonNull(context.getString(com.calnovik.R.string.global_search_title)), ConfigSpec2.searchIcon(), null, null, null, null, false, null, new ItemActionCallback(callbacks, 6), null, null, null, null, null, null, null, null, null, null, null, false, 16776696));
        // Scraping the current console is gated on consoles and actions, not on romLists, so it
        // can appear while the scrape-all picker is absent.
        if (!this.consoles.isEmpty() && !this.actions.isEmpty()) {
            // The label formats consoleInfo.title into the string resource, and ScrapeCallback is
            // bound to that same category.
            entries.add(new MenuEntry("scraper_current_console", Objects.requireNonNull(context.getString(com.calnovik.R.string.platform_context_scrape_console, consoleInfo.title)), ColorUtils2.scrapeIcon(), null, null, null, null, false, null, new ScrapeCallback(18, consoleInfo), null, null, null, null, null, null, null, null, null, null, null, false, 16776696));
        }
        // The icon reflects editHidden: the active edit icon when true, the plain edit icon
        // otherwise.
        entries.add(new MenuEntry("edit_mode", Objects.requireNonNull(context.getString(com.calnovik.R.string.platform_context_edit_hidden_games)), this.editHidden ? CoroutineLauncher.editActiveIcon() : Modifiers.editIcon(), null, null, null, null, false, null, new ItemActionCallback(callbacks, 8), null, null, null, null, null, null, null, null, null, null, null, false, 16776696));
        // Refresh metadata is always added and reads consoleInfo.title unconditionally, so
        // consoleInfo must be non-null whenever invoke runs, even when no RomItem is set.
        entries.add(new MenuEntry("refresh_metadata", Objects.requireNonNull(context.getString(com.calnovik.R.string.context_menu_rescan_console, consoleInfo.title)), IconFactory.refreshIcon(), null, null, null, null, false, null, new RefreshCallback(callbacks, consoleInfo, 17), null, null, null, null, null, null, null, null, null, null, null, false, 16776696));
        // The grid therefore holds three entries when consoles or actions is empty and four
        // otherwise, in the order search, scrape, edit, refresh.
        GrowableList gridItems = ListUtils.build(entries);
        // All grid entries go in as one group with the UtilityGrid style and no subtitle, placed
        // after every picker.
        ItemListBuilder.addGroupSubtitled$default(v, "rom_browser_root_action_grid", null, LauncherLayoutStyle.UtilityGrid, gridItems, 6);
        return UnitResult.INSTANCE;
    }
}
