/*
 * Returns a fresh DelayRequest of 0 on every getValue call.
 */
package unnamed;

public final class ZeroLongSupplier implements AnimatedState {
    @Override
    public final Object getValue() {
        return new DelayRequest(0L);
    }
}
