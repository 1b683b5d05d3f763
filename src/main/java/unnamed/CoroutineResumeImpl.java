/*
 * Holds the resume state for a suspending call in the handler: the value passed back in and an int
 * label for that call's progress.
 */
package unnamed;

import org.json.JSONException;

/**
 * Continuation that resumes by handing itself back to its handler.
 */
public final class CoroutineResumeImpl extends ContinuationBase {
    public Object value;
    public int label;
    public final ContinuationHandler handler;

    public CoroutineResumeImpl(ContinuationHandler handler, ContinuationBase completion) {
        super(completion);
        this.handler = handler;
    }

    @Override
    public final Object invokeSuspend(Object v) throws JSONException {
        value = v;
        // Setting the sign bit of label flags this continuation as being resumed before handle is
        // entered again with it.
        label |= Integer.MIN_VALUE;
        return handler.handle(this);
    }
}
