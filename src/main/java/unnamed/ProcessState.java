/*
 * Immutable snapshot of eighteen values, from placement fields to per-display package and restore
 * fields, display-mode override, swap and media-interaction fields. Changes are made by building a
 * new instance, usually through copy, which takes a replacement for every field plus a bitmask
 * choosing which fields to keep from the old snapshot. equals and hashCode cover all eighteen
 * fields, so two snapshots built from the same values compare equal and hash alike.
 */
package unnamed;

public final class ProcessState {
    public final boolean systemSecondaryHomeEnabled;
    public final boolean thorMode;
    /**
     * The one field that must be non-null: copy checks it, and hashCode calls its hashCode with no
     * null test.
     */
    public final Placement desiredPlacement;
    /**
     * The internal and external fields below are independent and each may be null; equals compares
     * them with Equality.areEqual, and hashCode counts null as 0.
     */
    public final String currentTopPkgInternal;
    public final String currentTopPkgExternal;
    /**
     * Stored as given; equality depends on ComponentInfo.equals, reached through
     * Equality.areEqual.
     */
    public final ComponentInfo pendingRestoreInternal;
    public final ComponentInfo pendingRestoreExternal;
    public final Placement baselinePlacement;
    /**
     * Compared by reference in equals, as is thorDisplayModeOverrideOwner.
     */
    public final DisplayType lastHomePressedDisplay;
    /**
     * The only field that defaults to true in the one-argument constructor.
     */
    public final boolean usingPresentationExternal;
    public final boolean keepAliveRunning;
    /**
     * Plain int, paired with a nullable Integer override and the DisplayType recorded as its
     * owner; a null override and a null owner are both allowed.
     */
    public final int thorDisplayModeBase;
    public final Integer thorDisplayModeOverride;
    public final DisplayType thorDisplayModeOverrideOwner;
    public final boolean temporarySwapActive;
    /**
     * Plain int carried from snapshot to snapshot; nothing here changes it, so a new value must be
     * passed to copy.
     */
    public final int swapEpoch;
    public final Placement swapReturnPlacement;
    /**
     * Nullable, and last in every ordering: constructor, copy bit 0x20000, equals, hashCode and
     * toString.
     */
    public final MediaInteraction mediaOnlyInteraction;

    public ProcessState(boolean systemSecondaryHomeEnabled, boolean thorMode, Placement desiredPlacement, String currentTopPkgInternal, String currentTopPkgExternal, ComponentInfo pendingRestoreInternal, ComponentInfo pendingRestoreExternal, Placement baselinePlacement, DisplayType lastHomePressedDisplay, boolean usingPresentationExternal, boolean keepAliveRunning, int thorDisplayModeBase, Integer thorDisplayModeOverride, DisplayType thorDisplayModeOverrideOwner, boolean temporarySwapActive, int swapEpoch, Placement swapReturnPlacement, MediaInteraction mediaOnlyInteraction) {
        this.systemSecondaryHomeEnabled = systemSecondaryHomeEnabled;
        this.thorMode = thorMode;
        this.desiredPlacement = desiredPlacement;
        this.currentTopPkgInternal = currentTopPkgInternal;
        this.currentTopPkgExternal = currentTopPkgExternal;
        this.pendingRestoreInternal = pendingRestoreInternal;
        this.pendingRestoreExternal = pendingRestoreExternal;
        this.baselinePlacement = baselinePlacement;
        this.lastHomePressedDisplay = lastHomePressedDisplay;
        this.usingPresentationExternal = usingPresentationExternal;
        this.keepAliveRunning = keepAliveRunning;
        this.thorDisplayModeBase = thorDisplayModeBase;
        this.thorDisplayModeOverride = thorDisplayModeOverride;
        this.thorDisplayModeOverrideOwner = thorDisplayModeOverrideOwner;
        this.temporarySwapActive = temporarySwapActive;
        this.swapEpoch = swapEpoch;
        this.swapReturnPlacement = swapReturnPlacement;
        this.mediaOnlyInteraction = mediaOnlyInteraction;
    }

