/*
 * Holds the full set of text styles for a theme: fifteen regular roles, display, headline, title,
 * body and label, each in large, medium and small, plus an emphasized twin for each. Both
 * constructors fill every emphasized field from its regular counterpart, so the twins always match
 * for instances built here. Code reads the styles straight from the public fields, as
 * FriendListContent does with bodyMedium. equals, hashCode and toString each walk all thirty
 * fields in declaration order.
 */
package unnamed;

public final class Typography {
    /**
     * Regular styles run display, headline, title, body, label, each in large, medium, small
     * order, and that order is also the constructor's parameter order.
     */
    public final TextStyle displayLarge;
    public final TextStyle displayMedium;
    public final TextStyle displaySmall;
    public final TextStyle headlineLarge;
    public final TextStyle headlineMedium;
    public final TextStyle headlineSmall;
    public final TextStyle titleLarge;
    public final TextStyle titleMedium;
    public final TextStyle titleSmall;
    public final TextStyle bodyLarge;
    public final TextStyle bodyMedium;
    public final TextStyle bodySmall;
    public final TextStyle labelLarge;
    public final TextStyle labelMedium;
    public final TextStyle labelSmall;
    /**
     * Emphasized twins, set only from the regular style of the same role and size; no constructor
     * here accepts a distinct emphasized style.
     */
    public final TextStyle displayLargeEmphasized;
    public final TextStyle displayMediumEmphasized;
    public final TextStyle displaySmallEmphasized;
    public final TextStyle headlineLargeEmphasized;
    public final TextStyle headlineMediumEmphasized;
    public final TextStyle headlineSmallEmphasized;
    public final TextStyle titleLargeEmphasized;
    public final TextStyle titleMediumEmphasized;
    public final TextStyle titleSmallEmphasized;
    public final TextStyle bodyLargeEmphasized;
    public final TextStyle bodyMediumEmphasized;
    public final TextStyle bodySmallEmphasized;
    public final TextStyle labelLargeEmphasized;
    public final TextStyle labelMediumEmphasized;
    public final TextStyle labelSmallEmphasized;

    /**
     * Takes the fifteen regular styles positionally, all of one type, so swapping two arguments
     * compiles and silently swaps their roles. No null check runs here, yet hashCode calls
     * hashCode() on displayLarge and labelSmallEmphasized directly, so a null displayLarge or
     * labelSmall makes hashCode throw NullPointerException.
     */
    public Typography(TextStyle displayLarge, TextStyle displayMedium, TextStyle displaySmall, TextStyle headlineLarge, TextStyle headlineMedium, TextStyle headlineSmall, TextStyle titleLarge, TextStyle titleMedium, TextStyle titleSmall, TextStyle bodyLarge, TextStyle bodyMedium, TextStyle bodySmall, TextStyle labelLarge, TextStyle labelMedium, TextStyle labelSmall) {
        // Every field is final, so an instance never changes after construction.
        this.displayLarge = displayLarge;
        this.displayMedium = displayMedium;
        this.displaySmall = displaySmall;
        this.headlineLarge = headlineLarge;
        this.headlineMedium = headlineMedium;
        this.headlineSmall = headlineSmall;
        this.titleLarge = titleLarge;
        this.titleMedium = titleMedium;
        this.titleSmall = titleSmall;
        this.bodyLarge = bodyLarge;
        this.bodyMedium = bodyMedium;
        this.bodySmall = bodySmall;
        this.labelLarge = labelLarge;
        this.labelMedium = labelMedium;
        this.labelSmall = labelSmall;
        // The emphasized styles default to the regular ones
        this.displayLargeEmphasized = displayLarge;
        this.displayMediumEmphasized = displayMedium;
        this.displaySmallEmphasized = displaySmall;
        this.headlineLargeEmphasized = headlineLarge;
        this.headlineMediumEmphasized = headlineMedium;
        this.headlineSmallEmphasized = headlineSmall;
        this.titleLargeEmphasized = titleLarge;
        this.titleMediumEmphasized = titleMedium;
        this.titleSmallEmphasized = titleSmall;
        this.bodyLargeEmphasized = bodyLarge;
        this.bodyMediumEmphasized = bodyMedium;
        this.bodySmallEmphasized = bodySmall;
        this.labelLargeEmphasized = labelLarge;
        this.labelMediumEmphasized = labelMedium;
        this.labelSmallEmphasized = labelSmall;
    }

