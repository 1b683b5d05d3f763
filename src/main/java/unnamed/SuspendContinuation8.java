/*
 * Continuation for ColorUtils2.collect. invokeSuspend stores the resumed result, sets label's sign
 * bit and re-enters collect with this object, which also carries an iterator and a serializable
 * value.
 */
package unnamed;

import java.io.Serializable;
import java.util.Iterator;

public final class SuspendContinuation8 extends ContinuationBase {

    public Object result;
    public int label;
    public Iterator iterator;
    public Serializable serialized;

    public SuspendContinuation8(Continuation2 completion) {
        super(completion);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.label |= Integer.MIN_VALUE;
        return ColorUtils2.collect(null, null, this);
    }
}
