/*
 * Runs as a two-argument suspend lambda that publishes one home-grid snapshot. It logs the feed,
 * decides which item should get focus, builds an optional focus-restore state, hands that to the
 * layout controller, then reapplies native focus and writes diagnostics. The captured inputs are
 * read-only apart from the retained state's preferFirstItem flag. Other side effects go to three
 * MutableState fields, the controller and singletons such as FocusMemory and FocusDiagnostics. The
 * focus decision runs in a fixed order: key normalisation, remembered-key handoff, boundary
 * arbitration, restore-state construction, then application.
 */
package unnamed;

import android.content.Context;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.concurrent.ConcurrentHashMap;

public final class HomeGridPublisher extends SuspendLambda implements Function2 {
    /**
     * Supplies the flags, focus keys, retained state and callbacks read throughout the publish.
     * Its retainedState is the one captured object this lambda changes, by turning off
     * preferFirstItem.
     */
    public final HomeDashboardGridArgs latestState;
    public final LayoutSpec layoutSpec;
    public final PackageInfoList visibleUiState;
    /**
     * This is the grid searched for focus keys and rendered items. When it is a different object
     * from visibleGrid, the debug trace reports retained=true.
     */
    public final GridSnapshot visibleSnapshot;
    /**
     * Null when no viewport width is known; the debug trace prints that case as -1.
     */
    public final Integer visibleViewportWidthPx;
    public final boolean layoutSpecChanged;
    public final GridSnapshot visibleGrid;
    public final int visiblePageCount;
    public final int materializedPageCount;
    public final BoundaryProvider sourceBoundary;
    public final PickerModel layoutController;
    /**
     * Set to TRUE once a restore state is dispatched. While it is set and startupPreferFirstItem
     * is false, later publishes build no restore state.
     */
    public final MutableState hasExplicitFocusTarget;
    public final MutableState isEnteringAppFromBoundary;
    public final MutableState retainedFocusKeyAfterQuickAccess;
    public final ItemHandle focusController;
    public final Context context;
    public final PageLoader2 host;

