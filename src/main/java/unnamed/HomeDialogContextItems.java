/*
 * Builds the item lists for a home dialog's context menu from one shared HomeDialogAssemblyDeps,
 * and the variant int fixed at construction picks which list. Variant 1 picks a base list for the
 * active section and drops entries already in the stable menu. It then places a global search
 * entry or grid tile at a fixed spot and merges the result with the stable items. For the Home
 * section it gets its base list by calling a variant-2 instance of this same class. Variant 2
 * gathers dozens of callbacks, mostly stored method references on widget, controller, menu and
 * scraper objects, and passes them with current state flags to HomeItemsBuilder.build; variant 0
 * returns a short button list from two global search dialog actions.
 */
package unnamed;

import android.content.Context;

import com.calnovik.R;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Implements ActionHandler through invoke(scope, composer, changed), so one class serves three
 * callers that share the same HomeDialogAssemblyDeps. Instances hold only the two final fields,
 * and buildContextItems creates a new variant-2 instance on every call instead of keeping one, so
 * nothing is carried between calls on the object itself.
 */
public final class HomeDialogContextItems implements ActionHandler {
    /**
     * Selects the branch in invoke: 0 builds the button list, 1 runs buildContextItems, and any
     * other value, including the 2 used inside buildContextItems, runs the quick access menu
     * branch.
     */
    public final int variant;
    /**
     * Source of every dependency the branches read: context, runtime state, stable menu items, the
     * item owners and the global search callbacks. It is passed on unchanged to the nested
     * builders made in buildContextItems.
     */
    public final HomeDialogAssemblyDeps homeState;

    /**
     * Stores both values as given with no range check on variant, so an unexpected value such as 7
     * quietly takes the default branch of invoke rather than failing.
     */
    public HomeDialogContextItems(HomeDialogAssemblyDeps homeState, int variant) {
        this.variant = variant;
        this.homeState = homeState;
    }

