/*
 * Runs one pass of home-screen folder navigation as a coroutine block. It picks a target query
 * from, in order: a one-time restore request, the dispatcher's current category, a retained query,
 * a pending focus item, or the first registered category. It dispatches that target through
 * HomeScreenModel while the dispatching flag is raised, then clears the one-shot request flags in
 * a finally block. Afterwards it reads the entry the dispatcher focused and reports it to the
 * selection listener. It then either applies category and folder selection or restores the
 * category mapped to that item. Runs share state only through the StateHolder fields.
 */
package unnamed;

import android.content.Context;
import android.os.SystemClock;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every field is final and set once; create copies the same references into each new instance, so
 * separate runs share state only through the StateHolder, map, list and set objects these fields
 * point to.
 */
public final class FolderNavigationJob extends SuspendBlock implements Invokable {
    public final String categoryId;
    public final PackageInfoList model;
    public final HomeScreenModel dispatcher;
    /**
     * Item to restore on this run; it is ignored when null or when equal to the id already held in
     * lastRestoredId.
     */
    public final Long restoreItemId;
    public final List categoryRegistry;
    public final RomInfo autoPickedOnLoaded;
    public final String path;
    /**
     * Only element 0 is read, as the SystemClock.uptimeMillis start time for the folder-up elapsed
     * figure.
     */
    public final long[] traceTimes;
    public final List displayRoms;
    /**
     * Only the size of its masterUriSet is read, for the folder-up log.
     */
    public final AutoSkipper activeFolderSnapshot;
    public final StateHolder selectedCategoryRef;
    /**
     * Holds the last restore id that was dispatched, so a repeated restoreItemId is applied only
     * once.
     */
    public final StateHolder lastRestoredId;
    public final FocusArea focusArea;
    /**
     * Item id to focus on this run; it is cleared after dispatch.
     */
    public final StateHolder pendingFocusItemId;
    public final StateHolder busyCategory;
    public final StateHolder pendingEntry;
    public final StateHolder folderUpRequested;
    public final StateHolder focusLocked;
    public final StateHolder dispatching;
    public final BrowseEntry anchorEntry;
    public final Map entryIndex;
    public final ListHandle listHandle;
    public final SelectionListener selectionListener;
    public final Map romById;
    public final SelectionStore selectionStore;
    public final Map categoryByItemId;
    public final boolean restoreFlag;
    public final String sourceLabel;
    public final String screenLabel;
    public final TraceContext traceContext;
    public final String traceTag;
    public final StateHolder selectedItemId;
    public final Integer drawerSortModeRaw;
    public final boolean compactMode;
    public final SortState sortState;
    public final Map queryMap;
    public final String queryText;
    public final HashableEntry currentCategory;
    public final Map folderChildren;
    public final SelectionSync selectionSync;
    public final Set folderKeys;
    public final CoroutineScope2 scope;
    public final StateHolder romListState;
    public final Context context;
    public final StateHolder detailState;
    public final RomLauncher launcher;
    public final Map romCache;
    public final StateHolder restoredRom;
    public final RomSelector romSelector;

