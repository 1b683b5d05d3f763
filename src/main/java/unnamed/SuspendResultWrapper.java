/*
 * Continuation frame for ThemeLoader.load. On resume it records the result, flags label's top bit,
 * and calls load again with this frame.
 */
package unnamed;

public final class SuspendResultWrapper extends ContinuationBase {
    public Object result;
    public int label;
    public final ThemeLoader owner;

    public SuspendResultWrapper(ThemeLoader themeLoader, ContinuationBase continuation) {
        super(continuation);
        this.owner = themeLoader;
    }

    @Override
    public final Object invokeSuspend(Object object0) {
        this.result = object0;
        this.label |= 0x80000000;
        return this.owner.load(this);
    }
}