    /**
     * Returns the menu list for the section held in the SectionScope. It casts the three untyped
     * arguments, picks a base list through one of four builders, then applies one of several
     * placement rules for the global search entry before merging with homeState's stable menu
     * items. changedArg must be an Integer or the unboxing cast throws. Every return path calls
     * composer.p(false) after the d0 call at the top, and each nested builder branch has its own
     * d0 and p(false) pair; keep that pairing when adding an exit.
     */
    private final Object buildContextItems(Object section, Object composerArg, Object changedArg) {
        SectionScope sectionScope = (SectionScope) section;
        Composer composer = (Composer) composerArg;
        int changed = (Integer) changedArg;
        // Boxed once and passed as the int argument to the three q(composer, zero) builder calls
        // below, which receive zero rather than derived bits.
        Integer zero = 0;
        composer.d0(-1435321238);
        HomeDialogAssemblyDeps homeState = this.homeState;
        // Used only to load the global search title string resource further down.
        Context context = homeState.context;
        // Read for the active section and the active app category; only the category value changes
        // which builder runs.
        UiStateHolder runtimeState = homeState.runtimeState;
        // Only read here; the section used below comes from the scope.
        runtimeState.getActiveSectionState().getValue();
        // May be null. A null category in the Apps section selects the app category builder, while
        // a non-null category sends Apps to the default builder instead.
        String activeCategory = (String) runtimeState.getActiveAppCategoryIdState().getValue();
        // Kept as a state object here and read once, after the builders are set up, so the dedup
        // and the merge both use that single read.
        StableMenuItemsState stableMenuItemsState = homeState.activeTaskMenuBindings.stableMenuItems;
        // A variant-2 instance, so invoking it runs the quick access menu branch of invoke with
        // this call's scope and composer. It is only invoked when the section is Home.
        HomeDialogContextItems homeItemsBuilder = new HomeDialogContextItems(homeState, 2);
        // Builder for the RetroAchievements section, made with the same homeState; its q(composer,
        // 0) call supplies the base list for that section.
        HomeDialogItemsLambda retroAchievementsItemsBuilder = new HomeDialogItemsLambda(12, homeState);
        HomeAppCategoryContextItemsOwner itemsOwner = homeState.appCategoryContextItemsOwner;
        // The reference is rebuilt only when the check on itemsOwner returns true or composer.R()
        // hands back the EMPTY marker; otherwise the object R() returned is cast and reused. Every
        // stored reference in this class follows this same check, read, build and n0 sequence.
        boolean ownerChanged = composer.f(itemsOwner);
        // Read right after its own check; each stored reference has its own check and R() call in
        // a fixed order, so moving or dropping one shifts which value the following reads pair
        // with.
        Object appCategoryItemsRef = composer.R();
        EmptyMarker empty = ComposerDefaults.EMPTY;
        if (ownerChanged || appCategoryItemsRef == empty) {
            // Wraps buildAppCategoryItems with itemsOwner bound as the first argument; the leading
            // 2, the name and signature strings and the trailing numbers are passed through as
            // given.
            appCategoryItemsRef = new BrowserStateHandler(2, itemsOwner, HomeDialogItemBuilders.class, "buildAppCategoryItems",
                    "buildHomeDialogContextItemBuilders$lambda$1$2$buildAppCategoryItems(Lcom/calnovik/launcher/ui/home/HomeAppCategoryContextItemsOwner;Landroidx/compose/runtime/Composer;I)Ljava/util/List;",
                    0, 0, 23);
            composer.n0(appCategoryItemsRef);
        }
        // Cast to Function2 whether it was just built or reused, then called with (composer, zero)
        // only for Apps with no category.
        Function2 buildAppCategoryItems = (Function2) appCategoryItemsRef;
        // A second, separate check on the same itemsOwner for the second stored reference; the
        // first check's result is not reused.
        boolean ownerChanged2 = composer.f(itemsOwner);
        Object defaultItemsRef = composer.R();
        if (ownerChanged2 || defaultItemsRef == empty) {
            // Same owner and builder class as the app category reference, bound to
            // buildDefaultItems instead.
            defaultItemsRef = new BrowserStateHandler(2, itemsOwner, HomeDialogItemBuilders.class, "buildDefaultItems",
                    "buildHomeDialogContextItemBuilders$lambda$1$3$buildDefaultItems(Lcom/calnovik/launcher/ui/home/HomeAppCategoryContextItemsOwner;Landroidx/compose/runtime/Composer;I)Ljava/util/List;",
                    0, 0, 24);
            composer.n0(defaultItemsRef);
        }
        Function2 buildDefaultItems = (Function2) defaultItemsRef;
        // Becomes the click action shared by the top-level global search entry and the tile copied
        // into the action grid.
        ActionCallback openGlobalSearch = homeState.onOpenGlobalSearch;
        // Moves bits 1 to 3 of changed up to bits 4 to 6 and forces bit 6 on; the shift back when
        // calling the Home builder yields (changed & 0xe) | 8. Example: changed = 6 gives 0x30 |
        // 0x40 = 0x70, and 0x70 >> 3 & 0xe = 14; changed = 0 gives 8.
        int dirty = changed << 3 & 0x70 | 0x40;
        // Read once and used twice: its keys are removed from the base list, and the list itself
        // is merged or prepended at the end, so both steps see the same items.
        List stableMenuItems = (List) stableMenuItemsState.current();
        // The scope's section, not the runtime active section state, decides the branch below.
        HomeSection activeSection = sectionScope.section;
        Iterable baseItems;
        // Exactly one builder runs per call, each inside its own d0 and p(false) pair with a
        // distinct key. Home passes the derived dirty bits; the other three pass zero.
        if (activeSection == HomeSection.Home) {
            composer.d0(-1846776591);
            // Runs the variant-2 branch of invoke, whose result is the ListBuilder returned by
            // HomeItemsBuilder.build, cast here to List.
            baseItems = (List) homeItemsBuilder.invoke(sectionScope, composer, dirty >> 3 & 0xe);
            composer.p(false);
        } else if (activeSection == HomeSection.RetroAchievements) {
            composer.d0(-1846773735);
            baseItems = (List) retroAchievementsItemsBuilder.q(composer, zero);
            composer.p(false);
        } else if (activeSection == HomeSection.Apps && activeCategory == null) {
            composer.d0(-1846769677);
            baseItems = (List) buildAppCategoryItems.q(composer, zero);
            composer.p(false);
        } else {
            composer.d0(-1846768337);
            baseItems = (List) buildDefaultItems.q(composer, zero);
            composer.p(false);
        }
        List all;
        // Every section except RetroAchievements gets a global search entry placed by the rules
        // below; RetroAchievements only filters its base list.
        if (activeSection != HomeSection.RetroAchievements) {
            String globalSearchTitle = context.getString(R.string.global_search_title);
            IconImage searchIcon = IconFactory.searchIcon();
            // The entry the placement rules are built around: its key drives the dedup step, and
            // its id, label, icon, enabled flag, click action and visibility are copied into the
            // grid tile.
            GlobalSearchEntry globalSearchEntry = new GlobalSearchEntry("global_search", globalSearchTitle, searchIcon, null, null,
                    openGlobalSearch, 5624);
            Set excludedKeys = ListMerger.DEFAULT_EXCLUDED_KEYS;
            // Collects the stable items' keys, and the set made from them gives one lookup per
            // base item in the filter below.
            ArrayList stableKeys = new ArrayList<>(IterableUtils.collectionSizeOrDefault(stableMenuItems, 10));
            Iterator stableIterator = stableMenuItems.iterator();
            while (stableIterator.hasNext()) {
                stableKeys.add(((KeyedItem) stableIterator.next()).key);
            }
            Set stableKeySet = CollectionUtils.toSet(stableKeys);
            ArrayList deduplicated = new ArrayList<>();
            // Drops base items whose key equals the search entry's key or is already among the
            // stable keys, so neither is shown twice. Example: stable keys {a} and base keys a,
            // the entry's key, b leave only b.
            for (Object element : baseItems) {
                KeyedItem item = (KeyedItem) element;
                if (!ObjectEquality.areEqual(item.key, globalSearchEntry.key) && !stableKeySet.contains(item.key)) {
                    deduplicated.add(element);
                }
            }
            boolean visible = globalSearchEntry.visible;
            String globalSearchId = globalSearchEntry.id;
            String globalSearchLabel = globalSearchEntry.label;
            IconImage globalSearchIcon = globalSearchEntry.icon;
            boolean enabled = globalSearchEntry.enabled;
            ActionCallback onClick = globalSearchEntry.onClick;
            // A MediaItem copy of the search entry, sharing its id so the grid checks below can
            // find it; it is used only when search must sit inside the action grid rather than as
            // a top-level entry.
            MediaItem globalSearchChild = new MediaItem(globalSearchId, globalSearchLabel, globalSearchIcon, null, null, null, null,
                    enabled, null, onClick, null, null, null, null, null, null, null, null, null, null, null, visible, 8387960);
            // If any container already holds a child with the search id, the filtered list is
            // merged and returned as is, so search is never added a second time.
            if (!deduplicated.isEmpty()) {
                for (Object element : deduplicated) {
                    KeyedItem item = (KeyedItem) element;
                    // Only ValueItem containers are searched; one whose child list is empty is
                    // skipped.
                    if (item instanceof ValueItem) {
                        List children = ((ValueItem) item).items;
                        if (children != null && children.isEmpty()) {
                            continue;
                        }
                        // Stops at the first child whose id matches the search id; the remaining
                        // containers are not examined.
                        Iterator childIterator = children.iterator();
                        while (childIterator.hasNext()) {
                            if (ObjectEquality.areEqual(((MediaItem) childIterator.next()).id, globalSearchId)) {
                                // Early exit: the merge uses the filtered list without any of the
                                // placement rules below, and composer.p(false) closes this
                                // method's group first.
                                all = ListMerger.merge(stableMenuItems, deduplicated);
                                composer.p(false);
                                return all;
                            }
                        }
                    }
                }
            }
            // True when some item's key is home_root_action_grid. In that case search is put
            // inside the grid and no top-level entry is added.
            boolean hasActionGrid = false;
            for (Object element : deduplicated) {
                if (ObjectEquality.areEqual(((KeyedItem) element).key, "home_root_action_grid")) {
                    hasActionGrid = true;
                    break;
                }
            }
            if (hasActionGrid) {
                // Items are copied across in order; only the grid container is replaced,
                // everything else passes through unchanged.
                ArrayList withGlobalSearch = new ArrayList<>(IterableUtils.collectionSizeOrDefault(deduplicated, 10));
                for (Object element : deduplicated) {
                    KeyedItem item = (KeyedItem) element;
                    if (item instanceof ValueItem) {
                        ValueItem valueItem = (ValueItem) item;
                        String id = valueItem.id;
                        // The grid is matched here by id, while hasActionGrid tested the key, so a
                        // container needs the value in both for the insertion to take place.
                        if (ObjectEquality.areEqual(id, "home_root_action_grid")) {
                            Iterable gridChildren = valueItem.items;
                            ArrayList children = new ArrayList<>();
                            // Removes any existing search child first so the one inserted below is
                            // the only copy.
                            for (Object child : gridChildren) {
                                if (!ObjectEquality.areEqual(((MediaItem) child).id, globalSearchId)) {
                                    children.add(child);
                                }
                            }
                            // Index of the first create_collection child in the stripped list, or
                            // -1 if there is none.
                            int createCollectionIndex = -1;
                            int index = 0;
                            for (Object child : children) {
                                if (ObjectEquality.areEqual(((MediaItem) child).id, "create_collection")) {
                                    createCollectionIndex = index;
                                    break;
                                }
                                index++;
                            }
                            // Index of the first home_widgets child in the stripped list, or -1 if
                            // there is none.
                            int homeWidgetsIndex = -1;
                            int widgetIndex = 0;
                            for (Object child : children) {
                                if (ObjectEquality.areEqual(((MediaItem) child).id, "home_widgets")) {
                                    homeWidgetsIndex = widgetIndex;
                                    break;
                                }
                                widgetIndex++;
                            }
                            // Search goes just before create_collection, else just after
                            // home_widgets, else first. Example: children x, home_widgets, y give
                            // 2, so the grid becomes x, home_widgets, search, y; children x,
                            // create_collection give 1 and become x, search, create_collection.
                            int insertIndex = createCollectionIndex >= 0 ? createCollectionIndex
                                    : homeWidgetsIndex >= 0 ? homeWidgetsIndex + 1 : 0;
                            // A copy of the stripped list, so the insertion does not touch the
                            // list built from the old grid's children.
                            ArrayList mutable = new ArrayList<>(children);
                            // Each candidate index already lies between 0 and the list size, so
                            // the clamp leaves it unchanged in the three cases above.
                            mutable.add(MathUtils.coerceIn(insertIndex, 0, mutable.size()), globalSearchChild);
                            String label = valueItem.label;
                            String subtitle = valueItem.subtitle;
                            LayoutStyle style = valueItem.style;
                            // A new ValueItem with the old id, label, subtitle and style replaces
                            // the grid; the old item's child list is left as it was.
                            item = new ValueItem(id, label, subtitle, mutable, style);
                        }
                    }
                    withGlobalSearch.add(item);
                }
                // Merged with the stable items and returned without the top-level placement rules
                // below.
                all = ListMerger.merge(stableMenuItems, withGlobalSearch);
                composer.p(false);
                return all;
            }
            // The first item whose key is neither active_tasks nor home_widgets, or null when
            // every item has one of those keys; it is placed ahead of the widgets and search.
            KeyedItem pinnedTask = null;
            for (Object element : deduplicated) {
                KeyedItem item = (KeyedItem) element;
                if (!ObjectEquality.areEqual(item.key, "active_tasks") && !ObjectEquality.areEqual(item.key, "home_widgets")) {
                    pinnedTask = item;
                    break;
                }
            }
            // True only when there are no stable items and no home_widgets item; then search goes
            // second in the filtered order.
            boolean insertAfterFirst = false;
            if (stableMenuItems.isEmpty()) {
                insertAfterFirst = true;
                for (Object element : deduplicated) {
                    if (ObjectEquality.areEqual(((KeyedItem) element).key, "home_widgets")) {
                        insertAfterFirst = false;
                        break;
                    }
                }
            }
            // On this path stableMenuItems is empty, so the list is returned without merging.
            // Example: a, b becomes a, search, b; an empty filtered list becomes just the search
            // entry.
            if (insertAfterFirst) {
                if (deduplicated.isEmpty()) {
                    all = ListUtils.listOf(globalSearchEntry);
                } else {
                    ListBuilder builder = ListUtils.newBuilder();
                    builder.add(CollectionUtils.first(deduplicated));
                    builder.add(globalSearchEntry);
                    builder.addAll(CollectionUtils.drop(deduplicated, 1));
                    all = ListUtils.build(builder);
                }
            } else {
                // Order here is the first non-task item, every home_widgets item, the search
                // entry, then the rest. Example: active_tasks, home_widgets, apps, more becomes
                // apps, home_widgets, search, more; active_tasks items are left out on this path.
                ListBuilder builder = ListUtils.newBuilder();
                if (pinnedTask != null) {
                    builder.add(pinnedTask);
                }
                // Keeps every home_widgets item in its original order, not just the first.
                ArrayList homeWidgets = new ArrayList<>();
                for (Object element : deduplicated) {
                    if (ObjectEquality.areEqual(((KeyedItem) element).key, "home_widgets")) {
                        homeWidgets.add(element);
                    }
                }
                builder.addAll(homeWidgets);
                builder.add(globalSearchEntry);
                // Skips every item that shares the first non-task item's key, not only that
                // instance, plus home_widgets and active_tasks, which were already placed or are
                // left out.
                ArrayList other = new ArrayList<>();
                for (Object element : deduplicated) {
                    String key = ((KeyedItem) element).key;
                    if (!ObjectEquality.areEqual(key, pinnedTask != null ? pinnedTask.key : null)
                            && !ObjectEquality.areEqual(key, "home_widgets") && !ObjectEquality.areEqual(key, "active_tasks")) {
                        other.add(element);
                    }
                }
                builder.addAll(other);
                // Merged with the stable items; unlike the insertAfterFirst path, this path can
                // have stable items.
                all = ListMerger.merge(stableMenuItems, ListUtils.build(builder));
            }
        } else {
            // RetroAchievements path: base items keyed global_search or active_tasks are removed
            // and the rest are appended after the stable items; the base list is not filtered by
            // stable keys here.
            ArrayList filtered = new ArrayList<>();
            for (Object element : baseItems) {
                KeyedItem item = (KeyedItem) element;
                if (!ObjectEquality.areEqual(item.key, "global_search") && !ObjectEquality.areEqual(item.key, "active_tasks")) {
                    filtered.add(element);
                }
            }
            all = CollectionUtils.plus(stableMenuItems, filtered);
        }
        // Closes the group opened at the top for every path that reaches the end of the method.
        composer.p(false);
        return all;
    }

