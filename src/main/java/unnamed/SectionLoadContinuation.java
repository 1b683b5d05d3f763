/*
 * Holds the state of a suspended ThemeSaveTask.loadThemeResult call. On resume it records the
 * result, sets the top bit of label and calls loadThemeResult again with itself, passing null and
 * false for the other arguments.
 */
package unnamed;

import java.util.List;

public final class SectionLoadContinuation extends ContinuationBase {
    public SectionLoadContinuation(Continuation2 continuation) {
        super(continuation);
    }

    public Object lastValue;
    public int label;

    @Override
    public final Object invokeSuspend(Object lastValue) {
        this.lastValue = lastValue;
        this.label |= Integer.MIN_VALUE;
        return ThemeSaveTask.loadThemeResult(null, null, null, null, false, this);
    }

    public List pending;
}
