/*
 * One callback object with three unrelated behaviours, chosen by the constructor that built it and
 * dispatched in invoke by kind. Kind 0 takes a rendered grid frame: the first frame with items
 * logs a one-time placement summary, then each frame syncs the wiiSu page pair into PageState,
 * notifies the args callback when it changes and, with debug flags on, logs page swaps
 * deduplicated through a TextBuffer. Kind 1 registers a string-keyed bundle of state actions in
 * FeatureGate's static maps and returns a disposable for that key. Kind 2 adds a RetroAchievements
 * dispatch item to a session view model's data store. The Object fields hold a different type for
 * each kind.
 */
package unnamed;

import android.graphics.RectF;
import android.util.Log;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;

public final class HomeGridLayoutAction implements Fn1 {

    /**
     * 0, 1 or 2, fixed by the constructor used. invoke casts its argument by this value, so an
     * argument of the wrong type fails with ClassCastException.
     */
    public final int kind;
    /**
     * These Object fields carry different types for each kind. Each private handler casts them
     * back to what its constructor stored, so the constructor assignments and the casts must
     * change together.
     */
    public final Object layoutState;

    public final Object itemSource;

    public final Object gridConfig;

    public final Object viewModel;

    public final Object pageIndex;

    public final Object pageState;

    public final Object logState;

    public final boolean compact;

    /**
     * In kind 0 it is read on every frame for the current grid args. In kind 1 it goes to
     * StateUpdateAction and ActionLambda, and in kind 2 to RetroAchievements2.
     */
    public final ValueHolder stateHolder;

    public HomeGridLayoutAction(LayoutState layoutState, ItemSource itemSource, ColorScheme2 gridConfig, HomeDashboardGridArgs viewModel, Integer pageIndex, boolean compact, PageState pageState, TextBuffer logState, ValueHolder stateHolder) {
        this.kind = 0;
        this.layoutState = layoutState;
        this.itemSource = itemSource;
        this.gridConfig = gridConfig;
        this.viewModel = viewModel;
        this.pageIndex = pageIndex;
        this.compact = compact;
        this.pageState = pageState;
        this.logState = logState;
        this.stateHolder = stateHolder;
    }

    @Override
    public final Object invoke(Object object) {
        switch (kind) {
            case 0:
                return InvokeDelegate((BrowserRenderFrame) object);
            case 1:
                return HandleClick((ComponentClick) object);
            default:
                return EvaluateUiEvent((SessionViewModel) object);
        }
    }