    @Override
    public final Object invoke(Object scope, Object composerArg, Object changedArg) {
        // Each value from composer.R() below is compared with this marker; a match means a new
        // reference must be built and stored.
        EmptyMarker empty = ComposerDefaults.EMPTY;
        HomeDialogAssemblyDeps homeState = this.homeState;
        switch (this.variant) {
            // Builds two no-argument references on globalSearchDialogActions and passes them with
            // the context to an ActionDispatcher, whose items are collected into the returned
            // list.
            case 0: {
                Composer composer = (Composer) composerArg;
                composer.d0(-1067845422);
                Context context = homeState.context;
                QuickAccessActionHandler globalSearchDialogActions = homeState.globalSearchDialogActions;
                boolean searchActionsChanged = composer.h(globalSearchDialogActions);
                Object openGlobalSearchRef = composer.R();
                if (searchActionsChanged || openGlobalSearchRef == empty) {
                    // Bound to the handler; rebuilt whenever the h check on that handler returns
                    // true or the read gives the EMPTY marker.
                    openGlobalSearchRef = new BackgroundTaskUnavailableAction(0, globalSearchDialogActions, QuickAccessActionHandler.class,
                            "openGlobalSearchForPendingHomeSlot", "openGlobalSearchForPendingHomeSlot()V", 0, 0, 9);
                    composer.n0(openGlobalSearchRef);
                }
                ActionCallback openGlobalSearch = (ActionCallback) (ActionFunction) openGlobalSearchRef;
                // Read from the same globalSearchDialogActions field as the reference above, so
                // both references bind one handler object.
                QuickAccessActionHandler widgetDialogActions = homeState.globalSearchDialogActions;
                boolean widgetActionsChanged = composer.h(widgetDialogActions);
                Object openHomeWidgetsRef = composer.R();
                if (widgetActionsChanged || openHomeWidgetsRef == empty) {
                    BackgroundTaskUnavailableAction openHomeWidgetsAction = new BackgroundTaskUnavailableAction(0, widgetDialogActions,
                            QuickAccessActionHandler.class, "openHomeWidgetsForPendingSlot", "openHomeWidgetsForPendingSlot()V", 0, 0, 10);
                    composer.n0(openHomeWidgetsAction);
                    openHomeWidgetsRef = openHomeWidgetsAction;
                }
                ActionCallback openHomeWidgets = (ActionCallback) (ActionFunction) openHomeWidgetsRef;
                // The trailing 3 is passed to ActionDispatcher as given.
                List buttons = HomeScreenFactory.collectToList(new ActionDispatcher(context, openGlobalSearch, openHomeWidgets, 3));
                composer.p(false);
                return buttons;
            }
            case 1:
                // Delegates to the section-based builder; all three arguments are passed through
                // unchanged.
                return buildContextItems(scope, composerArg, changedArg);
            default: {
                // Builds the quick access menu: it makes helper objects from the owner's deps,
                // builds a stored method reference for each widget, controller, menu and scraper
                // operation, reads the current runtime flags, and passes everything to
                // HomeItemsBuilder.build in one positional call.
                SectionScope sectionScope = (SectionScope) scope;
                Composer composer = (Composer) composerArg;
                composer.d0(-1738458888);
                ItemHolder quickAccessOwner = homeState.quickAccessContextItemsOwner;
                List sections = sectionScope.items;
                // deps is cast to QuickAccessMenuDeps; an owner holding any other type fails here
                // with ClassCastException.
                QuickAccessMenuDeps deps = (QuickAccessMenuDeps) quickAccessOwner.deps;
                QuickAccessWidgetActions quickAccessWidgetActions = deps.quickAccessWidgetActions;
                // Combines the stored browser state with the external display flag; the result
                // feeds the menu actions, the item resolver and build.
                BrowserState browserState = BrowserStates.create(deps.browserState, deps.isExternalDisplay);
                UiStateHolder runtimeState = deps.runtimeState;
                // Built fresh on each call from runtime, browser and selection state plus two deps
                // callbacks; the app, ROM and console option references further down are bound to
                // it.
                HomeItemMenuActions homeItemMenuActions = new HomeItemMenuActions(runtimeState, browserState, deps.selectionState,
                        deps.clearTopLevelMenuIfVisible, deps.persistUiSessionNow);
                Context stableContext = deps.stableContext;
                Callbacks callbacks = deps.callbacks;
                QuickAccessGridValidationController gridValidationController = deps.quickAccessGridValidationController;
                QuickAccessWidgetState quickAccessWidgetState = deps.quickAccessWidgetState;
                boolean browserStateChanged = composer.h(browserState);
                Object itemResolverRef = composer.R();
                // The resolver captures browserState and is rebuilt when the h check on
                // browserState returns true; the host below receives it as resolveItem.
                if (browserStateChanged || itemResolverRef == empty) {
                    itemResolverRef = new ItemResolver(browserState, 2);
                    composer.n0(itemResolverRef);
                }
                UnitCallback resolveItem = (UnitCallback) itemResolverRef;
                ActionCallback bumpFocusSignal = deps.bumpQuickAccessFocusSignal;
                // Host and controller are created on every call. Controller-bound references below
                // are checked against this new instance, while the actions-bound ones are checked
                // against quickAccessWidgetActions from deps.
                QuickAccessWidgetHost quickAccessWidgetHost = new QuickAccessWidgetHost(stableContext, runtimeState, callbacks,
                        gridValidationController, quickAccessWidgetState, resolveItem, bumpFocusSignal);
                QuickAccessWidgetController quickAccessWidgetController = new QuickAccessWidgetController(quickAccessWidgetHost);
                String homeTabTitle = HomeTabLabelResolver.INSTANCE.resolve(runtimeState.getHomeTab());
                // Falls back to the widget state's default title when the home tab label resolves
                // to null.
                String quickAccessTitle = homeTabTitle == null ? quickAccessWidgetState.getDefaultTitle() : homeTabTitle;
                SelectionState selectionState = deps.selectionState;
                RetroAchievementsState retroAchievementsState = deps.retroAchievementsState;
                Map retroHashesByRomId = deps.retroHashesByRomId;
                Map tabLabelById = deps.tabLabelById;
                ScraperState scraperState = deps.scraperState;
                Map retroAchievementGameIdsForRoms = deps.retroAchievementGameIdsForRoms;
                boolean allowEditing = deps.allowEditing;
                runtimeState.getIsEditingState().getValue();
                // Unboxing cast: a null value in the reordering state throws NullPointerException.
                boolean isReorderingHomeLayout = (Boolean) runtimeState.getIsHomeReorderingState().getValue();
                EnumState placementsState = runtimeState.currentHomeLayoutPlacementsState;
                // If throwUninitialized ever returns, throw null raises a NullPointerException, so
                // control never passes this block with a null state; the same guard repeats for
                // each lateinit-style state read below.
                if (placementsState == null) {
                    ObjectEquality.throwUninitialized("currentHomeLayoutPlacementsState");
                    throw null;
                }
                List homeLayoutPlacements = (List) placementsState.getValue();
                ActionCallback onHomeTileSelected = deps.onHomeTileSelected;
                // True when the last section is selected_item_options; it tells build whether the
                // menu was opened on a selected item.
                boolean hasSelectedItemContext = ObjectEquality.areEqual(CollectionUtils.lastOrNull(sections), "selected_item_options");
                ActionCallback onIncreaseQuickAccessDensity = deps.onIncreaseQuickAccessDensity;
                ActionCallback onDecreaseQuickAccessDensity = deps.onDecreaseQuickAccessDensity;
                // Creation and update references bind quickAccessWidgetActions. The leading count
                // matches the parameters in each signature string, such as 2 for
                // createImageWidget(II)V and 3 for createIisuWidget with its kind and two ints.
                boolean createImageWidgetChanged = composer.f(quickAccessWidgetActions);
                Object createImageWidgetRef = composer.R();
                if (createImageWidgetChanged || createImageWidgetRef == empty) {
                    createImageWidgetRef = new BackgroundTaskDetailsBuilder(2, quickAccessWidgetActions, QuickAccessWidgetActions.class,
                            "createImageWidget", "createImageWidget(II)V", 0, 0, 14);
                    composer.n0(createImageWidgetRef);
                }
                ActionFunction createImageWidget = (ActionFunction) createImageWidgetRef;
                // Each reference gets its own check and R() read even though it checks the same
                // actions object as the one above.
                boolean createWebWidgetChanged = composer.f(quickAccessWidgetActions);
                Object createWebWidgetRef = composer.R();
                if (createWebWidgetChanged || createWebWidgetRef == empty) {
                    BackgroundTaskDetailsBuilder createWebWidgetAction = new BackgroundTaskDetailsBuilder(2, quickAccessWidgetActions,
                            QuickAccessWidgetActions.class, "createWebWidget", "createWebWidget(II)V", 0, 0, 16);
                    composer.n0(createWebWidgetAction);
                    createWebWidgetRef = createWebWidgetAction;
                }
                ActionFunction createWebWidget = (ActionFunction) createWebWidgetRef;
                boolean createIisuWidgetChanged = composer.f(quickAccessWidgetActions);
                Object createIisuWidgetRef = composer.R();
                if (createIisuWidgetChanged || createIisuWidgetRef == empty) {
                    HomeIconApplier createIisuWidgetAction = new HomeIconApplier(3, quickAccessWidgetActions, QuickAccessWidgetActions.class,
                            "createIisuWidget", "createIisuWidget(Lcom/calnovik/settings/HomeIisuWidgetKind;II)V", 0, 0, 13);
                    composer.n0(createIisuWidgetAction);
                    createIisuWidgetRef = createIisuWidgetAction;
                }
                ActionFunction createIisuWidget = (ActionFunction) createIisuWidgetRef;
                // Grid size, focus, ordering and display settings bind the per-call
                // quickAccessWidgetController rather than the deps actions object.
                boolean setRowsChanged = composer.f(quickAccessWidgetController);
                Object setQuickAccessRowsRef = composer.R();
                if (setRowsChanged || setQuickAccessRowsRef == empty) {
                    setQuickAccessRowsRef = new ItemActivationCallback(1, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "setQuickAccessRows", "setQuickAccessRows(I)V", 0, 0, 25);
                    composer.n0(setQuickAccessRowsRef);
                }
                ActionFunction setQuickAccessRows = (ActionFunction) setQuickAccessRowsRef;
                boolean setColumnsChanged = composer.f(quickAccessWidgetController);
                Object setQuickAccessColumnsRef = composer.R();
                if (setColumnsChanged || setQuickAccessColumnsRef == empty) {
                    setQuickAccessColumnsRef = new ItemActivationCallback(1, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "setQuickAccessColumns", "setQuickAccessColumns(I)V", 0, 0, 28);
                    composer.n0(setQuickAccessColumnsRef);
                }
                ActionFunction setQuickAccessColumns = (ActionFunction) setQuickAccessColumnsRef;
                boolean bumpFocusChanged = composer.f(quickAccessWidgetController);
                Object bumpFocusRef = composer.R();
                if (bumpFocusChanged || bumpFocusRef == empty) {
                    // ItemCallback with count 0 matches the no-argument
                    // bumpQuickAccessFocusSignal()V signature.
                    bumpFocusRef = new ItemCallback(0, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "bumpQuickAccessFocusSignal", "bumpQuickAccessFocusSignal()V", 0, 0, 27);
                    composer.n0(bumpFocusRef);
                }
                ActionFunction bumpQuickAccessFocusSignal = (ActionFunction) bumpFocusRef;
                // Unboxing cast: a null option value throws NullPointerException.
                boolean quickAccessOption = (Boolean) runtimeState.getQuickAccessOptionState().getValue();
                UnitCallback onToggleQuickAccessOption = deps.onToggleQuickAccessOption;
                // The collection and ROM tile callbacks from deps are passed to build unchanged,
                // without stored references.
                Function2 onOpenQuickAccessCollectionMedia = deps.onOpenQuickAccessCollectionMedia;
                Function2 onDeleteQuickAccessCollectionMedia = deps.onDeleteQuickAccessCollectionMedia;
                ActionHandler onSetQuickAccessCollectionColumns = deps.onSetQuickAccessCollectionColumns;
                ActionHandler onCreateQuickAccessCollection = deps.onCreateQuickAccessCollection;
                Function2 onDeleteQuickAccessCollection = deps.onDeleteQuickAccessCollection;
                Function2 onSetHomeQuickAccessCollectionByNameRows = deps.onSetHomeQuickAccessCollectionByNameRows;
                Function2 onSetHomeQuickAccessCollectionGridColumns = deps.onSetHomeQuickAccessCollectionGridColumns;
                Function2 onDeleteHomeCollectionMedia = deps.onDeleteHomeCollectionMedia;
                Function2 onSetRomTileTitleSectionMode = deps.onSetRomTileTitleSectionMode;
                Function2 onSetRomTileTrophyBadgePosition = deps.onSetRomTileTrophyBadgePosition;
                UnitCallback onSetRomTileTrophyBadgeOpacity = deps.onSetRomTileTrophyBadgeOpacity;
                UnitCallback onSetRomTileCustomName = deps.onSetRomTileCustomName;
                boolean setOrderModeChanged = composer.f(quickAccessWidgetController);
                Object setCollectionOrderModeRef = composer.R();
                if (setOrderModeChanged || setCollectionOrderModeRef == empty) {
                    // Bound to the controller; build receives it as onSetCollectionOrderMode after
                    // the cast to Function2.
                    setCollectionOrderModeRef = new BackgroundTaskDetailsBuilder(2, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "setCollectionOrderMode",
                            "setCollectionOrderMode(Ljava/lang/String;Lcom/calnovik/settings/CollectionOrderMode;)V",
                            0, 0, 21);
                    composer.n0(setCollectionOrderModeRef);
                }
                ActionFunction setCollectionOrderMode = (ActionFunction) setCollectionOrderModeRef;
                UnitCallback onEditAppQuickAccessTile = deps.onEditAppQuickAccessTile;
                ActionHandler onEditRomQuickAccessTile = deps.onEditRomQuickAccessTile;
                ActionHandler onToggleLinkedAppQuickAccessTile = deps.onToggleLinkedAppQuickAccessTile;
                Function2 onToggleLinkedRomQuickAccessTile = deps.onToggleLinkedRomQuickAccessTile;
                Function2 onSetLaunchLinkedAppQuickAccessTile = deps.onSetLaunchLinkedAppQuickAccessTile;
                UnitCallback onSetLaunchLinkedRomQuickAccessTile = deps.onSetLaunchLinkedRomQuickAccessTile;
                UnitCallback onRequestHomeLayoutExport = deps.onRequestHomeLayoutExport;
                UnitCallback onOpenQuickAccessTileCollection = deps.onOpenQuickAccessTileCollection;
                UnitCallback onSetCollectionColumns = deps.onSetCollectionColumns;
                boolean updateImageWidgetChanged = composer.f(quickAccessWidgetActions);
                Object updateImageWidgetRef = composer.R();
                if (updateImageWidgetChanged || updateImageWidgetRef == empty) {
                    // Count 5 matches the id, two ints and two Floats of updateImageWidget.
                    updateImageWidgetRef = new ImageWidgetRef(5, quickAccessWidgetActions, QuickAccessWidgetActions.class, "updateImageWidget",
                            "updateImageWidget(Ljava/lang/String;IILjava/lang/Float;Ljava/lang/Float;)V", 0, 0, 1);
                    composer.n0(updateImageWidgetRef);
                }
                ActionFunction updateImageWidget = (ActionFunction) updateImageWidgetRef;
                boolean updateWebWidgetChanged = composer.f(quickAccessWidgetActions);
                Object updateWebWidgetRef = composer.R();
                if (updateWebWidgetChanged || updateWebWidgetRef == empty) {
                    // Count 9 matches the nine parameters of updateWebWidget; unlike the others,
                    // no trailing number follows the two zeros.
                    WebWidgetRef updateWebWidgetAction = new WebWidgetRef(9, quickAccessWidgetActions, QuickAccessWidgetActions.class,
                            "updateWebWidget",
                            "updateWebWidget(Ljava/lang/String;IILcom/calnovik/settings/HomeWebWidgetSourceType;Ljava/lang/String;Ljava/lang/Long;Ljava/lang/Integer;Lcom/calnovik/settings/HomeWebWidgetRightStickMode;Lcom/calnovik/settings/HomeWebWidgetCloseKey;)V",
                            0, 0);
                    composer.n0(updateWebWidgetAction);
                    updateWebWidgetRef = updateWebWidgetAction;
                }
                ActionFunction updateWebWidget = (ActionFunction) updateWebWidgetRef;
                boolean updateAndroidWidgetChanged = composer.f(quickAccessWidgetActions);
                Object updateAndroidWidgetRef = composer.R();
                if (updateAndroidWidgetChanged || updateAndroidWidgetRef == empty) {
                    HomeIconApplier updateAndroidWidgetAction = new HomeIconApplier(3, quickAccessWidgetActions, QuickAccessWidgetActions.class,
                            "updateAndroidWidget", "updateAndroidWidget(Ljava/lang/String;II)V", 0, 0, 12);
                    composer.n0(updateAndroidWidgetAction);
                    updateAndroidWidgetRef = updateAndroidWidgetAction;
                }
                ActionFunction updateAndroidWidget = (ActionFunction) updateAndroidWidgetRef;
                boolean updateIisuWidgetChanged = composer.f(quickAccessWidgetActions);
                Object updateIisuWidgetRef = composer.R();
                if (updateIisuWidgetChanged || updateIisuWidgetRef == empty) {
                    // Count 6 matches the id, two ints, mode and two Booleans of updateIisuWidget.
                    IisuWidgetRef updateIisuWidgetAction = new IisuWidgetRef(6, quickAccessWidgetActions, QuickAccessWidgetActions.class,
                            "updateIisuWidget",
                            "updateIisuWidget(Ljava/lang/String;IILcom/calnovik/settings/HomeIisuWidgetPlaytimeActivityMode;Ljava/lang/Boolean;Ljava/lang/Boolean;)V",
                            0, 0, 1);
                    composer.n0(updateIisuWidgetAction);
                    updateIisuWidgetRef = updateIisuWidgetAction;
                }
                ActionFunction updateIisuWidget = (ActionFunction) updateIisuWidgetRef;
                boolean gamePickerChanged = composer.f(quickAccessWidgetActions);
                Object gamePickerRef = composer.R();
                if (gamePickerChanged || gamePickerRef == empty) {
                    // Opens the game picker for a widget id; build receives it as
                    // onOpenRetroAchievementsWidgetGamePicker.
                    ItemActivationCallback gamePickerAction = new ItemActivationCallback(1, quickAccessWidgetActions,
                            QuickAccessWidgetActions.class, "openRetroAchievementsWidgetGamePicker",
                            "openRetroAchievementsWidgetGamePicker(Ljava/lang/String;)V", 0, 0, 3);
                    composer.n0(gamePickerAction);
                    gamePickerRef = gamePickerAction;
                }
                ActionFunction openRetroAchievementsWidgetGamePicker = (ActionFunction) gamePickerRef;
                UnitCallback onSetHomeQuickAccessGridRows = deps.onSetHomeQuickAccessGridRows;
                Function2 onRequestHomeLayoutImport = deps.onRequestHomeLayoutImport;
                // ROM tile callbacks come from the deps callbacks object, the same one handed to
                // the widget host above.
                UnitCallback onQuickAccessRomTileSelected = callbacks.onQuickAccessRomTileSelected;
                UnitCallback onQuickAccessRomTileLongPress = callbacks.onQuickAccessRomTileLongPress;
                UnitCallback onOpenQuickAccessRomTileMenu = callbacks.onOpenQuickAccessRomTileMenu;
                Function2 onScrapeQuickAccessRomTile = callbacks.onScrapeQuickAccessRomTile;
                Function2 onDeleteQuickAccessRomTile = callbacks.onDeleteQuickAccessRomTile;
                boolean updateRomTileChanged = composer.f(quickAccessWidgetActions);
                Object updateRomTileRef = composer.R();
                if (updateRomTileChanged || updateRomTileRef == empty) {
                    // Count 8 matches the eight parameters of updateQuickAccessRomTile.
                    updateRomTileRef = new QuickAccessRomRef(8, quickAccessWidgetActions, QuickAccessWidgetActions.class,
                            "updateQuickAccessRomTile",
                            "updateQuickAccessRomTile(Ljava/lang/String;IIZZLjava/lang/Float;Ljava/lang/Float;Ljava/lang/Boolean;)V",
                            0, 0);
                    composer.n0(updateRomTileRef);
                }
                ActionFunction updateQuickAccessRomTile = (ActionFunction) updateRomTileRef;
                boolean heroSlotChanged = composer.f(quickAccessWidgetActions);
                Object heroSlotRef = composer.R();
                if (heroSlotChanged || heroSlotRef == empty) {
                    BackgroundTaskDetailsBuilder heroSlotAction = new BackgroundTaskDetailsBuilder(2, quickAccessWidgetActions,
                            QuickAccessWidgetActions.class, "updateQuickAccessRomTileHeroSlot",
                            "updateQuickAccessRomTileHeroSlot(Ljava/lang/String;Ljava/lang/Integer;)V", 0, 0, 15);
                    composer.n0(heroSlotAction);
                    heroSlotRef = heroSlotAction;
                }
                ActionFunction updateQuickAccessRomTileHeroSlot = (ActionFunction) heroSlotRef;
                // Image and web widget deletes bind the actions object; the Android and iisu
                // deletes below bind the controller.
                boolean deleteImageWidgetChanged = composer.f(quickAccessWidgetActions);
                Object deleteImageWidgetRef = composer.R();
                if (deleteImageWidgetChanged || deleteImageWidgetRef == empty) {
                    ItemActivationCallback deleteImageWidgetAction = new ItemActivationCallback(1, quickAccessWidgetActions,
                            QuickAccessWidgetActions.class, "deleteImageWidget", "deleteImageWidget(Ljava/lang/String;)V", 0, 0, 4);
                    composer.n0(deleteImageWidgetAction);
                    deleteImageWidgetRef = deleteImageWidgetAction;
                }
                ActionFunction deleteImageWidget = (ActionFunction) deleteImageWidgetRef;
                boolean deleteWebWidgetChanged = composer.f(quickAccessWidgetActions);
                Object deleteWebWidgetRef = composer.R();
                if (deleteWebWidgetChanged || deleteWebWidgetRef == empty) {
                    ItemActivationCallback deleteWebWidgetAction = new ItemActivationCallback(1, quickAccessWidgetActions,
                            QuickAccessWidgetActions.class, "deleteWebWidget", "deleteWebWidget(Ljava/lang/String;)V", 0, 0, 5);
                    composer.n0(deleteWebWidgetAction);
                    deleteWebWidgetRef = deleteWebWidgetAction;
                }
                ActionFunction deleteWebWidget = (ActionFunction) deleteWebWidgetRef;
                boolean deleteAndroidWidgetChanged = composer.f(quickAccessWidgetController);
                Object deleteAndroidWidgetRef = composer.R();
                if (deleteAndroidWidgetChanged || deleteAndroidWidgetRef == empty) {
                    deleteAndroidWidgetRef = new ItemActivationCallback(1, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "deleteAndroidWidget", "deleteAndroidWidget(Ljava/lang/String;)V", 0, 0, 6);
                    composer.n0(deleteAndroidWidgetRef);
                }
                ActionFunction deleteAndroidWidget = (ActionFunction) deleteAndroidWidgetRef;
                boolean deleteIisuWidgetChanged = composer.f(quickAccessWidgetController);
                Object deleteIisuWidgetRef = composer.R();
                if (deleteIisuWidgetChanged || deleteIisuWidgetRef == empty) {
                    deleteIisuWidgetRef = new ItemActivationCallback(1, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "deleteIisuWidget", "deleteIisuWidget(Ljava/lang/String;)V", 0, 0, 7);
                    composer.n0(deleteIisuWidgetRef);
                }
                ActionFunction deleteIisuWidget = (ActionFunction) deleteIisuWidgetRef;
                UnitCallback onRefreshQuickAccessWidget = callbacks.onRefreshQuickAccessWidget;
                UnitCallback onResetWidgetPlacement = callbacks.onResetWidgetPlacement;
                // A second, separate reference to the same deleteAndroidWidget method with its own
                // read and trailing number; it goes to build as onDeleteAndroidWidgetSecondary, a
                // different parameter.
                boolean deleteAndroidWidgetChanged2 = composer.f(quickAccessWidgetController);
                Object deleteAndroidWidgetRef2 = composer.R();
                if (deleteAndroidWidgetChanged2 || deleteAndroidWidgetRef2 == empty) {
                    deleteAndroidWidgetRef2 = new ItemActivationCallback(1, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "deleteAndroidWidget", "deleteAndroidWidget(Ljava/lang/String;)V", 0, 0, 8);
                    composer.n0(deleteAndroidWidgetRef2);
                }
                ActionFunction deleteAndroidWidgetSecondary = (ActionFunction) deleteAndroidWidgetRef2;
                UnitCallback onOpenQuickAccessTileOptions = callbacks.onOpenQuickAccessTileOptions;
                // Image management, HTML management, content delete and URL update all bind
                // quickAccessWidgetActions and are passed as UnitCallback or Function2 after the
                // casts below.
                boolean manageImageChanged = composer.f(quickAccessWidgetActions);
                Object manageImageRef = composer.R();
                if (manageImageChanged || manageImageRef == empty) {
                    ItemActivationCallback manageImageAction = new ItemActivationCallback(1, quickAccessWidgetActions,
                            QuickAccessWidgetActions.class, "manageImageWidgetImage", "manageImageWidgetImage(Ljava/lang/String;)V", 0, 0, 9);
                    composer.n0(manageImageAction);
                    manageImageRef = manageImageAction;
                }
                ActionFunction manageImageWidgetImage = (ActionFunction) manageImageRef;
                boolean deleteImageChanged = composer.f(quickAccessWidgetActions);
                Object deleteImageRef = composer.R();
                if (deleteImageChanged || deleteImageRef == empty) {
                    ItemActivationCallback deleteImageAction = new ItemActivationCallback(1, quickAccessWidgetActions,
                            QuickAccessWidgetActions.class, "deleteImageWidgetImage", "deleteImageWidgetImage(Ljava/lang/String;)V", 0, 0, 10);
                    composer.n0(deleteImageAction);
                    deleteImageRef = deleteImageAction;
                }
                ActionFunction deleteImageWidgetImage = (ActionFunction) deleteImageRef;
                boolean manageHtmlChanged = composer.f(quickAccessWidgetActions);
                Object manageHtmlRef = composer.R();
                if (manageHtmlChanged || manageHtmlRef == empty) {
                    ItemActivationCallback manageHtmlAction = new ItemActivationCallback(1, quickAccessWidgetActions,
                            QuickAccessWidgetActions.class, "manageWebWidgetHtml",
                            "manageWebWidgetHtml(Lcom/calnovik/settings/HomeWebWidgetConfig;)V", 0, 0, 11);
                    composer.n0(manageHtmlAction);
                    manageHtmlRef = manageHtmlAction;
                }
                ActionFunction manageWebWidgetHtml = (ActionFunction) manageHtmlRef;
                boolean deleteContentChanged = composer.f(quickAccessWidgetActions);
                Object deleteContentRef = composer.R();
                if (deleteContentChanged || deleteContentRef == empty) {
                    ItemActivationCallback deleteContentAction = new ItemActivationCallback(1, quickAccessWidgetActions,
                            QuickAccessWidgetActions.class, "deleteWebWidgetContent",
                            "deleteWebWidgetContent(Lcom/calnovik/settings/HomeWebWidgetConfig;)V", 0, 0, 12);
                    composer.n0(deleteContentAction);
                    deleteContentRef = deleteContentAction;
                }
                ActionFunction deleteWebWidgetContent = (ActionFunction) deleteContentRef;
                boolean updateUrlChanged = composer.f(quickAccessWidgetActions);
                Object updateUrlRef = composer.R();
                if (updateUrlChanged || updateUrlRef == empty) {
                    BackgroundTaskDetailsBuilder updateUrlAction = new BackgroundTaskDetailsBuilder(2, quickAccessWidgetActions,
                            QuickAccessWidgetActions.class, "updateHomeWebWidgetUrl",
                            "updateHomeWebWidgetUrl(Lcom/calnovik/settings/HomeWebWidgetConfig;Ljava/lang/String;)V",
                            0, 0, 17);
                    composer.n0(updateUrlAction);
                    updateUrlRef = updateUrlAction;
                }
                ActionFunction updateHomeWebWidgetUrl = (ActionFunction) updateUrlRef;
                // Passed straight to build without stored references.
                Function2 onScrapeSelectedHomeTileArtwork = deps.onScrapeSelectedHomeTileArtwork;
                ActionCallback onScrapeAllHomeTileArtwork = deps.onScrapeAllHomeTileArtwork;
                ActionCallback onRefreshHome = deps.onRefreshHome;
                boolean shouldTraceCollectionPlacementFlow = deps.shouldTraceCollectionPlacementFlow;
                boolean resolveOrderModeChanged = composer.f(quickAccessWidgetController);
                Object resolveOrderModeRef = composer.R();
                if (resolveOrderModeChanged || resolveOrderModeRef == empty) {
                    // Resolves an order mode from a collection name and a fallback mode; build
                    // receives it as onResolveCollectionOrderMode.
                    resolveOrderModeRef = new BackgroundTaskDetailsBuilder(2, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "resolveCollectionOrderMode",
                            "resolveCollectionOrderMode(Ljava/lang/String;Lcom/calnovik/settings/CollectionOrderMode;)Lcom/calnovik/settings/CollectionOrderMode;",
                            0, 0, 18);
                    composer.n0(resolveOrderModeRef);
                }
                ActionFunction resolveCollectionOrderMode = (ActionFunction) resolveOrderModeRef;
                // Same null guard as the placements state: a null field stops here before getValue
                // is called.
                EnumState collectionNameDraftState = runtimeState.collectionNameDraftState;
                if (collectionNameDraftState == null) {
                    ObjectEquality.throwUninitialized("collectionNameDraftState");
                    throw null;
                }
                // Current draft name; build also gets a separate owner callback created with index
                // 3 further down.
                String collectionNameDraft = (String) collectionNameDraftState.getValue();
                String activeCollectionName = (String) runtimeState.getActiveCollectionNameState().getValue();
                boolean isCollectionOverlayOpen = deps.isCollectionOverlayOpen;
                ActionCallback onCloseFanOverlay = deps.onCloseFanOverlay;
                // Option menu references bind the menu actions object built on this call and are
                // checked with h rather than f.
                boolean appOptionsChanged = composer.h(homeItemMenuActions);
                Object appOptionsRef = composer.R();
                if (appOptionsChanged || appOptionsRef == empty) {
                    appOptionsRef = new ItemActivationCallback(1, homeItemMenuActions, HomeItemMenuActions.class, "openAppOptions",
                            "openAppOptions(Lcom/calnovik/apps/InstalledApp;)V", 0, 0, 13);
                    composer.n0(appOptionsRef);
                }
                ActionFunction openAppOptions = (ActionFunction) appOptionsRef;
                boolean romOptionsChanged = composer.h(homeItemMenuActions);
                Object romOptionsRef = composer.R();
                if (romOptionsChanged || romOptionsRef == empty) {
                    ItemActivationCallback romOptionsAction = new ItemActivationCallback(1, homeItemMenuActions, HomeItemMenuActions.class,
                            "openRomOptions", "openRomOptions(Lcom/calnovik/roms/RomItem;)V", 0, 0, 14);
                    composer.n0(romOptionsAction);
                    romOptionsRef = romOptionsAction;
                }
                ActionFunction openRomOptions = (ActionFunction) romOptionsRef;
                boolean consoleOptionsChanged = composer.h(homeItemMenuActions);
                Object consoleOptionsRef = composer.R();
                if (consoleOptionsChanged || consoleOptionsRef == empty) {
                    ItemActivationCallback consoleOptionsAction = new ItemActivationCallback(1, homeItemMenuActions, HomeItemMenuActions.class,
                            "openConsoleOptions", "openConsoleOptions(Ljava/lang/String;)V", 0, 0, 15);
                    composer.n0(consoleOptionsAction);
                    consoleOptionsRef = consoleOptionsAction;
                }
                ActionFunction openConsoleOptions = (ActionFunction) consoleOptionsRef;
                // Both scraper references bind deps.taskScraperOperations, which is read twice;
                // both reads give the same field value.
                TaskScraperOperations taskScraperOperations = deps.taskScraperOperations;
                boolean pinnedChanged = composer.h(taskScraperOperations);
                Object pinnedRef = composer.R();
                if (pinnedChanged || pinnedRef == empty) {
                    pinnedRef = new ItemActivationCallback(1, taskScraperOperations, TaskScraperOperations.class, "setScraperContextMenuPinned",
                            "setScraperContextMenuPinned(Z)V", 0, 0, 16);
                    composer.n0(pinnedRef);
                }
                ActionFunction setScraperContextMenuPinned = (ActionFunction) pinnedRef;
                TaskScraperOperations taskScraperOperations2 = deps.taskScraperOperations;
                boolean selectionMenuChanged = composer.h(taskScraperOperations2);
                Object selectionMenuRef = composer.R();
                if (selectionMenuChanged || selectionMenuRef == empty) {
                    selectionMenuRef = new ItemActivationCallback(1, taskScraperOperations2, TaskScraperOperations.class, "showScraperSelectionMenu",
                            "showScraperSelectionMenu(Lcom/calnovik/scrapers/ScraperSelectionPrompt;)V", 0, 0,
                            17);
                    composer.n0(selectionMenuRef);
                }
                ActionFunction showScraperSelectionMenu = (ActionFunction) selectionMenuRef;
                // The progress menu reference binds the scraper task coordinator and is checked
                // with f.
                ScraperTaskCoordinator scraperTaskCoordinator = deps.scraperTaskCoordinator;
                boolean progressMenuChanged = composer.f(scraperTaskCoordinator);
                Object progressMenuRef = composer.R();
                if (progressMenuChanged || progressMenuRef == empty) {
                    progressMenuRef = new ItemActivationCallback(1, scraperTaskCoordinator, ScraperTaskCoordinator.class, "showProgressMenu",
                            "showProgressMenu(Lcom/calnovik/scrapers/ScraperJobState;)V", 0, 0, 18);
                    composer.n0(progressMenuRef);
                }
                ActionFunction showProgressMenu = (ActionFunction) progressMenuRef;
                // The update token and the background task builders and predicates are passed to
                // build as they are.
                long openAppTaskUpdateToken = deps.openAppTaskUpdateToken;
                BackgroundTaskDetailsBuilder buildBackgroundTaskDetailItems = deps.buildBackgroundTaskDetailItems;
                BackgroundTaskPredicate canContinueBackgroundTask = deps.canContinueBackgroundTask;
                BackgroundTaskPredicate canCancelBackgroundTask = deps.canCancelBackgroundTask;
                BackgroundTaskPredicate onContinueBackgroundTask = deps.onContinueBackgroundTask;
                BackgroundTaskPredicate onCancelBackgroundTask = deps.onCancelBackgroundTask;
                BackgroundTaskUnavailableAction onShowBackgroundTaskUnavailable = deps.onShowBackgroundTaskUnavailable;
                boolean horizontalGridChanged = composer.f(quickAccessWidgetController);
                Object horizontalGridRef = composer.R();
                if (horizontalGridChanged || horizontalGridRef == empty) {
                    // Count 2 matches the two booleans of setHorizontalGridEnabled(ZZ)V.
                    horizontalGridRef = new BackgroundTaskDetailsBuilder(2, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "setHorizontalGridEnabled", "setHorizontalGridEnabled(ZZ)V", 0, 0, 19);
                    composer.n0(horizontalGridRef);
                }
                ActionFunction setHorizontalGridEnabled = (ActionFunction) horizontalGridRef;
                boolean gridOverrideChanged = composer.f(quickAccessWidgetController);
                Object gridOverrideRef = composer.R();
                if (gridOverrideChanged || gridOverrideRef == empty) {
                    gridOverrideRef = new ItemActivationCallback(1, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "setHorizontalGridOverrideEnabled", "setHorizontalGridOverrideEnabled(Z)V", 0, 0, 19);
                    composer.n0(gridOverrideRef);
                }
                ActionFunction setHorizontalGridOverrideEnabled = (ActionFunction) gridOverrideRef;
                UnitCallback onToggleQuickAccessTileLock = callbacks.onToggleQuickAccessTileLock;
                // Both reductions arrive as Number and are narrowed with intValue; a null state
                // value throws NullPointerException.
                int rendererColumnReduction = ((Number) runtimeState.getRendererColumnReductionState().getValue()).intValue();
                int rendererColumnReductionExternal = ((Number) runtimeState.getRendererColumnReductionExternalState().getValue()).intValue();
                boolean columnReductionChanged = composer.f(quickAccessWidgetController);
                Object columnReductionRef = composer.R();
                if (columnReductionChanged || columnReductionRef == empty) {
                    columnReductionRef = new BackgroundTaskDetailsBuilder(2, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "setRendererColumnReduction", "setRendererColumnReduction(IZ)V", 0, 0, 20);
                    composer.n0(columnReductionRef);
                }
                ActionFunction setRendererColumnReduction = (ActionFunction) columnReductionRef;
                // Unboxing cast: a null value throws NullPointerException.
                boolean persistentNavBarOnHome = (Boolean) runtimeState.getPersistentNavBarOnHomeState().getValue();
                boolean navBarChanged = composer.f(quickAccessWidgetController);
                Object navBarRef = composer.R();
                if (navBarChanged || navBarRef == empty) {
                    navBarRef = new ItemActivationCallback(1, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "setPersistentNavBarOnHome", "setPersistentNavBarOnHome(Z)V", 0, 0, 20);
                    composer.n0(navBarRef);
                }
                ActionFunction setPersistentNavBarOnHome = (ActionFunction) navBarRef;
                EnumState borderStyleState = runtimeState.homeGridIconBorderStyleState;
                if (borderStyleState == null) {
                    ObjectEquality.throwUninitialized("homeGridIconBorderStyleState");
                    throw null;
                }
                // Cast to HomeIconBorderStyle after the null guard; the setter reference below
                // binds the controller.
                HomeIconBorderStyle homeGridIconBorderStyle = (HomeIconBorderStyle) borderStyleState.getValue();
                boolean borderStyleChanged = composer.f(quickAccessWidgetController);
                Object borderStyleRef = composer.R();
                if (borderStyleChanged || borderStyleRef == empty) {
                    borderStyleRef = new ItemActivationCallback(1, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "setHomeIconBorderStyle",
                            "setHomeIconBorderStyle(Lcom/calnovik/settings/HomeIconBorderStyle;)V", 0, 0, 21);
                    composer.n0(borderStyleRef);
                }
                ActionFunction setHomeIconBorderStyle = (ActionFunction) borderStyleRef;
                EnumState borderDisabledState = runtimeState.homeIconBorderDisabledState;
                if (borderDisabledState == null) {
                    ObjectEquality.throwUninitialized("homeIconBorderDisabledState");
                    throw null;
                }
                // The border, dynamic border, jump-back, been-a-while and hero flags each follow
                // the same guard, read and setter pattern against the controller.
                boolean homeIconBorderDisabled = (Boolean) borderDisabledState.getValue();
                boolean borderDisabledChanged = composer.f(quickAccessWidgetController);
                Object borderDisabledRef = composer.R();
                if (borderDisabledChanged || borderDisabledRef == empty) {
                    borderDisabledRef = new ItemActivationCallback(1, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "setHomeIconBorderDisabled", "setHomeIconBorderDisabled(Z)V", 0, 0, 22);
                    composer.n0(borderDisabledRef);
                }
                ActionFunction setHomeIconBorderDisabled = (ActionFunction) borderDisabledRef;
                EnumState dynamicBorderDisabledState = runtimeState.homeIconDynamicBorderDisabledState;
                if (dynamicBorderDisabledState == null) {
                    ObjectEquality.throwUninitialized("homeIconDynamicBorderDisabledState");
                    throw null;
                }
                boolean homeIconDynamicBorderDisabled = (Boolean) dynamicBorderDisabledState.getValue();
                boolean dynamicBorderChanged = composer.f(quickAccessWidgetController);
                Object dynamicBorderRef = composer.R();
                if (dynamicBorderChanged || dynamicBorderRef == empty) {
                    dynamicBorderRef = new ItemActivationCallback(1, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "setHomeIconDynamicBorderDisabled", "setHomeIconDynamicBorderDisabled(Z)V", 0, 0, 23);
                    composer.n0(dynamicBorderRef);
                }
                ActionFunction setHomeIconDynamicBorderDisabled = (ActionFunction) dynamicBorderRef;
                EnumState jumpBackWidgetState = runtimeState.showJumpBackWidgetState;
                if (jumpBackWidgetState == null) {
                    ObjectEquality.throwUninitialized("showJumpBackWidgetState");
                    throw null;
                }
                boolean showJumpBackWidget = (Boolean) jumpBackWidgetState.getValue();
                boolean jumpBackWidgetChanged = composer.f(quickAccessWidgetController);
                Object jumpBackWidgetRef = composer.R();
                if (jumpBackWidgetChanged || jumpBackWidgetRef == empty) {
                    jumpBackWidgetRef = new ItemActivationCallback(1, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "setShowJumpBackWidget", "setShowJumpBackWidget(Z)V", 0, 0, 24);
                    composer.n0(jumpBackWidgetRef);
                }
                ActionFunction setShowJumpBackWidget = (ActionFunction) jumpBackWidgetRef;
                EnumState beenAWhileWidgetState = runtimeState.showBeenAWhileWidgetState;
                if (beenAWhileWidgetState == null) {
                    ObjectEquality.throwUninitialized("showBeenAWhileWidgetState");
                    throw null;
                }
                boolean showBeenAWhileWidget = (Boolean) beenAWhileWidgetState.getValue();
                boolean beenAWhileChanged = composer.f(quickAccessWidgetController);
                Object beenAWhileRef = composer.R();
                if (beenAWhileChanged || beenAWhileRef == empty) {
                    beenAWhileRef = new ItemActivationCallback(1, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "setShowBeenAWhileWidget", "setShowBeenAWhileWidget(Z)V", 0, 0,
                            26);
                    composer.n0(beenAWhileRef);
                }
                ActionFunction setShowBeenAWhileWidget = (ActionFunction) beenAWhileRef;
                EnumState jumpBackHeroState = runtimeState.showJumpBackHeroState;
                if (jumpBackHeroState == null) {
                    ObjectEquality.throwUninitialized("showJumpBackHeroState");
                    throw null;
                }
                boolean showJumpBackHero = (Boolean) jumpBackHeroState.getValue();
                boolean jumpBackHeroChanged = composer.f(quickAccessWidgetController);
                Object jumpBackHeroRef = composer.R();
                if (jumpBackHeroChanged || jumpBackHeroRef == empty) {
                    jumpBackHeroRef = new ItemActivationCallback(1, quickAccessWidgetController, QuickAccessWidgetController.class,
                            "setShowJumpBackHero", "setShowJumpBackHero(Z)V", 0, 0, 27);
                    composer.n0(jumpBackHeroRef);
                }
                ActionFunction setShowJumpBackHero = (ActionFunction) jumpBackHeroRef;
                // Same test as hasSelectedItemContext: FocusedItem when the last section is
                // selected_item_options, Global otherwise. Both values go to build, so a change to
                // one test must be made to the other.
                MenuTarget menuTarget;
                if (ObjectEquality.areEqual(CollectionUtils.lastOrNull(sections), "selected_item_options")) {
                    menuTarget = MenuTarget.FocusedItem;
                } else {
                    menuTarget = MenuTarget.Global;
                }
                ActionCallback onDismiss = deps.onDismiss;
                String activeSourceTaskId = deps.activeSourceTaskId;
                // Four OwnerCallback objects bind quickAccessOwner with indices 0, 1, 2 and 3,
                // feeding onDismissHomeMenu, onSelectQuickAccessEntry, onOpenQuickAccessEntryMenu
                // and the collection name draft callback.
                boolean dismissChanged = composer.f(quickAccessOwner);
                Object dismissRef = composer.R();
                if (dismissChanged || dismissRef == empty) {
                    dismissRef = new OwnerCallback(quickAccessOwner, 0);
                    composer.n0(dismissRef);
                }
                UnitCallback onDismissHomeMenu = (UnitCallback) dismissRef;
                // Uses | rather than || so both checks run on every call; with || the owner check
                // would be skipped whenever the menu actions check returns true.
                boolean toggleSectionChanged = composer.h(homeItemMenuActions) | composer.f(quickAccessOwner);
                Object toggleSectionRef = composer.R();
                if (toggleSectionChanged || toggleSectionRef == empty) {
                    // Binds both the menu actions and the owner, which is why both checks guard
                    // it.
                    toggleSectionRef = new FriendSearchFilter(23, homeItemMenuActions, quickAccessOwner);
                    composer.n0(toggleSectionRef);
                }
                UnitCallback onToggleQuickAccessSection = (UnitCallback) toggleSectionRef;
                // Casts narrow each stored reference to the type build expects; a mismatch fails
                // here with ClassCastException rather than at build.
                Function2 onCreateQuickAccessImageWidget = (Function2) createImageWidget;
                Function2 onCreateQuickAccessWebWidget = (Function2) createWebWidget;
                boolean createIisuChanged = composer.f(quickAccessOwner);
                Object createIisuRef = composer.R();
                if (createIisuChanged || createIisuRef == empty) {
                    // The owner-bound dispatcher goes in as onCreateQuickAccessIisuWidget, while
                    // the createIisuWidget method reference goes in separately as
                    // onCreateIisuWidget.
                    createIisuRef = new OwnerActionDispatcher(9, quickAccessOwner);
                    composer.n0(createIisuRef);
                }
                ActionCallback onCreateQuickAccessIisuWidget = (ActionCallback) createIisuRef;
                ActionHandler onCreateIisuWidget = (ActionHandler) createIisuWidget;
                UnitCallback onSetQuickAccessRows = (UnitCallback) setQuickAccessRows;
                UnitCallback onSetQuickAccessColumns = (UnitCallback) setQuickAccessColumns;
                ActionCallback onBumpQuickAccessFocusSignal = (ActionCallback) bumpQuickAccessFocusSignal;
                Function2 onSetCollectionOrderMode = (Function2) setCollectionOrderMode;
                // The update references are narrowed to function types by argument count: five for
                // images, nine for web, eight for ROM tiles.
                FiveArgFunction onUpdateImageWidget = (FiveArgFunction) updateImageWidget;
                NineArgFunction onUpdateWebWidget = (NineArgFunction) updateWebWidget;
                ActionHandler onUpdateAndroidWidget = (ActionHandler) updateAndroidWidget;
                WidgetUpdateFunction onUpdateIisuWidget = (WidgetUpdateFunction) updateIisuWidget;
                UnitCallback onOpenRetroAchievementsWidgetGamePicker = (UnitCallback) openRetroAchievementsWidgetGamePicker;
                boolean selectEntryChanged = composer.f(quickAccessOwner);
                Object selectEntryRef = composer.R();
                if (selectEntryChanged || selectEntryRef == empty) {
                    selectEntryRef = new OwnerCallback(quickAccessOwner, 1);
                    composer.n0(selectEntryRef);
                }
                UnitCallback onSelectQuickAccessEntry = (UnitCallback) selectEntryRef;
                boolean entryMenuChanged = composer.f(quickAccessOwner);
                Object entryMenuRef = composer.R();
                if (entryMenuChanged || entryMenuRef == empty) {
                    entryMenuRef = new OwnerCallback(quickAccessOwner, 2);
                    composer.n0(entryMenuRef);
                }
                UnitCallback onOpenQuickAccessEntryMenu = (UnitCallback) entryMenuRef;
                EightArgFunction onUpdateQuickAccessRomTile = (EightArgFunction) updateQuickAccessRomTile;
                Function2 onUpdateQuickAccessRomTileHeroSlot = (Function2) updateQuickAccessRomTileHeroSlot;
                UnitCallback onDeleteImageWidget = (UnitCallback) deleteImageWidget;
                UnitCallback onDeleteWebWidget = (UnitCallback) deleteWebWidget;
                UnitCallback onDeleteAndroidWidget = (UnitCallback) deleteAndroidWidget;
                UnitCallback onDeleteIisuWidget = (UnitCallback) deleteIisuWidget;
                UnitCallback onDeleteAndroidWidgetSecondary = (UnitCallback) deleteAndroidWidgetSecondary;
                UnitCallback onManageImageWidgetImage = (UnitCallback) manageImageWidgetImage;
                UnitCallback onDeleteImageWidgetImage = (UnitCallback) deleteImageWidgetImage;
                UnitCallback onManageWebWidgetHtml = (UnitCallback) manageWebWidgetHtml;
                UnitCallback onDeleteWebWidgetContent = (UnitCallback) deleteWebWidgetContent;
                Function2 onUpdateHomeWebWidgetUrl = (Function2) updateHomeWebWidgetUrl;
                Function2 onResolveCollectionOrderMode = (Function2) resolveCollectionOrderMode;
                // The draft reference is cast inline in the build call below.
                boolean nameDraftChanged = composer.f(quickAccessOwner);
                Object nameDraftRef = composer.R();
                if (nameDraftChanged || nameDraftRef == empty) {
                    nameDraftRef = new OwnerCallback(quickAccessOwner, 3);
                    composer.n0(nameDraftRef);
                }
                // Arguments are positional and many share a type such as UnitCallback, so swapping
                // two still compiles but routes a callback to the wrong action; keep this order
                // matched to HomeItemsBuilder.build's parameter list. The ListBuilder it returns
                // is this branch's result.
                ListBuilder actionItemList = HomeItemsBuilder.build(browserState, selectionState, retroAchievementsState, retroHashesByRomId,
                        tabLabelById, scraperState, retroAchievementGameIdsForRoms, allowEditing, isReorderingHomeLayout,
                        homeLayoutPlacements, onDismissHomeMenu, onToggleQuickAccessSection, onHomeTileSelected,
                        hasSelectedItemContext, onIncreaseQuickAccessDensity, onDecreaseQuickAccessDensity,
                        onCreateQuickAccessImageWidget, onCreateQuickAccessWebWidget, onCreateQuickAccessIisuWidget,
                        onCreateIisuWidget, onSetQuickAccessRows, onSetQuickAccessColumns, onBumpQuickAccessFocusSignal,
                        onOpenQuickAccessCollectionMedia, onDeleteQuickAccessCollectionMedia, onSetQuickAccessCollectionColumns,
                        onCreateQuickAccessCollection, onDeleteQuickAccessCollection, onSetHomeQuickAccessCollectionByNameRows,
                        onSetHomeQuickAccessCollectionGridColumns, onDeleteHomeCollectionMedia, onSetRomTileTitleSectionMode,
                        onSetRomTileTrophyBadgePosition, onSetRomTileTrophyBadgeOpacity, onSetRomTileCustomName,
                        onSetCollectionOrderMode, onEditAppQuickAccessTile, onEditRomQuickAccessTile,
                        onToggleLinkedAppQuickAccessTile, onToggleLinkedRomQuickAccessTile, onSetLaunchLinkedAppQuickAccessTile,
                        onSetLaunchLinkedRomQuickAccessTile, onRequestHomeLayoutExport, onOpenQuickAccessTileCollection,
                        onSetCollectionColumns, onUpdateImageWidget, onUpdateWebWidget, onUpdateAndroidWidget, onUpdateIisuWidget,
                        onOpenRetroAchievementsWidgetGamePicker, onSetHomeQuickAccessGridRows, onRequestHomeLayoutImport,
                        onSelectQuickAccessEntry, onQuickAccessRomTileSelected, onQuickAccessRomTileLongPress,
                        onOpenQuickAccessRomTileMenu, onScrapeQuickAccessRomTile, onDeleteQuickAccessRomTile,
                        onOpenQuickAccessEntryMenu, onUpdateQuickAccessRomTile, onUpdateQuickAccessRomTileHeroSlot,
                        onDeleteImageWidget, onDeleteWebWidget, onDeleteAndroidWidget, onDeleteIisuWidget,
                        onRefreshQuickAccessWidget, onResetWidgetPlacement, onDeleteAndroidWidgetSecondary,
                        onOpenQuickAccessTileOptions, onManageImageWidgetImage, onDeleteImageWidgetImage, onManageWebWidgetHtml,
                        onDeleteWebWidgetContent, onUpdateHomeWebWidgetUrl, onScrapeSelectedHomeTileArtwork,
                        onScrapeAllHomeTileArtwork, onRefreshHome, shouldTraceCollectionPlacementFlow, quickAccessTitle,
                        stableContext, onResolveCollectionOrderMode, collectionNameDraft, (UnitCallback) nameDraftRef,
                        activeCollectionName, isCollectionOverlayOpen, onCloseFanOverlay, (UnitCallback) openAppOptions,
                        (UnitCallback) openRomOptions, (UnitCallback) openConsoleOptions, (UnitCallback) setScraperContextMenuPinned,
                        (UnitCallback) showScraperSelectionMenu, (UnitCallback) showProgressMenu, openAppTaskUpdateToken,
                        buildBackgroundTaskDetailItems, canContinueBackgroundTask, canCancelBackgroundTask,
                        onContinueBackgroundTask, onCancelBackgroundTask, onShowBackgroundTaskUnavailable,
                        (Function2) setHorizontalGridEnabled, (UnitCallback) setHorizontalGridOverrideEnabled,
                        onToggleQuickAccessTileLock, rendererColumnReduction, rendererColumnReductionExternal,
                        (Function2) setRendererColumnReduction, quickAccessOption, onToggleQuickAccessOption,
                        persistentNavBarOnHome, (UnitCallback) setPersistentNavBarOnHome, homeGridIconBorderStyle,
                        (UnitCallback) setHomeIconBorderStyle, homeIconBorderDisabled, (UnitCallback) setHomeIconBorderDisabled,
                        homeIconDynamicBorderDisabled, (UnitCallback) setHomeIconDynamicBorderDisabled, showJumpBackWidget,
                        (UnitCallback) setShowJumpBackWidget, showBeenAWhileWidget, (UnitCallback) setShowBeenAWhileWidget,
                        showJumpBackHero, (UnitCallback) setShowJumpBackHero, menuTarget, onDismiss, activeSourceTaskId, composer);
                // Closes the group opened at the start of the default branch before returning.
                composer.p(false);
                return actionItemList;
            }
        }
    }
}
