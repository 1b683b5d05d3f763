/*
 * Draws one menu screen during a composition pass, choosing what to draw by the runtime kind of a
 * captured MenuState. The constructor only stores the state objects, callbacks and flags it is
 * given. invoke casts its two arguments to a Composer and an int, decides whether to compose or
 * skip, then walks an instanceof/equals chain over menuState. Each matched branch wraps its output
 * in a startGroup/endGroup pair and passes a subset of the stored fields to a renderer. Several
 * branches first look up tabs, apps or ROMs in browserState by id. Some cache derived lists and
 * callbacks in the composer's remembered slots and rebuild them only when their inputs change.
 */
package unnamed;

import android.content.Context;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements Function2 so the composer can call it with itself and an int. Every captured value is
 * final and fixed at construction, so a different value needs a new instance.
 */
public final class SettingsContentLambda2 implements Function2 {
    /**
     * Selects the branch of invoke. Scope types are matched with instanceof, and the two
     * SingletonStyles values are matched with equals.
     */
    public final MenuState menuState;
    /**
     * Called with the current scope and the composer to produce that section's list;
     * addToHomeItemsProvider works the same way for the add-to-home scope.
     */
    public final ActionHandler sectionItemsProvider;
    public final ActionCallback onSectionDismiss;
    /**
     * Passed to most renderers and wrapped into ResolvedRom keys, so the branches share one focus
     * identity.
     */
    public final Object focusKey;
    public final ActionCallback onNavigate;
    /**
     * Forwarded to the top-level items section and the browser and details renderers. The
     * ItemScope and FlagScope branches pass false in its place.
     */
    public final boolean isActive;
    public final UnitCallback onSectionItemSelected;
    public final ItemCallback onItemClick;
    public final ActionCallback onItemAction;
    public final ItemCallback onItemLongClick;
    public final ActionCallback onItemFocus;
    /**
     * Selected row of the section list. The brightness and add-to-home branches ignore it and read
     * their own Counter fields instead.
     */
    public final int selectedIndex;
    public final UnitCallback onSelectedIndexChange;
    public final boolean animationsEnabled;
    public final boolean compactLayout;
    public final SettingsState settingsState;
    public final IisuSettingsCallbacks iisuSettingsCallbacks;
    public final ActionCallback onDismiss;
    public final ScreenState screenState;
    public final long aboutTimestamp;
    public final String aboutTitle;
    public final String aboutSubtitle;
    public final String aboutDescription;
    public final String aboutFooter;
    public final ActionCallback onAboutAction;
    public final ValueCallback onThorSettingChanged;
    /**
     * Read on each pass for the brightness list's selected row, and wrapped in a StepperItem so
     * the list can change it.
     */
    public final Counter thorSelectedIndex;
    public final String searchQuery;
    public final List searchResults;
    public final UnitCallback onSearchResultClick;
    public final UnitCallback onSearchResultFocus;
    public final UnitCallback onSearchQueryChange;
    public final GlobalSearchStrings globalSearchStrings;
    public final List searchSuggestions;
    public final List placeholderItems;
    public final UnitCallback onPlaceholderItemClick;
    public final ActionCallback onPlaceholderBack;
    public final ActionHandler addToHomeItemsProvider;
    public final Counter addToHomeSelectedIndex;
    /**
     * Its showEmptyState flag and gameDetails decide which achievements view is drawn.
     */
    public final RetroAchievementsState retroAchievementsState;
    public final ActionCallback onRetroAchievementsBack;
    public final UnitCallback onRetroAchievementsAction;
    public final boolean retroAchievementsEnabled;
    public final ActionCallback onGameDetailsAction;
    public final UnitCallback onGameDetailsSelect;
    public final UnitCallback onGameDetailsFocus;
    public final ActionCallback onGameDetailsBack;
    public final Map gameDetailsData;
    public final Map gameDetailsExtras;
    public final TabState tabState;
    /**
     * Its tabs, availableApps and availableRoms are searched linearly in the category, ROM, item
     * and app branches; the first match wins.
     */
    public final BrowserState browserState;
    public final ScraperState scraperState;
    public final List browserItems;
    public final PlatformMenuHostCallbacks platformMenuHostCallbacks;
    public final boolean browserEnabled;
    public final Map browserItemMap;
    public final LayoutMode layoutMode;
    public final BrowserLayoutState browserLayoutState;
    public final ListLayout listLayout;
    public final boolean detailsEnabled;
    public final List browserEntries;
    public final List categoryEntries;
    public final UnitCallback onCategoryEntrySelected;
    public final boolean browserActive;
    public final ActionCallback onBrowserBack;
    public final AppMenuCallbacks appMenuCallbacks;
    /**
     * Only the details renderings receive these three, while the browser renderings receive
     * browserLayoutState and listLayout instead.
     */
    public final BrowserLayoutState detailsLayoutState;
    public final ListLayout detailsListLayout;
    public final BrowserViewport browserViewport;
    public final UnitCallback onRomSelected;
    /**
     * Used only when a ROM opens in the browser; browserViewport goes to the details renderer.
     */
    public final BrowserViewport romBrowserViewport;
    public final boolean romBrowserEnabled;
    public final UnitCallback onItemDetailsAction;
    /**
     * Maps a tab id to the items shown for that category; a missing key yields an empty list.
     */
    public final Map categoryItems;