    public HomeGridPublisher(HomeDashboardGridArgs latestState, LayoutSpec layoutSpec, PackageInfoList visibleUiState,
            GridSnapshot visibleSnapshot, Integer visibleViewportWidthPx, boolean layoutSpecChanged,
            GridSnapshot visibleGrid, int visiblePageCount, int materializedPageCount, BoundaryProvider sourceBoundary,
            PickerModel layoutController, MutableState hasExplicitFocusTarget, MutableState isEnteringAppFromBoundary,
            MutableState retainedFocusKeyAfterQuickAccess, ItemHandle focusController, Context context,
            PageLoader2 host, Continuation completion) {
        // Arity 2 matches Function2: the coroutine scope plus the continuation.
        super(2, completion);
        this.latestState = latestState;
        this.layoutSpec = layoutSpec;
        this.visibleUiState = visibleUiState;
        this.visibleSnapshot = visibleSnapshot;
        this.visibleViewportWidthPx = visibleViewportWidthPx;
        this.layoutSpecChanged = layoutSpecChanged;
        this.visibleGrid = visibleGrid;
        this.visiblePageCount = visiblePageCount;
        this.materializedPageCount = materializedPageCount;
        this.sourceBoundary = sourceBoundary;
        this.layoutController = layoutController;
        this.hasExplicitFocusTarget = hasExplicitFocusTarget;
        this.isEnteringAppFromBoundary = isEnteringAppFromBoundary;
        this.retainedFocusKeyAfterQuickAccess = retainedFocusKeyAfterQuickAccess;
        this.focusController = focusController;
        this.context = context;
        this.host = host;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        CoroutineScope2 scope = (CoroutineScope2) obj;
        // Each invocation runs on a fresh copy that create builds with the caller's continuation
        // as its completion.
        HomeGridPublisher publisher = (HomeGridPublisher) create((Continuation) obj2, scope);
        Unit unit = Unit.INSTANCE;
        // The publish runs straight through and Unit is returned to the caller.
        publisher.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        Context context = this.context;
        PageLoader2 host = this.host;
        return new HomeGridPublisher(latestState, layoutSpec, visibleUiState, visibleSnapshot, visibleViewportWidthPx,
                layoutSpecChanged, visibleGrid, visiblePageCount, materializedPageCount, sourceBoundary,
                layoutController, hasExplicitFocusTarget, isEnteringAppFromBoundary, retainedFocusKeyAfterQuickAccess,
                focusController, context, host, continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows if the resume value carries a failure, before any logging or state change.
        ResultKt.throwOnFailure(result);
        String publishSummary = GridHelpers.publishSummary(this.latestState, this.layoutSpec,
                CaseUtils.format(this.visibleUiState.generation, this.visibleSnapshot.placementCount, "generation=",
                        " omittedCoveredPlaceholders="));
        HomeTrace trace = HomeTrace.INSTANCE;
        boolean debug = BuildConfig.DEBUG;
        // Debug builds only: both the publish counter and the detailed host_published record are
        // skipped in release builds.
        if (debug) {
            PublishTrace.eventCount++;
            PublishTrace.log("publish", publishSummary);
        }
        LogScope rendererScope = LogScope.Renderer;
        if (debug) {
            // Only the first 24 snapshot entries go into the trace, which keeps the line bounded.
            String projected = CollectionUtils.joinToString(CollectionUtils.take(this.visibleSnapshot.entries, 24),
                    null, "[", "]", 0, new ValueSelector(16), 25);
            int nonce = this.latestState.layoutApplyNonce;
            int generation = this.visibleUiState.generation;
            Integer viewportWidth = this.visibleViewportWidthPx;
            int display = viewportWidth != null ? viewportWidth.intValue() : -1;
            boolean external = this.layoutSpecChanged;
            HomeDashboardGridArgs state = this.latestState;
            long revision = state.placementRevision;
            boolean retained = this.visibleSnapshot != this.visibleGrid;
            String direct = ColorFactory.describePlacements(24, state.placements);
            StringBuilder builder = EventLogBuilder.start("event=host_published nonce=", nonce, " generation=",
                    generation, " display=");
            FloatHashing.appendFlags(display, " external=", " revision=", builder, external);
            HomeTrace.record(rendererScope, "homeGridBridge",
                    CaseUtils.join(builder.append(revision).append(" retained=").append(retained), " direct=", direct,
                            " projected=", projected),
                    CaseUtils.format(this.latestState.layoutApplyNonce, this.visibleUiState.generation,
                            "host_published:", ":"),
                    0L);
        }
        // Unlike the traces above, the feed log is written in every build. A missing first section
        // or items list counts as zero items.
        int feedGeneration = this.visibleUiState.generation;
        String feedLayout = ColorFactory.describeLayout(this.layoutSpec,
                this.latestState.orientationMode == Orientation2.Vertical, this.visibleViewportWidthPx,
                this.layoutSpecChanged);
        boolean feedPaged = this.latestState.wiiSuLayout != null;
        int feedBasePages = this.visiblePageCount;
        int feedMaterializedPages = this.materializedPageCount;
        CategoryGroup feedSection = (CategoryGroup) CollectionUtils.firstOrNull(this.visibleUiState.sections);
        int feedItemCount;
        ArrayList feedItems;
        if (feedSection != null && (feedItems = feedSection.items) != null) {
            feedItemCount = feedItems.size();
        } else {
            feedItemCount = 0;
        }
        int omittedPlaceholders = this.visibleSnapshot.placementCount;
        String feedPlacements = ColorFactory.describePlacements(10, this.latestState.placements);
        StringBuilder feedLog = BundleBuilder.start(feedGeneration, "generation=", " ", feedLayout, " paged=");
        CommonUtils.appendBoolStrings(feedBasePages, " basePages=", " materializedPages=", feedLog, feedPaged);
        CommonUtils.appendInts(feedMaterializedPages, feedItemCount, " items=", " omittedCoveredPlaceholders=",
                feedLog);
        ColorFactory.log(rendererScope, "homeGrid.feed",
                feedLog.append(omittedPlaceholders).append(" placements=").append(feedPlacements).toString());
        String preferredFocusKey = this.latestState.preferredFocusKey;
        // Blank keys are normalised to null, so each later check only needs a null test.
        if (preferredFocusKey == null || StringUtils2.isBlank(preferredFocusKey)) {
            preferredFocusKey = null;
        }
        String retainedFocusKey = this.latestState.retainedState.retainedFocusKey;
        if (retainedFocusKey == null || StringUtils2.isBlank(retainedFocusKey)) {
            retainedFocusKey = null;
        }
        boolean explicitRestore;
        // explicitRestore is false only when an explicit focus target is already set and startup
        // does not ask for the first item. Example: flag set and startupPreferFirstItem false
        // gives false, so no restore state is built below.
        if (GridHelpers.isFlagSet(this.hasExplicitFocusTarget) && !this.latestState.startupPreferFirstItem) {
            explicitRestore = false;
        } else {
            explicitRestore = true;
        }
        FocusMemory focusMemory = FocusMemory.INSTANCE;
        RetainedHomeState memoryState = this.latestState.retainedState;
        FocusCandidate boundaryRetainedFocusKey;
        // Prefer the key remembered for this state, then the most recent key.
        synchronized (focusMemory) {
            // Both lookups run while holding the FocusMemory.INSTANCE monitor. A blank remembered
            // key falls through to the next source exactly like a missing one.
            String stateKey = (String) FocusMemory.keysByState.get(memoryState);
            lookup: {
                if (stateKey != null) {
                    if (StringUtils2.isBlank(stateKey)) {
                        stateKey = null;
                    }
                    if (stateKey != null) {
                        // The source label, "state" or "latest", is reused in the read diagnostic
                        // as feed-match-state or feed-match-latest.
                        boundaryRetainedFocusKey = new FocusCandidate(stateKey, "state");
                        break lookup;
                    }
                }
                String latestKey = FocusMemory.latestKey;
                if (latestKey != null) {
                    if (StringUtils2.isBlank(latestKey)) {
                        latestKey = null;
                    }
                    if (latestKey != null) {
                        boundaryRetainedFocusKey = new FocusCandidate(latestKey, "latest");
                    } else {
                        boundaryRetainedFocusKey = null;
                    }
                } else {
                    boundaryRetainedFocusKey = null;
                }
            }
        }
        String readCandidateKey;
        if (boundaryRetainedFocusKey != null) {
            readCandidateKey = boundaryRetainedFocusKey.key;
        } else {
            readCandidateKey = null;
        }
        String handoffFocusKey;
        // A remembered key is handed off only if the visible snapshot still holds an entry for it;
        // otherwise it is dropped.
        if (readCandidateKey != null) {
            CategoryEntry readEntry = GridHelpers.findPersistedFocus(this.visibleSnapshot, readCandidateKey);
            if ((readEntry != null ? Long.valueOf(readEntry.stableId) : null) != null) {
                handoffFocusKey = readCandidateKey;
            } else {
                handoffFocusKey = null;
            }
        } else {
            handoffFocusKey = null;
        }
        // The outcome label is "empty" when nothing was remembered, "feed-match-<source>" on a
        // hit, and "missing-from-feed" when the key is not in the snapshot.
        if (explicitRestore || readCandidateKey != null && !StringUtils2.isBlank(readCandidateKey)) {
            FocusDiagnostics readDiagnostics = FocusDiagnostics.INSTANCE;
            String readBoundaryId = this.sourceBoundary.getBoundaryId();
            boolean matched = handoffFocusKey != null;
            readDiagnostics.logRead("read", readBoundaryId, readCandidateKey,
                    readCandidateKey == null ? "empty"
                            : handoffFocusKey != null ? "feed-match-".concat(boundaryRetainedFocusKey.source)
                                    : "missing-from-feed",
                    matched);
        }
        // A matched handoff key replaces the retained key from state, so it is the key compared
        // with the preferred key below.
        if (handoffFocusKey != null) {
            retainedFocusKey = handoffFocusKey;
        }
        boolean boundaryRetainedWins;
        // Example: entering from a boundary with no explicit target, preferred "a" and retained
        // "b" gives true. Equal keys, or either key null, gives false.
        if ((Boolean) this.isEnteringAppFromBoundary.getValue() && !GridHelpers.isFlagSet(this.hasExplicitFocusTarget)
                && preferredFocusKey != null && retainedFocusKey != null && !preferredFocusKey.equals(retainedFocusKey)) {
            boundaryRetainedWins = true;
        } else {
            boundaryRetainedWins = false;
        }
        if (boundaryRetainedWins) {
            // Stores the quick-access key for later and reports it consumed. The preferred key is
            // then cleared for this publish, so the retained key drives the restore.
            this.retainedFocusKeyAfterQuickAccess.setValue(preferredFocusKey);
            FocusDiagnostics.INSTANCE.logBoundaryRetained(this.sourceBoundary.getBoundaryId(), preferredFocusKey,
                    retainedFocusKey, "boundary-retained-wins");
            this.latestState.onQuickAccessPreferredFocusConsumed.invoke();
        }
        if (boundaryRetainedWins) {
            preferredFocusKey = null;
        }
        Long preferredStableId;
        CategoryEntry preferredEntry;
        // Computed after boundary arbitration, so it is null when the boundary key won. Later it
        // detects whether the restore landed on the preferred item.
        if (preferredFocusKey != null
                && (preferredEntry = GridHelpers.findPersistedFocus(this.visibleSnapshot, preferredFocusKey)) != null) {
            preferredStableId = preferredEntry.stableId;
        } else {
            preferredStableId = null;
        }
        FocusRestoreState homeWallpaperEntry;
        compute: {
            // No restore state is built without explicitRestore or without a first section in the
            // snapshot's own UI state.
            if (explicitRestore) {
                GridSnapshot snapshot = this.visibleSnapshot;
                HomeDashboardGridArgs restoreArgs = this.latestState;
                float savedOffset = restoreArgs.retainedState.retainedOffset;
                Orientation2 orientation = restoreArgs.orientationMode;
                boolean startupFirst = restoreArgs.startupPreferFirstItem;
                CategoryGroup section = (CategoryGroup) CollectionUtils.firstOrNull(snapshot.uiState.sections);
                if (section != null) {
                    String focusKey;
                    pick: {
                        // A non-blank preferred key wins; otherwise the retained key, possibly a
                        // handoff key, is used; otherwise there is no key.
                        if (preferredFocusKey != null) {
                            if (!StringUtils2.isBlank(preferredFocusKey)) {
                                focusKey = preferredFocusKey;
                            } else {
                                focusKey = null;
                            }
                            if (focusKey != null) {
                                break pick;
                            }
                        }
                        if (retainedFocusKey != null && !StringUtils2.isBlank(retainedFocusKey)) {
                            focusKey = retainedFocusKey;
                        } else {
                            focusKey = null;
                        }
                    }
                    CategoryEntry targetEntry;
                    // Fallback target: the startup entry when startup-first is requested, else the
                    // first item in orientation-dependent sort order.
                    if (startupFirst) {
                        targetEntry = GridHelpers.startupFocusEntry(snapshot, orientation);
                    } else {
                        int ordinal = orientation.ordinal();
                        ChainedComparator comparator;
                        // Ordinals 0 and 1 pick different three-key comparators. Any other ordinal
                        // reaches Errors.noWhenBranchMatched and this run ends before anything is
                        // dispatched.
                        if (ordinal != 0) {
                            if (ordinal != 1) {
                                Errors.noWhenBranchMatched();
                                return null;
                            }
                            comparator = ComparatorUtils.compareBy(new ValueSelector(10), new ValueSelector(11),
                                    new ValueSelector(12));
                        } else {
                            comparator = ComparatorUtils.compareBy(new ValueSelector(13), new ValueSelector(14),
                                    new ValueSelector(15));
                        }
                        CategoryGroup firstGroup = (CategoryGroup) CollectionUtils.firstOrNull(snapshot.uiState.sections);
                        Iterable groupItems;
                        if (firstGroup != null) {
                            groupItems = firstGroup.items;
                        } else {
                            groupItems = null;
                        }
                        Iterable source = groupItems == null ? EmptyCollections.LIST : groupItems;
                        // Items are copied before sorting, so the section's own list order is left
                        // as it was.
                        ArrayList sorted = new ArrayList<>();
                        for (Object item : source) {
                            sorted.add(item);
                        }
                        ListUtils.sortWith(sorted, comparator);
                        Iterator sortedIterator = sorted.iterator();
                        List ordered;
                        // An empty section yields no fallback target; only the first sorted
                        // element is used.
                        if (!sortedIterator.hasNext()) {
                            ordered = EmptyCollections.LIST;
                        } else {
                            Object first = sortedIterator.next();
                            if (!sortedIterator.hasNext()) {
                                ordered = ListFactory.singletonList(first);
                            } else {
                                ArrayList copy = CommonUtils.arrayListOf(first);
                                while (sortedIterator.hasNext()) {
                                    copy.add(sortedIterator.next());
                                }
                                ordered = copy;
                            }
                        }
                        targetEntry = (CategoryEntry) CollectionUtils.firstOrNull(ordered);
                    }
                    CategoryEntry keyedEntry;
                    // A focus key that resolves in the snapshot overrides the fallback. With
                    // neither a keyed entry nor a fallback, no restore state is produced.
                    if (focusKey != null && (keyedEntry = GridHelpers.findPersistedFocus(snapshot, focusKey)) != null) {
                        targetEntry = keyedEntry;
                    } else if (targetEntry == null) {
                        homeWallpaperEntry = null;
                        break compute;
                    }
                    long targetStableId = targetEntry.stableId;
                    // Linear search by stableId in section order, not sorted order. An entry
                    // absent from the section gives -1, which is clamped to index 0.
                    Iterator itemIterator = section.items.iterator();
                    int position = 0;
                    while (true) {
                        if (!itemIterator.hasNext()) {
                            position = -1;
                            break;
                        }
                        if (((CategoryEntry) itemIterator.next()).stableId == targetStableId) {
                            break;
                        }
                        position++;
                    }
                    int restoreIndex = position < 0 ? 0 : position;
                    float offset;
                    // Startup-first always restores offset 0. Otherwise a negative saved offset
                    // such as -1 becomes 0, and a positive one such as 120.5 is kept.
                    if (startupFirst) {
                        offset = 0.0F;
                    } else {
                        offset = savedOffset < 0.0F ? 0.0F : savedOffset;
                    }
                    // Grid-area restore for the first section. It carries the target's stable id,
                    // its index in section order, and the chosen offset passed twice.
                    homeWallpaperEntry = new FocusRestoreState(FocusArea.Grid, Long.valueOf(section.id),
                            Long.valueOf(targetStableId), restoreIndex, offset, offset, 1792);
                } else {
                    homeWallpaperEntry = null;
                }
            } else {
                homeWallpaperEntry = null;
            }
        }
        LogScope restoreScope = LogScope.Restore;
        int snapshotGeneration = this.visibleUiState.generation;
        String snapshotLayout = ColorFactory.describeLayout(this.layoutSpec,
                this.latestState.orientationMode == Orientation2.Vertical, this.visibleViewportWidthPx,
                this.layoutSpecChanged);
        HomeDashboardGridArgs snapshotArgs = this.latestState;
        boolean snapshotPaged = snapshotArgs.wiiSuLayout != null;
        int snapshotBasePages = this.visiblePageCount;
        int snapshotMaterializedPages = this.materializedPageCount;
        boolean requestInitialFocus = snapshotArgs.requestInitialFocus;
        boolean preserveGridScroll = snapshotArgs.isHomeReordering;
        long restoreStableId;
        Long restoreId;
        // In the snapshot_publish log, -1 marks a missing restore state for both the stable id and
        // the offset.
        if (homeWallpaperEntry != null && (restoreId = homeWallpaperEntry.stableId) != null) {
            restoreStableId = restoreId;
        } else {
            restoreStableId = -1L;
        }
        float restoreOffset = homeWallpaperEntry != null ? homeWallpaperEntry.gridScrollOffset : -1.0F;
        HomeDashboardGridArgs currentArgs = this.latestState;
        String statePreferredFocus = currentArgs.preferredFocusKey;
        RetainedHomeState currentRetained = currentArgs.retainedState;
        String stateRetainedFocus = currentRetained.retainedFocusKey;
        float stateRetainedOffset = currentRetained.retainedOffset;
        StringBuilder snapshotLog = BundleBuilder.start(snapshotGeneration, "event=snapshot_publish generation=", " ",
                snapshotLayout, " paged=");
        CommonUtils.appendBoolStrings(snapshotBasePages, " basePages=", " materializedPages=", snapshotLog,
                snapshotPaged);
        FloatHashing.appendFlags(snapshotMaterializedPages, " requestInitialFocus=", " preserveGridScroll=",
                snapshotLog, requestInitialFocus);
        snapshotLog.append(preserveGridScroll);
        snapshotLog.append(" restoreState=");
        snapshotLog.append(restoreStableId);
        snapshotLog.append("/");
        snapshotLog.append(restoreOffset);
        snapshotLog.append(" preferredFocus=");
        snapshotLog.append(statePreferredFocus);
        BundleBuilder.appendFields(snapshotLog, " retainedFocus=", stateRetainedFocus, " handoffFocus=",
                handoffFocusKey);
        // retainedFocus logs the raw state key, while restoreRetainedFocus logs the key actually
        // used after the handoff override.
        HomeTrace.record(restoreScope, "homeGridBridge",
                snapshotLog.append(" restoreRetainedFocus=").append(retainedFocusKey).append(" retainedOffset=")
                        .append(stateRetainedOffset).toString(),
                "snapshot_publish", 0L);
        // Logged when nothing was restored and no explicit target exists, with the item count of
        // the visible UI state's first section.
        if (!GridHelpers.isFlagSet(this.hasExplicitFocusTarget) && homeWallpaperEntry == null) {
            ConcurrentHashMap debugEntries = DebugLog.entries;
            CategoryGroup deferSection = (CategoryGroup) CollectionUtils.firstOrNull(this.visibleUiState.sections);
            int deferItemCount;
            ArrayList deferItems;
            if (deferSection != null && (deferItems = deferSection.items) != null) {
                deferItemCount = deferItems.size();
            } else {
                deferItemCount = 0;
            }
            DebugLog.log(0L, "home-grid-restore-defer-focus", "home-grid",
                    CaseUtils.withCount(deferItemCount, "reason=no_origin_focus_candidate items="));
        }
        PickerModel dispatchController = this.layoutController;
        ItemHandle dispatchFocus = focusController;
        PackageInfoList dispatchUiState = this.visibleUiState;
        HomeDashboardGridArgs dispatchArgs = this.latestState;
        // The restore state is passed to the controller even when null, together with the focus
        // handle, UI state and args.
        dispatchController.dispatch(
                new CallbackDispatcher(dispatchFocus, dispatchUiState, homeWallpaperEntry, dispatchArgs, 13));
        // After a restore, both MutableStates become TRUE. The next publish therefore sees an
        // explicit target and, unless startup-first, builds no restore state.
        if (homeWallpaperEntry != null) {
            MutableState explicitTarget = this.hasExplicitFocusTarget;
            Boolean restored = Boolean.TRUE;
            explicitTarget.setValue(restored);
            this.isEnteringAppFromBoundary.setValue(restored);
            if (preferredStableId != null) {
                Long targetStableId = homeWallpaperEntry.stableId;
                long preferredId = preferredStableId;
                // When the restore landed on the quick-access preferred item, the pending
                // quick-access key is cleared and the preferred focus is reported consumed.
                if (targetStableId != null && targetStableId.longValue() == preferredId) {
                    this.retainedFocusKeyAfterQuickAccess.setValue(null);
                    this.latestState.onQuickAccessPreferredFocusConsumed.invoke();
                }
            }
            HomeDashboardGridArgs startupArgs = this.latestState;
            // The startup-first request is honoured once: after a restore, the retained flag is
            // turned off and the change is logged.
            if (startupArgs.startupPreferFirstItem) {
                RetainedHomeState startupRetained = startupArgs.retainedState;
                if (startupRetained.preferFirstItem) {
                    HeroMaskCache.logQuickAccessRetention("startupPreferFirstItem true -> false");
                    startupRetained.preferFirstItem = false;
                }
            }
        }
        CategoryEntry authoritativeHomeEntry = this.layoutController.currentEntry();
        if (authoritativeHomeEntry != null) {
            MutableState explicitTarget = this.hasExplicitFocusTarget;
            // The controller's current entry is applied only if this run produced a restore state
            // or an explicit target was already set.
            if (homeWallpaperEntry == null && !GridHelpers.isFlagSet(explicitTarget)) {
                authoritativeHomeEntry = null;
            }
            if (authoritativeHomeEntry != null) {
                HomeDashboardGridArgs applyArgs = this.latestState;
                PickerModel applyController = this.layoutController;
                GridSnapshot applySnapshot = this.visibleSnapshot;
                BoundaryProvider applyBoundary = this.sourceBoundary;
                Context applyContext = context;
                PageLoader2 applyHost = host;
                MutableState explicitState = this.hasExplicitFocusTarget;
                // Spacing is restored only for a real restore that is not a startup-first jump to
                // the first item.
                if (homeWallpaperEntry != null && !applyArgs.startupPreferFirstItem) {
                    ItemSpacing spacing = authoritativeHomeEntry.spacing;
                    ItemFrame frame = authoritativeHomeEntry.frame;
                    if (spacing != null) {
                        // An axis counts as set when the shared all value or that axis's own value
                        // is positive, with null counted as 0. Example: all=null, horizontal=8,
                        // vertical=0 gives horizontalSet=1, verticalSet=0.
                        Integer all = spacing.all;
                        int horizontalSet;
                        if ((all != null ? all.intValue() : 0) <= 0) {
                            Integer horizontal = spacing.horizontal;
                            if ((horizontal != null ? horizontal.intValue() : 0) <= 0) {
                                horizontalSet = 0;
                            } else {
                                horizontalSet = 1;
                            }
                        } else {
                            horizontalSet = 1;
                        }
                        int verticalSet;
                        if ((all != null ? all.intValue() : 0) <= 0) {
                            Integer vertical = spacing.vertical;
                            if ((vertical != null ? vertical.intValue() : 0) <= 0) {
                                verticalSet = 0;
                            } else {
                                verticalSet = 1;
                            }
                        } else {
                            verticalSet = 1;
                        }
                        applyController.restoreSpacing(spacing, new FrameSize(frame.width(), frame.height()),
                                horizontalSet, verticalSet);
                    }
                }
                LinkedHashMap renderedItems = applySnapshot.itemsByStableId;
                long entryStableId = authoritativeHomeEntry.stableId;
                // Rendered items are keyed by boxed stable id. An entry with no rendered item is
                // skipped without logging.
                RenderedItem renderedItem = (RenderedItem) renderedItems.get(new Long(entryStableId));
                if (renderedItem != null) {
                    ItemRenderer renderer = renderedItem.renderer;
                    // With rendering disabled, neither retained state nor native focus is applied;
                    // only the suppression is logged.
                    if (applyArgs.renderingEnabled) {
                        GridHelpers.applyRetainedState(renderer, applyArgs.retainedState, applyBoundary);
                        GridHelpers.restoreNativeFocus(renderer, applyContext, applyHost, applyArgs.restoreOptions);
                        FocusDiagnostics.INSTANCE.logRestore("restore-native-apply", applyBoundary.getBoundaryId(),
                                authoritativeHomeEntry, GridHelpers.isFlagSet(explicitState),
                                applyArgs.renderingEnabled, applyArgs.restoreRequested, applyArgs.restoreAllowed);
                    } else {
                        FocusDiagnostics.INSTANCE.logRestore("restore-suppress-rendering-disabled",
                                applyBoundary.getBoundaryId(), authoritativeHomeEntry,
                                GridHelpers.isFlagSet(explicitState), applyArgs.renderingEnabled,
                                applyArgs.restoreRequested, applyArgs.restoreAllowed);
                    }
                }
            }
        }
        // The summary reads the controller's entry after dispatch and restore. A missing section
        // counts as an empty list.
        CategoryGroup summarySection = (CategoryGroup) CollectionUtils.firstOrNull(this.visibleUiState.sections);
        List summaryItems;
        if (summarySection != null) {
            summaryItems = summarySection.items;
        } else {
            summaryItems = null;
        }
        if (summaryItems == null) {
            summaryItems = EmptyCollections.LIST;
        }
        CategoryEntry focusedEntry = this.layoutController.currentEntry();
        FocusDiagnostics diagnostics = FocusDiagnostics.INSTANCE;
        int publishedGeneration = this.visibleUiState.generation;
        String boundaryId = this.sourceBoundary.getBoundaryId();
        boolean startupFirst = this.latestState.startupPreferFirstItem;
        int focusedIndex;
        // Position of the focused entry in the first section by stableId, or -1 when nothing is
        // focused or the entry is absent.
        search: {
            if (focusedEntry != null) {
                focusedIndex = 0;
                for (CategoryEntry entry : (List<CategoryEntry>) summaryItems) {
                    if (entry.stableId == focusedEntry.stableId) {
                        break search;
                    }
                    focusedIndex++;
                }
            }
            focusedIndex = -1;
        }
        int itemTotal = summaryItems.size();
        // The diagnostics monitor is held across the compare and the update of
        // lastRestoreSignature, so two publishes cannot both log the same change.
        synchronized (diagnostics) {
            if (BuildConfig.DEBUG) {
                String preferredLabel = FocusDiagnostics.describeKey(preferredFocusKey);
                String retainedLabel = FocusDiagnostics.describeKey(retainedFocusKey);
                Long restoreStable = homeWallpaperEntry != null ? homeWallpaperEntry.stableId : null;
                Long focusedStable = focusedEntry != null ? Long.valueOf(focusedEntry.stableId) : null;
                // Only log when the restore inputs changed since the last publish.
                String signature = publishedGeneration + "|" + boundaryId + "|" + explicitRestore + "|" + startupFirst
                        + "|" + preferredLabel + "|" + retainedLabel + "|" + restoreStable + "|" + focusedStable + "|"
                        + focusedIndex + "|" + itemTotal;
                if (!signature.equals(FocusDiagnostics.lastRestoreSignature)) {
                    FocusDiagnostics.lastRestoreSignature = signature;
                    // The message uses the keys after normalisation and boundary arbitration, so a
                    // preferred key cleared above is described as null.
                    String preferredText = FocusDiagnostics.describeKey(preferredFocusKey);
                    String retainedText = FocusDiagnostics.describeKey(retainedFocusKey);
                    long restoreStableValue;
                    Long restoreStableBoxed;
                    if (homeWallpaperEntry != null && (restoreStableBoxed = homeWallpaperEntry.stableId) != null) {
                        restoreStableValue = restoreStableBoxed;
                    } else {
                        restoreStableValue = -1L;
                    }
                    int restoreIndex = homeWallpaperEntry != null ? homeWallpaperEntry.index : -1;
                    long focusedStableValue;
                    if (focusedEntry != null) {
                        focusedStableValue = focusedEntry.stableId;
                    } else {
                        focusedStableValue = -1L;
                    }
                    String route;
                    EntryRoute routeInfo;
                    if (focusedEntry != null && (routeInfo = focusedEntry.routeInfo) != null) {
                        route = routeInfo.route;
                    } else {
                        route = null;
                    }
                    // A missing route or title prints as empty text; a missing stable id or index
                    // prints as -1.
                    if (route == null) {
                        route = "";
                    }
                    String primaryKey;
                    EntryRoute primaryInfo;
                    if (focusedEntry != null && (primaryInfo = focusedEntry.routeInfo) != null) {
                        primaryKey = primaryInfo.primaryKey;
                    } else {
                        primaryKey = null;
                    }
                    String primaryText = FocusDiagnostics.describeKey(primaryKey);
                    String title;
                    if (focusedEntry != null) {
                        title = focusedEntry.title;
                    } else {
                        title = null;
                    }
                    Log.i("Browser2HomeFocus",
                            "restore gen=" + publishedGeneration + " explicit=" + explicitRestore + " startupFirst="
                                    + startupFirst + " boundary=" + boundaryId + " preferred=" + preferredText
                                    + " retained=" + retainedText + " restoreStable=" + restoreStableValue
                                    + " restoreIndex=" + restoreIndex + " focusedIndex=" + focusedIndex + " items="
                                    + itemTotal + " focusedStable=" + focusedStableValue + " route=" + route
                                    + " primary=" + primaryText + " title=" + (title == null ? "" : title));
                }
            }
        }
        return Unit.INSTANCE;
    }
}
