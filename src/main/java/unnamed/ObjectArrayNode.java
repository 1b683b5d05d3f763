/*
 * A single shared node whose collectElements treats the context's value at index 0 as an Object
 * array and adds every element, in array order, to the collector. Its other arguments are ignored.
 */
package unnamed;

public final class ObjectArrayNode extends NodeBase {
    public static final ObjectArrayNode INSTANCE;

    @Override
    public final void collectElements(EvalContext evalContext, ElementCollector collector, PathState pathState, NodeCursor cursor, NodeSlot jsonPathCompiler) {
        Object[] elements = (Object[]) evalContext.getValue(0);

        for (Object obj : elements) {
            collector.add(obj);
        }
    }

    static {
        INSTANCE = new ObjectArrayNode(0, 1, 1);
    }

    public ObjectArrayNode(int opCode, int startByte, int minLength) {
        super(opCode, startByte, minLength);
    }
}
