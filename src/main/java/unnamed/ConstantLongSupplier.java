/*
 * LongProvider that returns the fixed value given to its constructor on every call.
 */
package unnamed;

public final class ConstantLongSupplier implements LongProvider {
    public final long value;

    public ConstantLongSupplier(long value) {
        this.value = value;
    }

    @Override
    public final long getValue() {
        return this.value;
    }
}
