/*
 * Applies one of two traversal actions, picked by mode, between the captured node and each visited
 * node. Mode 0 pushes the captured node's sourceValue down into the visited node and skips that
 * node's subtree. Any other mode pulls the visited node's sourceValue up into the captured node
 * and returns FALSE.
 */
package unnamed;

public final class NodeTransform implements Function1 {
    public final int mode;
    public final ViewNode node;

    public NodeTransform(ViewNode node, int mode) {
        this.mode = mode;
        this.node = node;
    }

    @Override
    public final Object invoke(Object obj) {
        int mode = this.mode;
        ViewNode node = this.node;
        TraversalNode traversalNode = (TraversalNode) obj;
        switch (mode) {
            case 0:
                {
                    ViewNode viewNode = (ViewNode) traversalNode;
                    NodeValue nodeValue = node.sourceValue;
                    // Invalidates only on a real change, so a pass that finds the same value
                    // already set causes no redraw.
                    if (!Intrinsics.areEqual(viewNode.currentValue, nodeValue)) {
                        viewNode.currentValue = nodeValue;
                        viewNode.invalidate();
                    }
                    return TraversalResult.SkipSubtreeAndContinueTraversal;
                }
            default:
                {
                    // Reached for every mode other than 0.
                    node.currentValue = ((ViewNode) traversalNode).sourceValue;
                    return Boolean.FALSE;
                }
        }
    }
}
