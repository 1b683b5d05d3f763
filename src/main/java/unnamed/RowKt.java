/*
 * Supplies a RowState for a policy and alignment pair. It returns the shared DEFAULT for the
 * default pair and otherwise keeps one in the composer's remembered slot, rebuilt when either
 * input is flagged as changed.
 */
package unnamed;

public abstract class RowKt {
    public static final RowState DEFAULT = new RowState(PopupConfigFactory.defaultHandler, Alignment3.defaultAlignment);

    /**
     * Returns the shared default {@link RowState} for the default arguments, otherwise a remembered one.
     */
    public static final RowState rememberValue(NestedScrollHandler policy, VerticalAlignment alignment, Composer composer, int changedFlags) {

        if (policy.equals(PopupConfigFactory.defaultHandler) && alignment.equals(Alignment3.defaultAlignment)) {
            composer.d0(-1446604504);
            composer.p(false);
            return DEFAULT;
        }
        composer.d0(-1446550657);
        boolean alignmentChanged = true;
        // Bits 1 to 3 of changedFlags describe policy: a value of 4 counts as changed outright,
        // and values that XOR with 6 to above 4 fall back to composer.f. Example: flags 0 gives
        // 0^6 = 6, so f decides; flags 6 gives 0 and counts as unchanged.
        boolean policyChanged = (((changedFlags & 14) ^ 6) > 4 && composer.f(policy)) || (changedFlags & 6) == 4;
        // Alignment uses bits 4 to 6 the same way, with 48 and 32 in place of 6 and 4.
        if ((((changedFlags & 112) ^ 48) <= 32 || !composer.f(alignment)) && (changedFlags & 48) != 32) {
            alignmentChanged = false;
        }
        boolean changed = policyChanged | alignmentChanged;
        Object remembered = composer.R();
        // A new RowState is also built when the slot still holds ComposerDefaults.EMPTY.
        if (changed || remembered == ComposerDefaults.EMPTY) {

            remembered = new RowState(policy, alignment);

            composer.n0(remembered);
        }
        RowState rowState = (RowState) remembered;
        composer.p(false);
        return rowState;
    }
}
