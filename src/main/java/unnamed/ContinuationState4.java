/*
 * Holds the fields of a suspended ContentLoader.load call and calls load again when resumed.
 */
package unnamed;

import java.util.Map;

public final class ContinuationState4 extends ContinuationBase {
    public CredentialsSpec context;
    public String name;
    public Map arguments;
    public Action flow;
    public float progress;
    public int index;
    public int count;
    public int step;
    public Object result;
    public int labelBits;

    public ContinuationState4(Continuation2 continuation) {
        super(continuation);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        // The resume value is stored and the top bit of labelBits is set before load is called
        // again with this object and null or zero for its other arguments.
        this.labelBits |= Integer.MIN_VALUE;
        return ContentLoader.load(null, null, null, null, 0f, this);
    }
}
