/*
 * Groups a run of container.widgets, starting at firstIndex, into one chain laid out horizontally
 * when orientation is 0 and vertically otherwise. addToChain measures each widget through the
 * container and accumulates the extent along the chain and the largest cross extent. measureChain
 * splits given space among widgets whose c0 entry for the chain axis is 3 and rebuilds those
 * totals. applyChain then links the widgets' anchors to one another and to the four bounding
 * anchors. applyChain and measureChain read widgets by index from firstIndex, not from what
 * addToChain received, so the two must line up.
 */
package unnamed;

public final class WidgetChain 
{
    /**
     * Bounding anchors of the chain; applyChain hands them to the end widgets, and for later
     * chains reaches through their b field.
     */
    public v01 leftAnchor;
    public v01 topAnchor;
    public v01 rightAnchor;
    public v01 bottomAnchor;
    public final ConstraintContainer container;
    /**
     * Start as the container's paddings, may be replaced by setChainConfig, and serve as offsets
     * at the chain's ends.
     */
    public int startMargin;
    public int topMargin;
    public int endMargin;
    public int bottomMargin;
    public int measureFlags;
    public int orientation;
    public int widgetCount;
    /**
     * Totals include one trailing gap: for orientation 0 totalSize sums widths plus horizontalGap
     * per widget whose V is not 8 and maxSize is the largest height; otherwise maxSize sums
     * heights with verticalGap and totalSize is the largest width.
     */
    public int totalSize;
    /**
     * Widgets whose c0 entry for the chain axis is 3; addToChain adds 0 for them and measureChain
     * shares space among them.
     */
    public int matchConstraintCount;
    public int maxSize;
    public int maxWidgetSize;
    /**
     * The widget with the largest cross measure, not necessarily the first added; ties keep the
     * earlier one, since only a strictly larger measure replaces it.
     */
    public p11 firstWidget;
    /**
     * applyChain and measureChain read widgetCount entries from this index, stopping early at
     * container.widgetsCount.
     */
    public int firstIndex;
    
    public WidgetChain(final ConstraintContainer container, final int orientation, final v01 leftAnchor, final v01 topAnchor, final v01 rightAnchor, final v01 bottomAnchor, final int measureFlags) {
        // The zeroed margins and measureFlags are overwritten below by the paddings and the
        // measureFlags argument.
        this.firstWidget = null;
        this.maxWidgetSize = 0;
        this.startMargin = 0;
        this.topMargin = 0;
        this.endMargin = 0;
        this.bottomMargin = 0;
        this.totalSize = 0;
        this.maxSize = 0;
        this.firstIndex = 0;
        this.widgetCount = 0;
        this.matchConstraintCount = 0;
        this.measureFlags = 0;
        this.container = container;
        this.orientation = orientation;
        this.leftAnchor = leftAnchor;
        this.topAnchor = topAnchor;
        this.rightAnchor = rightAnchor;
        this.bottomAnchor = bottomAnchor;
        this.startMargin = container.paddingStart;
        this.topMargin = container.paddingTop;
        this.endMargin = container.paddingEnd;
        this.bottomMargin = container.paddingBottom;
        this.measureFlags = measureFlags;
    }
    
    /**
     * Example for orientation 0 with horizontalGap 10: widths 50 then 30, neither with V of 8,
     * bring totalSize to 60 then 100, and getTotalSize reports 90. Heights 20 then 40 leave
     * firstWidget on the second widget, with maxSize 40.
     */
    public final void addToChain(final p11 constraintWidget) {
        if (this.orientation == 0) {
            int measureWidth = this.container.measureWidth(constraintWidget, this.measureFlags);
            // A widget with c0[0] of 3 is counted for measureChain and adds no width yet.
            if (constraintWidget.c0[0] == 3) {
                ++this.matchConstraintCount;
                measureWidth = 0;
            }
            // The gap follows each widget whose V is not 8, which is why the getters subtract one
            // trailing gap.
            this.totalSize += measureWidth + ((constraintWidget.V != 8) ? this.container.horizontalGap : 0);
            final int measureHeight = this.container.measureHeight(constraintWidget, this.measureFlags);
            if (this.firstWidget == null || this.maxWidgetSize < measureHeight) {
                this.firstWidget = constraintWidget;
                this.maxSize = measureHeight;
                this.maxWidgetSize = measureHeight;
            }
        }
        else {
            final int measureWidth = this.container.measureWidth(constraintWidget, this.measureFlags);
            int measureHeight = this.container.measureHeight(constraintWidget, this.measureFlags);
            if (constraintWidget.c0[1] == 3) {
                ++this.matchConstraintCount;
                measureHeight = 0;
            }
            // Mirror case: heights accumulate with verticalGap, and the widest widget sets
            // totalSize.
            this.maxSize += measureHeight + ((constraintWidget.V != 8) ? this.container.verticalGap : 0);
            if (this.firstWidget == null || this.maxWidgetSize < measureWidth) {
                this.firstWidget = constraintWidget;
                this.totalSize = measureWidth;
                this.maxWidgetSize = measureWidth;
            }
        }
        ++this.widgetCount;
    }
    
