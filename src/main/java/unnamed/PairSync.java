/*
 * Copies a pair of numbers into two Counters: invoke reads a CopyResult, turns first and second
 * into ints, and writes them only when at least one differs from the current counter values. Both
 * mode branches do the same.
 */
package unnamed;

public final class PairSync implements UnitCallback {
    public final int mode;
    public final Counter first;
    public final Counter second;

    public PairSync(Counter first, Counter second, int mode) {
        this.mode = mode;
        this.first = first;
        this.second = second;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.mode;
        Unit unit = Unit.INSTANCE;
        Counter secondCounter = this.second;
        Counter firstCounter = this.first;
        CopyResult pair = (CopyResult) obj;
        switch (i) {
            case 0:
                {
                    Object secondValue = pair.second;
                    // Writes are skipped when both already match, e.g. counters 3 and 4 with pair
                    // (3, 4) stay untouched, but pair (3, 5) rewrites both, the first with its
                    // unchanged 3.
                    if (!(firstCounter.get() == ((Number) pair.first).intValue() && secondCounter.get() == ((Number) secondValue).intValue())) {
                        firstCounter.set(((Number) pair.first).intValue());
                        secondCounter.set(((Number) secondValue).intValue());
                    }
                    return unit;
                }
            default:
                {
                    Object secondValue = pair.second;
                    if (!(firstCounter.get() == ((Number) pair.first).intValue() && secondCounter.get() == ((Number) secondValue).intValue())) {
                        firstCounter.set(((Number) pair.first).intValue());
                        secondCounter.set(((Number) secondValue).intValue());
                    }
                    return unit;
                }
        }
    }
}
