/*
 * Immutable record of a validity flag, an optional failure reason, and a width and height, with
 * value equality. The four-argument constructor stores the fields; the five-argument one first
 * replaces masked arguments with 0 or null and then delegates.
 */
package unnamed;

public final class ScraperImageValidation {
    public final boolean isValid;
    public final String failureReason;
    public final int width;
    public final int height;

    // Bits of the mask select the defaults for width (4), height (8) and failure reason (2).
    public ScraperImageValidation(int width, int height, int defaultsMask, String failureReason, boolean isValid) {
        // Example: mask 6 sets bits 2 and 4, so width becomes 0 and failureReason null while
        // height is kept; isValid has no bit and is always taken as given.
        this((defaultsMask & 4) != 0 ? 0 : width,
                (defaultsMask & 8) != 0 ? 0 : height,
                (defaultsMask & 2) != 0 ? null : failureReason,
                isValid);
    }

    public ScraperImageValidation(int width, int height, String failureReason, boolean isValid) {
        this.isValid = isValid;
        this.failureReason = failureReason;
        this.width = width;
        this.height = height;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ScraperImageValidation)) {
            return false;
        }
        ScraperImageValidation validation = (ScraperImageValidation) other;
        if (this.isValid != validation.isValid) {
            return false;
        }
        // failureReason may be null, so it goes through Intrinsics.areEqual, while the boolean and
        // ints compare directly.
        if (!Intrinsics.areEqual(this.failureReason, validation.failureReason)) {
            return false;
        }
        if (this.width != validation.width) {
            return false;
        }
        return this.height == validation.height;
    }

    @Override
    public final int hashCode() {
        int hash = Boolean.hashCode(this.isValid) * 31;
        String reason = this.failureReason;
        // Fields are folded in equals order: isValid, then failureReason with null counting as 0,
        // then width, then height added last without a further multiply.
        int h = (hash + (reason == null ? 0 : reason.hashCode())) * 31;
        h = StringUtils.hashCombineInt(this.width, h, 31);
        return Integer.hashCode(this.height) + h;
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("ScraperImageValidation(isValid=");
        sb.append(this.isValid);
        sb.append(", failureReason=");
        sb.append(this.failureReason);
        sb.append(", width=");
        // The width, the height, its label and the closing parenthesis go to
        // StringBuilderUtils.appendIntsStrings, whose returned String is the result.
        return StringBuilderUtils.appendIntsStrings(this.width, this.height, ", height=", ")", sb);
    }
}
