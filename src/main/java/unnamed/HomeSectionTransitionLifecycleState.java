/*
 * Immutable snapshot of a home-section transition. It holds the requested, current and target
 * sections, whether the transition is running or settling, and the request epoch it belongs to.
 * Two predicates read these fields to answer whether the user is heading back to Home and whether
 * nothing is in motion. Equality, hashing and the string form cover all six fields.
 */
package unnamed;

public final class HomeSectionTransitionLifecycleState {
    public final int requestEpoch;
    public final HomeSection requestedSection;
    public final HomeSection currentSection;
    public final HomeSection targetSection;
    public final boolean isRunning;
    public final boolean isSettling;

    public HomeSectionTransitionLifecycleState(int requestEpoch, HomeSection requestedSection, HomeSection currentSection, HomeSection targetSection, boolean isRunning, boolean isSettling) {
        this.requestEpoch = requestEpoch;
        this.requestedSection = requestedSection;
        this.currentSection = currentSection;
        this.targetSection = targetSection;
        this.isRunning = isRunning;
        this.isSettling = isSettling;
    }

    /**
     * True only when Home was requested and something is still away from Home or moving. For
     * example, requested=Home, current=Home, target=Home, isRunning=false gives false even if
     * isSettling is true, because settling is not checked here.
     */
    public final boolean isReturningHome() {
        return this.requestedSection == HomeSection.Home && (this.currentSection != HomeSection.Home || this.targetSection != HomeSection.Home || this.isRunning);
    }

    /**
     * Needs both flags clear, so a transition that has stopped running but is still settling does
     * not count as idle.
     */
    public final boolean isIdle() {
        return !this.isRunning && !this.isSettling;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeSectionTransitionLifecycleState)) {
            return false;
        }
        HomeSectionTransitionLifecycleState homeSectionTransitionLifecycleState = (HomeSectionTransitionLifecycleState) obj;
        // Sections are compared by reference with ==, so null sections compare equal to null
        // without throwing.
        return this.requestEpoch == homeSectionTransitionLifecycleState.requestEpoch && this.requestedSection == homeSectionTransitionLifecycleState.requestedSection && this.currentSection == homeSectionTransitionLifecycleState.currentSection && this.targetSection == homeSectionTransitionLifecycleState.targetSection && this.isRunning == homeSectionTransitionLifecycleState.isRunning && this.isSettling == homeSectionTransitionLifecycleState.isSettling;
    }

    @Override
    public final int hashCode() {
        // Folds requestEpoch, then the three sections, in declaration order with factor 31, passes
        // the running flag through HashCombiner.combine and then adds the settling flag's hash.
        // Unlike equals, this throws NullPointerException if any section is null.
        return HashCombiner.combine((((Integer.hashCode(this.requestEpoch) * 31 + this.requestedSection.hashCode()) * 31 + this.currentSection.hashCode()) * 31 + this.targetSection.hashCode()) * 31, 31, this.isRunning) + Boolean.hashCode(this.isSettling);
    }

    @Override
    public final String toString() {
        return "HomeSectionTransitionLifecycleState(requestEpoch=" + this.requestEpoch + ", requestedSection=" + this.requestedSection + ", currentSection=" + this.currentSection + ", targetSection=" + this.targetSection + ", isRunning=" + this.isRunning + ", isSettling=" + this.isSettling + ")";
    }
}
