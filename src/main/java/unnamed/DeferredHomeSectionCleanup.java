/*
 * Holds one deferred cleanup request as plain values: a request epoch, a source and a target
 * HomeSection, and the clearQuickAccessRomBrowserState flag. toString, hashCode and equals all
 * cover the same four fields, so two instances built from equal inputs compare equal and hash
 * alike.
 */
package unnamed;

public final class DeferredHomeSectionCleanup {
    public final int requestEpoch;
    public final HomeSection sourceSection;
    public final HomeSection targetSection;
    public final boolean clearQuickAccessRomBrowserState;

    public DeferredHomeSectionCleanup(int requestEpoch, HomeSection sourceSection, HomeSection targetSection, boolean clearQuickAccessRomBrowserState) {
        this.requestEpoch = requestEpoch;
        this.sourceSection = sourceSection;
        this.targetSection = targetSection;
        this.clearQuickAccessRomBrowserState = clearQuickAccessRomBrowserState;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("DeferredHomeSectionCleanup(requestEpoch=");
        sb.append(this.requestEpoch);
        sb.append(", sourceSection=");
        sb.append(this.sourceSection);
        sb.append(", targetSection=");
        sb.append(this.targetSection);
        sb.append(", clearQuickAccessRomBrowserState=");
        sb.append(this.clearQuickAccessRomBrowserState);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public int hashCode() {
        // Combines the fields in declaration order as ((epoch * 31 + source) * 31 + target) * 31 +
        // flag. Both sections must be non-null, or this throws NullPointerException.
        int i = Integer.hashCode(this.requestEpoch);
        return Boolean.hashCode(this.clearQuickAccessRomBrowserState) + ((this.targetSection.hashCode() + ((this.sourceSection.hashCode() + (i * 31)) * 31)) * 31);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof DeferredHomeSectionCleanup) {
                DeferredHomeSectionCleanup cleanup = (DeferredHomeSectionCleanup) other;
                // Sections are compared with ==, so two cleanups are equal only when they hold the
                // same section objects, not merely equal ones.
                if (this.requestEpoch != cleanup.requestEpoch || this.sourceSection != cleanup.sourceSection || this.targetSection != cleanup.targetSection || this.clearQuickAccessRomBrowserState != cleanup.clearQuickAccessRomBrowserState) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }
}
