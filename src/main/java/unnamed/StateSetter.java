/*
 * A collector that writes each value it receives into a DelegatedState and returns Unit at once,
 * without suspending. Every kind performs the same write, so kind has no effect on what happens.
 */
package unnamed;

public final class StateSetter implements BootstrapConfig {
    public final int kind;
    public final DelegatedState state;

    public StateSetter(DelegatedState state, int kind) {
        super();
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object value, Continuation2 continuation) {
        int kind = this.kind;
        Unit unit = Unit.INSTANCE;
        DelegatedState state = this.state;
        switch (kind) {
            case 0:
                state.setValue(value);
                return unit;
            case 1:
                state.setValue(value);
                return unit;
            default:
                state.setValue(value);
                return unit;
        }
    }
}
