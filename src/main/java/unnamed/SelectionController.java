/*
 * Reacts to a user choosing a collection. submitSelection clears the submitting flag and stores
 * the collection as the pending selection. It then picks a sort mode, asks ResultsLoader for the
 * asset keys to show and starts loading the keys that are neither cached nor pending. The current
 * copy result supplies the sort mode only when it names the same collection and has a mode set;
 * otherwise the mode comes from the collection state. showCollectionPopup runs submitSelection
 * first and posts an event. It then copies the focused quick-access bounds into the popup source
 * bounds and stores the collection's name and shortcut key as active. The FrameScheduler is
 * created on first need and kept in ComposeDefaults.defaultTheme for later calls.
 */
package unnamed;

import android.content.Context;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public final class SelectionController {
    public SelectionState state;

    public final void submitSelection(ActiveCollectionState tc) {
        // Throws NullPointerException at once if tc is null, before any state changes.
        tc.getClass();
        this.state.submitting.setValue(Boolean.FALSE);
        CustomCollection collection;
        this.state.pendingSelection.setValue(new SelectionRequest((collection = tc.collection).name, tc.shortcutKey));
        CopyResult value = (CopyResult) this.state.uiState.getCopyResultState().getValue();
        SortMode sortMode;
        if (value != null) {
            // A copy result for a different collection is dropped, so selecting B while the copy
            // result names A uses tc.sortMode.
            if (!IntParser.sameText((String) value.collectionName, collection.name)) {
                value = null;
            }
            if (value != null) {
                sortMode = (SortMode) value.sortMode;
                if (sortMode == null) {
                    sortMode = tc.sortMode;
                }
            } else {
                sortMode = tc.sortMode;
            }
        } else {
            sortMode = tc.sortMode;
        }
        AssetCache cache = ComposeDefaults.defaultContext;
        SelectionState state = this.state;
        Context context = state.context;
        Iterable categories = state.collections.categories;
        // Category keys are collected in category order; the size, or 10 when it cannot be read,
        // only sets the starting capacity.
        ArrayList keys = new ArrayList<>(CollectionsUtil.sizeOrDefault(categories, 10));
        for (Category category : (Iterable<Category>) categories) {
            keys.add(category.key);
        }
        Iterable categoryItems = this.state.collections.categories;
        int capacity = CollectionsCapacity.capacityFor(CollectionsUtil.sizeOrDefault(categoryItems, 10));
        // The map never starts below 16 buckets.
        int mapCapacity = capacity < 16 ? 16 : capacity;
        // LinkedHashMap keeps category order, and a repeated key keeps the last category's value.
        Map map = new LinkedHashMap<>(mapCapacity);
        for (Category category : (Iterable<Category>) categoryItems) {
            map.put(category.key, category.value);
        }
        SelectionState stateCopy = this.state;
        boolean compact = stateCopy.compact;
        int columnHint = stateCopy.collections.columnHint;
        String query = stateCopy.query;
        // This cache answers the cached and pending checks below.
        AssetCache cache2 = ComposeDefaults.defaultContext;
        // Throws if no sort mode was found, which can happen only when tc.sortMode is null.
        sortMode.getClass();
        ColorScheme2 scheme = tc.resolveLayout(sortMode, compact);
        int rowCount = scheme.rowCount;
        // By-name sorting uses the column hint clamped to 1..6, so a hint of 0 gives 1 and a hint
        // of 9 gives 6; other modes use the layout's column count.
        int columnCount = sortMode == SortMode.ByName ? MathUtil.clamp(columnHint, 1, 6) : scheme.columnCount;
        List results = ListUtils.toList(ResultsLoader.instance.load(tc, sortMode, keys, map, rowCount, columnCount, query));
        // An empty result list schedules nothing.
        if (!results.isEmpty()) {
            // Only keys that are neither cached nor already pending get loaded
            ArrayList uncached = new ArrayList<>();
            Iterator iterator = results.iterator();
            while (iterator.hasNext()) {
                Object element;
                Object copy = element = iterator.next();
                BrowserAssetKey key = (BrowserAssetKey) element;
                if (!cache2.isCached(key) && !cache2.isPending(key)) {
                    uncached.add(copy);
                }
            }
            if (!uncached.isEmpty()) {
                FrameScheduler scheduler = ComposeDefaults.defaultTheme;
                if (scheduler == null) {
                    // Created once with the application context, which requireNonNull insists is
                    // present, and stored for later calls.
                    scheduler = new FrameScheduler(Objects.requireNonNull(context.getApplicationContext()), cache2, false);
                    ComposeDefaults.defaultTheme = scheduler;
                }
                // Uncached keys are split by whether their source starts with "platform:", and
                // each group is prefetched separately.
                ArrayList platformKeys = new ArrayList<>();
                for (Object element : uncached) {
                    Object copy;
                    Object copy2 = copy = element;
                    if (IntParser.startsWith(((BrowserAssetKey) copy).source, "platform:", false)) {
                        platformKeys.add(copy2);
                    }
                }
                ArrayList otherKeys = new ArrayList<>();
                for (Object element : uncached) {
                    Object copy;
                    Object copy2 = copy = element;
                    if (!IntParser.startsWith(((BrowserAssetKey) copy).source, "platform:", false)) {
                        otherKeys.add(copy2);
                    }
                }
                scheduler.prefetchPlatform(platformKeys);
                scheduler.prefetchOthers(otherKeys);
                // The full uncached list is scheduled after both prefetch calls have run.
                FrameScheduler.scheduleLoad(scheduler, uncached, true, 0, MotionState.Settled, 8);
                return;
            }
        }
    }

    public final void showCollectionPopup(ActiveCollectionState tc) {
        tc.getClass();
        submitSelection(tc);
        state.events.post(UiEventType.EnterConsolesApps);
        UiStateHolder uiState = state.uiState;
        MutableState collectionPopupSourceBoundsState = uiState.collectionPopupSourceBoundsState;
        // A missing bounds state throws here, after the selection has already been submitted and
        // the event posted.
        if (collectionPopupSourceBoundsState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("collectionPopupSourceBoundsState");
            throw null;
        }
        AnimatedState quickAccessFocusedBoundsState = uiState.quickAccessFocusedBoundsState;
        if (quickAccessFocusedBoundsState == null) {
            Intrinsics.throwUninitializedPropertyAccessException("quickAccessFocusedBoundsState");
            throw null;
        }
        // The popup starts from the bounds of the currently focused quick-access item.
        collectionPopupSourceBoundsState.setValue(quickAccessFocusedBoundsState.getValue());
        state.uiState.getActiveCollectionNameState().setValue(tc.collection.name);
        state.uiState.getActiveCollectionShortcutKeyState().setValue(tc.shortcutKey);
    }
}
