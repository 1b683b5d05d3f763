/*
 * Returns one of three values read from owner.x, chosen by kind: 0 gives b(), 1 gives e(),
 * anything else a difference.
 */
package unnamed;

public final class StateValueSupplier implements Action {
    public final int kind;
    public final st4 owner;

    public StateValueSupplier(st4 owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        st4 owner = this.owner;
        switch (kind) {
            case 0:
                return owner.x.b();
            case 1:
                return owner.x.e();
            default:
                // The subtraction happens before the float cast, and the result is boxed as a
                // Float.
                return Float.valueOf((float) (owner.x.a() - owner.x.d()));
        }
    }
}
