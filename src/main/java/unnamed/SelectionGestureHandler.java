/*
 * Drives a drag-to-select gesture on a shared text-field state. d starts the gesture at a position
 * and either anchors a selection or places a collapsed cursor. e accumulates drag deltas and
 * recomputes the selection from the start point plus the total drag. a and onCancel both end the
 * gesture through finishSelection, while b and c do nothing. The handler's fields carry data
 * between calls: anchorOffset holds the latest computed selection, isActive records whether the
 * drag stayed unchanged, and adjustment holds the marker passed into selection computation. A
 * gesture must therefore begin with d before e has anything to extend.
 */
package unnamed;

public final class SelectionGestureHandler implements GestureHandler {
    /**
     * The last selection computed by d or e. finishSelection prefers it over the state's current
     * value when deciding between cursor and selection display.
     */
    public jc8 anchorOffset;
    public final ta8 state;
    /**
     * Reset to true by d and cleared once the selection moves or a cursor is placed.
     * finishSelection calls ta8.b on the stored range p only while this is still true.
     */
    public boolean isActive = true;
    /**
     * Set to d's onTap argument for the current gesture and restored to EmptyMarker.j by
     * finishSelection.
     */
    public ThrowingStub adjustment = EmptyMarker.j;

    public SelectionGestureHandler(ta8 state) {
        this.state = state;
    }

    @Override
    public final void a() {
        finishSelection();
    }

    @Override
    public final void b() {
    }

    @Override
    public final void c() {
    }

    @Override
    public final void d(long textFieldPosition, ThrowingStub onTap) {
        // Starts only when state.k() is true and no handle anchor is set in r. A second d during
        // an active gesture is therefore ignored.
        ta8 textFieldState = this.state;
        MutableState2 mutableState2 = textFieldState.r;
        if (textFieldState.k() && ((HandleAnchorType) mutableState2.getValue()) == null) {
            mutableState2.setValue(HandleAnchorType.SelectionEnd);
            textFieldState.t = -1;
            this.isActive = true;
            this.adjustment = onTap;
            textFieldState.o();
            LayoutAccess layoutAccess = textFieldState.d;
            TextLayoutHandle layout;
            // Takes this branch when a layout exists and layout.c accepts the position. It
            // computes an anchored selection from a copy of the value whose range is replaced by
            // jc8.b. That result becomes both the state's p and this handler's anchorOffset.
            if (layoutAccess != null && (layout = layoutAccess.d()) != null && layout.c(textFieldPosition)) {
                // With empty text no selection can be computed, so the method returns early. The
                // anchor set above and the o() call have already taken effect at this point.
                if (textFieldState.n().a.j.length() == 0) {
                    return;
                }
                textFieldState.h(false);
                long selection = ta8.c(textFieldState, ab8.a(textFieldState.n(), null, jc8.b, 5), textFieldPosition, true, false, this.adjustment, true);
                textFieldState.p = new jc8(selection);
                this.anchorOffset = new jc8(selection);
            } else {
                LayoutAccess layoutAccess2 = textFieldState.d;
                if (layoutAccess2 != null) {
                    TextLayoutHandle layout2 = layoutAccess2.d();
                    if (layout2 != null) {
                        // Maps the position to a layout offset, then converts it through state.b
                        // into a text offset. The result is used to build a collapsed range at
                        // that offset.
                        int layoutOffset = layout2.b(textFieldPosition, true);
                        int offset = textFieldState.b.j(layoutOffset);
                        ab8 newValue = ta8.e(textFieldState.n().a, Delay2.a(offset, offset));
                        textFieldState.h(false);
                        hz2 hapticFeedback = textFieldState.k;
                        if (hapticFeedback != null) {
                            // Fires haptic feedback only when a feedback object is present.
                            hapticFeedback.a(9);
                        }
                        textFieldState.c.b(newValue);
                        long newSelection = newValue.b;
                        textFieldState.w = new jc8(newSelection);
                    }
                }
                // A placed cursor is not an anchored selection, so the later finishSelection will
                // not call ta8.b for this gesture.
                this.isActive = false;
            }
            // Both branches record the start position in o and publish it in s. They also reset
            // the accumulated drag q to 0, so e measures its deltas from this start.
            textFieldState.q(az2.None);
            textFieldState.o = textFieldPosition;
            DelayRequest oq = new DelayRequest(textFieldPosition);
            textFieldState.s.setValue(oq);
            textFieldState.q = 0L;
        }
    }