    /**
     * Links the chain once members and sizes are final. chainIndex 0 marks the first chain and
     * isLast the final one. reversed makes the horizontal branch visit widgets from the highest
     * index down, and makes the vertical branch anchor firstWidget from the right.
     */
    public final void applyChain(final int chainIndex, final boolean reversed, final boolean isLast) {
        // Calls t on every non-null widget in range before any linking, even when the chain then
        // proves empty.
        for (int i = 0; i < this.widgetCount; ++i) {
            final int widgetIndex = this.firstIndex + i;
            if (widgetIndex >= this.container.widgetsCount) {
                break;
            }
            final p11 widget = this.container.widgets[widgetIndex];
            if (widget != null) {
                widget.t();
            }
        }
        if (this.widgetCount == 0 || this.firstWidget == null) {
            return;
        }
        // True only for a chain that is both first and last; its cross links then go to the
        // chain's own anchors instead of firstWidget's.
        final boolean onlyChain = isLast && chainIndex == 0;
        // Positions in the horizontal loop's visit order of the first and last widgets whose V is
        // 0, or -1 when none has.
        int firstVisible = -1;
        int lastVisible = -1;
        for (int j = 0; j < this.widgetCount; ++j) {
            final int position = reversed ? (this.widgetCount - 1 - j) : j;
            final int widgetIndex = this.firstIndex + position;
            if (widgetIndex >= this.container.widgetsCount) {
                break;
            }
            if (this.container.widgets[widgetIndex].V == 0) {
                if (firstVisible == -1) {
                    firstVisible = j;
                }
                lastVisible = j;
            }
        }
        if (this.orientation == 0) {
            // The cross style goes on firstWidget, whose y and A anchors become the reference for
            // the other widgets.
            this.firstWidget.Y = this.container.verticalChainStyle;
            final v01 bottomAnchor = this.firstWidget.A;
            final v01 topAnchor = this.firstWidget.y;
            int topOffset;
            // Later chains add verticalGap: topMargin 8 and verticalGap 4 give an offset of 12 at
            // chainIndex 1 and 8 at chainIndex 0.
            if (chainIndex > 0) {
                topOffset = this.topMargin + this.container.verticalGap;
            }
            else {
                topOffset = this.topMargin;
            }
            topAnchor.a(this.topAnchor, topOffset);
            if (isLast) {
                bottomAnchor.a(this.bottomAnchor, this.bottomMargin);
            }
            // Reaches through topAnchor's b field to its A and passes firstWidget's y, pairing
            // with the call above in the other direction.
            if (chainIndex > 0) {
                this.topAnchor.b.A.a(topAnchor, 0);
            }
            // Widget whose baseline the other widgets of the row align to
            p11 baselineWidget;
            // With chainMode 3 and firstWidget's w false, the first visited widget with w true is
            // picked; if none is found in range, firstWidget stays.
            if (this.container.chainMode == 3 && !this.firstWidget.w) {
                int index = 0;
                while (true) {
                    if (index < this.widgetCount) {
                        final int position = reversed ? (this.widgetCount - 1 - index) : index;
                        final int widgetIndex = this.firstIndex + position;
                        if (widgetIndex >= this.container.widgetsCount) {
                            baselineWidget = this.firstWidget;
                            break;
                        }
                        baselineWidget = this.container.widgets[widgetIndex];
                        if (baselineWidget.w) {
                            break;
                        }
                        ++index;
                    }
                    else {
                        baselineWidget = this.firstWidget;
                        break;
                    }
                }
            }
            else {
                baselineWidget = this.firstWidget;
            }
            int index = 0;
            p11 previous = null;
            while (index < this.widgetCount) {
                final int position = reversed ? (this.widgetCount - 1 - index) : index;
                final int widgetIndex = this.firstIndex + position;
                if (widgetIndex >= this.container.widgetsCount) {
                    break;
                }
                final p11 widget = this.container.widgets[widgetIndex];
                // The first visited widget takes leftAnchor with startMargin; with reversed that
                // is the highest index.
                if (index == 0) {
                    widget.e(widget.x, this.leftAnchor, this.startMargin);
                }
                // Style and bias go on the lowest-index widget whatever the visit order, and -1
                // means unset. firstIndex 0 uses firstHorizontalStyle when set; otherwise a last
                // chain uses lastHorizontalStyle when set; everything else gets
                // horizontalChainStyle and horizontalBias.
                if (position == 0) {
                    final int horizontalChainStyle = this.container.horizontalChainStyle;
                    final float horizontalBias = this.container.horizontalBias;
                    int chainStyle;
                    float bias;
                    if (this.firstIndex == 0 && this.container.firstHorizontalStyle != -1) {
                        chainStyle = this.container.firstHorizontalStyle;
                        final float firstBias = this.container.firstHorizontalBias;
                        bias = firstBias;
                    }
                    else if (isLast) {
                        chainStyle = horizontalChainStyle;
                        float lastBias;
                        if (this.container.lastHorizontalStyle != -1) {
                            chainStyle = this.container.lastHorizontalStyle;
                            lastBias = this.container.lastHorizontalBias;
                        }
                        else {
                            lastBias = horizontalBias;
                        }
                        bias = lastBias;
                    }
                    else {
                        chainStyle = horizontalChainStyle;
                        bias = horizontalBias;
                    }
                    widget.X = chainStyle;
                    widget.S = bias;
                }
                if (index == this.widgetCount - 1) {
                    widget.e(widget.z, this.rightAnchor, this.endMargin);
                }
                // Neighbours are linked both ways: x to previous.z with horizontalGap, then
                // previous.z back to x with 0.
                if (previous != null) {
                    final v01 rightAnchor = previous.z;
                    final v01 leftAnchor = widget.x;
                    leftAnchor.a(rightAnchor, this.container.horizontalGap);
                    if (index == firstVisible) {
                        final int startMargin = this.startMargin;
                        if (leftAnchor.f()) {
                            leftAnchor.f = startMargin;
                        }
                    }
                    rightAnchor.a(leftAnchor, 0);
                    // index equals lastVisible + 1 when previous is the last widget with V of 0,
                    // so its z takes endMargin if f() is true.
                    if (index == lastVisible + 1) {
                        final int endMargin = this.endMargin;
                        if (rightAnchor.f()) {
                            rightAnchor.f = endMargin;
                        }
                    }
                }
                // For widgets other than firstWidget: mode 3 with w set on both this widget and
                // baselineWidget links B to B; otherwise mode 0 uses y, mode 1 uses A, and other
                // modes, 3 included, use both.
                if (widget != this.firstWidget) {
                    final int chainMode = this.container.chainMode;
                    if (chainMode == 3 && baselineWidget.w && widget != baselineWidget && widget.w) {
                        widget.B.a(baselineWidget.B, 0);
                    }
                    else if (chainMode != 0) {
                        switch (chainMode) {
                            case 1:
                                widget.A.a(bottomAnchor, 0);
                                break;
                            default:
                                // With onlyChain the links go to the chain's own top and bottom
                                // anchors with their margins.
                                if (onlyChain) {
                                    widget.y.a(this.topAnchor, this.topMargin);
                                    widget.A.a(this.bottomAnchor, this.bottomMargin);
                                    break;
                                }
                                widget.y.a(topAnchor, 0);
                                widget.A.a(bottomAnchor, 0);
                                break;
                        }
                    }
                    else {
                        widget.y.a(topAnchor, 0);
                    }
                }
                ++index;
                previous = widget;
            }
            return;
        }
        // Vertical branch: the cross style goes on firstWidget, whose x and z anchors become the
        // reference for the others.
        this.firstWidget.X = this.container.horizontalChainStyle;
        final v01 firstLeft = this.firstWidget.x;
        final v01 firstRight = this.firstWidget.z;
        int startOffset = this.startMargin;
        if (chainIndex > 0) {
            startOffset += this.container.horizontalGap;
        }
        // reversed swaps sides: firstWidget's z takes rightAnchor with startOffset, x takes
        // leftAnchor with endMargin on the last chain, and later chains go through rightAnchor's b
        // field.
        if (reversed) {
            firstRight.a(this.rightAnchor, startOffset);
            if (isLast) {
                firstLeft.a(this.leftAnchor, this.endMargin);
            }
            if (chainIndex > 0) {
                this.rightAnchor.b.x.a(firstRight, 0);
            }
        }
        else {
            firstLeft.a(this.leftAnchor, startOffset);
            if (isLast) {
                firstRight.a(this.rightAnchor, this.endMargin);
            }
            if (chainIndex > 0) {
                this.leftAnchor.b.z.a(firstLeft, 0);
            }
        }
        // This loop always visits widgets in index order, even when reversed is true.
        p11 previous = null;
        for (int k = 0; k < this.widgetCount; ++k) {
            final int widgetIndex = this.firstIndex + k;
            if (widgetIndex >= this.container.widgetsCount) {
                return;
            }
            final p11 widget = this.container.widgets[widgetIndex];
            // The top widget takes topAnchor with topMargin plus vertical style and bias, chosen
            // by the same first, last and default rules as above.
            if (k == 0) {
                widget.e(widget.y, this.topAnchor, this.topMargin);
                final int verticalChainStyle = this.container.verticalChainStyle;
                final float verticalBias = this.container.verticalBias;
                int chainStyle;
                float bias;
                if (this.firstIndex == 0 && this.container.firstVerticalStyle != -1) {
                    chainStyle = this.container.firstVerticalStyle;
                    final float firstBias = this.container.firstVerticalBias;
                    bias = firstBias;
                }
                else if (isLast) {
                    chainStyle = verticalChainStyle;
                    float lastBias;
                    if (this.container.lastVerticalStyle != -1) {
                        chainStyle = this.container.lastVerticalStyle;
                        lastBias = this.container.lastVerticalBias;
                    }
                    else {
                        lastBias = verticalBias;
                    }
                    bias = lastBias;
                }
                else {
                    chainStyle = verticalChainStyle;
                    bias = verticalBias;
                }
                widget.Y = chainStyle;
                widget.T = bias;
            }
            if (k == this.widgetCount - 1) {
                widget.e(widget.A, this.bottomAnchor, this.bottomMargin);
            }
            // Same two-way neighbour linking, with verticalGap and the top and bottom margins.
            if (previous != null) {
                final v01 previousBottom = previous.A;
                final v01 widgetTop = widget.y;
                widgetTop.a(previousBottom, this.container.verticalGap);
                if (k == firstVisible) {
                    final int topMargin = this.topMargin;
                    if (widgetTop.f()) {
                        widgetTop.f = topMargin;
                    }
                }
                previousBottom.a(widgetTop, 0);
                if (k == lastVisible + 1) {
                    final int bottomMargin = this.bottomMargin;
                    if (previousBottom.f()) {
                        previousBottom.f = bottomMargin;
                    }
                }
            }
            // By secondaryChainMode, not reversed: 0 links x to firstLeft, 1 links z to
            // firstRight, 2 links both or, with onlyChain, the chain's side anchors with margins.
            // Reversed: 0 and 1 swap sides and 2 links both without an onlyChain case. Other modes
            // add no link.
            if (widget != this.firstWidget) {
                final int secondaryChainMode = this.container.secondaryChainMode;
                if (reversed) {
                    switch (secondaryChainMode) {
                        default:
                            previous = widget;
                            continue;
                        case 0:
                            widget.z.a(firstRight, 0);
                            previous = widget;
                            continue;
                        case 1:
                            widget.x.a(firstLeft, 0);
                            previous = widget;
                            continue;
                        case 2:
                            widget.x.a(firstLeft, 0);
                            widget.z.a(firstRight, 0);
                            previous = widget;
                            continue;
                    }
                }
                else {
                    switch (secondaryChainMode) {
                        case 0:
                            widget.x.a(firstLeft, 0);
                            previous = widget;
                            break;
                        case 1:
                            widget.z.a(firstRight, 0);
                            previous = widget;
                            break;
                        default:
                            previous = widget;
                            break;
                        case 2:
                            if (onlyChain) {
                                widget.x.a(this.leftAnchor, this.startMargin);
                                widget.z.a(this.rightAnchor, this.endMargin);
                                previous = widget;
                                break;
                            }
                            widget.x.a(firstLeft, 0);
                            widget.z.a(firstRight, 0);
                            previous = widget;
                            break;
                    }
                }
            }
            else {
                previous = widget;
            }
        }
    }
    
