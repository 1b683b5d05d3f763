/*
 * Resolves a TokenKind to one ColorToken of the ThemeTokens provided through a static composition
 * local. Each call reads the current tokens from the composer, then picks a field by the kind's
 * ordinal. Ordinals 0 to 29 each map to a distinct field, and any other ordinal reaches
 * CoroutineErrors.fail.
 */
package unnamed;

public abstract class ThemeTokenResolver {
    /**
     * A single shared local read by resolveToken; being static, it is created once when the class
     * loads.
     */
    public static final StaticCompositionLocal ThemeTokensLocal = new StaticCompositionLocal(new Factory(13));

    public static final ColorToken resolveToken(TokenKind token, Composer composer) {
        // Despite its name, textSecondary holds the whole ThemeTokens object that the case arms
        // read from.
        ThemeTokens textSecondary = (ThemeTokens) composer.consume(ThemeTokensLocal);
        // Cases follow TokenKind's declaration order, so inserting or reordering constants there
        // remaps every later token; for example ordinal 0 yields textSecondary and ordinal 2
        // yields textPrimary.
        switch (token.ordinal()) {
            case 0:
                return textSecondary.textSecondary;
            case 1:
                return textSecondary.textTertiary;
            case 2:
                return textSecondary.textPrimary;
            case 3:
                return textSecondary.textOnAccent;
            case 4:
                return textSecondary.textOnDark;
            case 5:
                return textSecondary.textPlaceholder;
            case 6:
                return textSecondary.textOnDarkSoft;
            case 7:
                return textSecondary.textDisabled;
            case 8:
                return textSecondary.textOnColorSecondary;
            case 9:
                return textSecondary.bgSurface;
            case 10:
                return textSecondary.bgOverlay;
            case 11:
                return textSecondary.bgScrim;
            case 12:
                return textSecondary.accent;
            case 13:
                return textSecondary.accentSubtle;
            case 14:
                return textSecondary.siiTextColor;
            case 15:
                return textSecondary.bgOverlayLight;
            case 16:
                return textSecondary.textCompleted;
            case 17:
                return textSecondary.focusRing;
            case 18:
                return textSecondary.textOnColorTertiary;
            case 19:
                return textSecondary.statusWarning;
            case 20:
                return textSecondary.statusNeutral;
            case 21:
                return textSecondary.textOnAccentSecondary;
            case 22:
                return textSecondary.bgBase;
            case 23:
                return textSecondary.textSecondarySubtle;
            case 24:
                return textSecondary.statusCritical;
            case 25:
                return textSecondary.deleteAction;
            case 26:
                return textSecondary.textDangerSecondary;
            case 27:
                return textSecondary.statusSuccess;
            case 28:
                return textSecondary.brand;
            case 29:
                return textSecondary.textOnColor;
            default:
                // Only an ordinal outside 0 to 29 gets here, and null is returned after fail.
                CoroutineErrors.fail();
                return null;
        }
    }
}