    /**
     * Default theme that forwards each DefaultTextStyles value to the matching parameter, so its
     * emphasized styles equal those defaults too.
     */
    public Typography() {
        this(DefaultTextStyles.displayLarge, DefaultTextStyles.displayMedium, DefaultTextStyles.displaySmall, DefaultTextStyles.headlineLarge, DefaultTextStyles.headlineMedium, DefaultTextStyles.headlineSmall, DefaultTextStyles.titleLarge, DefaultTextStyles.titleMedium, DefaultTextStyles.titleSmall, DefaultTextStyles.bodyLarge, DefaultTextStyles.bodyMedium, DefaultTextStyles.bodySmall, DefaultTextStyles.labelLarge, DefaultTextStyles.labelMedium, DefaultTextStyles.labelSmall);
    }

    /**
     * Only labelLarge, titleLarge and titleMedium have getters; the other styles are read as
     * public fields.
     */
    public final TextStyle getLabelLarge() {
        return this.labelLarge;
    }

    public final TextStyle getTitleLarge() {
        return this.titleLarge;
    }

    public final TextStyle getTitleMedium() {
        return this.titleMedium;
    }

    /**
     * Two instances are equal when each of the thirty fields compares equal through
     * ObjectEquality.areEqual; the && chain stops at the first field that differs.
     */
    @Override
    public final boolean equals(Object obj) {
        // Identity check skips the thirty comparisons when both references are the same object.
        if (this == obj) {
            return true;
        }
        // Instances of other types, and null, are unequal.
        if (!(obj instanceof Typography)) {
            return false;
        }
        Typography typography = (Typography) obj;
        // Because the emphasized fields copy the regular ones, the last fifteen comparisons always
        // agree with the first fifteen for two instances made by these constructors.
        return ObjectEquality.areEqual(this.displayLarge, typography.displayLarge) && ObjectEquality.areEqual(this.displayMedium, typography.displayMedium) && ObjectEquality.areEqual(this.displaySmall, typography.displaySmall) && ObjectEquality.areEqual(this.headlineLarge, typography.headlineLarge) && ObjectEquality.areEqual(this.headlineMedium, typography.headlineMedium) && ObjectEquality.areEqual(this.headlineSmall, typography.headlineSmall) && ObjectEquality.areEqual(this.titleLarge, typography.titleLarge) && ObjectEquality.areEqual(this.titleMedium, typography.titleMedium) && ObjectEquality.areEqual(this.titleSmall, typography.titleSmall) && ObjectEquality.areEqual(this.bodyLarge, typography.bodyLarge) && ObjectEquality.areEqual(this.bodyMedium, typography.bodyMedium) && ObjectEquality.areEqual(this.bodySmall, typography.bodySmall) && ObjectEquality.areEqual(this.labelLarge, typography.labelLarge) && ObjectEquality.areEqual(this.labelMedium, typography.labelMedium) && ObjectEquality.areEqual(this.labelSmall, typography.labelSmall) && ObjectEquality.areEqual(this.displayLargeEmphasized, typography.displayLargeEmphasized) && ObjectEquality.areEqual(this.displayMediumEmphasized, typography.displayMediumEmphasized) && ObjectEquality.areEqual(this.displaySmallEmphasized, typography.displaySmallEmphasized) && ObjectEquality.areEqual(this.headlineLargeEmphasized, typography.headlineLargeEmphasized) && ObjectEquality.areEqual(this.headlineMediumEmphasized, typography.headlineMediumEmphasized) && ObjectEquality.areEqual(this.headlineSmallEmphasized, typography.headlineSmallEmphasized) && ObjectEquality.areEqual(this.titleLargeEmphasized, typography.titleLargeEmphasized) && ObjectEquality.areEqual(this.titleMediumEmphasized, typography.titleMediumEmphasized) && ObjectEquality.areEqual(this.titleSmallEmphasized, typography.titleSmallEmphasized) && ObjectEquality.areEqual(this.bodyLargeEmphasized, typography.bodyLargeEmphasized) && ObjectEquality.areEqual(this.bodyMediumEmphasized, typography.bodyMediumEmphasized) && ObjectEquality.areEqual(this.bodySmallEmphasized, typography.bodySmallEmphasized) && ObjectEquality.areEqual(this.labelLargeEmphasized, typography.labelLargeEmphasized) && ObjectEquality.areEqual(this.labelMediumEmphasized, typography.labelMediumEmphasized) && ObjectEquality.areEqual(this.labelSmallEmphasized, typography.labelSmallEmphasized);
    }

