/*
 * Wraps one mutable boolean so several callers can share and change it.
 */
package unnamed;

public final class BooleanHolder {
    public boolean flag;

    public BooleanHolder(boolean flag) {
        this.flag = flag;
    }
}
