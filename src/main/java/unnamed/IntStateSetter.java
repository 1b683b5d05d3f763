/*
 * Callback over a MutableIntState whose selector picks the action: selectors 0 to 2 read the state
 * back as text, and every other selector writes to it and returns UnitResult.INSTANCE.
 */
package unnamed;

public final class IntStateSetter implements UnaryCallback {

    public final int selector;

    public final MutableIntState state;

    public IntStateSetter(MutableIntState mutableIntState, int selector) {
        this.selector = selector;
        this.state = mutableIntState;
    }

    @Override
    public final Object invoke(Object value) {
        MutableIntState state = this.state;
        switch (this.selector) {
            // Cases 0 to 2 use the argument only as a Float check: a non-Float throws
            // ClassCastException and null throws NullPointerException; otherwise the current int
            // is returned as text, e.g. 42 gives "42".
            case 0:
                ((Float) value).getClass();
                return String.valueOf(state.getIntValue());
            case 1:
                ((Float) value).floatValue();
                return String.valueOf(state.getIntValue());
            case 2:
                ((Float) value).floatValue();
                return String.valueOf(state.getIntValue());
            case 3:
                state.setIntValue((Integer) value);
                return UnitResult.INSTANCE;
            case 4:
                state.setIntValue((Integer) value);
                return UnitResult.INSTANCE;
            case 5:
                // Only the low 32 bits of the packed long are kept, e.g. 0x0000000500000007 stores
                // 7.
                state.setIntValue((int) (((Cursor2) value).getPackedValue() & 4294967295L));
                return UnitResult.INSTANCE;
            case 6:
                state.setIntValue((Integer) value);
                return UnitResult.INSTANCE;
            case 7:
                state.setIntValue((Integer) value);
                return UnitResult.INSTANCE;
            case 8:
                state.setIntValue((Integer) value);
                return UnitResult.INSTANCE;
            default:
                state.setIntValue((Integer) value);
                return UnitResult.INSTANCE;
        }
    }
}
