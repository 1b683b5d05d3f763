/*
 * Immutable value of four independent flags, home and detail each paired with primary and
 * external, compared, hashed and printed field by field.
 */
package unnamed;

public final class HomeArrangement {
    public final boolean homeOnPrimary;
    public final boolean homeOnExternal;
    public final boolean detailOnPrimary;
    public final boolean detailOnExternal;

    public HomeArrangement(boolean homeOnPrimary, boolean homeOnExternal, boolean detailOnPrimary, boolean detailOnExternal) {
        this.homeOnPrimary = homeOnPrimary;
        this.homeOnExternal = homeOnExternal;
        this.detailOnPrimary = detailOnPrimary;
        this.detailOnExternal = detailOnExternal;
    }

    public final boolean getDetailOnExternal() {
        return this.detailOnExternal;
    }

    public final boolean getDetailOnPrimary() {
        return this.detailOnPrimary;
    }

    public final boolean getHomeOnExternal() {
        return this.homeOnExternal;
    }

    public final boolean getHomeOnPrimary() {
        return this.homeOnPrimary;
    }

    /**
     * Two arrangements are equal only when all four flags match; the checks stop at the first
     * mismatch, in declaration order.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else {
            if (!(other instanceof HomeArrangement)) {
                return false;
            } else {
                HomeArrangement homeArrangement = (HomeArrangement) other;
                if (this.homeOnPrimary != homeArrangement.homeOnPrimary) {
                    return false;
                } else if (this.homeOnExternal != homeArrangement.homeOnExternal) {
                    return false;
                } else if (this.detailOnPrimary != homeArrangement.detailOnPrimary) {
                    return false;
                } else {
                    return this.detailOnExternal == homeArrangement.detailOnExternal;
                }
            }
        }
    }

    /**
     * Combines the flags with multiplier 31 in declaration order, so the same number of true
     * values in different fields hashes differently. Boolean.hashCode gives 1231 for true and 1237
     * for false, which makes the all-false hash 38079808.
     */
    @Override
    public final int hashCode() {
        int result = 31 * Boolean.hashCode(this.homeOnPrimary);
        result = (result + Boolean.hashCode(this.homeOnExternal)) * 31;
        result = (result + Boolean.hashCode(this.detailOnPrimary)) * 31;
        return result + Boolean.hashCode(this.detailOnExternal);
    }

    @Override
    public final String toString() {
        return "HomeArrangement(homeOnPrimary=" + this.homeOnPrimary + ", homeOnExternal=" + this.homeOnExternal + ", detailOnPrimary=" + this.detailOnPrimary + ", detailOnExternal=" + this.detailOnExternal + ")";
    }
}