    /**
     * Stores every argument as given, with no checks or copies made here, so nulls and the
     * caller's own list and map objects are kept as they are.
     */
    public SettingsContentLambda2(MenuState menuState, ActionHandler sectionItemsProvider, ActionCallback onSectionDismiss, Object focusKey, ActionCallback onNavigate, boolean isActive, UnitCallback onSectionItemSelected, ItemCallback onItemClick, ActionCallback onItemAction, ItemCallback onItemLongClick, ActionCallback onItemFocus, int selectedIndex, UnitCallback onSelectedIndexChange,
            boolean animationsEnabled, boolean compactLayout, SettingsState settingsState, IisuSettingsCallbacks iisuSettingsCallbacks, ActionCallback onDismiss, ScreenState screenState, long aboutTimestamp, String aboutTitle, String aboutSubtitle, String aboutDescription, String aboutFooter,
            ActionCallback onAboutAction, ValueCallback onThorSettingChanged, Counter thorSelectedIndex, String searchQuery, List searchResults, UnitCallback onSearchResultClick, UnitCallback onSearchResultFocus, UnitCallback onSearchQueryChange, GlobalSearchStrings globalSearchStrings, List searchSuggestions, List placeholderItems,
            UnitCallback onPlaceholderItemClick, ActionCallback onPlaceholderBack, ActionHandler addToHomeItemsProvider, Counter addToHomeSelectedIndex, RetroAchievementsState retroAchievementsState, ActionCallback onRetroAchievementsBack, UnitCallback onRetroAchievementsAction, boolean retroAchievementsEnabled, ActionCallback onGameDetailsAction, UnitCallback onGameDetailsSelect, UnitCallback onGameDetailsFocus, ActionCallback onGameDetailsBack,
            Map gameDetailsData, Map gameDetailsExtras, TabState tabState, BrowserState browserState, ScraperState scraperState, List browserItems, PlatformMenuHostCallbacks platformMenuHostCallbacks, boolean browserEnabled, Map browserItemMap, LayoutMode layoutMode, BrowserLayoutState browserLayoutState, ListLayout listLayout,
            boolean detailsEnabled, List browserEntries, List categoryEntries, UnitCallback onCategoryEntrySelected, boolean browserActive, ActionCallback onBrowserBack, AppMenuCallbacks appMenuCallbacks, BrowserLayoutState detailsLayoutState, ListLayout detailsListLayout, BrowserViewport browserViewport, UnitCallback onRomSelected, BrowserViewport romBrowserViewport,
            boolean romBrowserEnabled, UnitCallback onItemDetailsAction, Map categoryItems) {
        this.menuState = menuState;
        this.sectionItemsProvider = sectionItemsProvider;
        this.onSectionDismiss = onSectionDismiss;
        this.focusKey = focusKey;
        this.onNavigate = onNavigate;
        this.isActive = isActive;
        this.onSectionItemSelected = onSectionItemSelected;
        this.onItemClick = onItemClick;
        this.onItemAction = onItemAction;
        this.onItemLongClick = onItemLongClick;
        this.onItemFocus = onItemFocus;
        this.selectedIndex = selectedIndex;
        this.onSelectedIndexChange = onSelectedIndexChange;
        this.animationsEnabled = animationsEnabled;
        this.compactLayout = compactLayout;
        this.settingsState = settingsState;
        this.iisuSettingsCallbacks = iisuSettingsCallbacks;
        this.onDismiss = onDismiss;
        this.screenState = screenState;
        this.aboutTimestamp = aboutTimestamp;
        this.aboutTitle = aboutTitle;
        this.aboutSubtitle = aboutSubtitle;
        this.aboutDescription = aboutDescription;
        this.aboutFooter = aboutFooter;
        this.onAboutAction = onAboutAction;
        this.onThorSettingChanged = onThorSettingChanged;
        this.thorSelectedIndex = thorSelectedIndex;
        this.searchQuery = searchQuery;
        this.searchResults = searchResults;
        this.onSearchResultClick = onSearchResultClick;
        this.onSearchResultFocus = onSearchResultFocus;
        this.onSearchQueryChange = onSearchQueryChange;
        this.globalSearchStrings = globalSearchStrings;
        this.searchSuggestions = searchSuggestions;
        this.placeholderItems = placeholderItems;
        this.onPlaceholderItemClick = onPlaceholderItemClick;
        this.onPlaceholderBack = onPlaceholderBack;
        this.addToHomeItemsProvider = addToHomeItemsProvider;
        this.addToHomeSelectedIndex = addToHomeSelectedIndex;
        this.retroAchievementsState = retroAchievementsState;
        this.onRetroAchievementsBack = onRetroAchievementsBack;
        this.onRetroAchievementsAction = onRetroAchievementsAction;
        this.retroAchievementsEnabled = retroAchievementsEnabled;
        this.onGameDetailsAction = onGameDetailsAction;
        this.onGameDetailsSelect = onGameDetailsSelect;
        this.onGameDetailsFocus = onGameDetailsFocus;
        this.onGameDetailsBack = onGameDetailsBack;
        this.gameDetailsData = gameDetailsData;
        this.gameDetailsExtras = gameDetailsExtras;
        this.tabState = tabState;
        this.browserState = browserState;
        this.scraperState = scraperState;
        this.browserItems = browserItems;
        this.platformMenuHostCallbacks = platformMenuHostCallbacks;
        this.browserEnabled = browserEnabled;
        this.browserItemMap = browserItemMap;
        this.layoutMode = layoutMode;
        this.browserLayoutState = browserLayoutState;
        this.listLayout = listLayout;
        this.detailsEnabled = detailsEnabled;
        this.browserEntries = browserEntries;
        this.categoryEntries = categoryEntries;
        this.onCategoryEntrySelected = onCategoryEntrySelected;
        this.browserActive = browserActive;
        this.onBrowserBack = onBrowserBack;
        this.appMenuCallbacks = appMenuCallbacks;
        this.detailsLayoutState = detailsLayoutState;
        this.detailsListLayout = detailsListLayout;
        this.browserViewport = browserViewport;
        this.onRomSelected = onRomSelected;
        this.romBrowserViewport = romBrowserViewport;
        this.romBrowserEnabled = romBrowserEnabled;
        this.onItemDetailsAction = onItemDetailsAction;
        this.categoryItems = categoryItems;
    }