    @Override
    public final int hashCode() {
        // Folds fields left to right: the innermost call starts from the displayLarge hash times
        // 31, with 31 and displayMedium, and each enclosing call brings in the next field, ending
        // at labelMediumEmphasized.
        int c = BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(
                BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(
                BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(
                BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(BundleBuilder.hashStep(
                this.displayLarge.hashCode() * 31, 31, this.displayMedium), 31, this.displaySmall), 31, this.headlineLarge), 31, this.headlineMedium),
                31, this.headlineSmall), 31, this.titleLarge), 31, this.titleMedium), 31, this.titleSmall), 31, this.bodyLarge), 31, this.bodyMedium),
                31, this.bodySmall), 31, this.labelLarge), 31, this.labelMedium), 31, this.labelSmall), 31, this.displayLargeEmphasized),
                31, this.displayMediumEmphasized), 31, this.displaySmallEmphasized), 31, this.headlineLargeEmphasized), 31, this.headlineMediumEmphasized),
                31, this.headlineSmallEmphasized), 31, this.titleLargeEmphasized), 31, this.titleMediumEmphasized), 31, this.titleSmallEmphasized),
                31, this.bodyLargeEmphasized), 31, this.bodyMediumEmphasized), 31, this.bodySmallEmphasized), 31, this.labelLargeEmphasized),
                31, this.labelMediumEmphasized);
        // The final field's hash is added last without a further multiply, the same closing step
        // the other value classes here use.
        return this.labelSmallEmphasized.hashCode() + c;
    }

    @Override
    public final String toString() {
        // Lists all thirty fields in declaration order as name=value pairs, each style printed
        // through its own toString.
        return "Typography(displayLarge=" + this.displayLarge + ", displayMedium=" + this.displayMedium + ",displaySmall=" + this.displaySmall + ", headlineLarge=" + this.headlineLarge + ", headlineMedium=" + this.headlineMedium + ", headlineSmall=" + this.headlineSmall + ", titleLarge=" + this.titleLarge + ", titleMedium=" + this.titleMedium + ", titleSmall=" + this.titleSmall + ", bodyLarge=" + this.bodyLarge + ", bodyMedium=" + this.bodyMedium + ", bodySmall=" + this.bodySmall + ", labelLarge=" + this.labelLarge + ", labelMedium=" + this.labelMedium + ", labelSmall=" + this.labelSmall + ", displayLargeEmphasized=" + this.displayLargeEmphasized + ", displayMediumEmphasized=" + this.displayMediumEmphasized + ", displaySmallEmphasized=" + this.displaySmallEmphasized + ", headlineLargeEmphasized=" + this.headlineLargeEmphasized + ", headlineMediumEmphasized=" + this.headlineMediumEmphasized + ", headlineSmallEmphasized=" + this.headlineSmallEmphasized + ", titleLargeEmphasized=" + this.titleLargeEmphasized + ", titleMediumEmphasized=" + this.titleMediumEmphasized + ", titleSmallEmphasized=" + this.titleSmallEmphasized + ", bodyLargeEmphasized=" + this.bodyLargeEmphasized + ", bodyMediumEmphasized=" + this.bodyMediumEmphasized + ", bodySmallEmphasized=" + this.bodySmallEmphasized + ", labelLargeEmphasized=" + this.labelLargeEmphasized + ", labelMediumEmphasized=" + this.labelMediumEmphasized + ", labelSmallEmphasized=" + this.labelSmallEmphasized + ")";
    }
}