    /**
     * Starts from desiredPlacement alone: usingPresentationExternal is true, all other booleans
     * are false, both ints are 0 and every reference is null.
     */
    public ProcessState(Placement desiredPlacement) {
        this(false, false, desiredPlacement, null, null, null, null, null, null, true, false, 0, null, null, false, 0, null, null);
    }

    // Each set bit in mask keeps the corresponding value of state instead of the argument.
    public static ProcessState copy(ProcessState state, boolean systemSecondaryHomeEnabled, boolean thorMode, Placement desiredPlacement, String currentTopPkgInternal, String currentTopPkgExternal, ComponentInfo pendingRestoreInternal, ComponentInfo pendingRestoreExternal, Placement baselinePlacement, DisplayType lastHomePressedDisplay, boolean usingPresentationExternal, boolean keepAliveRunning, int thorDisplayModeBase, Integer thorDisplayModeOverride, DisplayType thorDisplayModeOverrideOwner, boolean temporarySwapActive, int swapEpoch, Placement swapReturnPlacement, MediaInteraction mediaOnlyInteraction, int mask) {
        // Worked case: mask 0x8004 keeps desiredPlacement (bit 4) and swapEpoch (bit 0x8000) from
        // state and takes the other sixteen values from the arguments, while mask 0x3FFFF keeps
        // all eighteen.
        systemSecondaryHomeEnabled = (mask & 1) != 0 ? state.systemSecondaryHomeEnabled : systemSecondaryHomeEnabled;
        thorMode = (mask & 2) != 0 ? state.thorMode : thorMode;
        desiredPlacement = (mask & 4) != 0 ? state.desiredPlacement : desiredPlacement;
        currentTopPkgInternal = (mask & 8) != 0 ? state.currentTopPkgInternal : currentTopPkgInternal;
        currentTopPkgExternal = (mask & 0x10) != 0 ? state.currentTopPkgExternal : currentTopPkgExternal;
        pendingRestoreInternal = (mask & 0x20) != 0 ? state.pendingRestoreInternal : pendingRestoreInternal;
        pendingRestoreExternal = (mask & 0x40) != 0 ? state.pendingRestoreExternal : pendingRestoreExternal;
        baselinePlacement = (mask & 0x80) != 0 ? state.baselinePlacement : baselinePlacement;
        lastHomePressedDisplay = (mask & 0x100) != 0 ? state.lastHomePressedDisplay : lastHomePressedDisplay;
        usingPresentationExternal = (mask & 0x200) != 0 ? state.usingPresentationExternal : usingPresentationExternal;
        keepAliveRunning = (mask & 0x400) != 0 ? state.keepAliveRunning : keepAliveRunning;
        thorDisplayModeBase = (mask & 0x800) != 0 ? state.thorDisplayModeBase : thorDisplayModeBase;
        thorDisplayModeOverride = (mask & 0x1000) != 0 ? state.thorDisplayModeOverride : thorDisplayModeOverride;
        thorDisplayModeOverrideOwner = (mask & 0x2000) != 0 ? state.thorDisplayModeOverrideOwner : thorDisplayModeOverrideOwner;
        temporarySwapActive = (mask & 0x4000) != 0 ? state.temporarySwapActive : temporarySwapActive;
        swapEpoch = (mask & 0x8000) != 0 ? state.swapEpoch : swapEpoch;
        swapReturnPlacement = (mask & 0x10000) != 0 ? state.swapReturnPlacement : swapReturnPlacement;
        mediaOnlyInteraction = (mask & 0x20000) != 0 ? state.mediaOnlyInteraction : mediaOnlyInteraction;
        // The null checks run after the mask is applied. A null desiredPlacement argument is
        // therefore accepted when bit 4 keeps state's non-null value, and is rejected with
        // NullPointerException otherwise.
        state.getClass();
        desiredPlacement.getClass();
        // Returns a fresh instance even when nothing differs, and state itself is not modified.
        return new ProcessState(systemSecondaryHomeEnabled, thorMode, desiredPlacement, currentTopPkgInternal, currentTopPkgExternal, pendingRestoreInternal, pendingRestoreExternal, baselinePlacement, lastHomePressedDisplay, usingPresentationExternal, keepAliveRunning, thorDisplayModeBase, thorDisplayModeOverride, thorDisplayModeOverrideOwner, temporarySwapActive, swapEpoch, swapReturnPlacement, mediaOnlyInteraction);
    }

