/*
 * Int-valued state holder on a dr7 ring buffer. getValue returns the newest buffered element, and
 * add writes that element plus a delta through l(), both under the object's lock.
 */
package unnamed;

public final class IntStateHolder extends dr7 implements fz7 {
    @Override
    public final Object getValue() {
        Integer value;
        synchronized (this) {
            Object[] buffer = this.p;
            // last buffered element, wrapped around the ring buffer
            value = ((Number) buffer[(int) (q + (int) (q() + s - q) - 1L) & buffer.length - 1]).intValue();
        }
        return value;
    }

    public final void add(int value) {
        synchronized (this) {
            Object[] buffer = this.p;
            // The read and the l() call happen under one lock, so concurrent add calls on this
            // object cannot lose an increment between the read and the write.
            l(((Number) buffer[(int) (q + (int) (q() + s - q) - 1L) & buffer.length - 1]).intValue() + value);
        }
    }

    public IntStateHolder(int replay, int bufferCapacity, mj0 overflow) {
        super(replay, bufferCapacity, overflow);
    }
}