    private UnitValue InvokeDelegate(BrowserRenderFrame renderFrame) {
        // Kind 0: the fields hold the laid-out flag, the projected items by stable id, the colour
        // scheme, the grid args, the page index, the page cache and the last-log buffer.
        LayoutState ui = (LayoutState) this.layoutState;
        LinkedHashMap uiState = ((ItemSource) this.itemSource).itemsByStableId;
        ColorScheme2 colorScheme = (ColorScheme2) this.gridConfig;
        HomeDashboardGridArgs gridArgs = (HomeDashboardGridArgs) this.viewModel;
        Integer pageIndexValue = (Integer) this.pageIndex;
        PageState pageState = (PageState) this.pageState;
        final TextBuffer logBuffer = (TextBuffer) this.logState;
        Integer zero = 0;
        // Read under these names: expectedPageWidth is the current grid scroll offset and
        // expectedPageHeight is the target offset. Both feed the debug log, and the target offset
        // also feeds the target page estimate.
        final float expectedPageWidth = renderFrame.gridScrollOffset;
        final float expectedPageHeight = renderFrame.gridTargetScrollOffset;
        final GridMetrics grid = renderFrame.gridMetrics;
        final List<BrowserRenderItem> items = renderFrame.items;
        final int selectedIndex = renderFrame.focusedIndex;
        // Both may be null when focusedIndex has no item or no position; the code below
        // substitutes -1 or null for them.
        final BrowserRenderItem focusedItem = (BrowserRenderItem) ListUtils.elementAtOrNull(selectedIndex, items);
        final ItemPosition focusedPos = SettingsIcons.positionAt(selectedIndex, renderFrame);
        // laidOut is set before logging, so the summary is emitted once per LayoutState and only
        // for a frame with items. An empty frame leaves it unset, so a later frame can still log.
        if (!ui.laidOut && !items.isEmpty()) {
            ui.laidOut = true;
            List<String> summaries = new ArrayList<>();
            int index = 0;
            for (BrowserRenderItem element : items) {
                int index2 = index + 1;
                // Guards against the counter wrapping past Integer.MAX_VALUE; the loop fails with
                // an overflow error instead of using a negative index.
                if (index < 0) {
                    OverflowErrors.throwIndexOverflow();
                    throw null;
                }
                // No summary is produced for an item that is missing from the projected map, has a
                // source type not listed below, or has no grid position.
                HomeGridProjectedItem projected = (HomeGridProjectedItem) uiState.get(element.stableId);
                String summary;
                if (projected != null) {
                    TileSource source = projected.source;
                    String category;
                    if (source instanceof ImageTileSource) {
                        category = "image";
                    } else if (source instanceof WebTileSource) {
                        category = "web";
                    } else if (source instanceof AndroidTileSource) {
                        category = "android";
                    } else if (source instanceof IisuTileSource) {
                        category = "iisu";
                    } else {
                        category = null;
                    }
                    if (category != null) {
                        final ItemPosition pos = SettingsIcons.positionAt(index, renderFrame);
                        if (pos != null) {
                            final ResolvedRom status = EmptyList2.resolveRomRect(pos, grid);
                            final int width = ((Number) status.width).intValue();
                            final int height = ((Number) status.height).intValue();
                            final String id = HeroMaskCache.buildStableKey(source.getKey());
                            final String span = Diagnostics.formatSize(element.gridColumnSpan, element.gridRowSpan);
                            // Page numbers are one-based: position index 0 prints as #p1.
                            final int pageNumber = pos.index + 1;
                            final RectF rect = new RectF();
                            SettingsIcons.boundsOf(renderFrame, pos, rect);
                            // Bounds are truncated to ints in left,top,right,bottom order; for
                            // example, a left edge of 12.7 prints as 12.
                            String bounds = (int) (0.0F + rect.left) + "," + (int) (0.0F + rect.top) + ","
                                    + (int) (0.0F + rect.right) + "," + (int) (0.0F + rect.bottom);
                            StringBuilder builder = new StringBuilder();
                            builder.append(category);
                            builder.append(":");
                            builder.append(id);
                            builder.append("=");
                            builder.append(span);
                            FormatHelpers.appendIntPair(width, height, "@", ",", builder);
                            summary = builder.append("#p").append(pageNumber).append(":").append(bounds).toString();
                        } else {
                            summary = null;
                        }
                    } else {
                        summary = null;
                    }
                } else {
                    summary = null;
                }
                if (summary != null) {
                    summaries.add(summary);
                }
                index = index2;
            }
            String placementSummary = ListUtils.joinToString(summaries, null, "[", "]", 0, null, 57);
            List<KeyedItem2> widgetSpecs = new ArrayList<>();
            int index3 = 0;
            // A second pass over the same items collects the source key and pixel size of each
            // placed projected item, with no source-type filter, for the widget description.
            for (BrowserRenderItem element : items) {
                int nextIndex = index3 + 1;
                if (index3 < 0) {
                    OverflowErrors.throwIndexOverflow();
                    throw null;
                }
                HomeGridProjectedItem projected2 = (HomeGridProjectedItem) uiState.get(element.stableId);
                KeyedItem2 keyedItem2;
                ItemPosition position;
                if (projected2 != null && (position = SettingsIcons.positionAt(index3, renderFrame)) != null) {
                    ResolvedRom status2 = EmptyList2.resolveRomRect(position, grid);
                    int widthPx = ((Number) status2.width).intValue();
                    int heightPx = ((Number) status2.height).intValue();
                    // Negative sizes are clamped to zero, so a width of -3 is recorded as 0.
                    keyedItem2 = new KeyedItem2(projected2.source.getKey(), widthPx < 0 ? 0 : widthPx, heightPx < 0 ? 0 : heightPx);
                } else {
                    keyedItem2 = null;
                }
                if (keyedItem2 != null) {
                    widgetSpecs.add(keyedItem2);
                }
                index3 = nextIndex;
            }
            final String widgetSummary = Diagnostics.describeWidgets(24, widgetSpecs);
            int nonce = gridArgs.layoutApplyNonce;
            // The layout key is built from whether the args orientation is vertical, the page
            // index and the compact flag.
            final String string2 = Diagnostics.buildLayoutKey(colorScheme, gridArgs.orientation == Orientation2.Vertical, pageIndexValue, this.compact);
            final int itemCount = items.size();
            StringBuilder builder = HashCombiner.startBuilder(nonce, "event=layout_apply_rendered nonce=", " ", string2, " items=");
            LogFormat.appendCountAndText(itemCount, " widgets=", placementSummary, " placements=", builder);
            String message = builder.append(widgetSummary).toString();
            TraceStage stage = TraceStage.Commit;
            // The same message goes to TraceLog under the Commit stage and to Diagnostics.
            TraceLog.emit(stage, "homeGridBridge", message, "layout_apply_rendered", 0L);
            Diagnostics.record(stage, "homeGrid.layoutApplyRendered", message);
        }
        ValueSource holder = this.stateHolder;
        // The args are read from stateHolder, not from the viewModel field captured at
        // construction, so a newly set wiiSuLayout is seen on the next frame.
        if (((HomeDashboardGridArgs) holder.getValue()).wiiSuLayout != null) {
            // The pair comes from the grid metrics' currentPage and pageCount, held here as rows
            // and cols.
            final int rows = grid.currentPage;
            final int cols = grid.pageCount;
            // The cache is updated before the callback fires, and the callback fires only when the
            // pair differs, so repeated frames do not notify again.
            if (pageState.lastRows != rows || pageState.lastCols != cols) {
                pageState.lastRows = rows;
                pageState.lastCols = cols;
                ((HomeDashboardGridArgs) holder.getValue()).onWiiSuPageStateChanged.invoke(rows, cols);
            }
            TraceLog log = TraceLog.INSTANCE;
            if (DebugFlags.enabled) {
                // The largest valid page index is floored at 0, so a pageCount of 0 still gives a
                // valid clamp range.
                int maxIndex = cols - 1;
                if (maxIndex < 0) {
                    maxIndex = 0;
                }
                float pageExtent = grid.pageExtent;
                int expectedPageCount;
                // The target page comes from the target scroll offset: 2500 over an extent of 1000
                // gives 2, clamped to 0..cols-1. Without a positive extent it falls back to the
                // current page, clamped the same way.
                if (pageExtent > 0.0F) {
                    expectedPageCount = MathUtil.clamp((int) (expectedPageHeight / pageExtent), 0, maxIndex);
                } else {
                    expectedPageCount = MathUtil.clamp(rows, 0, maxIndex);
                }
                String pageSignature = rows + ":" + expectedPageCount + ":" + (focusedItem == null ? null : focusedItem.stableId);
                // Only log when the page, the target page or the focused item changed.
                if (!pageSignature.equals(logBuffer.text)) {
                    // The signature is stored before logging, so later frames with an identical
                    // signature skip all three log outputs.
                    logBuffer.text = pageSignature;
                    int imageCount;
                    if (items.isEmpty()) {
                        imageCount = 0;
                    } else {
                        Iterator iterator5 = items.iterator();
                        imageCount = 0;
                        while (iterator5.hasNext()) {
                            // Counts items whose route is home-image-widget, and fails if the
                            // count wraps negative.
                            if (CoreUtils.areEqual(((BrowserRenderItem) iterator5.next()).route, "home-image-widget") && ++imageCount < 0) {
                                OverflowErrors.throwCountOverflow();
                                throw null;
                            }
                        }
                    }
                    TraceLog log2 = TraceLog.INSTANCE;
                    TraceStage stage = TraceStage.Page;
                    // The logcat line is written only when the Page stage is enabled. The TraceLog
                    // and Diagnostics records below are written whenever debug flags are on.
                    if (TraceLog.isEnabled(stage)) {
                        int pageNumber = rows + 1;
                        int targetNumber = expectedPageCount + 1;
                        // Printed pages are one-based; with no focused position the -1 becomes 0.
                        int focusedPage = (focusedPos != null ? focusedPos.index : -1) + 1;
                        String focusedKey = focusedItem != null ? focusedItem.routePrimaryId : null;
                        int itemCount = items.size();
                        StringBuilder builder = FormatHelpers.startWithInts("page=", pageNumber, "/", cols, " target=");
                        CommonUtils.appendTwoInts(targetNumber, focusedPage, " focusedPage=", " focusedKey=", builder);
                        FormatHelpers.appendIntThenString((int) expectedPageWidth, focusedKey, " scroll=", "/", builder);
                        CommonUtils.appendTwoInts((int) expectedPageHeight, imageCount, " images=", " items=", builder);
                        Log.d("HomeWiiSuPageSwap", builder.append(itemCount).toString());
                    }
                    int pageNumber = rows + 1;
                    int targetNumber = expectedPageCount + 1;
                    int focusedPage = (focusedPos != null ? focusedPos.index : -1) + 1;
                    String focusedKey = focusedItem != null ? focusedItem.routePrimaryId : null;
                    // -1 stands for no focused item.
                    long focusedStableId = focusedItem != null ? focusedItem.stableId : -1L;
                    int scrollCurrent = (int) expectedPageWidth;
                    int scrollTarget = (int) expectedPageHeight;
                    int itemCount = items.size();
                    StringBuilder builder = FormatHelpers.startWithInts("event=wiisu_page_swap page=", pageNumber, "/", cols, " target=");
                    CommonUtils.appendTwoInts(targetNumber, focusedPage, " focusedPage=", " focusedKey=", builder);
                    IdFormat.appendStringLong(focusedStableId, focusedKey, " focusedStableId=", builder);
                    FormatHelpers.appendIntPair(scrollCurrent, scrollTarget, " scroll=", "/", builder);
                    TraceLog.emit(stage, "homeGridBridge", CommonUtils.finishTwoInts(imageCount, itemCount, " images=", " items=", builder),
                            "wiisu_page_swap", 0L);
                    int focusedPage2 = (focusedPos != null ? focusedPos.index : -1) + 1;
                    long focusedStableId2 = focusedItem != null ? focusedItem.stableId : -1L;
                    int itemCount2 = items.size();
                    StringBuilder builder1 = FormatHelpers.startWithInts("page=", pageNumber, "/", cols, " target=");
                    CommonUtils.appendTwoInts(targetNumber, focusedPage2, " focusedPage=", " focusedStableId=", builder1);
                    CommonUtils.appendLongInt(builder1, focusedStableId2, " scroll=", scrollCurrent);
                    // Diagnostics gets a shorter form that uses the stable id instead of the route
                    // id.
                    Diagnostics.record(stage, "homeGrid.page", CommonUtils.finishTwoInts(scrollTarget, itemCount2, "/", " items=", builder1));
                }
            }
        } else if (pageState.lastRows != 0 || pageState.lastCols != 0) {
            pageState.lastRows = 0;
            pageState.lastCols = 0;
            ((HomeDashboardGridArgs) holder.getValue()).onWiiSuPageStateChanged.invoke(zero, zero);
        }
        return UnitValue.INSTANCE;
    }

