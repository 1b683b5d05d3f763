/*
 * Callback that, when run, invokes a UnitCallback target with a value chosen by a numeric mode and
 * a boolean flag, and always returns UnitResult.INSTANCE. Most modes pass the negated flag, mode 3
 * and the default branch pass it unchanged, and mode 9 passes
 * SingleScreenHomeDashboardMode.Standard. The two-argument constructor fixes the mode at 9.
 */
package unnamed;

public final class BooleanDispatchAction implements ActionCallback {
    public final int mode;
    public final boolean flag;
    public final UnitCallback target;

    public BooleanDispatchAction(UnitCallback target, boolean flag) {
        mode = 9;
        this.flag = flag;
        this.target = target;
    }

    @Override
    public final Object run() {
        int mode = this.mode;
        UnitResult result = UnitResult.INSTANCE;
        boolean flag = this.flag;
        UnitCallback target = this.target;
        switch (mode) {
            case 0:
                target.invoke(!flag);
                return result;
            case 1:
                target.invoke(!flag);
                return result;
            case 2:
                target.invoke(!flag);
                return result;
            case 3:
                target.invoke(flag);
                return result;
            case 4:
                target.invoke(!flag);
                return result;
            case 5:
                target.invoke(!flag);
                return result;
            case 6:
                target.invoke(!flag);
                return result;
            case 7:
                target.invoke(!flag);
                return result;
            case 8:
                target.invoke(!flag);
                return result;
            case 9:
                // With flag false the target is not invoked at all; every other mode always
                // invokes it.
                if (flag) {
                    target.invoke(SingleScreenHomeDashboardMode.Standard);
                }
                return result;
            case 10:
                target.invoke(!flag);
                return result;
            case 11:
                target.invoke(!flag);
                return result;
            case 12:
                target.invoke(!flag);
                return result;
            case 13:
                target.invoke(!flag);
                return result;
            // Values outside 0 to 13, such as 14 or -1, pass flag unchanged, the same as mode 3.
            default:
                target.invoke(flag);
                return result;
        }
    }

    /**
     * Lets callers pick any mode; for example, mode 3 with flag true invokes target with true,
     * while mode 0 with flag true invokes it with false.
     */
    public BooleanDispatchAction(UnitCallback target, boolean flag, int mode) {
        this.mode = mode;
        this.target = target;
        this.flag = flag;
    }
}
