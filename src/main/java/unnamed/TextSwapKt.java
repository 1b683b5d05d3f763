/*
 * Declares three composition locals with default lambdas (0, 0 and 1). It also has helpers that
 * read the swap local and remember a button label, recomputing only when their inputs change.
 * swapLetterPair exchanges A with B and X with Y when swapping is on, and getAxisLabel maps button
 * ordinals to letters.
 */
package unnamed;

public abstract class TextSwapKt {

    public static final LocalProvider zeroProvider = new LocalProvider(new DefaultValueLambda(0));

    public static final LocalProvider swapProvider = new LocalProvider(new DefaultValueLambda(0));

    public static final LocalProvider oneProvider = new LocalProvider(new DefaultValueLambda(1));

    public static final LocalProvider getZeroProvider() {
        return zeroProvider;
    }

    public static final LocalProvider getSwapProvider() {
        return swapProvider;
    }

    public static final LocalProvider getOneProvider() {
        return oneProvider;
    }

    public static final String swapTextIfEnabled(int changed, Composer composer, String str) {
        final boolean zBooleanValue = (Boolean) composer.consume(swapProvider);
        // Inside the parentheses, & binds before ^. Changed 0 gives 6 > 4, so
        // composer.changed(str) is asked. Changed 4 gives 2, but (4 & 6) == 4 forces a recompute.
        // Changed 2 gives 4, so str is not checked. The non-short-circuit | always runs the
        // Boolean change check.
        boolean zH = ((changed & 0xE ^ 0x6) > 4 && composer.changed(str) || (changed & 6) == 4) | composer.changedBoolean(zBooleanValue);
        Object object = composer.rememberedValue();
        // The value is also computed on first use, when the remembered slot holds
        // ComposerSentinel.EMPTY.
        if (zH || object == ComposerSentinel.EMPTY) {
            object = swapLetterPair(str, zBooleanValue);
            composer.updateRememberedValue(object);
        }
        return (String) object;
    }

    public static final String rememberAxisLabel(Composer composer) {
        final boolean zBooleanValue = (Boolean) composer.consume(swapProvider);
        final RetroShortcutButton retroShortcutButton = (RetroShortcutButton) composer.consume(oneProvider);
        // The non-short-circuit | makes both change checks run on every call.
        boolean zD = composer.changedInt(retroShortcutButton.ordinal()) | composer.changedBoolean(zBooleanValue);
        Object object = composer.rememberedValue();
        if (zD || object == ComposerSentinel.EMPTY) {
            // The X button starts from "Y" and any other button from "X", and then the pair swap
            // applies. For example, X with swap on gives "Y", then "X".
            object = swapLetterPair(retroShortcutButton == RetroShortcutButton.X ? "Y" : "X", zBooleanValue);
            composer.updateRememberedValue(object);
        }
        return (String) object;
    }

    /**
     * Strings other than A, B, X and Y come back unchanged. When z is false, every string comes
     * back unchanged.
     */
    public static final String swapLetterPair(String str, boolean z) {
        if (z) {
            switch (str) {
                case "A":
                    return "B";
                case "B":
                    return "A";
                case "X":
                    return "Y";
                case "Y":
                    return "X";
            }
        }
        return str;
    }

    public static final String getAxisLabel(RetroShortcutButton retroShortcutButton) {
        // Ordinal 0 gives an empty string and 1 to 3 give B, X and Y. Any other ordinal calls
        // noBranchMatched and then returns null.
        switch (retroShortcutButton.ordinal()) {
            case 1:
                return "B";
            case 2:
                return "X";
            case 3:
                return "Y";
            case 0:
                return "";
            default:
                WhenHelpers.noBranchMatched();
                return null;
        }
    }
}
