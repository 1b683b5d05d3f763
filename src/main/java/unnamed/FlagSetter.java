/*
 * Zero-argument action whose kind picks one fixed call on the stored function, and it always
 * returns Unit. Kind 0 removes the function from CallbackRegistry.callbacks instead of calling it.
 * Kinds 1 and 2 pass their own number as both arguments. Kinds 3 through 12 pass a
 * ScrapeOverwriteMode with a Boolean: 3 and 4 pair OnlyMissing and OverwriteAll with TRUE, and the
 * rest use FALSE.
 */
package unnamed;

public final class FlagSetter implements Action {
    public final int kind;
    public final Invokable function;

    public FlagSetter(final int kind, final Invokable function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object run() {
        final int kind = this.kind;
        final Object unit = Unit.INSTANCE;
        switch (kind) {
            case 0: {
                CallbackRegistry.callbacks.remove(this.function);
                return unit;
            }
            case 1: {
                // The same boxed 1 fills both arguments, giving invoke(1, 1).
                final Integer n = 1;
                this.function.invoke(n, n);
                return unit;
            }
            case 2: {
                final Integer n = 2;
                this.function.invoke(n, n);
                return unit;
            }
            case 3: {
                this.function.invoke(ScrapeOverwriteMode.OnlyMissing, Boolean.TRUE);
                return unit;
            }
            case 4: {
                this.function.invoke(ScrapeOverwriteMode.OverwriteAll, Boolean.TRUE);
                return unit;
            }
            case 5: {
                this.function.invoke(ScrapeOverwriteMode.OnlyMissing, Boolean.FALSE);
                return unit;
            }
            case 6: {
                this.function.invoke(ScrapeOverwriteMode.OverwriteAll, Boolean.FALSE);
                return unit;
            }
            case 7: {
                this.function.invoke(ScrapeOverwriteMode.OverwriteTitle, Boolean.FALSE);
                return unit;
            }
            case 8: {
                this.function.invoke(ScrapeOverwriteMode.OverwriteIcon, Boolean.FALSE);
                return unit;
            }
            case 9: {
                this.function.invoke(ScrapeOverwriteMode.OverwriteBackgrounds, Boolean.FALSE);
                return unit;
            }
            case 10: {
                this.function.invoke(ScrapeOverwriteMode.OverwriteGameplays, Boolean.FALSE);
                return unit;
            }
            case 11: {
                this.function.invoke(ScrapeOverwriteMode.OnlyMissingIndividualList, Boolean.FALSE);
                return unit;
            }
            // Catches kind 12 and every value outside 0 through 11, negatives included, so an
            // unexpected kind still invokes with OverwriteAllIndividualList and FALSE instead of
            // failing.
            default: {
                this.function.invoke(ScrapeOverwriteMode.OverwriteAllIndividualList, Boolean.FALSE);
                return unit;
            }
        }
    }
}
