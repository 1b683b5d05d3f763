/*
 * Immutable value describing how the home screen should render a section transition. It holds the
 * active section, flags for a persistent panel, section-root rasterization and an active home
 * transition, and optional peer and foreground sections. equals, hashCode and toString all use all
 * six fields, so models with the same fields compare equal and hash alike.
 */
package unnamed;

public final class HomeSectionTransitionRenderModel {
    public final HomeSection activeSection;
    public final boolean homeTransitionActive;
    public final HomeSection homeTransitionPeerSection;
    public final boolean persistentPanelActive;
    public final boolean usesSectionRootRasterization;

    /**
     * Parameter order differs from field order: persistentPanelActive and
     * usesSectionRootRasterization come before homeTransitionActive, and foregroundSection comes
     * last. Positional callers must follow this signature.
     */
    public HomeSectionTransitionRenderModel(HomeSection activeSection, boolean persistentPanelActive, boolean usesSectionRootRasterization, boolean homeTransitionActive, HomeSection homeTransitionPeerSection, HomeSection foregroundSection) {
        this.activeSection = activeSection;
        this.persistentPanelActive = persistentPanelActive;
        this.usesSectionRootRasterization = usesSectionRootRasterization;
        this.homeTransitionActive = homeTransitionActive;
        this.homeTransitionPeerSection = homeTransitionPeerSection;
        this.foregroundSection = foregroundSection;
    }

    /**
     * This field has no getter, so callers read it directly.
     */
    public final HomeSection foregroundSection;

    public final HomeSection getActiveSection() {
        return this.activeSection;
    }

    public final boolean getHomeTransitionActive() {
        return this.homeTransitionActive;
    }

    public final HomeSection getHomeTransitionPeerSection() {
        return this.homeTransitionPeerSection;
    }

    public final boolean getPersistentPanelActive() {
        return this.persistentPanelActive;
    }

    public final boolean getUsesSectionRootRasterization() {
        return this.usesSectionRootRasterization;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSectionTransitionRenderModel)) {
            return false;
        }
        HomeSectionTransitionRenderModel other = (HomeSectionTransitionRenderModel) obj;
        // Sections are compared by identity with ==, not with equals.
        return this.activeSection == other.activeSection && this.persistentPanelActive == other.persistentPanelActive && this.usesSectionRootRasterization == other.usesSectionRootRasterization && this.homeTransitionActive == other.homeTransitionActive && this.homeTransitionPeerSection == other.homeTransitionPeerSection && this.foregroundSection == other.foregroundSection;
    }

    @Override
    public final int hashCode() {
        // activeSection is hashed with no null check, so it must be non-null. The peer and
        // foreground sections may be null, and then they add 0.
        int hashCode = ObjectHelpers.mixBoolean(ObjectHelpers.mixBoolean(ObjectHelpers.mixBoolean(this.activeSection.hashCode() * 31, 31, this.persistentPanelActive), 31, this.usesSectionRootRasterization), 31, this.homeTransitionActive);
        HomeSection peerSection = this.homeTransitionPeerSection;
        int hashCode2 = (hashCode + (peerSection == null ? 0 : peerSection.hashCode())) * 31;
        HomeSection foreground = this.foregroundSection;
        return hashCode2 + (foreground != null ? foreground.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("HomeSectionTransitionRenderModel(activeSection=");
        builder.append(this.activeSection);
        builder.append(", persistentPanelActive=");
        builder.append(this.persistentPanelActive);
        builder.append(", usesSectionRootRasterization=");
        // The helper writes the rasterization flag, the homeTransitionActive label and value, and
        // then the peer-section label. That leaves the builder ready for the peer section appended
        // next.
        ObjectHelpers.appendBooleans(", homeTransitionActive=", ", homeTransitionPeerSection=", builder, this.usesSectionRootRasterization, this.homeTransitionActive);
        return builder.append(this.homeTransitionPeerSection).append(", foregroundSection=").append(this.foregroundSection).append(")").toString();
    }
}