    public FolderNavigationJob(String categoryId, PackageInfoList model, HomeScreenModel dispatcher, Long restoreItemId,
            List categoryRegistry, RomInfo autoPickedOnLoaded, String path, long[] traceTimes, List displayRoms,
            AutoSkipper activeFolderSnapshot, StateHolder selectedCategoryRef, StateHolder lastRestoredId,
            FocusArea focusArea, StateHolder pendingFocusItemId, StateHolder busyCategory, StateHolder pendingEntry,
            StateHolder folderUpRequested, StateHolder focusLocked, StateHolder dispatching, BrowseEntry anchorEntry,
            Map entryIndex, ListHandle listHandle, SelectionListener selectionListener, Map romById,
            SelectionStore selectionStore, Map categoryByItemId, boolean restoreFlag, String sourceLabel,
            String screenLabel, TraceContext traceContext, String traceTag, StateHolder selectedItemId,
            Integer drawerSortModeRaw, boolean compactMode, SortState sortState, Map queryMap, String queryText,
            HashableEntry currentCategory, Map folderChildren, SelectionSync selectionSync, Set folderKeys,
            CoroutineScope2 scope, StateHolder romListState, Context context, StateHolder detailState,
            RomLauncher launcher, Map romCache, StateHolder restoredRom, RomSelector romSelector,
            Resumable completion) {
        super(2, completion);
        this.categoryId = categoryId;
        this.model = model;
        this.dispatcher = dispatcher;
        this.restoreItemId = restoreItemId;
        this.categoryRegistry = categoryRegistry;
        this.autoPickedOnLoaded = autoPickedOnLoaded;
        this.path = path;
        this.traceTimes = traceTimes;
        this.displayRoms = displayRoms;
        this.activeFolderSnapshot = activeFolderSnapshot;
        this.selectedCategoryRef = selectedCategoryRef;
        this.lastRestoredId = lastRestoredId;
        this.focusArea = focusArea;
        this.pendingFocusItemId = pendingFocusItemId;
        this.busyCategory = busyCategory;
        this.pendingEntry = pendingEntry;
        this.folderUpRequested = folderUpRequested;
        this.focusLocked = focusLocked;
        this.dispatching = dispatching;
        this.anchorEntry = anchorEntry;
        this.entryIndex = entryIndex;
        this.listHandle = listHandle;
        this.selectionListener = selectionListener;
        this.romById = romById;
        this.selectionStore = selectionStore;
        this.categoryByItemId = categoryByItemId;
        this.restoreFlag = restoreFlag;
        this.sourceLabel = sourceLabel;
        this.screenLabel = screenLabel;
        this.traceContext = traceContext;
        this.traceTag = traceTag;
        this.selectedItemId = selectedItemId;
        this.drawerSortModeRaw = drawerSortModeRaw;
        this.compactMode = compactMode;
        this.sortState = sortState;
        this.queryMap = queryMap;
        this.queryText = queryText;
        this.currentCategory = currentCategory;
        this.folderChildren = folderChildren;
        this.selectionSync = selectionSync;
        this.folderKeys = folderKeys;
        this.scope = scope;
        this.romListState = romListState;
        this.context = context;
        this.detailState = detailState;
        this.launcher = launcher;
        this.romCache = romCache;
        this.restoredRom = restoredRom;
        this.romSelector = romSelector;
    }

    /**
     * Builds a fresh instance through create and runs its body at once with Unit as the prior
     * result; the value returned is always Unit, whatever invokeSuspend gives back.
     */
    @Override
    public final Object invoke(Object scopeArg, Object completionArg) {
        CoroutineScope2 coroutineScope = (CoroutineScope2) scopeArg;
        FolderNavigationJob job = (FolderNavigationJob) create((Resumable) completionArg, coroutineScope);
        UnitValue done = UnitValue.INSTANCE;
        job.invokeSuspend(done);
        return done;
    }

    /**
     * The value argument is not used; the new block gets this block's captured references plus the
     * given completion.
     */
    @Override
    public final Resumable create(Resumable completion, Object value) {
        StateHolder restoredRom = this.restoredRom;
        RomSelector romSelector = this.romSelector;
        return new FolderNavigationJob(categoryId, model, this.dispatcher, this.restoreItemId, categoryRegistry,
                autoPickedOnLoaded, path, traceTimes, displayRoms, activeFolderSnapshot, selectedCategoryRef,
                lastRestoredId, focusArea, pendingFocusItemId, busyCategory, pendingEntry, folderUpRequested,
                focusLocked, dispatching, anchorEntry, entryIndex, listHandle, selectionListener, romById,
                selectionStore, categoryByItemId, restoreFlag, sourceLabel, screenLabel, traceContext, traceTag,
                selectedItemId, drawerSortModeRaw, compactMode, sortState, queryMap, queryText, currentCategory,
                folderChildren, selectionSync, folderKeys, scope, romListState, context, detailState, launcher,
                romCache, restoredRom, romSelector, completion);
    }

