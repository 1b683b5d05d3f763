/*
 * Handles a request to change a home quick-access tile's span and its icon and title flags. It
 * takes the widget dependencies from the enclosing QuickAccessWidgetActions and finds the tile's
 * stored entry and placement key. The working list is the current home layout when that layout
 * already holds the key, else the stored external placements. If the grid accepts the span,
 * PlacementKeys.planResize supplies a plan, whose stats are logged. A rejected plan is recorded
 * and shown; other plans dispatch onResize or onResizeWithPlacements and bump the layout change
 * counter. A span the grid refuses is recorded as blocked and a message is shown.
 */
package unnamed;

import android.util.Log;

import com.calnovik.R;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class HomeShortcutTileToggle extends FunctionReferenceBase2 implements EightArgFunction {
    /**
     * The untyped arguments are cast in order, so a null width, height, icon flag or title flag
     * fails with a cast or unboxing exception. gamesOnly, f and f1 may be null.
     */
    @Override
    public final Object invoke(Object tileArg, Object widthArg, Object heightArg, Object showIconArg, Object showTitleArg, Object fArg, Object f1Arg, Object gamesOnlyArg) {
        String tileId = (String) tileArg;
        int width = ((Number) widthArg).intValue();
        int height = ((Number) heightArg).intValue();
        Boolean showIcon = (Boolean) showIconArg;
        boolean iconRequested = showIcon;
        Boolean showTitle = (Boolean) showTitleArg;
        boolean titleRequested = showTitle;
        Float f = (Float) fArg;
        Float f1 = (Float) f1Arg;
        Boolean gamesOnly = (Boolean) gamesOnlyArg;
        // Forces a NullPointerException on a null tile id before any lookup.
        tileId.getClass();
        QuickAccessWidgetActions quickAccessWidgetActions = (QuickAccessWidgetActions) this.frontLayer;
        quickAccessWidgetActions.getClass();
        WidgetDependencies deps = quickAccessWidgetActions.deps;
        // deps must be set before this runs; when it is unset, Checks.throwUninitialized fails the
        // call.
        if (deps == null) {
            Checks.throwUninitialized("deps");
            throw null;
        }
        Log.d("HomeShortcutTileToggle", "event=actions-update tile=" + tileId + " external=" + deps.external + " requestSpan=" + width + "x" + height + " requestIcon=" + iconRequested + " requestTitle=" + titleRequested);
        // The first stored ROM tile entry with this id supplies the current span, the flags and
        // the gamesOnly fallback. With no match, entryRef stays null and later code assumes 1x1
        // with icon and title on.
        Iterator it = deps.state.homeQuickAccessRomTiles.iterator();
        Object match = null;
        while (it.hasNext()) {
            Object next = it.next();
            if (Checks.equal(((EntryRef) next).tileId, tileId)) {
                match = next;
                break;
            }
        }
        EntryRef entryRef = (EntryRef) match;
        List externalPlacements = deps.state.homeQuickAccessPlacementsExternal;
        AnimatedState animatedState = deps.homeLayout.currentHomeLayoutPlacementsState;
        if (animatedState == null) {
            Checks.throwUninitialized("currentHomeLayoutPlacementsState");
            throw null;
        }
        List placements = (List) animatedState.getValue();
        String romKey = "rom-".concat(tileId);
        // External placements are searched before the current layout, and either the prefixed
        // "rom-" key or the bare tile id counts as a match, so a key stored externally wins. With
        // no match, PlacementKeys.defaultKey supplies the key.
        ChainedSequence chained = SequenceOps.plus(CollectionSequences.asSequence(externalPlacements), CollectionSequences.asSequence(placements));
        SequenceIterator sequenceIterator = new SequenceIterator(chained);
        Object found = null;
        while (sequenceIterator.hasNext()) {
            Object candidate = sequenceIterator.next();
            KeyedItem2 keyedItem = (KeyedItem2) candidate;
            if (Checks.equal(keyedItem.key, romKey) || Checks.equal(keyedItem.key, tileId)) {
                found = candidate;
                break;
            }
        }
        KeyedItem2 keyedItem2 = (KeyedItem2) found;
        String existingKey = keyedItem2 != null ? keyedItem2.key : null;
        String targetKey = existingKey == null ? PlacementKeys.defaultKey(tileId) : existingKey;
        boolean inCurrentLayout = false;
        // Picks the list the rest of the call works on: the current layout if it already holds
        // targetKey, otherwise the external list. For example, a tile present only in the external
        // list is planned against that list.
        if (!placements.isEmpty()) {
            Iterator it2 = placements.iterator();
            while (it2.hasNext()) {
                if (Checks.equal(((KeyedItem2) it2.next()).key, targetKey)) {
                    inCurrentLayout = true;
                    break;
                }
            }
        }
        if (!inCurrentLayout) {
            if (!externalPlacements.isEmpty()) {
                // Scans the stored placements; the result is not used.
                Iterator it3 = externalPlacements.iterator();
                while (it3.hasNext() && !Checks.equal(((KeyedItem2) it3.next()).key, targetKey)) {
                }
            }
            placements = externalPlacements;
        }
        // This is a reference comparison. When the external list was chosen, deps.state is used as
        // is; otherwise copyWith builds a copy from the current layout placements, and that state
        // is what the resize planner reads.
        BrowserUiState browserUiState = placements == externalPlacements ? deps.state : BrowserUiState.copyWith(deps.state, null, null, null, null, 0, 0, null, 0, 0, 0, 0, 0, 0, false, false, false, false, false, null, null, null, null, null, null, null, placements, null, 0L, 0, null, null, null, null, null, null, null, null, null, null, -1, -1, -8193, -1);
        Iterator it4 = placements.iterator();
        Object targetMatch = null;
        while (it4.hasNext()) {
            Object next = it4.next();
            if (Checks.equal(((KeyedItem2) next).key, targetKey)) {
                targetMatch = next;
                break;
            }
        }
        KeyedItem2 targetItem = (KeyedItem2) targetMatch;
        // These current values only feed the log line below; the resize path reads entryRef again
        // for its origin span.
        int spanWidth = entryRef != null ? entryRef.spanWidth : 1;
        int spanHeight = entryRef != null ? entryRef.spanHeight : 1;
        boolean iconShown = entryRef != null ? entryRef.showIcon : true;
        boolean titleShown = entryRef != null ? entryRef.showTitle : true;
        String describedPlacement = Diagnostics.describe(targetItem);
        Log.d("HomeShortcutTileToggle", "event=actions-state tile=" + tileId + " targetKey=" + targetKey + " currentSpan=" + spanWidth + "x" + spanHeight + " currentIcon=" + iconShown + " currentTitle=" + titleShown + " placement=" + describedPlacement);
        // Only spans the grid accepts reach planning and dispatch; any other span goes to the
        // blocked branch at the end.
        if (deps.grid.canResize(width, height)) {
            boolean compact = GridMetrics.isCompactLayout(deps.grid, null, 7);
            ColorScheme2 scheme = deps.grid.colorScheme(compact);
            int pageColumns = deps.grid.pageColumns(compact);
            Integer pageLimit = deps.grid.pageLimit(compact);
            // The resize origin defaults to 1x1 when the tile has no stored entry.
            int fromWidth = entryRef != null ? entryRef.spanWidth : 1;
            int fromHeight = entryRef != null ? entryRef.spanHeight : 1;
            int pageCrossings = 0;
            // An unchanged span skips planning and gets RelayoutPlan(null). It is therefore still
            // dispatched through onResize, carrying the requested icon and title flags. An empty
            // external list in the planner state takes the same direct path.
            boolean resized = !(fromWidth == width && fromHeight == height);
            long nanoTime = System.nanoTime();
            PlacementResult placementResult;
            if (resized) {
                // The plan key is looked up again, in the planner state's list only, using the
                // same rom-prefixed or bare match and the same default-key fallback.
                List statePlacements = browserUiState.homeQuickAccessPlacementsExternal;
                if (!statePlacements.isEmpty()) {
                    Iterator it5 = statePlacements.iterator();
                    Object planMatch = null;
                    while (it5.hasNext()) {
                        Object next = it5.next();
                        KeyedItem2 item = (KeyedItem2) next;
                        if (Checks.equal(item.key, "rom-".concat(tileId)) || Checks.equal(item.key, tileId)) {
                            planMatch = next;
                            break;
                        }
                    }
                    KeyedItem2 planItem = (KeyedItem2) planMatch;
                    String planKey;
                    if (planItem == null || (planKey = planItem.key) == null) {
                        planKey = PlacementKeys.defaultKey(tileId);
                    }
                    placementResult = PlacementKeys.planResize(planKey, width, height, browserUiState, compact, scheme, pageLimit);
                } else {
                    placementResult = new RelayoutPlan(null);
                }
            } else {
                placementResult = new RelayoutPlan(null);
            }
            if (resized) {
                boolean isRelayout = placementResult instanceof RelayoutPlan;
                RelayoutPlan relayoutPlan = isRelayout ? (RelayoutPlan) placementResult : null;
                List movedPlacements = relayoutPlan != null ? relayoutPlan.placements : null;
                // Indexes the working placements by key so planned items can be compared with
                // their earlier state. The capacity comes from MapSizing with a floor of 16, and a
                // duplicate key keeps the later item.
                int capacity = MapSizing.capacityFor(CollectionSizing.sizeOrDefault(placements, 10));
                int initialCapacity = capacity < 16 ? 16 : capacity;
                LinkedHashMap map = new LinkedHashMap<>(initialCapacity);
                for (Object item : placements) {
                    map.put(((KeyedItem2) item).key, item);
                }
                int moved;
                // moved counts planned items that differ, by Checks.equal, from the entry under
                // the same key, including keys that were absent before. A negative count means the
                // int wrapped, which raises an overflow error.
                if (movedPlacements != null && !movedPlacements.isEmpty()) {
                    Iterator it6 = movedPlacements.iterator();
                    moved = 0;
                    while (it6.hasNext()) {
                        KeyedItem2 item = (KeyedItem2) it6.next();
                        if (!Checks.equal(map.get(item.key), item)) {
                            moved++;
                            if (moved < 0) {
                                CountChecks.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                } else {
                    moved = 0;
                }
                // Page crossings need a page size, so without pageLimit the count stays 0; only
                // items that already existed are compared.
                if (pageLimit != null && movedPlacements != null && !movedPlacements.isEmpty()) {
                    for (Object movedItem : movedPlacements) {
                        KeyedItem2 after = (KeyedItem2) movedItem;
                        KeyedItem2 before = (KeyedItem2) map.get(after.key);
                        if (before != null) {
                            // Floor division of the slot position by the page size.
                            int beforePosition = before.position;
                            int limit = pageLimit;
                            int beforePage = beforePosition / limit;
                            // Java division truncates toward zero, so a negative position with a
                            // remainder drops one more page. For example, position -1 with limit 8
                            // gives 0, then -1.
                            if ((beforePosition ^ limit) < 0 && beforePage * limit != beforePosition) {
                                beforePage--;
                            }
                            int afterPosition = after.position;
                            int limit2 = pageLimit;
                            int afterPage = afterPosition / limit2;
                            if ((afterPosition ^ limit2) < 0 && limit2 * afterPage != afterPosition) {
                                afterPage--;
                            }
                            // With pageLimit 8, an item moving from position 7 to position 9 goes
                            // from page 0 to page 1 and counts one crossing.
                            if (beforePage != afterPage && ++pageCrossings < 0) {
                                CountChecks.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                }
                String shortKey = ScreenFactory.shortKey(targetKey);
                int size = placements.size();
                // The elapsed time covers planning and these statistics, converted from
                // nanoseconds to microseconds.
                long elapsedUs = (System.nanoTime() - nanoTime) / 1000L;
                String outcome;
                if (isRelayout) {
                    // A RelayoutPlan with no placements is logged as direct. A plan that is
                    // neither RelayoutPlan nor RejectedPlan ends in CoroutineErrors.unreachable.
                    outcome = movedPlacements == null ? "direct" : "relayout";
                } else {
                    if (!(placementResult instanceof RejectedPlan)) {
                        CoroutineErrors.unreachable();
                        return null;
                    }
                    outcome = "rejected:".concat(((RejectedPlan) placementResult).reason);
                }
                Log.i("HomeResizePlanner", "event=resize_plan key=" + shortKey + " items=" + size + " moved=" + moved + " pageCrossings=" + pageCrossings + " elapsedUs=" + elapsedUs + " result=" + outcome);
            }
            // A rejected plan is only recorded and shown: nothing is dispatched and the change
            // counter is left alone.
            if (placementResult instanceof RejectedPlan) {
                String reason = ((RejectedPlan) placementResult).reason;
                String placement = Diagnostics.describe(targetItem);
                Object pageLimitText = "none";
                if (pageLimit != null) {
                    pageLimitText = pageLimit;
                }
                // The fallback to the stored gamesOnly affects this record only; the dispatch
                // branch below passes the argument as given, null included.
                if (gamesOnly == null && entryRef != null) {
                    gamesOnly = entryRef.gamesOnly;
                }
                QuickAccessWidgetActions.recordResize(targetKey, fromWidth, fromHeight, width, height, scheme, compact, "blocked_invalid_resize", null, "reason=" + reason + " placement=" + placement + " pageColumns=" + pageColumns + " pageLimit=" + pageLimitText + " showIcon=" + iconRequested + " showTitle=" + titleRequested + " gamesOnly=" + gamesOnly);
                deps.grid.showInvalidResize(width, height);
            } else {
                // Any result that is not a RejectedPlan is a RelayoutPlan here. A non-null
                // placements list means other tiles move as well, and it selects the
                // with-placements dispatch.
                List relayout = ((RelayoutPlan) placementResult).placements;
                String decision = relayout != null ? "request_with_relayout" : "request";
                String placement = Diagnostics.describe(targetItem);
                Object pageLimitText = "none";
                if (pageLimit != null) {
                    pageLimitText = pageLimit;
                }
                QuickAccessWidgetActions.recordResize(targetKey, fromWidth, fromHeight, width, height, scheme, compact, decision, relayout, "placement=" + placement + " pageColumns=" + pageColumns + " pageLimit=" + pageLimitText + " showIcon=" + iconRequested + " showTitle=" + titleRequested);
                if (relayout != null) {
                    Log.d("HomeShortcutTileToggle", "event=actions-dispatch path=with-placements tile=" + tileId + " external=" + deps.external + " span=" + width + "x" + height + " icon=" + iconRequested + " title=" + titleRequested);
                    // Both dispatch paths hand off the action first and then add 1 to the home
                    // layout change counter.
                    PlacementActionDispatcher placementActionDispatcher = deps.actions.onResizeWithPlacements;
                    placementActionDispatcher.dispatch(tileId, Integer.valueOf(width), Integer.valueOf(height), showIcon, showTitle, relayout, f, f1, gamesOnly, deps.external);
                    StateValue counter = deps.homeLayout.changeCounter();
                    StateCounters.add((Number) counter.getValue(), 1, counter);
                } else {
                    Log.d("HomeShortcutTileToggle", "event=actions-dispatch path=direct tile=" + tileId + " external=" + deps.external + " span=" + width + "x" + height + " icon=" + iconRequested + " title=" + titleRequested);
                    NineArgFunction nineArgFunction = deps.actions.onResize;
                    nineArgFunction.invoke(tileId, Integer.valueOf(width), Integer.valueOf(height), showIcon, showTitle, f, f1, gamesOnly, deps.external);
                    StateValue counter = deps.homeLayout.changeCounter();
                    StateCounters.add((Number) counter.getValue(), 1, counter);
                }
            }
        } else {
            // The blocked record uses the stored span, or 1x1 without an entry, as the origin and
            // the requested span as the target. The compact check is repeated with the same
            // arguments.
            int blockedWidth = entryRef != null ? entryRef.spanWidth : 1;
            int blockedHeight = entryRef != null ? entryRef.spanHeight : 1;
            GridMetrics grid = deps.grid;
            ColorScheme2 blockedScheme = grid.colorScheme(GridMetrics.isCompactLayout(grid, null, 7));
            boolean blockedCompact = GridMetrics.isCompactLayout(deps.grid, null, 7);
            String placement = Diagnostics.describe(targetItem);
            if (gamesOnly == null && entryRef != null) {
                gamesOnly = entryRef.gamesOnly;
            }
            QuickAccessWidgetActions.recordResize(targetKey, blockedWidth, blockedHeight, width, height, blockedScheme, blockedCompact, "blocked", null, "placement=" + placement + " showIcon=" + iconRequested + " showTitle=" + titleRequested + " gamesOnly=" + gamesOnly);
            deps.grid.showResizeBlocked(R.string.quick_access_home_rom_tile_resize_blocked, width, height);
        }
        // Every path that completes returns the Unit value, whether the resize was dispatched,
        // rejected or blocked.
        return UnitValue.INSTANCE;
    }

    /**
     * Passes the function-reference metadata straight to FunctionReferenceBase2. frontLayer, which
     * invoke reads, is not set here.
     */
    public HomeShortcutTileToggle(int arity, Object receiver, Class owner, String name, String signature, int flags, int variant) {
        super(arity, receiver, owner, name, signature, flags, variant);
    }
}
