/*
 * Value object pairing an optional HomeSection with a flag that allows warm-up while deferred;
 * equality and hashing use both fields.
 */
package unnamed;

public final class HomeSectionWarmupPolicy {
    public final HomeSection allowedSection;
    public final boolean allowWarmupWhileDeferred;

    public HomeSectionWarmupPolicy(HomeSection allowedSection, boolean allowWarmupWhileDeferred) {
        this.allowedSection = allowedSection;
        this.allowWarmupWhileDeferred = allowWarmupWhileDeferred;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSectionWarmupPolicy)) {
            return false;
        }
        HomeSectionWarmupPolicy homeSectionWarmupPolicy = (HomeSectionWarmupPolicy) obj;
        // Sections are compared by reference with ==, so equal policies must hold the same
        // HomeSection instance, or both hold null.
        return this.allowedSection == homeSectionWarmupPolicy.allowedSection && this.allowWarmupWhileDeferred == homeSectionWarmupPolicy.allowWarmupWhileDeferred;
    }

    public final int hashCode() {
        HomeSection homeSection = this.allowedSection;
        // A null section hashes as 0, consistent with equals treating two null sections as equal;
        // the boolean's hash is added to 31 times that value.
        return Boolean.hashCode(this.allowWarmupWhileDeferred) + ((homeSection == null ? 0 : homeSection.hashCode()) * 31);
    }

    public final String toString() {
        return "HomeSectionWarmupPolicy(allowedSection=" + this.allowedSection + ", allowWarmupWhileDeferred=" + this.allowWarmupWhileDeferred + ")";
    }
}
