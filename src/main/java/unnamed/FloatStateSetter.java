/*
 * Callback that writes an incoming Float into a MutableFloatState, then hands the same Float to an
 * optional listener and returns UnitResult.INSTANCE; every selector value takes the same path.
 */
package unnamed;

public final class FloatStateSetter implements UnaryCallback {

    public final int selector;

    public final MutableFloatState state;

    public final UnaryCallback onChange;

    public FloatStateSetter(UnaryCallback callback, MutableFloatState mutableFloatState, int selector) {
        this.selector = selector;
        this.onChange = callback;
        this.state = mutableFloatState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.selector) {
            case 0:
                // A non-Float argument fails this cast before the state is touched.
                Float f = (Float) obj;
                this.state.setFloatValue(f);
                UnaryCallback callback = this.onChange;
                // onChange may be null; the state is written first, so a listener that reads it
                // sees the new value.
                if (callback != null) {
                    callback.invoke(f);
                }
                return UnitResult.INSTANCE;
            default:
                Float f2 = (Float) obj;
                this.state.setFloatValue(f2);
                UnaryCallback callback2 = this.onChange;
                if (callback2 != null) {
                    callback2.invoke(f2);
                }
                return UnitResult.INSTANCE;
        }
    }
}