    private DisposableRegistration HandleClick(ComponentClick componentClick) {
        // Kind 1: layoutState is the registration key, and the other fields hold the state holders
        // in the order the second constructor stored them.
        String str = (String) this.layoutState;
        ValueHolder auxParams = (ValueHolder) this.itemSource;
        ValueHolder timestamp = (ValueHolder) this.gridConfig;
        IntHolder v = (IntHolder) this.viewModel;
        ValueHolder mutableState1 = (ValueHolder) this.pageIndex;
        ValueHolder mutableState2 = (ValueHolder) this.pageState;
        ValueHolder mutableState3 = (ValueHolder) this.logState;
        // getClass acts as a null check on the click; str is checked the same way before it is
        // used as a map key.
        componentClick.getClass();
        LinkedHashMap linkedHashMap = FeatureGate.handlers;
        boolean b = this.compact;
        // stateHolder here resolves to the field, because the local of the same name is declared
        // only on the next line.
        StateUpdateAction action = new StateUpdateAction(b, stateHolder, str, auxParams, timestamp, v, 1);
        ValueHolder stateHolder = this.stateHolder;
        final ActionLambda actionLambda = new ActionLambda(0, stateHolder);
        IntHolder v2 = v;
        // The two factories share the same states and differ only in their last argument, 1 or 2.
        final ActionFactory factory = new ActionFactory(mutableState1, mutableState2, v2, 1);
        final ActionFactory factory2 = new ActionFactory(mutableState1, mutableState2, v2, 2);
        ValueHolder selectedIds = mutableState1;
        final Registration registration = new Registration(selectedIds, mutableState2, mutableState3, b, str, auxParams, timestamp, v2);
        final StateResetAction resetAction = new StateResetAction(b, str, auxParams, timestamp, v2, 0);
        str.getClass();
        // put replaces any earlier handler under the same key, so registering a key twice keeps
        // only the latest action. The registration bundle holds this same action instance.
        FeatureGate.handlers.put(str, action);
        FeatureGate.registrations.put(str, new GatedComponentRegistration(action, actionLambda, factory, factory2, registration, resetAction));
        // The returned disposable is tied to the same key.
        return new DisposableRegistration(str, 1);
    }

