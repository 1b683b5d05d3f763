/*
 * Abstract modifier node that turns pointer events into LayoutConfig updates delivered to
 * subclasses through applyState. A matching pointer change with eventType 4 marks the node
 * pending. Unless a DragTargetFilter visit clears the flag, it then applies the config of the node
 * that CompactIconCache.findNearest reports, or its own config. eventType 5, onStop and onDestroy
 * all route through clearPending, which lets another found node reapply its state or calls
 * applyState(null). pendingUpdate keeps clearPending from acting more than once per activation.
 */
package unnamed;

import java.util.List;

public abstract class AbstractPanelNode extends ModifierNode implements TraversalNode, PointerEventNode, AttachableNode {
    public LayoutConfig config; // nullable
    public PanelParams layoutParams; // nullable
    public boolean pendingUpdate;

    public AbstractPanelNode(LayoutConfig layoutConfig, PanelParams layoutParams) {
        this.layoutParams = layoutParams;
        this.config = layoutConfig;
    }

    @Override
    public final void onStop() {
        this.clearPending();
    }

    @Override
    public final void onDestroy() {
        this.clearPending();
    }

    public abstract boolean isTargetPointer(int type);

    public abstract void applyState(ConstantsHolder state);

    public final void applyParentState() {
        // find the nearest matching node
        ItemsHolder parentRef = new ItemsHolder(0);
        // The collector stores its find in parentRef.item; the cast below expects an
        // AbstractPanelNode or null.
        CompactIconCache.findNearest(this, new NodeCollector(parentRef));
        AbstractPanelNode parent = (AbstractPanelNode) parentRef.item;
        // use its layout config if available, else our own
        LayoutConfig parentConfig = null;
        if (parent != null) parentConfig = parent.config;
        this.applyState(parentConfig == null ? this.config : parentConfig);
    }

    public final void checkParentState() {
        // apply the state unless a visited node clears the flag
        ProgressTracker foundFlag = new ProgressTracker(0);
        // Starts true, so a traversal in which no visited node clears it still applies the state.
        foundFlag.value = true;
        CompactIconCache.visitEach(this, new DragTargetFilter(foundFlag));
        if (foundFlag.value) this.applyParentState();
    }

    public final void clearPending() {
        // A repeated stop, destroy or release after the flag is already cleared returns here and
        // does nothing.
        if (!this.pendingUpdate) return;
        this.pendingUpdate = false;

        if (isAttached) {
            // find the nearest matching node
            ItemsHolder parentRef = new ItemsHolder(0);
            CompactIconCache.findNearest(this, new IndexedVisitor(parentRef, 1));
            AbstractPanelNode node = (AbstractPanelNode) parentRef.item;
            // let it reapply its state, or reset ours
            if (node != null) {
                node.applyParentState();
            } else {
                // When no other node is found, the subclass receives null instead of a config.
                this.applyState(null);
            }
        }
    }

    @Override
    public final long getPadding() {
        // Only nodes built with layoutParams report insets: 10, 40, 10 and 40, each converted by
        // toPixels of the layout node's params.
        if (this.layoutParams != null) {
            TextStyleParam sc = NodeUtils.layoutNodeOf(this).params;
            int marker = PackedInsets.MARKER;
            return InsetsPacker.pack(sc.toPixels(10.0f), sc.toPixels(40.0f), sc.toPixels(10.0f), sc.toPixels(40.0f));
        }
        return PackedInsets.DEFAULT;
    }

    @Override
    public final void onPointerEvent(PointerEventData eventArgs, EventPass eventArg, long bounds) {
        if (eventArg == EventPass.Main) {
            List changes = eventArgs.changes;
            int size = changes.size();
            for (int i = 0; i < size; i++) {
                int type = ((PointerChange) changes.get(i)).type;
                // Only the first change whose type the subclass accepts is handled; break skips
                // the rest, and passes other than Main are ignored.
                if (this.isTargetPointer(type)) {
                    int flags = eventArgs.eventType;
                    if (flags == 4) {
                        this.pendingUpdate = true;
                        this.checkParentState();
                    } else {
                        if (flags == 5) {
                            this.clearPending();
                        }
                    }
                    break;
                }
            }
        }
    }
}