    @Override
    public final void e(long delta) {
        ta8 textFieldState = this.state;
        // Ignores deltas while k() is false or the text is empty. In that case q does not
        // accumulate.
        if (textFieldState.k() && textFieldState.n().a.j.length() != 0) {
            textFieldState.q = DelayRequest.e(textFieldState.q, delta);
            LayoutAccess layoutAccess = textFieldState.d;
            if (layoutAccess != null) {
                TextLayoutHandle layout = layoutAccess.d();
                if (layout != null) {
                    // The current drag point is built from the start position o and the running
                    // total q. It is not built from the last single delta.
                    long layoutPosition = DelayRequest.e(textFieldState.o, textFieldState.q);
                    DelayRequest dragPosition = new DelayRequest(layoutPosition);
                    textFieldState.s.setValue(dragPosition);
                    long selection;
                    computeSelection:
                    {
                        // Without a stored range p, and when the current point fails layout.c, the
                        // selection is computed from the current point instead. The marker passed
                        // in is EmptyMarker.j when the start and current points map to the same
                        // text offset, and EmptyMarker.k otherwise.
                        if (textFieldState.p == null) {
                            DelayRequest current = textFieldState.i();
                            current.getClass();
                            if (!layout.c(current.a)) {
                                int startOffset = textFieldState.b.j(layout.b(textFieldState.o, true));
                                rq5 offsetMapping = textFieldState.b;
                                DelayRequest current2 = textFieldState.i();
                                current2.getClass();
                                ThrowingStub onDrag = startOffset == offsetMapping.j(layout.b(current2.a, true)) ? EmptyMarker.j : EmptyMarker.k;
                                ab8 value = textFieldState.n();
                                DelayRequest current3 = textFieldState.i();
                                current3.getClass();
                                selection = ta8.c(textFieldState, value, current3.a, false, false, onDrag, true);
                                break computeSelection;
                            }
                        }
                        jc8 textRange = textFieldState.p;
                        // Takes the start from the upper 32 bits of p's packed long, or else from
                        // the layout offset of the start point. For example, a packed value of (5L
                        // << 32) | 9 yields 5.
                        int startOffset = textRange != null ? (int) (textRange.a >> 32) : layout.b(textFieldState.o, false);
                        DelayRequest current = textFieldState.i();
                        current.getClass();
                        int endOffset = layout.b(current.a, false);
                        // Without p, a drag that has not left the start offset changes nothing, so
                        // the method returns early. This return also skips t(false) below.
                        if (textFieldState.p == null && startOffset == endOffset) {
                            return;
                        }
                        ab8 value = textFieldState.n();
                        DelayRequest current2 = textFieldState.i();
                        current2.getClass();
                        selection = ta8.c(textFieldState, value, current2.a, false, false, this.adjustment, true);
                    }
                    this.anchorOffset = new jc8(selection);
                    // Once the computed selection differs from p, isActive is cleared, and
                    // finishSelection will then skip ta8.b.
                    if (!jc8.a(selection, textFieldState.p)) {
                        this.isActive = false;
                    }
                }
            }
            textFieldState.t(false);
        }
    }

    /**
     * Clears the anchor and drag position, restores the default adjustment, and calls t(true). It
     * then chooses the cursor or selection display from anchorOffset, falling back to the state's
     * current range. Start and end handles are shown only for a non-collapsed range, and the
     * cursor handle only for a collapsed one, each further gated by SelectionExtensions.b. Finally
     * p is cleared, so the next d starts without a stored range.
     */
    public final void finishSelection() {
        ta8 textFieldState = this.state;
        textFieldState.r.setValue(null);
        textFieldState.s.setValue(null);
        this.adjustment = EmptyMarker.j;
        textFieldState.t(true);
        jc8 textRange = this.anchorOffset;
        long selection = textRange != null ? textRange.a : textFieldState.n().b;
        boolean collapsed = jc8.c(selection);
        textFieldState.q(collapsed ? az2.Cursor : az2.Selection);
        LayoutAccess layoutAccess = textFieldState.d;
        if (layoutAccess != null) {
            boolean showStartHandle = !collapsed && SelectionExtensions.b(textFieldState, true);
            layoutAccess.m.setValue(showStartHandle);
        }
        LayoutAccess layoutAccess2 = textFieldState.d;
        if (layoutAccess2 != null) {
            boolean showEndHandle = !collapsed && SelectionExtensions.b(textFieldState, false);
            layoutAccess2.n.setValue(showEndHandle);
        }
        LayoutAccess layoutAccess3 = textFieldState.d;
        if (layoutAccess3 != null) {
            boolean showCursorHandle = collapsed && SelectionExtensions.b(textFieldState, true);
            layoutAccess3.o.setValue(showCursorHandle);
        }
        if (this.isActive) {
            ta8.b(textFieldState, textFieldState.p);
        }
        textFieldState.p = null;
    }

    @Override
    public final void onCancel() {
        finishSelection();
    }
}
