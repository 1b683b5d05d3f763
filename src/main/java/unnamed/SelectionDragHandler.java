/*
 * Moves one selection handle, start or end as fixed at construction, by writing drag state into a
 * shared TextFieldState. onStart marks the dragged handle, records its translated position as the
 * origin and zeroes the accumulated distance; each onDrag adds its delta, stores origin plus total
 * as the current position and updates the selection from it. onUp and onStop clear the handle and
 * position and call updateFloatingToolbar(true), while onDown and onCancel do nothing.
 */
package unnamed;

public final class SelectionDragHandler implements GestureHandler {
    public final TextFieldState selectionState;
    public final boolean isStartHandle;

    public SelectionDragHandler(TextFieldState dragHandlerState, boolean isStartHandle) {
        this.selectionState = dragHandlerState;
        this.isStartHandle = isStartHandle;
    }

    @Override
    public final void onStop() {
        TextFieldState containerState = this.selectionState;
        containerState.draggingHandle.setValue(null);
        containerState.currentDragPosition.setValue(null);
        containerState.updateFloatingToolbar(true);
    }

    @Override
    public final void onUp() {
        TextFieldState containerState = this.selectionState;
        containerState.draggingHandle.setValue(null);
        containerState.currentDragPosition.setValue(null);
        containerState.updateFloatingToolbar(true);
    }

    @Override
    public final void onStart() {
        var handleAnchorType = this.isStartHandle ? HandleAnchorType.SelectionStart : HandleAnchorType.SelectionEnd;
        TextFieldState containerState = this.selectionState;
        containerState.draggingHandle.setValue(handleAnchorType);
        long j = HandleCoordinates.adjust(containerState.getHandlePosition(this.isStartHandle));
        LayoutAccess textLayoutState = containerState.layoutState;
        // Without a layout state or result, onStart stops after setting draggingHandle, leaving
        // origin, distance and position from the previous drag and skipping the toolbar call.
        if (textLayoutState == null) return;
        ViewportTransform viewportAlignment = textLayoutState.getLayoutResult();
        if (viewportAlignment == null) return;
        long selectionAnchorValue = viewportAlignment.translate(j);
        containerState.dragBeginPosition = selectionAnchorValue;
        DelayRequest delayRequest = new DelayRequest(selectionAnchorValue);
        containerState.currentDragPosition.setValue(delayRequest);
        // onDrag sums deltas into this total, so without the reset a new drag would start at the
        // old drag's offset.
        containerState.dragTotalDistance = 0L;
        containerState.previousRawDragOffset = -1;

        LayoutAccess textLayoutStateForDrawing = containerState.layoutState;
        if (textLayoutStateForDrawing != null) {
            textLayoutStateForDrawing.touchMode.setValue(Boolean.TRUE);
        }
        containerState.updateFloatingToolbar(false);
    }

    @Override
    public final void onDown(long j, ThrowingStub adjustment) {
    }

    @Override
    public final void onDrag(long j) {
        TextFieldState containerState = this.selectionState;
        // After deltas d1 then d2 the position is dragBeginPosition plus d1 plus d2, combined with
        // DelayRequest.plus.
        containerState.dragTotalDistance = DelayRequest.plus(containerState.dragTotalDistance, j);
        long k = DelayRequest.plus(containerState.dragBeginPosition, containerState.dragTotalDistance);
        DelayRequest dragPosition = new DelayRequest(k);
        containerState.currentDragPosition.setValue(dragPosition);
        TextFieldValue value = containerState.getValue();
        long position = containerState.getCurrentDragPosition().packedValue;
        ThrowingStub adjustment = EmptyMarker.forDrag;
        TextFieldState.updateSelection(containerState, value, position, false, this.isStartHandle, adjustment, true);
        containerState.updateFloatingToolbar(false);
    }

    @Override
    public final void onCancel() {
    }
}
