/*
 * Single-argument function whose behavior is chosen by actionIndex, with shared instances for
 * indices 0 to 29. The argument's type depends on the index, so handing a branch the wrong type
 * fails with ClassCastException. Small branches return a constant, the unit value or a field.
 * Others ask attached tree nodes to remeasure, relayout or invalidate their layer, walk route
 * graph parents and start nodes, format a preference entry as text, unwrap a Context, or release
 * an account repository's pending refreshes.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.util.Map;

public final class IndexedAction extends LambdaBase implements ArgAction {

    /**
     * Shared instances, one per action index from 0 to 29, all built with arity 1 to match the
     * single-argument invoke.
     */
    public static final IndexedAction ACTION_0 = new IndexedAction(1, 0);
    public static final IndexedAction ACTION_1 = new IndexedAction(1, 1);
    public static final IndexedAction ACTION_2 = new IndexedAction(1, 2);
    public static final IndexedAction ACTION_3 = new IndexedAction(1, 3);
    public static final IndexedAction ACTION_4 = new IndexedAction(1, 4);
    public static final IndexedAction ACTION_5 = new IndexedAction(1, 5);
    public static final IndexedAction ACTION_6 = new IndexedAction(1, 6);
    public static final IndexedAction ACTION_7 = new IndexedAction(1, 7);
    public static final IndexedAction ACTION_8 = new IndexedAction(1, 8);
    public static final IndexedAction ACTION_9 = new IndexedAction(1, 9);
    public static final IndexedAction ACTION_10 = new IndexedAction(1, 10);
    public static final IndexedAction ACTION_11 = new IndexedAction(1, 11);
    public static final IndexedAction ACTION_12 = new IndexedAction(1, 12);
    public static final IndexedAction ACTION_13 = new IndexedAction(1, 13);
    public static final IndexedAction ACTION_14 = new IndexedAction(1, 14);
    public static final IndexedAction ACTION_15 = new IndexedAction(1, 15);
    public static final IndexedAction ACTION_16 = new IndexedAction(1, 16);
    public static final IndexedAction ACTION_17 = new IndexedAction(1, 17);
    public static final IndexedAction ACTION_18 = new IndexedAction(1, 18);
    public static final IndexedAction ACTION_19 = new IndexedAction(1, 19);
    public static final IndexedAction ACTION_20 = new IndexedAction(1, 20);
    public static final IndexedAction ACTION_21 = new IndexedAction(1, 21);
    public static final IndexedAction ACTION_22 = new IndexedAction(1, 22);
    public static final IndexedAction ACTION_23 = new IndexedAction(1, 23);
    public static final IndexedAction ACTION_24 = new IndexedAction(1, 24);
    public static final IndexedAction ACTION_25 = new IndexedAction(1, 25);
    public static final IndexedAction ACTION_26 = new IndexedAction(1, 26);
    public static final IndexedAction ACTION_27 = new IndexedAction(1, 27);
    public static final IndexedAction ACTION_28 = new IndexedAction(1, 28);
    public static final IndexedAction ACTION_29 = new IndexedAction(1, 29);

    /**
     * Chooses the branch taken by invoke; index 29 and any index above 28 reach the default
     * branch.
     */
    public final int actionIndex;

    public IndexedAction(int arity, int actionIndex) {
        super(arity);
        this.actionIndex = actionIndex;
    }

    @Override
    public final Object invoke(Object input) {
        int index = actionIndex;
        VoidResult result = VoidResult.INSTANCE;

        switch (index) {
            case 0:
                return LayoutDirectionOffsetModifier.createDefault(0.0F, 0.0F, 7, (Object) null);
            case 1:
                ((IntPairB) input).getClass();
                return new IntPairB(0L);
            case 2:
                ((Number) input).intValue();
                return 0;
            case 3:
                return ActionDefaults.DEFAULT;
            // Indices 4, 5, 6, 25 and 28 do nothing and return the unit value.
            case 4:
            case 5:
                return result;
            case 6:
                return result;
            case 7:
                AuthStateChecker checker = (AuthStateChecker) input;
                // Work happens only for an authenticated checker whose repository is still open.
                if (checker.isAuthenticated()) {
                    AccountRepository accountRepository = checker.accountRepository;
                    if (!accountRepository.closed) {
                        ArgAction current = checker.screenState.getCurrent();
                        SlotMap tokenRefreshesByIdentifier = accountRepository.pendingRefreshes;
                        // With no current screen callback, every pending refresh set is released
                        // and the map is cleared. Otherwise the checker is scheduled and current
                        // becomes the repository's onUpdate.
                        if (current == null) {
                            if (tokenRefreshesByIdentifier != null) {
                                Object[] values = tokenRefreshesByIdentifier.values;
                                long[] status = tokenRefreshesByIdentifier.metadata;
                                // The final metadata word is never visited. Each visited word i
                                // covers value slots i*8 to i*8+7.
                                int last = status.length - 2;
                                if (last >= 0) {
                                    // Walk every occupied slot, eight control bytes per group
                                    for (int i = 0; i <= last; i++) {
                                        long entryStatus = status[i];
                                        if ((~(entryStatus << 7) & entryStatus & -9187201950435737472L) != -9187201950435737472L) {
                                            // Words before the last read 8 slots: for i - last =
                                            // -3, ~(-3) is 2 and the shift gives 0. At i == last,
                                            // ~0 >>> 31 is 1, so only 7 slots are read and the
                                            // loop then stops.
                                            int slots = 8 - (~(i - last) >>> 31);
                                            for (int j = 0; j < slots; j++) {
                                                if ((255 & entryStatus) < 128) {
                                                    accountRepository.release((ObjectHashSet) values[(i << 3) + j]);
                                                }
                                                // Shifts the next slot's byte into the low position
                                                // tested above.
                                                entryStatus >>= 8;
                                            }
                                            if (slots != 8) {
                                                break;
                                            }
                                        }
                                        if (i == last) {
                                            break;
                                        }
                                    }
                                }
                                tokenRefreshesByIdentifier.clear();
                            }
                        } else {
                            accountRepository.schedule(checker, 9223372034707292159L, 0L);
                            accountRepository.onUpdate = current;
                        }
                    }
                }
                return result;
            case 8:
                Map.Entry entry = (Map.Entry) input;
                entry.getClass();
                Object value = entry.getValue();
                String renderedValue;
                // Byte arrays are joined element by element, because String.valueOf on an array
                // prints its type and identity hash rather than its contents.
                if (value instanceof byte[]) {
                    renderedValue = ArrayFormat.join((byte[]) value, ", ", null, 56);
                } else {
                    renderedValue = String.valueOf(entry.getValue());
                }
                // Produces an indented line; for example, a key named volume with value 5 gives "
                // volume = 5".
                StringBuilder line = new StringBuilder("  ");
                line.append(((PreferenceKey) entry.getKey()).name);
                line.append(" = ");
                line.append(renderedValue);
                return line.toString();
            case 9:
                Context context = (Context) input;
                context.getClass();
                // Unwraps one level: a ContextWrapper yields its base context, and any other
                // Context yields null.
                ContextWrapper wrapper = context instanceof ContextWrapper ? (ContextWrapper) context : null;
                return wrapper != null ? wrapper.getBaseContext() : null;
            case 10:
                RouteNode layoutNode = (RouteNode) input;
                layoutNode.getClass();
                RouteGraph placed = layoutNode.parent;
                // Returns the parent graph only when this node is that graph's start destination,
                // that is, when startId equals the node's id. A node without a parent, or a child
                // that is not the start, gives null. Index 11 repeats this exactly.
                return (placed == null || placed.startId != layoutNode.id) ? null : placed;
            case 11:
                RouteNode destination = (RouteNode) input;
                destination.getClass();
                RouteGraph placed2 = destination.parent;
                return (placed2 == null || placed2.startId != destination.id) ? null : placed2;
            case 12:
                RouteNode node = (RouteNode) input;
                node.getClass();
                return node.parent;
            case 13:
                RouteNode node2 = (RouteNode) input;
                node2.getClass();
                // Only graphs have a start node. It is found by startId with findNode's second
                // argument set to true, and any other node gives null.
                if (!(node2 instanceof RouteGraph)) {
                    return null;
                }
                RouteGraph graph = (RouteGraph) node2;
                return graph.findNode(graph.startId, true);
            case 14:
                return ((RouteEntry) input).destination;
            case 15:
                ScopedContext scopedContext = (ScopedContext) input;
                LayoutKey key = scopedContext.lastLayoutKey;
                // Without a last layout key there is nothing to invalidate.
                if (key != null) {
                    ((LayoutKeyNode) key).invalidate();
                }
                return result;
            case 16:
                ScopedContext scope = (ScopedContext) input;
                TreeNode treeNode = scope.layoutNode;
                try {
                    if (scope.isActive()) {
                        scope.refresh(true);
                    }
                    return result;
                } catch (Throwable error) {
                    treeNode.handleError(error);
                    throw null;
                }
            case 17:
                SettingsBooleanSource selectedValue = (SettingsBooleanSource) input;
                // The source is notified only while the value reports enabled.
                if (selectedValue.isEnabled()) {
                    selectedValue.source.notifyChanged();
                }
                return result;
            case 18:
            case 19:
                TreeNode measuredNode = (TreeNode) input;
                // Detached nodes are skipped. Indices 18 and 19 share this remeasure path, and 20
                // and 21 share the relayout path.
                if (measuredNode.isAttached()) {
                    measuredNode.requestRemeasure(false);
                }
                return result;
            case 20:
            case 21:
                TreeNode laidOutNode = (TreeNode) input;
                if (laidOutNode.isAttached()) {
                    laidOutNode.requestRelayout(false);
                }
                return result;
            case 22:
                // Indices 22 and 23 mirror the remeasure and relayout paths through the static
                // helpers, called with false and 7.
                TreeNode remeasureNode = (TreeNode) input;
                if (remeasureNode.isAttached()) {
                    TreeNode.requestRemeasureDefault(remeasureNode, false, 7);
                }
                return result;
            case 23:
                TreeNode relayoutNode = (TreeNode) input;
                if (relayoutNode.isAttached()) {
                    TreeNode.requestRelayoutDefault(relayoutNode, false, 7);
                }
                return result;
            case 24:
                TreeNode panel = (TreeNode) input;
                if (panel.isAttached()) {
                    panel.invalidateLayer();
                }
                return result;
            case 25:
                return result;
            case 26:
                HostView host = (HostView) input;
                // Updates only a host that is currently attached to a window.
                if (host.isAttachedToWindow()) {
                    host.update();
                }
                return result;
            case 27:
                ((Context) input).getClass();
                // The context is only null-checked; the result is the shared empty list.
                return EmptyList3.INSTANCE;
            case 28:
                return result;
            default:
                // Index 29 and any unmatched index return the holder's value.
                return ((ValueHolder) input).value;
        }
    }
}
