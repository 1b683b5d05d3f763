/*
 * A nested-scroll modifier node that chooses one of two EdgeOverscroll painters by isRtl and keeps
 * a PainterLayer in step with layout direction, orientation, density, clipping and the measure
 * host. onAttach records the direction, delegates the chosen painter's scroll node through
 * refreshCachedPainter, and creates the PainterLayer once. updateParams and onDismiss undelegate
 * and re-delegate the painter node when the choice changes, then push the new values into the
 * layer. cachedPainter always holds the node that was last delegated.
 */
package unnamed;

public final class DirectionAwareNode extends NestedScrollNode implements DirectionListener, DismissableCallback {
    public PainterSource painterSource;
    public ScaleDensity density;
    public EdgeOverscroll ltrPainter;
    public EdgeOverscroll rtlPainter;
    public boolean clipEnabled;
    public EventSource measureHost;
    public PlacementInfo orientation;
    public PainterLayer layerCache;
    public boolean isRtl;
    public boolean isLtrLayout;
    public BaseListener cachedPainter;
    public ScopedRequestKey lastLocals;

    @Override
    public final boolean isReversed() {
        return false;
    }

    @Override
    public final void onAttach() {
        // The direction is stored before the layer is built so the new layer starts with the
        // current value.
        this.isLtrLayout = isLayoutDirectionLtr();
        refreshCachedPainter();
        // The layer is created and delegated only on the first attach; later attaches keep the
        // cached one.
        if (this.layerCache == null) {
            ScaleDensity scaleDensity = this.density;
            EdgeOverscroll edgeOverscroll = this.isRtl ? this.rtlPainter : this.ltrPainter;
            PlacementInfo placementInfo = this.orientation;
            boolean clip = this.clipEnabled;
            boolean ltrLayout = this.isLtrLayout;
            EventSource eventSource = this.measureHost;
            PainterLayer painterLayer = new PainterLayer(edgeOverscroll, this.painterSource, eventSource, placementInfo, scaleDensity, clip, ltrLayout);
            delegate(painterLayer);
            this.layerCache = painterLayer;
        }
    }

    @Override
    public final void onDetach() {
        // The reference is kept after undelegating, so the next onAttach re-delegates the same
        // node through refreshCachedPainter's not-attached check.
        BaseListener baseListener = this.cachedPainter;
        if (baseListener != null) {
            undelegate(baseListener);
        }
    }

    @Override
    public final void onDirectionChanged() {
        boolean isLayoutDirectionLtr = isLayoutDirectionLtr();
        // The call runs only when the LTR result actually flips. Because it passes the current
        // ltrPainter and isRtl, updateParams sees no painter change and only refreshes the layer.
        if (this.isLtrLayout != isLayoutDirectionLtr) {
            this.isLtrLayout = isLayoutDirectionLtr;
            ScaleDensity scaleDensity = this.density;
            PlacementInfo placementInfo = this.orientation;
            boolean rtl = this.isRtl;
            EdgeOverscroll edgeOverscroll = this.ltrPainter;
            boolean clip = this.clipEnabled;
            updateParams(edgeOverscroll, this.painterSource, this.measureHost, placementInfo, scaleDensity, rtl, clip);
        }
    }

    /**
     * With no cached node, and with isRtl set, this first registers an observeReads callback. It
     * then delegates the chosen painter's nestedScrollNode and caches it, unless that node is
     * already attached or the painter is null, in which case nothing is cached. An existing cached
     * node is re-delegated only while it is detached.
     */
    public final void refreshCachedPainter() {
        BaseListener baseListener = this.cachedPainter;
        if (baseListener == null) {
            if (this.isRtl) {
                RectMath.observeReads(this, new AttachCallback(29, this));
            }
            EdgeOverscroll painter = this.isRtl ? this.rtlPainter : this.ltrPainter;
            if (painter != null) {
                ModifierNode scrollNode = painter.nestedScrollNode;
                if (!scrollNode.node.isAttached) {
                    delegate(scrollNode);
                    this.cachedPainter = scrollNode;
                    return;
                }
            }
            return;
        }
        if (!((ModifierNode) baseListener).node.isAttached) {
            delegate(baseListener);
        }
    }

    public final boolean isLayoutDirectionLtr() {
        // Before attach, the direction counts as Ltr.
        ViewConfiguration2 viewConfiguration2 = isAttached ? ComposeRenderer2.requireLayoutNode(this).layoutDirection : ViewConfiguration2.Ltr;
        // Vertical orientation always counts as LTR. For example, Rtl with Horizontal gives false,
        // while Rtl with Vertical gives true.
        return viewConfiguration2 != ViewConfiguration2.Rtl || this.orientation == PlacementInfo.Vertical;
    }

    public final void updateParams(EdgeOverscroll edgeOverscroll, PainterSource referenceHolder, EventSource callback, PlacementInfo direction, ScaleDensity ripple, boolean rtl, boolean clip) {
        boolean rtlChanged;
        this.density = ripple;
        this.orientation = direction;
        boolean painterChanged = true;
        if (this.isRtl != rtl) {
            this.isRtl = rtl;
            rtlChanged = true;
        } else {
            rtlChanged = false;
        }
        if (!Intrinsics.areEqual(this.ltrPainter, edgeOverscroll)) {
            this.ltrPainter = edgeOverscroll;
        } else {
            painterChanged = false;
        }
        // The node is swapped when isRtl flips, or when ltrPainter changes while the LTR painter
        // is the one in use. A new ltrPainter while isRtl is set leaves the cached RTL node in
        // place.
        if (rtlChanged || (painterChanged && !rtl)) {
            BaseListener baseListener = this.cachedPainter;
            if (baseListener != null) {
                undelegate(baseListener);
            }
            this.cachedPainter = null;
            refreshCachedPainter();
        }
        this.clipEnabled = clip;
        this.painterSource = referenceHolder;
        this.measureHost = callback;
        // Recomputed here because the orientation set above can change the result.
        boolean isLayoutDirectionLtr = isLayoutDirectionLtr();
        this.isLtrLayout = isLayoutDirectionLtr;
        PainterLayer painterLayer = this.layerCache;
        if (painterLayer != null) {
            painterLayer.update(this.isRtl ? this.rtlPainter : this.ltrPainter, referenceHolder, callback, direction, ripple, clip, isLayoutDirectionLtr);
        }
    }

    @Override
    public final void onDismiss() {
        ScopedRequestKey scopedRequestKey = (ScopedRequestKey) ListItemKt.currentValueOf(this, ModifierLocals.current);
        // The node reacts only when the ModifierLocals value differs from the last one it saw.
        if (Intrinsics.areEqual(scopedRequestKey, this.lastLocals)) {
            return;
        }
        this.lastLocals = scopedRequestKey;
        // Clearing rtlPainter and rebuilding means that, with isRtl set, the layer below receives
        // whatever refreshCachedPainter leaves in rtlPainter, which may be null.
        this.rtlPainter = null;
        BaseListener baseListener = this.cachedPainter;
        if (baseListener != null) {
            undelegate(baseListener);
        }
        this.cachedPainter = null;
        refreshCachedPainter();
        PainterLayer painterLayer = this.layerCache;
        if (painterLayer != null) {
            ScaleDensity scaleDensity = this.density;
            PlacementInfo placementInfo = this.orientation;
            painterLayer.update(this.isRtl ? this.rtlPainter : this.ltrPainter, this.painterSource, this.measureHost, placementInfo, scaleDensity, this.clipEnabled, this.isLtrLayout);
        }
    }
}