    public final boolean getSystemSecondaryHomeEnabled() {
        return this.systemSecondaryHomeEnabled;
    }

    public final boolean getUsingPresentationExternal() {
        return this.usingPresentationExternal;
    }

    public final boolean getKeepAliveRunning() {
        return this.keepAliveRunning;
    }

    public final int getThorDisplayModeBase() {
        return this.thorDisplayModeBase;
    }

    public final Integer getThorDisplayModeOverride() {
        return this.thorDisplayModeOverride;
    }

    public final DisplayType getThorDisplayModeOverrideOwner() {
        return this.thorDisplayModeOverrideOwner;
    }

    public final boolean getTemporarySwapActive() {
        return this.temporarySwapActive;
    }

    public final int getSwapEpoch() {
        return this.swapEpoch;
    }

    public final Placement getSwapReturnPlacement() {
        return this.swapReturnPlacement;
    }

    public final MediaInteraction getMediaOnlyInteraction() {
        return this.mediaOnlyInteraction;
    }

    public final boolean getThorMode() {
        return this.thorMode;
    }

    public final Placement getDesiredPlacement() {
        return this.desiredPlacement;
    }

    public final String getCurrentTopPkgInternal() {
        return this.currentTopPkgInternal;
    }

    public final String getCurrentTopPkgExternal() {
        return this.currentTopPkgExternal;
    }

    public final ComponentInfo getPendingRestoreInternal() {
        return this.pendingRestoreInternal;
    }

    public final ComponentInfo getPendingRestoreExternal() {
        return this.pendingRestoreExternal;
    }

    public final Placement getBaselinePlacement() {
        return this.baselinePlacement;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        // Uses instanceof and then compares booleans and ints by value, DisplayType fields by
        // reference, and all other references through Equality.areEqual.
        ProcessState that = other instanceof ProcessState ? (ProcessState) other : null;
        return that != null && this.systemSecondaryHomeEnabled == that.systemSecondaryHomeEnabled && this.thorMode == that.thorMode && Equality.areEqual(this.desiredPlacement, that.desiredPlacement) && Equality.areEqual(this.currentTopPkgInternal, that.currentTopPkgInternal) && Equality.areEqual(this.currentTopPkgExternal, that.currentTopPkgExternal) && Equality.areEqual(this.pendingRestoreInternal, that.pendingRestoreInternal) && Equality.areEqual(this.pendingRestoreExternal, that.pendingRestoreExternal) && Equality.areEqual(this.baselinePlacement, that.baselinePlacement) && this.lastHomePressedDisplay == that.lastHomePressedDisplay && this.usingPresentationExternal == that.usingPresentationExternal && this.keepAliveRunning == that.keepAliveRunning && this.thorDisplayModeBase == that.thorDisplayModeBase && Equality.areEqual(this.thorDisplayModeOverride, that.thorDisplayModeOverride) && this.thorDisplayModeOverrideOwner == that.thorDisplayModeOverrideOwner && this.temporarySwapActive == that.temporarySwapActive && this.swapEpoch == that.swapEpoch && Equality.areEqual(this.swapReturnPlacement, that.swapReturnPlacement) && Equality.areEqual(this.mediaOnlyInteraction, that.mediaOnlyInteraction);
    }