    /**
     * The body never suspends: it runs straight through and always returns UnitValue.INSTANCE.
     */
    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failed prior result before any state is read or changed.
        ResultChecks.throwOnFailure(result);
        RetainedStore retainedStore = RetainedStore.INSTANCE;
        String categoryId = this.categoryId;
        PackageInfoList model = this.model;
        // Query saved under this category id and model with the retained-effect tag, or null when
        // there is none.
        PackageQuery retained = retainedStore.findState(categoryId, model, "retained-effect");
        List categoryRegistry = this.categoryRegistry;
        StateHolder selectedCategoryRef = this.selectedCategoryRef;
        // A retained query is dropped when no category is selected and isCategoryFocused holds for
        // it; && binds tighter than ||, so a null retained query simply stays null.
        if (retained == null || (String) selectedCategoryRef.getValue() == null
                && HomeScreenFactory.isCategoryFocused(categoryRegistry, retained)) {
            retained = null;
        }
        HomeScreenModel dispatcher = this.dispatcher;
        PackageQuery current = dispatcher.peekCategory();
        // The dispatcher's query only counts when it has an entry matching this model.
        if (!HomeScreenFactory.hasMatchingPackageEntry(current, model)) {
            current = null;
        }
        FocusArea focusArea = this.focusArea;
        StateHolder lastRestoredId = this.lastRestoredId;
        Number restoreItemId = this.restoreItemId;
        PackageQuery restored;
        if (restoreItemId != null) {
            long requestedId = restoreItemId.longValue();
            Long lastId = (Long) lastRestoredId.getValue();
            Number pendingId;
            // A restore is pending only for a new id: with restoreItemId 42 and lastRestoredId 42
            // nothing is restored, while a lastRestoredId of null or 41 lets 42 through.
            if (lastId == null || requestedId != lastId.longValue()) {
                pendingId = restoreItemId;
            } else {
                pendingId = null;
            }
            if (pendingId != null) {
                long targetId = pendingId.longValue();
                List sections = model.sections;
                // keep the requested id only if some section still holds an entry with it
                found: {
                    // An empty section list skips the search and drops the id. A match leaves the
                    // found block with pendingId intact, and running out of sections falls through
                    // to the reset.
                    if (sections == null || !sections.isEmpty()) {
                        Iterator sectionIterator = sections.iterator();
                        sectionLoop: while (sectionIterator.hasNext()) {
                            ArrayList items = ((EntrySection) sectionIterator.next()).items;
                            if (items == null || !items.isEmpty()) {
                                Iterator itemIterator = items.iterator();
                                BrowseEntry entry;
                                do {
                                    if (!itemIterator.hasNext()) {
                                        // This section has no matching entry, so the search moves
                                        // on to the next section.
                                        continue sectionLoop;
                                    }
                                    entry = (BrowseEntry) itemIterator.next();
                                } while (entry.id != targetId);
                                break found;
                            }
                        }
                    }
                    pendingId = null;
                }
                if (pendingId != null) {
                    long foundId = pendingId.longValue();
                    PackageQuery base;
                    // The restore builds on the retained query first, then the current one, then a
                    // blank query for this focus area; withEntry then sets the found id on it.
                    if (retained == null) {
                        base = current;
                    } else {
                        base = retained;
                    }
                    if (base == null) {
                        base = new PackageQuery(focusArea, null, null, 0, 0.0F, 0.0F, 2014);
                    }
                    restored = PackageQuery.withEntry(base, focusArea, new Long(foundId));
                } else {
                    restored = null;
                }
            } else {
                restored = null;
            }
        } else {
            restored = null;
        }
        PackageQuery fallback;
        // Fallback is taken before current is cleared below, so it keeps the very query that check
        // discards; moving this after that check would leave fallback always null.
        if (restored == null && (String) selectedCategoryRef.getValue() == null && current != null
                && HomeScreenFactory.isCategoryFocused(categoryRegistry, current)) {
            fallback = current;
        } else {
            fallback = null;
        }
        StateHolder pendingFocusItemId = this.pendingFocusItemId;
        Number pendingFocusId = (Long) pendingFocusItemId.getValue();
        PackageQuery target;
        // A pending focus item becomes a query whose section key is the stable id of the selected
        // category (null when none is selected) and whose item key is the focus id.
        if (pendingFocusId != null) {
            long focusId = pendingFocusId.longValue();
            String selectedId = (String) selectedCategoryRef.getValue();
            Long sectionKey;
            if (selectedId != null) {
                long stableId = HomeScreenFactory.stableId(selectedId);
                sectionKey = new Long(stableId);
            } else {
                sectionKey = null;
            }
            Long itemKey = new Long(focusId);
            target = new PackageQuery(focusArea, sectionKey, itemKey, 0, 0.0F, 0.0F, 2008);
        } else {
            target = null;
        }
        // Same discard rule as for the retained query.
        if (current == null || (String) selectedCategoryRef.getValue() == null
                && HomeScreenFactory.isCategoryFocused(categoryRegistry, current)) {
            current = null;
        }
        // Priority is restored, then current, then retained, then the pending focus query; only
        // when all of these are null does fallback apply. For example, with restored and current
        // null and retained set, the retained query wins even if a focus item is pending.
        if (restored == null) {
            if (current == null) {
                if (retained == null) {
                    if (target == null) {
                        if (fallback != null) {
                            // Fallback only triggers this branch: the target points at the first
                            // registered category inside the rom-categories section, not at
                            // fallback itself. An empty registry leaves no target.
                            HashableEntry first = (HashableEntry) CollectionUtils.firstOrNull(categoryRegistry);
                            if (first != null) {
                                String firstKey = first.key;
                                ConcurrentHashMap throttles = DebugLog.throttles;
                                Long focusedKey = fallback.recentEntryKey;
                                int tabCount = categoryRegistry.size();
                                DebugLog.log(1000L, "rom-category-nav-android-guard", "roms-retained",
                                        "focused=" + focusedKey + " first=" + firstKey + " tabs=" + tabCount);
                                long categoriesKey = HomeScreenFactory.stableId("rom-categories");
                                long firstEntryKey = HomeScreenFactory.stableId(firstKey);
                                Long sectionKey = new Long(categoriesKey);
                                Long itemKey = new Long(firstEntryKey);
                                target = new PackageQuery(focusArea, sectionKey, itemKey, 0, 0.0F, 0.0F, 2008);
                            } else {
                                target = null;
                            }
                        } else {
                            target = null;
                        }
                    }
                } else {
                    target = retained;
                }
            } else {
                target = current;
            }
        } else {
            target = restored;
        }
        RomInfo autoPickedOnLoaded = this.autoPickedOnLoaded;
        // Equality.areEqual compares the auto-picked rom's id with the selected category id; a
        // missing auto-pick compares as null.
        boolean matchesAutoPick = Equality.areEqual(autoPickedOnLoaded != null ? autoPickedOnLoaded.romId : null,
                (String) selectedCategoryRef.getValue());
        String selectedId = (String) selectedCategoryRef.getValue();
        StateHolder focusLocked = this.focusLocked;
        StateHolder pendingEntry = this.pendingEntry;
        StateHolder busyCategory = this.busyCategory;
        StateHolder folderUpRequested = this.folderUpRequested;
        // Focus is restored only for a selected category that is not the auto-picked rom, and only
        // when there is no busy flag, pending entry, folder-up request or focus lock.
        boolean restoreFocus = selectedId != null && !matchesAutoPick && !(Boolean) busyCategory.getValue()
                && (BrowseEntry) pendingEntry.getValue() == null
                && !HomeScreenFactory.getBooleanValue(folderUpRequested) && !(Boolean) focusLocked.getValue();
        // This is read before the finally block resets the flag, since the folder-up log below
        // needs it.
        boolean folderUp = HomeScreenFactory.getBooleanValue(folderUpRequested);
        Boolean enabled = Boolean.TRUE;
        StateHolder dispatching = this.dispatching;
        // Raised for the whole dispatch and lowered again in the finally block.
        dispatching.setValue(enabled);
        try {
            PackageInfoList dispatchModel = this.model;
            BrowseEntry anchorEntry = this.anchorEntry;
            Map entryIndex = this.entryIndex;
            ListHandle listHandle = this.listHandle;
            StateHolder pendingEntryState = this.pendingEntry;
            StateHolder focusLockedState = this.focusLocked;
            StateHolder folderUpState = this.folderUpRequested;
            // Dispatch receives the chosen target (possibly null) and the restoreFocus flag, along
            // with the pending-entry, focus-lock and folder-up holders themselves.
            dispatcher.dispatch(new NavigationDispatch(dispatchModel, anchorEntry, entryIndex, target, restoreFocus,
                    listHandle, focusArea, selectedCategoryRef, pendingEntryState, focusLockedState, folderUpState));
        } finally {
            // The one-shot flags are cleared even if dispatch throws, so the next run does not act
            // on stale requests.
            pendingEntry.setValue(null);
            Boolean disabled = Boolean.FALSE;
            folderUpRequested.setValue(disabled);
            pendingFocusItemId.setValue(null);
            focusLocked.setValue(disabled);
            HomeScreenFactory.setBooleanValue(busyCategory, false);
            dispatching.setValue(disabled);
        }
        // This is recorded only after dispatch returns normally, so a failed dispatch leaves the
        // same restore to be tried again on the next run.
        if (restored != null) {
            lastRestoredId.setValue(restoreItemId);
        }
        if (folderUp) {
            DeckState deckState = dispatcher.peekDeck();
            List listing = deckState.packageListing;
            String selectedValue = (String) selectedCategoryRef.getValue();
            // Elapsed time since traceTimes[0]; for example, an uptime of 5200 and a start of 5000
            // give afterMs=200.
            long elapsed = SystemClock.uptimeMillis() - traceTimes[0];
            int itemCount = listing.size();
            int focusedIndex = deckState.selectedRomForDetails;
            int generation = deckState.tabWatcher;
            int displayRomCount = this.displayRoms.size();
            AutoSkipper activeFolderSnapshot = this.activeFolderSnapshot;
            List folders;
            int folderCount;
            // Folder count is -1 when there is no snapshot or its masterUriSet is null, which
            // keeps it distinct from an empty list's 0.
            if (activeFolderSnapshot != null && (folders = (List) activeFolderSnapshot.masterUriSet) != null) {
                folderCount = folders.size();
            } else {
                folderCount = -1;
            }
            StringBuilder builder = StringHelpers.builderOf("category=", selectedValue, " path=", path, " afterMs=");
            TextAppenders.appendLongAndInt(builder, elapsed, " items=", itemCount);
            PairAppenders.appendInts(focusedIndex, generation, " focusedIndex=", " gen=", builder);
            // The event text lists category, path, afterMs, items, focusedIndex, gen, displayRoms
            // and folders in that order, and listing.isEmpty() is passed as the third argument.
            MetaDataModel.logEvent("folder-up-landed",
                    TextAppenders.finishWithInts(displayRomCount, folderCount, " displayRoms=", " folders=", builder),
                    listing.isEmpty());
        }
        // Read after dispatch, so it reflects the entry the dispatcher settled on.
        BrowseEntry focused = dispatcher.focusedEntry();
        SelectionListener selectionListener = this.selectionListener;
        // The listener is optional; when present it gets null for no focus, and otherwise the
        // focused entry's selection key.
        if (focused == null) {
            if (selectionListener != null) {
                selectionListener.onSelected(null);
            }
        } else if (selectionListener != null) {
            selectionListener.onSelected(focused.selectionKey());
        }
        if (focused != null) {
            long focusedId = focused.id;
            // The restore-applied log only fires when this run built a restore query and some
            // entry ended up focused.
            if (restored != null) {
                HomeScreenFactory.logRestore(restoreFlag, this.categoryId, sourceLabel, screenLabel, traceContext,
                        traceTag, dispatcher, this.model, "restore-applied", 0L);
            }
            String selectedValue = (String) selectedCategoryRef.getValue();
            SelectionStore selectionStore = this.selectionStore;
            StateHolder selectedItemId = this.selectedItemId;
            SelectionSync selectionSync = this.selectionSync;
            // With a category selected, the focused id becomes the selected item, category and
            // folder selection are applied with it, and a rom mapped to that id is launched.
            if (selectedValue != null) {
                selectedItemId.setValue(new Long(focusedId));
                Long itemKey = new Long(focusedId);
                Integer drawerSortModeRaw = this.drawerSortModeRaw;
                boolean compactMode = this.compactMode;
                Map romById = this.romById;
                SortState sortState = this.sortState;
                HomeScreenFactory.applyCategorySelection(drawerSortModeRaw, compactMode, selectionStore, romById,
                        selectedCategoryRef, sortState, queryMap, queryText, itemKey);
                Long folderKey = new Long(focusedId);
                HashableEntry currentCategory = this.currentCategory;
                List displayRoms = this.displayRoms;
                Map folderChildren = this.folderChildren;
                Set folderKeys = this.folderKeys;
                CoroutineScope2 scope = this.scope;
                StateHolder romListState = this.romListState;
                Context context = this.context;
                HomeScreenFactory.applyFolderSelection(currentCategory, displayRoms, folderChildren, selectionSync,
                        folderKeys, scope, romListState, drawerSortModeRaw, sortState, context, selectedCategoryRef,
                        detailState, folderKey);
                // romById is keyed by Long, so the id is boxed before the lookup; no mapped rom
                // means no launch.
                RomItem rom = (RomItem) romById.get(new Long(focusedId));
                if (rom != null) {
                    RomLaunchHelper.launch(launcher, context, rom);
                }
            } else {
                // Without a selected category, the item selection and store are cleared, and the
                // category mapped to the focused id, if any, is restored.
                selectedItemId.setValue(null);
                selectionStore.clear();
                Long itemKey = new Long(focusedId);
                HashableEntry category = (HashableEntry) categoryByItemId.get(itemKey);
                if (category != null) {
                    HomeScreenFactory.restoreCategory(romCache, selectionSync, restoredRom, romSelector, category);
                }
            }
        }
        return UnitValue.INSTANCE;
    }
}