    private UnitValue EvaluateUiEvent(SessionViewModel sessionViewModel) {
        // Kind 2: the fields hold the item list, the achievements state, a second list, the filter
        // state, a state holder, an int holder and two callbacks, all handed to
        // RetroAchievements2.
        List list = (List) this.layoutState;
        // The size is read once, before anything is added, and is passed as the first argument to
        // dataStore.add.
        int count = list.size();
        FireworksCallback recurrenceEdit = new FireworksCallback(16);
        PostCastAction classifyAction = new PostCastAction(25, recurrenceEdit, list);
        DispatchFunction hashKeyFn = new DispatchFunction(17, list);
        RetroAchievements2 render = new RetroAchievements2(list, (RetroAchievementsState) this.itemSource, (List) this.gridConfig, this.compact, (FilterState) this.viewModel, this.stateHolder, (IntHolder) this.pageIndex, (Fn1) this.pageState, (Fn1) this.logState);

        final LambdaObservableResource5 LambdaObservableResource5 = new LambdaObservableResource5(render, true, -1942245546);

        RetroAchievements3 dispatchItem = new RetroAchievements3(classifyAction, SessionViewModel.defaultContentType, hashKeyFn, LambdaObservableResource5);
        sessionViewModel.dataStore.add(count, dispatchItem);
        return UnitValue.INSTANCE;
    }

