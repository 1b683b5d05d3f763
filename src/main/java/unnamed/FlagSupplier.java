/*
 * Supplies one of three boolean flags from a settings object as a boxed Boolean, chosen by kind.
 * Kind 0 gives the first flag, 1 the second, and any other kind the third. The flag is read at
 * each invoke, not captured at construction.
 */
package unnamed;

public final class FlagSupplier implements Action {
    public final int kind;
    public final SettingsFlags flags;

    public FlagSupplier(SettingsFlags flags, int kind) {
        this.kind = kind;
        this.flags = flags;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        SettingsFlags flags = this.flags;
        switch (kind) {
            case 0:
                return Boolean.valueOf(flags.firstFlag);
            case 1:
                return Boolean.valueOf(flags.secondFlag);
            default:
                return Boolean.valueOf(flags.thirdFlag);
        }
    }
}
