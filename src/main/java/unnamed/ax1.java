/*
 * A jg4 whose k acts on target according to kind m. Kind 0 disposes target as an xw1, kind 1
 * passes the cause to its b as a wr2, and any other kind reads the job's state and hands target a
 * result built from it as a kg4. j returns false for every kind.
 */
package unnamed;

public final class ax1 extends jg4 {
    public final int m;
    public final Object n;

    /**
     * target must match kind (xw1 for 0, wr2 for 1, kg4 otherwise), or k throws
     * ClassCastException.
     */
    public ax1(int kind, Object target) {
        super();
        this.m = kind;
        this.n = target;
    }

    @Override
    public final boolean j() {
        switch (this.m) {
            case 0:
                return false;
            case 1:
                return false;
            default:
                return false;
        }
    }

    @Override
    public final void k(Throwable cause) {
        int kind = this.m;
        Object target = this.n;
        switch (kind) {
            case 0:
                ((xw1) target).dispose();
                return;
            case 1:
                ((wr2) target).b(cause);
                return;
            default:
                ng4 job = i();
                Object state = ng4.i.get(job);
                mm0 continuation = (kg4) target;
                // Resumes with the failure if the job completed exceptionally, else with its result
                if (state instanceof vv0) {
                    continuation.g(kl2.q(((vv0) state).a));
                } else {
                    continuation.g(zh4.Q(state));
                }
                return;
        }
    }
}
