/*
 * Change operation that rewrites one slot: apply resolves an anchor to an index in a SlotStore and
 * writes that position through the editor.
 */
package unnamed;

public final class TransformOp extends ChangeOperation {
    /**
     * Shared instance built with control level 0, mask 2 and anchor levels 1.
     */
    public static final TransformOp DEFAULT = new TransformOp(0, 2, 1);

    public TransformOp(int controlLevel, int mask, int anchorLevels) {
        super(controlLevel, mask, anchorLevels);
    }

    @Override
    public final void apply(OperationParams params, NodeTarget node, SlotEditor writer, ChangeTracker shape, ControlFeatures controlFeatures) {
        // Reads parameters by position: index 1 holds the SlotStore and index 0 holds the anchor.
        SlotStore table = (SlotStore) params.get(1);
        SlotAnchor anchor = (SlotAnchor) params.get(0);
        // The lookup and write happen between begin and end on the writer, so the editor is opened
        // before use and closed after it.
        writer.begin();
        int iLookup = table.lookup(anchor);
        writer.write(table, iLookup);
        writer.end();
    }
}