    @Override
    public final int hashCode() {
        // A multiplier-31 chain over all eighteen fields in declaration order, with 0 for each
        // null reference. desiredPlacement is the exception and is hashed directly.
        int result = Boolean.hashCode(this.systemSecondaryHomeEnabled);
        int result2 = (((result * 31) + Boolean.hashCode(this.thorMode)) * 31) + this.desiredPlacement.hashCode();
        String str = this.currentTopPkgInternal;
        int iHashCode = (result2 * 31) + (str == null ? 0 : str.hashCode());
        String str2 = this.currentTopPkgExternal;
        int iHashCode2 = (iHashCode * 31) + (str2 == null ? 0 : str2.hashCode());
        ComponentInfo componentInfo = this.pendingRestoreInternal;
        int iHashCode3 = (iHashCode2 * 31) + (componentInfo == null ? 0 : componentInfo.hashCode());
        ComponentInfo componentInfo2 = this.pendingRestoreExternal;
        int iHashCode4 = (iHashCode3 * 31) + (componentInfo2 == null ? 0 : componentInfo2.hashCode());
        Placement placement = this.baselinePlacement;
        int iHashCode5 = (iHashCode4 * 31) + (placement == null ? 0 : placement.hashCode());
        DisplayType displayType = this.lastHomePressedDisplay;
        int iHashCode6 = ((((((iHashCode5 * 31) + (displayType == null ? 0 : displayType.hashCode())) * 31) + Boolean.hashCode(this.usingPresentationExternal)) * 31) + Boolean.hashCode(this.keepAliveRunning)) * 31;
        int result3 = this.thorDisplayModeBase;
        int iHashCode7 = (((iHashCode6 + Integer.hashCode(result3)) * 31) + (this.thorDisplayModeOverride == null ? 0 : this.thorDisplayModeOverride.hashCode())) * 31;
        DisplayType displayType2 = this.thorDisplayModeOverrideOwner;
        int iHashCode8 = (((((iHashCode7 + (displayType2 == null ? 0 : displayType2.hashCode())) * 31) + Boolean.hashCode(this.temporarySwapActive)) * 31) + Integer.hashCode(this.swapEpoch)) * 31;
        Placement placement2 = this.swapReturnPlacement;
        int iHashCode9 = (iHashCode8 + (placement2 == null ? 0 : placement2.hashCode())) * 31;
        MediaInteraction mediaInteraction = this.mediaOnlyInteraction;
        return iHashCode9 + (mediaInteraction != null ? mediaInteraction.hashCode() : 0);
    }

    @Override
    public final String toString() {
        return "ProcessState(systemSecondaryHomeEnabled=" + this.systemSecondaryHomeEnabled + ", thorMode=" + this.thorMode + ", desiredPlacement=" + this.desiredPlacement + ", currentTopPkgInternal=" + this.currentTopPkgInternal + ", currentTopPkgExternal=" + this.currentTopPkgExternal + ", pendingRestoreInternal=" + this.pendingRestoreInternal + ", pendingRestoreExternal=" + this.pendingRestoreExternal + ", baselinePlacement=" + this.baselinePlacement + ", lastHomePressedDisplay=" + this.lastHomePressedDisplay + ", usingPresentationExternal=" + this.usingPresentationExternal + ", keepAliveRunning=" + this.keepAliveRunning + ", thorDisplayModeBase=" + this.thorDisplayModeBase + ", thorDisplayModeOverride=" + this.thorDisplayModeOverride + ", thorDisplayModeOverrideOwner=" + this.thorDisplayModeOverrideOwner + ", temporarySwapActive=" + this.temporarySwapActive + ", swapEpoch=" + this.swapEpoch + ", swapReturnPlacement=" + this.swapReturnPlacement + ", mediaOnlyInteraction=" + this.mediaOnlyInteraction + ')';
    }
}
