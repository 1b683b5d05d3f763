/*
 * Rebuilds what the home screen shows from the state holders it was given, each time invoke runs.
 * When session.reset is set it clears the holders to empty, null or zero, resets the settings
 * objects and dialog state, and reports busy as true. Otherwise it takes one of four paths by
 * active section: Roms with a platform chosen shows that platform's games, Roms without one shows
 * the platform list, Apps with a category chosen shows that category, and any other case first
 * checks that the section has something to show. Each non-reset path that completes sets isBusy
 * and state.busyState to false, and every path that replaces mainContent also bumps a revision
 * counter and saves through session.stateSaver().
 */
package unnamed;

import java.util.Iterator;
import java.util.List;

public final class HomeUiStateUpdater implements Action {
    /**
     * Supplies the reset flag, the per-platform rom lists, menuRequest, platformId, the title
     * providers, the notifiers and stateSaver used by the paths below.
     */
    public final HomeSessionState $homeSession;
    public final UiStateHolder $state;
    public final GameSelectionState $gameSelection;
    public final BrowserUiState $browserUiState;
    public final SearchQueries $searchQueries;
    /**
     * The $…$delegate holders are the shared state invoke reads from and writes to; the class
     * keeps no state of its own beyond these references.
     */
    public final MutableValueHolder $isLoading$delegate;
    public final MutableValueHolder $mainContent$delegate;
    public final MutableValueHolder $homeItems$delegate;
    public final MutableValueHolder $selectedItem$delegate;
    public final MutableValueHolder $gamesWithSaves$delegate;
    public final MutableValueHolder $errorMessage$delegate;
    public final MutableValueHolder $preSelectedRomId$delegate;
    public final MutableValueHolder $favoriteGames$delegate;
    public final MutableValueHolder $searchAllResult$delegate;
    public final MutableValueHolder $platformRetryCount$delegate;
    public final MutableValueHolder $rightPaneMode$delegate;
    public final MutableValueHolder $activeSection$delegate;
    public final MutableValueHolder $selectedPlatformId$delegate;
    public final MutableValueHolder $selectedRomId$delegate;
    public final MutableValueHolder $screenRevision$delegate;
    public final MutableValueHolder $isBusy$delegate;
    public final MutableValueHolder $selectedAppsCategoryId$delegate;
    public final MutableValueHolder $appsCategoryQuery$delegate;
    public final MutableValueHolder $contentTitle$delegate;
    public final MutableValueHolder $focusIndex$delegate;
    public final MutableValueHolder $contentRevision$delegate;

    /**
     * Stores each argument in the field of the same name; holders are kept by reference, so values
     * written in invoke are seen by every other user of the same holder.
     */
    public HomeUiStateUpdater(HomeSessionState homeSession, UiStateHolder state, GameSelectionState gameSelection,
            BrowserUiState browserUiState, SearchQueries searchQueries, MutableValueHolder isLoading,
            MutableValueHolder mainContent, MutableValueHolder homeItems, MutableValueHolder selectedItem,
            MutableValueHolder gamesWithSaves, MutableValueHolder errorMessage, MutableValueHolder preSelectedRomId,
            MutableValueHolder favoriteGames, MutableValueHolder searchAllResult, MutableValueHolder platformRetryCount,
            MutableValueHolder rightPaneMode, MutableValueHolder activeSection, MutableValueHolder selectedPlatformId,
            MutableValueHolder selectedRomId, MutableValueHolder screenRevision, MutableValueHolder isBusy,
            MutableValueHolder selectedAppsCategoryId, MutableValueHolder appsCategoryQuery,
            MutableValueHolder contentTitle, MutableValueHolder focusIndex, MutableValueHolder contentRevision) {
        this.$homeSession = homeSession;
        this.$state = state;
        this.$gameSelection = gameSelection;
        this.$browserUiState = browserUiState;
        this.$searchQueries = searchQueries;
        this.$isLoading$delegate = isLoading;
        this.$mainContent$delegate = mainContent;
        this.$homeItems$delegate = homeItems;
        this.$selectedItem$delegate = selectedItem;
        this.$gamesWithSaves$delegate = gamesWithSaves;
        this.$errorMessage$delegate = errorMessage;
        this.$preSelectedRomId$delegate = preSelectedRomId;
        this.$favoriteGames$delegate = favoriteGames;
        this.$searchAllResult$delegate = searchAllResult;
        this.$platformRetryCount$delegate = platformRetryCount;
        this.$rightPaneMode$delegate = rightPaneMode;
        this.$activeSection$delegate = activeSection;
        this.$selectedPlatformId$delegate = selectedPlatformId;
        this.$selectedRomId$delegate = selectedRomId;
        this.$screenRevision$delegate = screenRevision;
        this.$isBusy$delegate = isBusy;
        this.$selectedAppsCategoryId$delegate = selectedAppsCategoryId;
        this.$appsCategoryQuery$delegate = appsCategoryQuery;
        this.$contentTitle$delegate = contentTitle;
        this.$focusIndex$delegate = focusIndex;
        this.$contentRevision$delegate = contentRevision;
    }

