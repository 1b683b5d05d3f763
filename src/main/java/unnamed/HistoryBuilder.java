/*
 * Fills a lazy list scope with history rows, taking them from one of two sources. A header row is
 * added whenever a history host exists or the plain items list is non-empty. Then, if there is a
 * host, its stack summary and one row per host entry follow. With no host, one row is added per
 * element of items instead. Both branches share the header and footer builders, the selection
 * callback and the state value.
 */
package unnamed;

import java.util.List;

public final class HistoryBuilder implements UnitCallback {

    public final HistoryHost history;
    public final List items;
    public final UnitCallback headerBuilder;
    public final UnitCallback footerBuilder;
    public final ActionCallback onEmpty;
    public final ObservableValue state;
    public final int maxCount;
    public final UnitCallback emptyBuilder;
    public final ActionCallback onClear;
    public final HistoryConfig config;
    public final ActionCallback onSelect;
    public final int startIndex;
    public final UnitCallback endBuilder;

    public HistoryBuilder(HistoryHost history, List items, UnitCallback headerBuilder, UnitCallback footerBuilder, ActionCallback onEmpty, ObservableValue state, int maxCount, UnitCallback emptyBuilder, ActionCallback onClear, HistoryConfig config, ActionCallback onSelect, int startIndex, UnitCallback endBuilder) {
        this.history = history;
        this.items = items;
        this.headerBuilder = headerBuilder;
        this.footerBuilder = footerBuilder;
        this.onEmpty = onEmpty;
        this.state = state;
        this.maxCount = maxCount;
        this.emptyBuilder = emptyBuilder;
        this.onClear = onClear;
        this.config = config;
        this.onSelect = onSelect;
        this.startIndex = startIndex;
        this.endBuilder = endBuilder;
    }

    @Override
    public Object invoke(Object obj) {
        final ListBuilderScope lazyListScope = (ListBuilderScope) obj;
        final HistoryHost history = this.history;
        final List items = this.items;
        final UnitCallback headerBuilder = this.headerBuilder;
        final UnitCallback footerBuilder = this.footerBuilder;
        final ObservableValue state = this.state;
        // The || short-circuits, so items is read only when history is null. With a host, the
        // header appears even if items is empty.
        if (history != null || !items.isEmpty()) {
            ListBuilderScope.addItem(lazyListScope, "history_header", new ContentBlock(new ComposeContentLambda(history, items, headerBuilder, footerBuilder, onEmpty, state, 5), true, -1039916123), 2);
        }
        final HistoryConfig config = this.config;
        final ActionCallback onSelect = this.onSelect;
        if (history != null) {
            final int i = this.maxCount;
            final UnitCallback unitCallback = this.emptyBuilder;
            // With a host, the row count comes from history.entries, not from items. maxCount and
            // emptyBuilder go to both the summary row and every entry row.
            ListBuilderScope.addItem(lazyListScope, "history_stack_summary", new ContentBlock(new StackSummaryLambda(history, i, headerBuilder, footerBuilder, unitCallback, this.onClear, state), true, -2041194788), 2);
            final List list = history.entries;
            lazyListScope.addItems(list.size(), new ItemKeyLambda(21, new DispatchFunction2(5), list), new ItemContentTypeLambda(13, list), new ContentBlock(new ItemContentLambda(list, config, i, headerBuilder, footerBuilder, unitCallback, onSelect, state, 0), true, 2039820996));
            // Returning here stops the items rows below from also being added, so one list never
            // mixes the two sources.
            return UnitValue.INSTANCE;
        }
        final int i2 = this.startIndex;
        final UnitCallback unitCallback2 = this.endBuilder;
        // Without a host, startIndex and endBuilder take the place of maxCount and emptyBuilder,
        // and the rows come from items.
        lazyListScope.addItems(items.size(), new ItemKeyLambda(22, new DispatchFunction2(6), items), new ItemContentTypeLambda(14, items), new ContentBlock(new ItemContentLambda(items, config, i2, headerBuilder, footerBuilder, unitCallback2, onSelect, state, 1), true, 2039820996));
        return UnitValue.INSTANCE;
    }

}