    public HomeGridLayoutAction(String str, boolean compact, ValueHolder auxParams, ValueHolder itemsCache, ValueHolder gridLayoutGate,
                                IntHolder telemetrySkipFrames, ValueHolder filteredItems, ValueHolder autoPageEnabled, ValueHolder keyBindings) {
        // The parameter names do not match the field names: auxParams goes to stateHolder and
        // itemsCache to itemSource. HandleClick reads the fields by where they are stored here,
        // not by parameter names.
        kind = 1;
        layoutState = str;
        this.compact = compact;
        this.stateHolder = auxParams;
        itemSource = itemsCache;
        gridConfig = gridLayoutGate;
        viewModel = telemetrySkipFrames;
        pageIndex = filteredItems;
        pageState = autoPageEnabled;
        logState = keyBindings;
    }

    public HomeGridLayoutAction(List list, RetroAchievementsState retroAchievementsState, List list2, boolean compact, FilterState filterState, ValueHolder mutableState, IntHolder mutableIntState, Fn1 firstCallback, Fn1 secondCallback) {
        // EvaluateUiEvent's casts follow these field assignments.
        kind = 2;
        layoutState = list;
        itemSource = retroAchievementsState;
        gridConfig = list2;
        this.compact = compact;
        viewModel = filterState;
        stateHolder = mutableState;
        pageIndex = mutableIntState;
        pageState = firstCallback;
        logState = secondCallback;
    }
}
