/*
 * ValueSource that ignores the supplied composition local map and returns the held state's current
 * value on each resolve call.
 */
package unnamed;

public final class DynamicValueHolder implements ValueSource {
    public final MutableState2 state;

    public DynamicValueHolder(MutableState2 mutableState2) {
        this.state = mutableState2;
    }

    @Override
    public final Object resolve(CompositionLocalMap compositionLocalMap) {
        return this.state.getValue();
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Compares the state by reference, so two holders are equal only when they wrap the same
        // state object.
        return (obj instanceof DynamicValueHolder) && this.state == ((DynamicValueHolder) obj).state;
    }

    public final int hashCode() {
        // Consistent with equals, since the same state object always yields the same hash.
        return this.state.hashCode();
    }

    public final String toString() {
        return "DynamicValueHolder(state=" + this.state + ")";
    }
}