    @Override // unnamed.Function2
    public final Object invoke(Object obj, Object obj2) {
        // A non-Composer first argument fails the cast with ClassCastException, and a null second
        // argument fails the unboxing with NullPointerException.
        Composer composer = (Composer) obj;
        int intValue = (Integer) obj2;
        // The low bit, and whether the two low bits differ from 2, decide whether to compose: 2
        // gives (0, false) and 3 gives (1, true). When shouldExecute answers false, only the skip
        // call in the else branch runs and no renderer is invoked.
        if (composer.shouldExecute(intValue & 1, (intValue & 3) != 2)) {
            MenuState menuState = this.menuState;
            // This scope draws nothing, but its empty group is still opened and closed.
            if (menuState instanceof FallbackScope) {
                composer.startGroup(1527068730);
                composer.endGroup(false);
            } else if (menuState instanceof SectionScope) {
                composer.startGroup(1527201999);
                // The provider receives the scope itself, so the resolved items follow the scope
                // that is current on this pass.
                List resolve = (List) this.sectionItemsProvider.resolve(menuState, composer, 0);
                SectionScope sectionScope = (SectionScope) menuState;
                HomeSection homeSection = sectionScope.section;
                ColorProvider colorProvider;
                // Picks the header icon by the section's ordinal. Ordinals 0 to 4 each have an
                // icon, and any other ordinal logs an error and makes invoke return null instead
                // of Unit.
                switch (homeSection.ordinal()) {
                    case 0:
                        colorProvider = ConnectedFriendsIcons.getIconPrimary();
                        break;
                    case 1:
                        colorProvider = ConsoleLogoIcons.getConsoleIcon();
                        break;
                    case 2:
                        colorProvider = IconLibrary.getIcon();
                        break;
                    case 3:
                        colorProvider = ConnectedFriendsIcons.getIconSecondary();
                        break;
                    case 4:
                        colorProvider = RomIcons.getRomIcon();
                        break;
                    default:
                        CoroutineLog.logError();
                        return null;
                }
                // The generic list renderer is used unless the section is Home and its first item
                // equals "selected_item_options". An empty items list gives null from firstOrNull,
                // so it also takes the generic path.
                if (homeSection != HomeSection.Home || !ObjectEquality.equal(CollectionUtils.firstOrNull(sectionScope.items), "selected_item_options")) {
                    composer.startGroup(1528755626);
                    // RetroAchievements sections get 9.0f for this float argument and every other
                    // section gets 0.0f; the icon chosen above is passed second.
                    ComposeRenderer.render(sectionScope.title, colorProvider, resolve, sectionScope.items, sectionScope.isExpanded, this.onSectionItemSelected, this.onItemClick, this.onItemAction, this.onItemLongClick, this.onSectionDismiss, this.onItemFocus, this.focusKey, this.selectedIndex, this.onSelectedIndexChange, null, homeSection == HomeSection.RetroAchievements ? 9.0f : 0.0f, this.onNavigate, this.animationsEnabled, this.compactLayout, composer, 0, 16384);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(1527807181);
                    // The key joins the section name, parent id, subtitle and the items joined by
                    // ">", writing a null parent id or subtitle as empty. For Home with no parent,
                    // no subtitle and items [selected_item_options, x], it is
                    // "top_level:Home:::selected_item_options>x".
                    Assertions.renderItemsSection(resolve, sectionScope.items, this.onSectionDismiss, this.focusKey, "top_level:" + homeSection.name() + ':' + (sectionScope.parentId == null ? "" : sectionScope.parentId) + ':' + (sectionScope.subtitle != null ? sectionScope.subtitle : "") + ':' + CollectionUtils.joinToString(sectionScope.items, ">", null, null, 0, null, 62), this.onNavigate, null, false, null, this.isActive, composer, 100663296, 0, 648);
                    composer.endGroup(false);
                }
                // Closes the outer SectionScope group opened before the switch; the inner group
                // belongs to whichever renderer ran.
                composer.endGroup(false);
            } else if (menuState instanceof AboutScope) {
                composer.startGroup(1529966052);
                // The about page gets the settings, the screen state, the captured about texts and
                // timestamp, the navigation callback and a fixed string literal.
                ColorUtils.renderAboutSection(this.settingsState, this.iisuSettingsCallbacks, this.onDismiss, this.screenState, this.focusKey, "0.0.7.4", this.onNavigate, this.animationsEnabled, this.aboutTimestamp, this.aboutTitle, this.aboutSubtitle, this.aboutDescription, this.aboutFooter, this.onAboutAction, composer, 0);
                composer.endGroup(false);
            } else if (menuState instanceof EmptyPlaceholder) {
                composer.startGroup(1530900392);
                // The Android Context comes from the composition local and feeds the coroutine
                // launched below.
                Context context = (Context) composer.consume(AndroidCompositionLocals_androidKt.getLocalContext());
                // Eight brightness and display labels are resolved here. They are captured only
                // when the settings list below is rebuilt, and that rebuild depends on the slider
                // values and counter, not on these strings.
                String resolve2 = StringResolver.resolve(com.calnovik.R.string.thor_settings_brightness_settings, composer);
                String resolve3 = StringResolver.resolve(com.calnovik.R.string.thor_settings_set_top_brightness, composer);
                String resolve4 = StringResolver.resolve(com.calnovik.R.string.thor_settings_set_bottom_brightness, composer);
                String resolve5 = StringResolver.resolve(com.calnovik.R.string.thor_settings_set_both_brightness, composer);
                String resolve6 = StringResolver.resolve(com.calnovik.R.string.thor_settings_display_options, composer);
                String resolve7 = StringResolver.resolve(com.calnovik.R.string.thor_settings_dual_display_mode, composer);
                String resolve8 = StringResolver.resolve(com.calnovik.R.string.thor_settings_top_screen_only, composer);
                String resolve9 = StringResolver.resolve(com.calnovik.R.string.thor_settings_bottom_screen_only, composer);
                EmptyMarker empty = ComposerDefaults.Empty;
                Object[] objArr = new Object[0];
                // Each of the four states comes from the same cache-or-build step: a Factory is
                // created only while the slot still holds the empty marker, then rememberWithKeys
                // with no keys turns it into the state. Factories 7 to 9 yield the three float
                // states, and factory 10 yields the Counter.
                Object rememberedValue = composer.rememberedValue();
                if (rememberedValue == empty) {
                    rememberedValue = new Factory(7);
                    composer.updateRememberedValue(rememberedValue);
                }
                MutableFloatState mutableFloatState = (MutableFloatState) ScreenUtils.rememberWithKeys(objArr, (ActionCallback) rememberedValue, composer, 48);
                Object[] objArr2 = new Object[0];
                Object rememberedValue2 = composer.rememberedValue();
                if (rememberedValue2 == empty) {
                    rememberedValue2 = new Factory(8);
                    composer.updateRememberedValue(rememberedValue2);
                }
                MutableFloatState mutableFloatState2 = (MutableFloatState) ScreenUtils.rememberWithKeys(objArr2, (ActionCallback) rememberedValue2, composer, 48);
                Object[] objArr3 = new Object[0];
                Object rememberedValue3 = composer.rememberedValue();
                if (rememberedValue3 == empty) {
                    rememberedValue3 = new Factory(9);
                    composer.updateRememberedValue(rememberedValue3);
                }
                MutableFloatState mutableFloatState3 = (MutableFloatState) ScreenUtils.rememberWithKeys(objArr3, (ActionCallback) rememberedValue3, composer, 48);
                Object[] objArr4 = new Object[0];
                Object rememberedValue4 = composer.rememberedValue();
                if (rememberedValue4 == empty) {
                    rememberedValue4 = new Factory(10);
                    composer.updateRememberedValue(rememberedValue4);
                }
                Counter counter = (Counter) ScreenUtils.rememberWithKeys(objArr4, (ActionCallback) rememberedValue4, composer, 48);
                // The coroutine is rebuilt when the context instance or any of the three float
                // state objects changes, so it always holds the same states the list reads.
                boolean changed = composer.changedInstance(context) | composer.changed(mutableFloatState) | composer.changed(mutableFloatState2) | composer.changed(mutableFloatState3);
                Object rememberedValue5 = composer.rememberedValue();
                if (changed || rememberedValue5 == empty) {
                    rememberedValue5 = new RommLaunchCoroutine(context, mutableFloatState, mutableFloatState2, mutableFloatState3, null, 6);
                    composer.updateRememberedValue(rememberedValue5);
                }
                // Launched with Unit.INSTANCE as its key, which never changes between passes.
                ObjectEquality.launchEffect(composer, (Function2) rememberedValue5, Unit.INSTANCE);
                // Reading the three floats and the counter here makes their current values the
                // inputs of the check below, so a moved value or a changed counter rebuilds the
                // settings list.
                float floatValue2 = mutableFloatState.floatValue2();
                float floatValue = mutableFloatState2.floatValue2();
                float floatValue3 = mutableFloatState3.floatValue2();
                int intValue2 = counter.intValue();
                boolean changed2 = composer.changed(floatValue2) | composer.changed(floatValue) | composer.changed(floatValue3) | composer.changed(intValue2);
                Object rememberedValue6 = composer.rememberedValue();
                if (changed2 || rememberedValue6 == empty) {
                    // The list is built from the labels, the float and counter state objects
                    // themselves (not the values just read), and the change and dismiss callbacks.
                    rememberedValue6 = HomeScreenFactory.createThorSettingsList(new ThorSettingsItems(resolve2, resolve6, resolve3, resolve4, resolve5, mutableFloatState, mutableFloatState2, mutableFloatState3, resolve7, resolve8, resolve9, counter, this.onThorSettingChanged, this.onDismiss));
                    composer.updateRememberedValue(rememberedValue6);
                }
                List list = (List) rememberedValue6;
                String resolve10 = StringResolver.resolve(com.calnovik.R.string.home_sidebar_thor_settings, composer);
                ColorProvider settingsIcon = ButtonIcons.getSettingsIcon();
                Counter thorIndex = this.thorSelectedIndex;
                int i2 = thorIndex.intValue();
                // The step callback is cached per Counter instance and rebuilt only when a
                // different Counter is supplied.
                boolean changed3 = composer.changed(thorIndex);
                Object rememberedValue7 = composer.rememberedValue();
                if (changed3 || rememberedValue7 == empty) {
                    rememberedValue7 = new StepperItem(thorIndex, 20);
                    composer.updateRememberedValue(rememberedValue7);
                }
                // Draws the brightness list under its title with the settings icon, no section
                // items, not expanded and no item-selected callback, using the captured thor index
                // as the selected row.
                ComposeRenderer.render(resolve10, settingsIcon, list, null, false, null, this.onItemClick, this.onItemAction, this.onItemLongClick, this.onDismiss, this.onItemFocus, this.focusKey, i2, (UnitCallback) rememberedValue7, null, 0.0f, this.onNavigate, this.animationsEnabled, this.compactLayout, composer, 0, 49208);
                composer.endGroup(false);
            } else if (menuState.equals(SingletonStyles.Secondary)) {
                composer.startGroup(1531967598);
                // The dismiss callback and the three search callbacks are bundled into a new
                // SelectionCallbacks on every pass.
                GlobalSearchScreen.renderSection(this.searchQuery, this.searchResults, new SelectionCallbacks(this.onDismiss, this.onSearchResultClick, this.onSearchResultFocus, this.onSearchQueryChange), null, this.globalSearchStrings, this.searchSuggestions, 0, composer, 0);
                composer.endGroup(false);
            } else if (menuState.equals(SingletonStyles.Primary)) {
                composer.startGroup(1532596402);
                ContentRenderer.renderPlaceholder(this.placeholderItems, this.onPlaceholderItemClick, this.onPlaceholderBack, this.focusKey, composer, 0);
                composer.endGroup(false);
            } else if (menuState instanceof AddToHomeScope) {
                composer.startGroup(1532965860);
                // The resolved items drive both the icon set and the selection list below.
                List list2 = (List) this.addToHomeItemsProvider.resolve(menuState, composer, 0);
                String str = ((AddToHomeScope) menuState).label;
                EmptyMarker empty = ComposerDefaults.Empty;
                // The icon set state is recreated, and so reset to the icons collected from the
                // items, whenever the label or the item list changes. Otherwise, changes made
                // through the setter survive later passes.
                boolean changed4 = composer.changed(str) | composer.changed(list2);
                Object rememberedValue8 = composer.rememberedValue();
                if (changed4 || rememberedValue8 == empty) {
                    rememberedValue8 = HomeComposeUtils.createMutableState(IconLibrary.collectIcons(list2));
                    composer.updateRememberedValue(rememberedValue8);
                }
                MutableState mutableState = (MutableState) rememberedValue8;
                Set set = (Set) mutableState.getValue();
                // The selection list depends on the items and on the current set value, so
                // updating the set through the setter rebuilds it.
                boolean changed5 = composer.changed(list2) | composer.changed(set);
                Object rememberedValue9 = composer.rememberedValue();
                if (changed5 || rememberedValue9 == empty) {
                    rememberedValue9 = IconLibrary.computeSelection(list2, set);
                    composer.updateRememberedValue(rememberedValue9);
                }
                List list3 = (List) rememberedValue9;
                String resolve11 = StringResolver.resolve(com.calnovik.R.string.quick_access_add_to_homescreen_title, composer);
                Counter counter2 = this.addToHomeSelectedIndex;
                int i3 = counter2.intValue();
                boolean changed6 = composer.changed(counter2);
                Object rememberedValue10 = composer.rememberedValue();
                if (changed6 || rememberedValue10 == empty) {
                    rememberedValue10 = new StepperItem(counter2, 21);
                    composer.updateRememberedValue(rememberedValue10);
                }
                UnitCallback unitCallback = (UnitCallback) rememberedValue10;
                boolean changed7 = composer.changed(mutableState);
                Object rememberedValue11 = composer.rememberedValue();
                if (changed7 || rememberedValue11 == empty) {
                    // The setter is bound to this exact MutableState and is rebuilt when a new
                    // state replaces it.
                    rememberedValue11 = new StateSetter(11, mutableState);
                    composer.updateRememberedValue(rememberedValue11);
                }
                // Passes the title, items, selected index and step callback, the computed
                // selection, the current set and its setter to the details section; ResolvedRom
                // pairs the focus key with the scope label.
                Assertions.renderDetailsSection(resolve11, null, null, list2, i3, unitCallback, list3, set, (UnitCallback) rememberedValue11, this.onDismiss, null, null, null, new ResolvedRom(this.focusKey, str), null, null, this.onNavigate, null, LayoutSpec.DEFAULT, false, false, false, composer, 0, 100663296, 0, 8051718);
                composer.endGroup(false);
            } else if (menuState instanceof RetroAchievementsScope) {
                composer.startGroup(1534104955);
                RetroAchievementsState retroState = this.retroAchievementsState;
                // When the achievements state asks for its empty view, only the back and action
                // callbacks are used; otherwise the game details page is drawn.
                if (retroState.showEmptyState) {
                    composer.startGroup(1534136761);
                    FocusUtils.renderEmptyState(retroState, this.onRetroAchievementsBack, this.onRetroAchievementsAction, null, composer, 0);
                    composer.endGroup(false);
                } else {
                    composer.startGroup(1534451566);
                    GameDetails gameDetails = retroState.gameDetails;
                    // The game id is boxed into a Long for the ResolvedRom key, or left null when
                    // no game details are loaded.
                    Object objValueOf = gameDetails != null ? Long.valueOf(gameDetails.id) : null;
                    RetroAchievementUi.GameDetailsContent(retroState, this.retroAchievementsEnabled, new ResolvedRom(this.focusKey, objValueOf), this.onGameDetailsAction, this.onGameDetailsSelect, this.onGameDetailsFocus, this.onGameDetailsBack, this.onRetroAchievementsBack, this.onRetroAchievementsAction, this.onNavigate, this.gameDetailsData, this.gameDetailsExtras, null, composer, 0);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else if (menuState instanceof CategoryScope) {
                composer.startGroup(1535474845);
                // A null category id skips the search and leaves the tab null; otherwise the first
                // tab whose id equals it is taken.
                String str2 = ((CategoryScope) menuState).categoryId;
                HashableEntry hashableEntry = null;
                if (str2 != null) {
                    for (Object next : this.browserState.tabs) {
                        if (ObjectEquality.equal(((HashableEntry) next).id, str2)) {
                            hashableEntry = (HashableEntry) next;
                            break;
                        }
                    }
                }
                // Items fall back to the shared empty list when no tab matched or when
                // categoryItems has no entry for its id. For example, tab id "a" with map {"b":
                // [x]} shows no items.
                List items = EmptyLists.EMPTY;
                if (hashableEntry != null) {
                    List found = (List) this.categoryItems.get(hashableEntry.id);
                    if (found != null) {
                        items = found;
                    }
                }
                // The category branch fills in its category entries and selection callback, and
                // passes null for the viewport slot that the ROM branch fills.
                ContentRenderer.renderEntry(new ItemListContent(hashableEntry, items), this.tabState, this.browserState, this.scraperState, this.browserItems, this.platformMenuHostCallbacks, this.focusKey, this.animationsEnabled, this.browserEnabled, this.retroAchievementsState, this.browserItemMap, this.layoutMode, this.browserLayoutState, this.listLayout, null, this.detailsEnabled, this.browserEntries, this.categoryEntries, this.onCategoryEntrySelected, false, this.compactLayout, this.browserActive, this.settingsState, this.iisuSettingsCallbacks, false, this.isActive, this.onBrowserBack, composer, 0, 0, 0, 151535616);
                composer.endGroup(false);
            } else if (menuState instanceof RomEntryScope) {
                composer.startGroup(1537381407);
                RomEntryScope romEntryScope = (RomEntryScope) menuState;
                BrowserState browserState = this.browserState;
                HashableEntry hashableEntry2 = null;
                // Unlike the other tab lookups, this one runs even when the scope's category id is
                // null, comparing it through ObjectEquality.equal.
                for (Object next2 : browserState.tabs) {
                    if (ObjectEquality.equal(((HashableEntry) next2).id, romEntryScope.categoryId)) {
                        hashableEntry2 = (HashableEntry) next2;
                        break;
                    }
                }
                // Without a matching tab, an empty group is emitted and nothing is drawn.
                if (hashableEntry2 != null) {
                    composer.startGroup(1537496417);
                    String str3 = romEntryScope.romKey;
                    RomItem romItem2;
                    // The ROM is taken from availableRoms by key. A null key, or a key with no
                    // entry, falls back to the scope's fallbackRom, which may itself be null.
                    if (str3 == null || (romItem2 = (RomItem) browserState.availableRoms.get(str3)) == null) {
                        romItem2 = romEntryScope.fallbackRom;
                    }
                    // App entries use the "iisuapp" scheme; the package name is the URI body or the first listed package
                    String schemeSpecificPart = null;
                    if (romItem2 != null && StringUtils.matches(romItem2.romUri.getScheme(), "iisuapp")) {
                        schemeSpecificPart = romItem2.romUri.getSchemeSpecificPart();
                        if (schemeSpecificPart != null) {
                            // A blank body counts as missing and falls back to the first package,
                            // like a null body does; an empty packages list leaves the name null.
                            if (StringUtils2.isBlank(schemeSpecificPart)) {
                                schemeSpecificPart = null;
                            }
                            if (schemeSpecificPart == null) {
                                schemeSpecificPart = (String) CollectionUtils.firstOrNull(romItem2.packages);
                            }
                        } else {
                            schemeSpecificPart = (String) CollectionUtils.firstOrNull(romItem2.packages);
                        }
                    }
                    ListEntry listEntry = null;
                    if (schemeSpecificPart != null) {
                        // The app entry is the first in availableApps whose id equals the package
                        // name. equals is called on the entry's id, so a null id there throws
                        // NullPointerException.
                        for (Object next3 : browserState.availableApps) {
                            if (((ListEntry) next3).id.equals(schemeSpecificPart)) {
                                listEntry = (ListEntry) next3;
                                break;
                            }
                        }
                    }
                    HashableEntry hashableEntry3 = null;
                    // The first tab of kind EntryKinds.DEFAULT hosts app details, and it can be a
                    // different tab from the one matched by category id.
                    for (Object next4 : browserState.tabs) {
                        if (ObjectEquality.equal(((HashableEntry) next4).kind, EntryKinds.DEFAULT)) {
                            hashableEntry3 = (HashableEntry) next4;
                            break;
                        }
                    }
                    // Only when both an app entry and a default tab exist is the ROM shown as app
                    // details, with its ROM keys passed through migrateRomKeys; otherwise it opens
                    // in the ROM browser under its own category tab.
                    if (listEntry != null && hashableEntry3 != null) {
                        composer.startGroup(1538338718);
                        DetailsHost.renderDetails(hashableEntry3, listEntry, browserState, this.scraperState, this.browserItems, this.appMenuCallbacks, this.focusKey, this.animationsEnabled, this.compactLayout, this.detailsLayoutState, this.detailsListLayout, this.browserViewport, this.detailsEnabled, this.settingsState, HomeScreenFactory.migrateRomKeys(romEntryScope.romKeys), this.onRomSelected, romEntryScope.hasDetails, this.isActive, this.onBrowserBack, composer, 0, 0, 524288);
                        composer.endGroup(false);
                    } else {
                        composer.startGroup(1539718218);
                        // The ROM browser gets the scope's raw ROM keys, its hasDetails flag, the
                        // ROM viewport and romBrowserEnabled.
                        ContentRenderer.renderEntry(new RomBrowserMenu(hashableEntry2, romItem2), this.tabState, browserState, this.scraperState, this.browserItems, this.platformMenuHostCallbacks, this.focusKey, this.animationsEnabled, this.browserEnabled, this.retroAchievementsState, this.browserItemMap, this.layoutMode, this.browserLayoutState, this.listLayout, this.romBrowserViewport, this.detailsEnabled, this.browserEntries, romEntryScope.romKeys, this.onRomSelected, romEntryScope.hasDetails, this.compactLayout, this.browserActive, this.settingsState, this.iisuSettingsCallbacks, this.romBrowserEnabled, this.isActive, this.onBrowserBack, composer, 0, 0, 0, 134217728);
                        composer.endGroup(false);
                    }
                    composer.endGroup(false);
                } else {
                    composer.startGroup(1541673884);
                    composer.endGroup(false);
                }
                composer.endGroup(false);
            } else if (menuState instanceof ItemScope) {
                composer.startGroup(1541765675);
                ItemScope itemScope = (ItemScope) menuState;
                // A null id leaves the tab null, and the details are drawn with no app entry in
                // either case.
                String str4 = itemScope.id;
                HashableEntry hashableEntry4 = null;
                if (str4 != null) {
                    for (Object next5 : this.browserState.tabs) {
                        if (ObjectEquality.equal(((HashableEntry) next5).id, str4)) {
                            hashableEntry4 = (HashableEntry) next5;
                            break;
                        }
                    }
                }
                // Passes false and null where the app branch passes isActive and onBrowserBack,
                // and puts onItemDetailsAction in the selection callback slot.
                DetailsHost.renderDetails(hashableEntry4, null, this.browserState, this.scraperState, this.browserItems, this.appMenuCallbacks, this.focusKey, this.animationsEnabled, this.compactLayout, this.detailsLayoutState, this.detailsListLayout, this.browserViewport, this.detailsEnabled, this.settingsState, itemScope.initialSubmenuPath, this.onItemDetailsAction, itemScope.dismissDialogSystemOnSubmenuBack, false, null, composer, 48, 0, 917504);
                composer.endGroup(false);
            } else if (menuState instanceof AppBrowserSpec) {
                composer.startGroup(1542919247);
                AppBrowserSpec appBrowserSpec = (AppBrowserSpec) menuState;
                String str5 = appBrowserSpec.categoryId;
                HashableEntry hashableEntry5 = null;
                if (str5 != null) {
                    for (Object next6 : this.browserState.tabs) {
                        if (ObjectEquality.equal(((HashableEntry) next6).id, str5)) {
                            hashableEntry5 = (HashableEntry) next6;
                            break;
                        }
                    }
                }
                // The app is matched by package name against availableApps ids; a null name leaves
                // it null.
                String str6 = appBrowserSpec.selectedAppPackageName;
                ListEntry listEntry2 = null;
                if (str6 != null) {
                    for (Object next7 : this.browserState.availableApps) {
                        if (((ListEntry) next7).id.equals(str6)) {
                            listEntry2 = (ListEntry) next7;
                            break;
                        }
                    }
                }
                // Either lookup may come back null, and the details renderer gets whatever was
                // found, together with the scope's submenu path and back-dismiss flag.
                DetailsHost.renderDetails(hashableEntry5, listEntry2, this.browserState, this.scraperState, this.browserItems, this.appMenuCallbacks, this.focusKey, this.animationsEnabled, this.compactLayout, this.detailsLayoutState, this.detailsListLayout, this.browserViewport, this.detailsEnabled, this.settingsState, appBrowserSpec.initialSubmenuPath, this.onItemDetailsAction, appBrowserSpec.dismissDialogSystemOnSubmenuBack, this.isActive, this.onBrowserBack, composer, 0, 0, 524288);
                composer.endGroup(false);
            } else if (menuState instanceof FlagScope) {
                composer.startGroup(1544419027);
                FlagScope flagScope = (FlagScope) menuState;
                // Passes null where the category branch passes its entries, selection callback and
                // back callback, and false for isActive.
                ContentRenderer.renderEntry(new FlagContent(flagScope.label, flagScope.flag), this.tabState, this.browserState, this.scraperState, this.browserItems, this.platformMenuHostCallbacks, this.focusKey, this.animationsEnabled, this.browserEnabled, this.retroAchievementsState, this.browserItemMap, this.layoutMode, this.browserLayoutState, this.listLayout, null, this.detailsEnabled, this.browserEntries, null, null, false, this.compactLayout, this.browserActive, this.settingsState, this.iisuSettingsCallbacks, false, false, null, composer, 0, 0, 0, 252592128);
                composer.endGroup(false);
            } else {
                // Any MenuState not matched above ends in the exception returned by
                // CaseUtils.unreachable, so each new scope type needs its own branch here.
                throw CaseUtils.unreachable(-1613291214, composer, false);
            }
        } else {
            composer.skipToGroupEnd();
        }
        // Every completed path returns Unit; only the unknown-ordinal case of the section switch
        // returns null.
        return Unit.INSTANCE;
    }
}