    /**
     * Drops the trailing verticalGap for vertical chains: heights 20 and 30 with gap 5 sum to 60
     * and return 55. An empty vertical chain returns the negative gap.
     */
    public final int getMaxSize() {
        if (this.orientation == 1) {
            return this.maxSize - this.container.verticalGap;
        }
        return this.maxSize;
    }
    
    public final int getTotalSize() {
        if (this.orientation == 0) {
            return this.totalSize - this.container.horizontalGap;
        }
        return this.totalSize;
    }
    
    /**
     * Shares size equally among the widgets counted in matchConstraintCount, then rebuilds the
     * totals and firstWidget. Division truncates: 100 over 3 widgets gives 33 each and leaves 1
     * unassigned. A zero count does nothing.
     */
    public final void measureChain(final int size) {
        if (this.matchConstraintCount != 0) {
            final int widgetCount = this.widgetCount;
            final int sizePerWidget = size / this.matchConstraintCount;
            for (int i = 0; i < widgetCount; ++i) {
                final int widgetIndex = this.firstIndex + i;
                if (widgetIndex >= this.container.widgetsCount) {
                    break;
                }
                final p11 constraintWidget = this.container.widgets[widgetIndex];
                if (this.orientation == 0) {
                    // Only widgets with c0[0] of 3 and j of 0 are resized: mode 1 with the shared
                    // size, while the other axis keeps c0[1] and i().
                    if (constraintWidget != null && constraintWidget.c0[0] == 3 && constraintWidget.j == 0) {
                        this.container.setWidgetMeasure(1, sizePerWidget, constraintWidget.c0[1], constraintWidget.i(), constraintWidget);
                    }
                }
                else if (constraintWidget != null && constraintWidget.c0[1] == 3 && constraintWidget.k == 0) {
                    this.container.setWidgetMeasure(constraintWidget.c0[0], constraintWidget.l(), 1, sizePerWidget, constraintWidget);
                }
            }
            // matchConstraintCount is not reset, so another call splits the size among the same
            // count again.
            this.totalSize = 0;
            this.maxSize = 0;
            this.firstWidget = null;
            this.maxWidgetSize = 0;
            for (int j = 0; j < widgetCount; ++j) {
                final int widgetIndex = this.firstIndex + j;
                if (widgetIndex >= this.container.widgetsCount) {
                    return;
                }
                final p11 constraintWidget = this.container.widgets[widgetIndex];
                if (this.orientation == 0) {
                    // The sum now takes l() from each widget instead of measureWidth, and widgets
                    // with c0[0] of 3 no longer add 0.
                    this.totalSize += constraintWidget.l() + ((constraintWidget.V != 8) ? this.container.horizontalGap : 0);
                    final int measureHeight = this.container.measureHeight(constraintWidget, this.measureFlags);
                    if (this.firstWidget == null || this.maxWidgetSize < measureHeight) {
                        this.firstWidget = constraintWidget;
                        this.maxSize = measureHeight;
                        this.maxWidgetSize = measureHeight;
                    }
                }
                else {
                    final int measureWidth = this.container.measureWidth(constraintWidget, this.measureFlags);
                    final int measureHeight = this.container.measureHeight(constraintWidget, this.measureFlags);
                    this.maxSize += measureHeight + ((constraintWidget.V != 8) ? this.container.verticalGap : 0);
                    if (this.firstWidget == null || this.maxWidgetSize < measureWidth) {
                        this.firstWidget = constraintWidget;
                        this.totalSize = measureWidth;
                        this.maxWidgetSize = measureWidth;
                    }
                }
            }
        }
    }
    
    /**
     * Only orientation, anchors, margins and measureFlags change; widgetCount, firstIndex, the
     * totals and firstWidget keep their values.
     */
    public final void setChainConfig(final int orientation, final v01 leftAnchor, final v01 topAnchor, final v01 rightAnchor, final v01 bottomAnchor, final int startMargin, final int topMargin, final int endMargin, final int bottomMargin, final int measureFlags) {
        this.orientation = orientation;
        this.leftAnchor = leftAnchor;
        this.topAnchor = topAnchor;
        this.rightAnchor = rightAnchor;
        this.bottomAnchor = bottomAnchor;
        this.startMargin = startMargin;
        this.topMargin = topMargin;
        this.endMargin = endMargin;
        this.bottomMargin = bottomMargin;
        this.measureFlags = measureFlags;
    }
}