    @Override
    public final Object invoke() {
        // Starts as APP_CATEGORY and is reassigned only in the fallback path, so it stays
        // APP_CATEGORY when that path reaches ordinal 4 with an apps category chosen; the Apps
        // path writes it directly.
        RightPaneMode paneMode = RightPaneMode.APP_CATEGORY;
        RightPaneMode platformList = RightPaneMode.PLATFORM_LIST;
        RightPaneMode platformGames = RightPaneMode.PLATFORM_GAMES;
        // One boxed zero serves both the retry count on reset and the focus index in the fallback
        // path.
        Integer zero = 0;
        HomeSessionState session = this.$homeSession;
        boolean reset = session.reset;
        UiStateHolder state = this.$state;
        MutableValueHolder mainContent = this.$mainContent$delegate;
        MutableValueHolder homeItems = this.$homeItems$delegate;
        MutableValueHolder rightPaneMode = this.$rightPaneMode$delegate;
        // Used for every empty list written here and as the list to scan when a platform has no
        // entry in romsByPlatform.
        Iterable emptyList = EmptyItemList.INSTANCE;
        // Reset path: clears the holders, resets each settings object and the dialog state, and
        // leaves busyListener at true; it does not save state or change activeSection, the
        // selection ids or the revision counters.
        if (reset) {
            Boolean isFalse = Boolean.FALSE;
            this.$isLoading$delegate.setValue(isFalse);
            mainContent.setValue(LoadingScope.INSTANCE);
            homeItems.setValue(emptyList);
            this.$selectedItem$delegate.setValue(null);
            this.$gamesWithSaves$delegate.setValue(emptyList);
            this.$errorMessage$delegate.setValue(null);
            this.$preSelectedRomId$delegate.setValue(null);
            this.$favoriteGames$delegate.setValue(emptyList);
            this.$searchAllResult$delegate.setValue(null);
            this.$platformRetryCount$delegate.setValue(zero);
            rightPaneMode.setValue(null);
            state.romCollectionSettings.reset();
            HomeDialogState homeDialogState = session.homeDialogState;
            // homeDialogState must be set before a reset; if it is null,
            // Checks.throwUninitializedProperty is called with its name, and the throw null keeps
            // the branch from falling through should that call return.
            if (homeDialogState == null) {
                Checks.throwUninitializedProperty("homeDialogState");
                throw null;
            }
            homeDialogState.clear();
            state.appSettings.reset();
            state.homeSettings.reset();
            // Only this path reports busy as true, and it does so through busyListener; the other
            // completed paths write false to isBusy and state.busyState instead.
            session.busyListener.update(Boolean.TRUE);
        } else {
            ValueHolder activeSection = this.$activeSection$delegate;
            HomeSection section = (HomeSection) activeSection.getValue();
            GameSelectionState gameSelection = this.$gameSelection;
            BrowserUiState browserUiState = this.$browserUiState;
            ValueHolder selectedPlatformId = this.$selectedPlatformId$delegate;
            ValueHolder selectedRomId = this.$selectedRomId$delegate;
            MutableValueHolder screenRevision = this.$screenRevision$delegate;
            MutableValueHolder isBusy = this.$isBusy$delegate;
            HomeSection romsSection = HomeSection.Roms;
            // Roms section with a platform chosen: resolve a rom and a category, then show a
            // GamesCategorySpec, or fire the empty-state notifier when no category is found.
            if (section == romsSection && (String) selectedPlatformId.getValue() != null) {
                rightPaneMode.setValue(platformGames);
                String romId = (String) selectedRomId.getValue();
                GameAppItem rom;
                // Prefer the currently selected rom, otherwise look it up among the platform's roms
                findRom: {
                    // A null or blank selected rom id leaves rom null with no lookup.
                    if (romId != null && !StringChecks.isBlank(romId)) {
                        rom = gameSelection.selectedRom;
                        if (rom != null) {
                            // gameSelection.selectedRom is reused only when its id equals romId;
                            // otherwise the selected platform's list is searched by id. Example:
                            // selectedRom id "a" with romId "b" drops the cached rom and looks for
                            // "b" in romsByPlatform.
                            if (!Checks.areEqual(rom.id, romId)) {
                                rom = null;
                            }
                            if (rom != null) {
                                break findRom;
                            }
                        }
                        // A platform missing from romsByPlatform scans the empty list, so rom ends
                        // null, as it also does when the platform's list holds no matching id.
                        Iterable platformRoms = (List) session.romsByPlatform.get((String) selectedPlatformId.getValue());
                        Iterator iterator = (platformRoms != null ? platformRoms : emptyList).iterator();
                        while (true) {
                            Object candidate;
                            if (iterator.hasNext()) {
                                candidate = iterator.next();
                                if (!Checks.areEqual(((GameAppItem) candidate).id, romId)) {
                                    continue;
                                }
                            } else {
                                candidate = null;
                            }
                            rom = (GameAppItem) candidate;
                            break;
                        }
                    } else {
                        rom = null;
                    }
                }
                // Category lookup order: the tab whose id equals the selected platform id, then
                // the tab matching gameSelection.selectedRom's tabId (not the rom resolved above),
                // then the tab matching menuRequest.categoryId, then the first tab; each step runs
                // only when the earlier ones gave null.
                Iterable tabs = browserUiState.tabs;
                // tabs and tabList refer to the same browserUiState.tabs list, once as Iterable
                // and once as List.
                List tabList = browserUiState.tabs;
                Iterator iterator = tabs.iterator();
                Object candidate;
                // Stops at the first tab whose id matches, re-reading selectedPlatformId on each
                // pass; an exhausted iterator leaves candidate null.
                do {
                    if (!iterator.hasNext()) {
                        candidate = null;
                        break;
                    }
                    candidate = iterator.next();
                } while (!Checks.areEqual(((Category) candidate).id, (String) selectedPlatformId.getValue()));
                Category category = (Category) candidate;
                if (category == null) {
                    GameAppItem selectedRom = gameSelection.selectedRom;
                    if (selectedRom != null) {
                        Iterator tabIterator = tabList.iterator();
                        while (true) {
                            Object match;
                            if (tabIterator.hasNext()) {
                                match = tabIterator.next();
                                if (!Checks.areEqual(((Category) match).id, selectedRom.tabId)) {
                                    continue;
                                }
                            } else {
                                match = null;
                            }
                            category = (Category) match;
                            break;
                        }
                    } else {
                        category = null;
                    }
                    if (category == null) {
                        MenuRequest menuRequest = session.menuRequest;
                        if (menuRequest != null) {
                            Iterator tabIterator = tabList.iterator();
                            while (true) {
                                Object match;
                                if (tabIterator.hasNext()) {
                                    match = tabIterator.next();
                                    if (!Checks.areEqual(((Category) match).id, menuRequest.categoryId)) {
                                        continue;
                                    }
                                } else {
                                    match = null;
                                }
                                category = (Category) match;
                                break;
                            }
                        } else {
                            category = null;
                        }
                        if (category == null) {
                            // Reached only when every id lookup failed; firstOrNull takes the
                            // first tab, so category stays null only when that yields nothing, as
                            // with an empty tab list.
                            category = (Category) CollectionUtil.firstOrNull(tabList);
                        }
                    }
                }
                if (category != null) {
                    // The rom id comes from the resolved rom, so a selected rom id that matched
                    // nothing is passed as null together with a null rom.
                    mainContent.setValue(new GamesCategorySpec(category.id, rom != null ? rom.id : null, rom, 24));
                    // Incremented by one, e.g. 3 to 4; the holder must already hold a Number or
                    // the cast fails.
                    screenRevision.setValue(((Number) screenRevision.getValue()).intValue() + 1);
                    session.stateSaver().save();
                    Boolean isFalse = Boolean.FALSE;
                    isBusy.setValue(isFalse);
                    state.busyState.update(isFalse);
                } else {
                    // With no category, rightPaneMode has already become PLATFORM_GAMES, but
                    // mainContent is left as it was, no revision is bumped and nothing is saved;
                    // only the notifier fires and busy is cleared.
                    session.emptyStateNotifier.notifyChanged();
                    Boolean isFalse = Boolean.FALSE;
                    isBusy.setValue(isFalse);
                    state.busyState.update(isFalse);
                }
            } else if ((HomeSection) activeSection.getValue() == romsSection && (String) selectedPlatformId.getValue() == null) {
                rightPaneMode.setValue(platformList);
                MenuRequest menuRequest = session.menuRequest;
                Category category;
                // Only menuRequest.categoryId is tried here; no request, or no tab with that id,
                // gives a null category and so an AppsScope with a null id.
                if (menuRequest != null) {
                    Iterator iterator = browserUiState.tabs.iterator();
                    while (true) {
                        Object candidate;
                        if (iterator.hasNext()) {
                            candidate = iterator.next();
                            if (!Checks.areEqual(((Category) candidate).id, menuRequest.categoryId)) {
                                continue;
                            }
                        } else {
                            candidate = null;
                        }
                        category = (Category) candidate;
                        break;
                    }
                } else {
                    category = null;
                }
                // Outside reset, homeItems is emptied only on this path.
                homeItems.setValue(emptyList);
                mainContent.setValue(new AppsScope(category != null ? category.id : null));
                screenRevision.setValue(((Number) screenRevision.getValue()).intValue() + 1);
                session.stateSaver().save();
                Boolean isFalse = Boolean.FALSE;
                isBusy.setValue(isFalse);
                state.busyState.update(isFalse);
            } else {
                HomeSection current = (HomeSection) activeSection.getValue();
                HomeSection appsSection = HomeSection.Apps;
                ValueHolder selectedAppsCategoryId = this.$selectedAppsCategoryId$delegate;
                // Apps section with a category chosen: shows that category, with the selected
                // app's package name when an app is selected.
                if (current == appsSection && (String) selectedAppsCategoryId.getValue() != null) {
                    rightPaneMode.setValue(paneMode);
                    Iterator iterator = browserUiState.tabs.iterator();
                    Object candidate;
                    do {
                        if (!iterator.hasNext()) {
                            candidate = null;
                            break;
                        }
                        candidate = iterator.next();
                    } while (!Checks.areEqual(((Category) candidate).id, (String) selectedAppsCategoryId.getValue()));
                    // A category id with no matching tab still shows content, passing a null id to
                    // AppsCategorySpec instead of firing the empty-state notifier.
                    Category category = (Category) candidate;
                    LauncherApp selectedApp;
                    mainContent.setValue(new AppsCategorySpec(category != null ? category.id : null,
                            (selectedApp = gameSelection.selectedApp) != null ? selectedApp.packageName : null, null,
                            false, 12));
                    screenRevision.setValue(((Number) screenRevision.getValue()).intValue() + 1);
                    session.stateSaver().save();
                    Boolean isFalse = Boolean.FALSE;
                    isBusy.setValue(isFalse);
                    state.busyState.update(isFalse);
                } else {
                    // Fallback for every other case, including Apps with no apps category chosen;
                    // it switches on the section's ordinal.
                    int ordinal = ((HomeSection) activeSection.getValue()).ordinal();
                    // Leaving this block early means the section has nothing to show yet
                    showContent: {
                        // Ordinal 0 needs a non-blank session.platformId; otherwise control leaves
                        // the label and the empty-state notifier fires.
                        if (ordinal != 0) {
                            SearchQueries searchQueries = this.$searchQueries;
                            // Ordinal 1 needs a non-blank selected rom id when a platform is
                            // chosen, or else a non-blank rom search query and no hidden menu
                            // request.
                            if (ordinal != 1) {
                                // Ordinals 2 and 3 pass with no check. Ordinal 4 needs a non-blank
                                // appsCategoryQuery when an apps category is chosen, or a
                                // non-blank app search query when none is.
                                if (ordinal != 2 && ordinal != 3) {
                                    if (ordinal != 4) {
                                        // Any ordinal above 4 goes to Failures.noBranchMatched; if
                                        // that returns, invoke returns null without touching busy
                                        // state.
                                        Failures.noBranchMatched();
                                        return null;
                                    }
                                    if ((String) selectedAppsCategoryId.getValue() != null) {
                                        String query = (String) this.$appsCategoryQuery$delegate.getValue();
                                        if (query == null || StringChecks.isBlank(query)) {
                                            break showContent;
                                        }
                                    } else {
                                        CharSequence query = (CharSequence) searchQueries.appSearchQuery().getValue();
                                        if (query == null || StringChecks.isBlank(query)) {
                                            break showContent;
                                        }
                                    }
                                }
                            } else if ((String) selectedPlatformId.getValue() != null) {
                                String romId = (String) selectedRomId.getValue();
                                if (romId == null || StringChecks.isBlank(romId)) {
                                    break showContent;
                                }
                            } else {
                                CharSequence query = (CharSequence) searchQueries.romSearchQuery().getValue();
                                if (query == null || StringChecks.isBlank(query)) {
                                    break showContent;
                                }
                                MenuRequest menuRequest = session.menuRequest;
                                if (menuRequest != null && menuRequest.hidden) {
                                    break showContent;
                                }
                            }
                        } else {
                            String platformId = session.platformId;
                            if (platformId == null || StringChecks.isBlank(platformId)) {
                                break showContent;
                            }
                        }
                        // Pane mode by ordinal: 0 gives FIRST_SECTION, 1 gives PLATFORM_GAMES or
                        // PLATFORM_LIST by whether a platform is chosen, 2 THIRD_SECTION, 3
                        // FOURTH_SECTION, and 4 gives ALL_APPS with no apps category or else the
                        // initial APP_CATEGORY.
                        int sectionOrdinal = ((HomeSection) activeSection.getValue()).ordinal();
                        if (sectionOrdinal != 0) {
                            if (sectionOrdinal != 1) {
                                if (sectionOrdinal != 2) {
                                    if (sectionOrdinal != 3) {
                                        if (sectionOrdinal != 4) {
                                            Failures.noBranchMatched();
                                            return null;
                                        }
                                        if ((String) selectedAppsCategoryId.getValue() == null) {
                                            paneMode = RightPaneMode.ALL_APPS;
                                        }
                                    } else {
                                        paneMode = RightPaneMode.FOURTH_SECTION;
                                    }
                                } else {
                                    paneMode = RightPaneMode.THIRD_SECTION;
                                }
                            } else if ((String) selectedPlatformId.getValue() != null) {
                                paneMode = platformGames;
                            } else {
                                paneMode = platformList;
                            }
                        } else {
                            paneMode = RightPaneMode.FIRST_SECTION;
                        }
                        rightPaneMode.setValue(paneMode);
                        // The title comes from platformTitleProvider for ordinal 1 and
                        // categoryTitleProvider for ordinal 4; other ordinals, or a provider
                        // returning null, fall back to session.defaultTitle. Example: ordinal 2
                        // always gets defaultTitle.
                        int titleOrdinal = ((HomeSection) activeSection.getValue()).ordinal();
                        String title;
                        if (titleOrdinal != 1) {
                            if (titleOrdinal != 4) {
                                title = null;
                            } else {
                                title = (String) session.categoryTitleProvider.invoke();
                            }
                        } else {
                            title = (String) session.platformTitleProvider.invoke();
                        }
                        if (title == null) {
                            title = session.defaultTitle;
                        }
                        this.$contentTitle$delegate.setValue(title);
                        // Focus returns to index 0, and this path bumps contentRevision instead of
                        // screenRevision.
                        this.$focusIndex$delegate.setValue(zero);
                        MutableValueHolder contentRevision = this.$contentRevision$delegate;
                        contentRevision.setValue(((Number) contentRevision.getValue()).intValue() + 1);
                        // activeSection and both ids are read again here, so the spec holds their
                        // values at this moment.
                        mainContent.setValue(new HomeContentSpec((HomeSection) activeSection.getValue(),
                                (String) selectedPlatformId.getValue(), (String) selectedAppsCategoryId.getValue(),
                                title, null, 48));
                        session.stateSaver().save();
                        Boolean isFalse = Boolean.FALSE;
                        isBusy.setValue(isFalse);
                        state.busyState.update(isFalse);
                        // Returning here keeps a section that has content from also firing the
                        // empty-state notifier below.
                        return UnitResult.INSTANCE;
                    }
                    // mainContent, the title and the pane mode stay unchanged on this path.
                    session.emptyStateNotifier.notifyChanged();
                    Boolean isFalse = Boolean.FALSE;
                    isBusy.setValue(isFalse);
                    state.busyState.update(isFalse);
                }
            }
        }
        return UnitResult.INSTANCE;
    }
}
