/*
 * Handles one back press on a ROM browsing screen, and every path returns true, so the press
 * always counts as handled. While loading, it hands back to backHandler. With no open category it
 * runs fallback. In Grid mode with a return already pending it drops the press. Otherwise it picks
 * a folder path to return along and then climbs one level inside the folder host, leaves the
 * category, or drops the press when there is a path but no host. The MutableState fields are
 * shared with the caller and the branches write them to drive the next layout. Every branch except
 * the loading one writes a NavigationLog entry.
 */
package unnamed;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class FolderReturnAction implements Action {
    /**
     * Read only when createFolderItem returns null, keyed by the current folder id, to give the
     * anchor a value; a missing key leaves the anchor null.
     */
    public final Map cachedResults;
    public final ViewMode2 eventSink;
    public final ViewMode2 tracker;
    /**
     * Only slot 0 is written, with the uptime of a completed folder-up step, so the array needs
     * length of at least one; the write lands in the array the caller passed in.
     */
    public final long[] timestamps;
    public final LayoutController config;
    public final LayoutMode4 displayMode;
    public final String sourceLabel;
    public final String sourceId;
    public final String targetLabel;
    public final String targetId;
    public final List history;
    public final Settings2 lastEntry;
    /**
     * Holds the id of the open category; null sends execute down the fallback branch, and the
     * exit-category branch writes null here.
     */
    public final MutableState currentFolder;
    public final Integer pageIndex;
    public final boolean loading;
    public final Boolean pinned;
    public final List filters;
    /**
     * Set true by the folder-up branch; in Grid mode a true value makes execute swallow later
     * presses, and this class never sets it back to false.
     */
    public final MutableState focusState;
    public final AutoSkipper folderHost;
    public final boolean keepSelection;
    public final Function1 backHandler;
    public final MutableState anchorState;
    public final MutableState focusedIdState;
    public final Function1 router;
    public final Action onFinish;
    /**
     * Searched in order for the first Category whose id equals the current folder id; only that
     * match is turned into a MenuRequest for router.
     */
    public final List parentCandidates;
    public final Map lookupA;
    public final Map lookupB;
    public final Category detail;
    public final Action fallback;
    public final MutableState resetState;
    public final MutableState backEnabled;

    /**
     * Only stores references with no checks or copies, so later changes to the passed lists, maps
     * and states are what execute sees.
     */
    public FolderReturnAction(
            final boolean loading,
            final Function1 backHandler,
            final AutoSkipper folderHost,
            final Action fallback,
            final LayoutMode4 displayMode,
            final Settings2 lastEntry,
            final boolean keepSelection,
            final List history,
            final Category detail,
            final Map cachedResults,
            final long[] timestamps,
            final ViewMode2 tracker,
            final LayoutController config,
            final List parentCandidates,
            final Action onFinish,
            final MutableState currentFolder,
            final MutableState backEnabled,
            final Integer pageIndex,
            final Boolean pinned,
            final List filters,
            final MutableState focusState,
            final MutableState anchorState,
            final MutableState focusedIdState,
            final String sourceLabel,
            final String sourceId,
            final String targetLabel,
            final String targetId,
            final ViewMode2 eventSink,
            final MutableState resetState,
            final Function1 router,
            final Map lookupA,
            final Map lookupB) {
        this.loading = loading;
        this.backHandler = backHandler;
        this.folderHost = folderHost;
        this.fallback = fallback;
        this.displayMode = displayMode;
        this.lastEntry = lastEntry;
        this.keepSelection = keepSelection;
        this.history = history;
        this.detail = detail;
        this.cachedResults = cachedResults;
        this.timestamps = timestamps;
        this.tracker = tracker;
        this.config = config;
        this.parentCandidates = parentCandidates;
        this.onFinish = onFinish;
        this.currentFolder = currentFolder;
        this.backEnabled = backEnabled;
        this.pageIndex = pageIndex;
        this.pinned = pinned;
        this.filters = filters;
        this.focusState = focusState;
        this.anchorState = anchorState;
        this.focusedIdState = focusedIdState;
        this.sourceLabel = sourceLabel;
        this.sourceId = sourceId;
        this.targetLabel = targetLabel;
        this.targetId = targetId;
        this.eventSink = eventSink;
        this.resetState = resetState;
        this.router = router;
        this.lookupA = lookupA;
        this.lookupB = lookupB;
    }

    /**
     * The boolean true is boxed into the Object result on every path.
     */
    @Override
    public final Object execute() {
        if (this.loading) {
            // While loading, back is delegated to backHandler with false and nothing else on this
            // object is read or written.
            this.backHandler.invoke(Boolean.FALSE);
            return true;
        } else {
            final String currentId = (String) this.currentFolder.getValue();
            final AutoSkipper host = this.folderHost;
            String return_path = null;
            // The host's folder id and pending path are read once here, so every log call below
            // reports the same snapshot even after the folder-up branch overwrites them.
            final String liveFolder = (host != null) ? (String) ((MutableState) host.folderState).getValue() : null;
            final String livePath = (host != null) ? (String) ((MutableState) host.pendingState).getValue() : null;
            final LayoutMode4 displayMode = this.displayMode;
            final Settings2 lastEntry = this.lastEntry;
            final boolean keepSelection = this.keepSelection;
            final List history = this.history;
            final LayoutController config = this.config;
            final Integer pageIndex = this.pageIndex;
            final Boolean pinned = this.pinned;
            final List filters = this.filters;
            final MutableState focusState = this.focusState;
            final EmptyList3 empty = EmptyList3.INSTANCE;
            // A null current id means no category is open: back is enabled and fallback runs, and
            // describeState is given null for the host.
            if (currentId == null) {
                this.backEnabled.setValue(true);
                NavigationLog.logNavigation(
                    "root-back",
                    HomeLayoutKt.describeState(
                        displayMode,
                        pageIndex,
                        pinned,
                        lastEntry,
                        keepSelection,
                        history,
                        this.loading,
                        config,
                        filters,
                        this.currentFolder,
                        focusState,
                        null,
                        empty,
                        "none",
                        livePath,
                        liveFolder),
                    false);
                this.fallback.execute();
                return true;
            } else if ((displayMode == LayoutMode4.Grid) && HomeLayoutKt.getBooleanValue(focusState)) {
                NavigationLog.logNavigation(
                    "swallowed-pending-return",
                    HomeLayoutKt.describeState(
                        displayMode,
                        pageIndex,
                        pinned,
                        lastEntry,
                        keepSelection,
                        history,
                        this.loading,
                        config,
                        filters,
                        this.currentFolder,
                        focusState,
                        host,
                        empty,
                        "none",
                        livePath,
                        liveFolder),
                    false);
                return true;
            } else {
                final List splitLivePath;
                if (livePath != null) {
                    splitLivePath = ConstantsHelper.splitPath(livePath);
                } else {
                    splitLivePath = null;
                }
                // A missing live path becomes an empty list so the isEmpty checks below need no
                // null test.
                List typeOfBackHandler = splitLivePath;
                if (splitLivePath == null) {
                    typeOfBackHandler = empty;
                }

                // The retained path and its folder id both come from lastEntry; without one the
                // retained path is empty and is never chosen.
                if (lastEntry != null) {
                    return_path = lastEntry.path;
                }

                ArrayList splitReturnPath;
                if (return_path != null) {
                    splitReturnPath = ConstantsHelper.splitPath(return_path);
                } else {
                    splitReturnPath = null;
                }

                final List retainedPath;
                if (splitReturnPath != null) {
                    retainedPath = splitReturnPath;
                } else {
                    retainedPath = empty;
                }

                // The retained path wins only if it is non-empty and the live one is unusable: no
                // host, selection not kept, or live path empty. Example: retained [x, y], host
                // present, keepSelection true, live [z] gives false, so [z] and liveFolder are
                // used; with keepSelection false the same input picks [x, y] and lastEntry.id.
                final boolean fromRetaned = !retainedPath.isEmpty() && (host == null || !keepSelection || typeOfBackHandler.isEmpty());
                final List return_folder_path;
                if (fromRetaned) {
                    return_folder_path = retainedPath;
                } else {
                    return_folder_path = typeOfBackHandler;
                }

                final String pathSource;
                if (fromRetaned) {
                    pathSource = "retained";
                } else {
                    pathSource = "live";
                }

                // folderId always matches the chosen source: lastEntry.id (or null) for retained,
                // the host's live folder for live.
                final String folderId;
                if (fromRetaned) {
                    if (lastEntry != null) {
                        folderId = lastEntry.id;
                    } else {
                        folderId = null;
                    }
                } else {
                    folderId = liveFolder;
                }

                // True when there is still a folder level to step back out of
                final boolean fromFolderHost =
                    (!return_folder_path.isEmpty() || (((folderId != null) && (history.size() > 1))));

                // Together with the inner test this yields three outcomes: host present with a
                // level to leave gives folder-up; no level to leave gives exit-category with or
                // without a host; a level to leave but no host reaches the final else and is
                // swallowed.
                if ((host != null) || !fromFolderHost) {
                    final String sourceLabel = this.sourceLabel;
                    final String sourceId = this.sourceId;
                    final String targetLabel = this.targetLabel;
                    final String targetId = this.targetId;
                    final ViewMode2 eventSink = this.eventSink;
                    if ((host != null) && fromFolderHost) {
                        final MutableState folderState = (MutableState) host.folderState;
                        final RomFileHash detail = this.detail.fileHash;
                        final String platformId;
                        // Only a Platform2 file hash supplies a platform id; otherwise an empty
                        // string is passed on.
                        if (detail instanceof Platform2) {
                            platformId = ((Platform2) detail).platformId;
                        } else {
                            platformId = null;
                        }
                        // drop(1) removes the first segment to get the parent path; for [a, b, c]
                        // the parent is [b, c], joined as "b/c". The same parent path is used for
                        // the item, the log target and the new pendingState.
                        final FolderItem toCategory = HomeLayoutKt.createFolderItem(currentId, folderId, platformId == null ? "" : platformId, CollectionsKt2.drop(1, return_folder_path));
                        final FolderItem exitCategory;
                        // When no item can be built, the cached result for the current folder
                        // stands in as anchor and may be null.
                        if (toCategory == null) {
                            exitCategory = (FolderItem) this.cachedResults.get(currentId);
                        } else {
                            exitCategory = toCategory;
                        }

                        final MutableState anchor = this.anchorState;
                        anchor.setValue(exitCategory);
                        // The focused id is the hash of the folder key, or null when no key can be
                        // built.
                        final String toFocusedId = HomeLayoutKt.buildFolderKey(currentId, folderId, return_folder_path);
                        final Long focusedId;
                        if (toFocusedId != null) {
                            focusedId = HomeLayoutKt.hashString(toFocusedId);
                        } else {
                            focusedId = null;
                        }

                        final MutableState exitFolder = this.focusedIdState;
                        exitFolder.setValue(focusedId);
                        // This is the write that later makes the Grid guard above swallow further
                        // presses.
                        focusState.setValue(true);

                        final ConcurrentHashMap entries = RetainedStateLog.entries;

                        // Build the log string manually
                        final StringBuilder tabName = new StringBuilder();
                        tabName.append("from=");

                        // From path
                        tabName.append(CollectionsKt2.joinToString(return_folder_path, "/", null, null, 0, null, 62));

                        tabName.append(" target=");

                        // Target path (Parent)
                        tabName.append(CollectionsKt2.joinToString(CollectionsKt2.drop(1, return_folder_path), "/", null, null, 0, null, 62));

                        tabName.append(" focused=");

                        // Focused ID
                        tabName.append((Long) exitFolder.getValue());

                        tabName.append(" anchor=");

                        // Anchor ID
                        final FolderItem anchorValue = (FolderItem) anchor.getValue();
                        tabName.append(anchorValue != null ? Long.valueOf(anchorValue.id) : null);

                        // The message reads anchor and focused id back from their states, so it
                        // records what was actually stored, tagged with the current category id.
                        RetainedStateLog.log(0L, "folder-return-start", "roms-retained:tab:".concat(currentId), tabName.toString());
                        // With a non-empty path, folderState gets folderId and pendingState the
                        // parent path, and the same pair is saved as the retained tab for
                        // currentId; with an empty path the host folder is cleared and an empty
                        // path saved.
                        if (!return_folder_path.isEmpty())
                        {
                            final String parentPath = CollectionsKt2.joinToString(CollectionsKt2.drop(1, return_folder_path), "/", null, null, 0, null, 62);
                            folderState.setValue(folderId);
                            ((MutableState) host.pendingState).setValue(parentPath);
                            HomeLayoutKt.saveRetainedTab(currentId, folderId, parentPath);
                        } else {
                            folderState.setValue(null);
                            HomeLayoutKt.saveRetainedTab(currentId, null, "");
                        }

                        HomeLayoutKt.logRetainedSkip(
                            keepSelection,
                            sourceLabel,
                            sourceId,
                            targetLabel,
                            lastEntry,
                            targetId,
                            config,
                            eventSink,
                            "exit-folder",
                            0L
                        );
                        final long now = SystemClock.uptimeMillis();
                        // Stores when this step finished in slot 0; uptimeMillis counts from boot
                        // and is not moved by wall-clock changes.
                        this.timestamps[0] = now;
                        NavigationLog.logNavigation(
                            "folder-up",
                            HomeLayoutKt.describeState(
                                displayMode,
                                pageIndex,
                                pinned,
                                lastEntry,
                                keepSelection,
                                history,
                                this.loading,
                                config,
                                filters,
                                this.currentFolder,
                                focusState,
                                host,
                                return_folder_path,
                                pathSource,
                                livePath,
                                liveFolder) + " target=" + CollectionsKt2.joinToString(CollectionsKt2.drop(1, return_folder_path), "/", null, null, 0, null, 62),
                            false);
                        return true;
                    }

                    // Reached only when there is no folder level left to step out of, whether or
                    // not a host exists.
                    NavigationLog.logNavigation(
                        "exit-category",
                        HomeLayoutKt.describeState(
                            displayMode,
                            pageIndex,
                            pinned,
                            lastEntry,
                            keepSelection,
                            history,
                            this.loading,
                            config,
                            filters,
                            this.currentFolder,
                            focusState,
                            host,
                            return_folder_path,
                            pathSource,
                            livePath,
                            liveFolder),
                        false
                    );
                    HomeLayoutKt.logRetainedSkip(
                        keepSelection,
                        sourceLabel,
                        sourceId,
                        targetLabel,
                        lastEntry,
                        targetId,
                        config,
                        eventSink,
                        "exit-category",
                        0L
                    );

                    final NavigationStore tab = NavigationStore.INSTANCE;
                    // Take the stored category display state (or a fresh one) and point it at the category being left
                    final BrowserEngineNavigationState parentState = tab.get(
                        "roms-retained:categories",
                        this.tracker,
                        "exit-category-parent-merge"
                    );
                    // With nothing stored under the categories key, a new state in the current
                    // display mode is built and then given the hash of the category being left.
                    final BrowserEngineNavigationState mergedState = BrowserEngineNavigationState.withMode(
                        parentState != null ? parentState : new BrowserEngineNavigationState(
                            displayMode,
                            null,
                            null,
                            0,
                            0F,
                            0F,
                            2014
                        ),
                        displayMode,
                        HomeLayoutKt.hashString(currentId));
                    // Writing under the same key replaces any earlier categories state.
                    tab.put("roms-retained:categories", mergedState, this.tracker, "exit-category-parent", 0L);
                    this.resetState.setValue(true);
                    // The flag guard runs the invalidate and applyPending only when needsRefresh
                    // is still clear; if another exit already set it, both are skipped.
                    if (!config.needsRefresh) {
                        config.needsRefresh = true;
                        config.invalidateFlags(16);
                        config.applyPending();
                    }
                    // Clearing currentFolder puts the screen at the root, so the next back press
                    // takes the fallback branch; the retained tab state is dropped right after.
                    this.currentFolder.setValue(null);
                    tab.remove("roms-retained", null);
                    Category parentCategory = null;
                    // Linear search; with no match router is not called, but onFinish still runs.
                    for (Object candidate : this.parentCandidates) {
                        if (Intrinsics.areEqual(((Category) candidate).id, currentId)) {
                            parentCategory = (Category) candidate;
                            break;
                        }
                    }
                    if (parentCategory != null) {
                        MenuRequest return_command = HomeLayoutKt.buildPackageRow(parentCategory, this.lookupA, this.lookupB);
                        this.router.invoke(return_command);
                    }
                    this.onFinish.execute();
                    return true;
                } else {
                    // A path exists but there is no host to apply it to, so the press is only
                    // logged, with the last argument true unlike the other log calls.
                    NavigationLog.logNavigation(
                        "swallowed-no-folder-host",
                        HomeLayoutKt.describeState(
                            displayMode,
                            pageIndex,
                            pinned,
                            lastEntry,
                            keepSelection,
                            history,
                            this.loading,
                            config,
                            filters,
                            this.currentFolder,
                            focusState,
                            null,
                            return_folder_path,
                            pathSource,
                            livePath,
                            liveFolder),
                        true);
                    return true;
                }
            }
        }
    }
}
