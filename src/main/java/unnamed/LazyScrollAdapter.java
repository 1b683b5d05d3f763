/*
 * Adapts a list state object to the SpanMetrics interface. Viewport size, scroll range and offsets
 * are read from the state's layout information and first visible item. A scroll to an item index
 * goes through the state's own scroll call.
 */
package unnamed;

public final class LazyScrollAdapter implements SpanMetrics {
    public final AppRepository state;

    public LazyScrollAdapter(AppRepository state) {
        this.state = state;
    }

    @Override
    public final int getViewportSize() {
        // Size is packed as two 32-bit halves: vertical lists read the low half and horizontal
        // ones the high half.
        return (int) (this.state.layoutState().orientation == PlacementInfo.Vertical ? this.state.layoutState().packedSize() & 4294967295L : this.state.layoutState().packedSize() >> 32);
    }

    @Override
    public final float getCurrentOffset() {
        // The offset counts each item as 500 units plus the pixel offset, so item 3 with offset 20
        // gives 1520.
        return this.state.firstVisibleOffset() + (this.state.firstVisibleIndex() * 500);
    }

    @Override
    public final Object scrollToItem(int index, LaunchSequenceCoroutine launchSequenceCoroutine) {
        StateSaver saver = AppRepository.SAVER;
        ScrollToIndexTask task = new ScrollToIndexTask(this.state, index, null, 14);
        // The scroll runs at default priority with a task that targets the requested index.
        Object result = this.state.scroll(ScrollPriority.Default, task, launchSequenceCoroutine);
        // The suspension marker is passed back so the caller suspends; any other result means the
        // scroll finished, and unit is returned.
        return result == PixmapProvider.COROUTINE_SUSPENDED ? result : UnitResult.INSTANCE;
    }

    @Override
    public final int getScrollRange() {
        // The range is scrollEnd minus scrollStart.
        return this.state.layoutState().scrollEnd + (-this.state.layoutState().scrollStart);
    }

    @Override
    public final float getTargetOffset() {
        int firstVisibleIndex = this.state.firstVisibleIndex();
        int firstVisibleOffset = this.state.firstVisibleOffset();
        if (this.state.isAnimating()) {
            // While an animation runs, the target is 100 past the current estimate: item 3 with
            // offset 20 gives 1620.
            return (firstVisibleIndex * 500) + firstVisibleOffset + 100.0f;
        }
        return firstVisibleOffset + (firstVisibleIndex * 500);
    }

    @Override
    public final ItemInfo getDefaultItemInfo() {
        return new ItemInfo(-1, -1);
    }
}
