/*
 * Immutable snapshot of home dashboard layout state. It holds a resolved quick-access viewport, a
 * base orientation, five placement and item lists, an optional Wii SU layout with its content
 * padding, and a count of reserved page columns. The constructor requires every reference argument
 * except the layout to be non-null. equals and hashCode cover all ten fields, and the layout is
 * handled as nullable in both.
 */
package unnamed;

import java.util.List;

public final class HomeDashboardModeState {
    public final QuickAccessViewport resolvedQuickAccessViewport;
    public final Orientation2 basePlacementOrientation;
    public final List fallbackBaseDashboardPlacements;
    public final List persistedBaseDashboardPlacements;
    public final List activeBaseDashboardPlacements;
    public final List dashboardPlacements;
    public final List orderedDashboardItems;
    public final WiiSuDashboardLayout wiiSuLayout;
    public final ColorRef wiiSuContentPadding;
    /**
     * A plain int, so there is no null check; equals compares it numerically.
     */
    public final int wiiSuReservedPageColumns;

    public HomeDashboardModeState(QuickAccessViewport quickAccessViewport, Orientation2 orientation2, List list, List list2, List list3, List list4, List list5, WiiSuDashboardLayout wiiSuDashboardLayout, ColorRef colorRef, int i) {
        // getClass() throws NullPointerException for a null receiver, so each such call rejects a
        // null argument before any field is assigned.
        quickAccessViewport.getClass();
        orientation2.getClass();
        list.getClass();
        list2.getClass();
        list3.getClass();
        list4.getClass();
        list5.getClass();
        colorRef.getClass();
        this.resolvedQuickAccessViewport = quickAccessViewport;
        this.basePlacementOrientation = orientation2;
        this.fallbackBaseDashboardPlacements = list;
        this.persistedBaseDashboardPlacements = list2;
        this.activeBaseDashboardPlacements = list3;
        this.dashboardPlacements = list4;
        this.orderedDashboardItems = list5;
        // The layout is the only reference argument without a check, so it alone may be null.
        this.wiiSuLayout = wiiSuDashboardLayout;
        this.wiiSuContentPadding = colorRef;
        this.wiiSuReservedPageColumns = i;
    }

    public final Orientation2 getBasePlacementOrientation() {
        return this.basePlacementOrientation;
    }

    public final List getDashboardPlacements() {
        return this.dashboardPlacements;
    }

    public final List getOrderedDashboardItems() {
        return this.orderedDashboardItems;
    }

    public final List getPersistedBaseDashboardPlacements() {
        return this.persistedBaseDashboardPlacements;
    }

    public final QuickAccessViewport getResolvedQuickAccessViewport() {
        return this.resolvedQuickAccessViewport;
    }

    public final ColorRef getWiiSuContentPadding() {
        return this.wiiSuContentPadding;
    }

    public final WiiSuDashboardLayout getWiiSuLayout() {
        return this.wiiSuLayout;
    }

    public final int getWiiSuReservedPageColumns() {
        return this.wiiSuReservedPageColumns;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HomeDashboardModeState)) {
            return false;
        }
        HomeDashboardModeState homeDashboardModeState = (HomeDashboardModeState) obj;
        // The orientation is compared by reference, so states match only with the same
        // Orientation2 instance; the other references go through ObjectEquality.areEqual.
        return ObjectEquality.areEqual(this.resolvedQuickAccessViewport, homeDashboardModeState.resolvedQuickAccessViewport) && this.basePlacementOrientation == homeDashboardModeState.basePlacementOrientation && ObjectEquality.areEqual(this.fallbackBaseDashboardPlacements, homeDashboardModeState.fallbackBaseDashboardPlacements) && ObjectEquality.areEqual(this.persistedBaseDashboardPlacements, homeDashboardModeState.persistedBaseDashboardPlacements) && ObjectEquality.areEqual(this.activeBaseDashboardPlacements, homeDashboardModeState.activeBaseDashboardPlacements) && ObjectEquality.areEqual(this.dashboardPlacements, homeDashboardModeState.dashboardPlacements) && ObjectEquality.areEqual(this.orderedDashboardItems, homeDashboardModeState.orderedDashboardItems) && ObjectEquality.areEqual(this.wiiSuLayout, homeDashboardModeState.wiiSuLayout) && ObjectEquality.areEqual(this.wiiSuContentPadding, homeDashboardModeState.wiiSuContentPadding) && this.wiiSuReservedPageColumns == homeDashboardModeState.wiiSuReservedPageColumns;
    }

    public final int hashCode() {
        // Seeds with viewport hash * 31 + orientation hash, times 31, then folds in the lists in
        // order: fallback, persisted, active, dashboard, ordered.
        int hash = HashUtil.addListHash(this.orderedDashboardItems, HashUtil.addListHash(this.dashboardPlacements, HashUtil.addListHash(this.activeBaseDashboardPlacements, HashUtil.addListHash(this.persistedBaseDashboardPlacements, HashUtil.addListHash(this.fallbackBaseDashboardPlacements, (this.basePlacementOrientation.hashCode() + (this.resolvedQuickAccessViewport.hashCode() * 31)) * 31, 31), 31), 31), 31), 31);
        WiiSuDashboardLayout wiiSuDashboardLayout = this.wiiSuLayout;
        // Continues as ((hash + layoutHash) * 31 + paddingHash) * 31 + columns, with a null layout
        // contributing 0. For example, with hash H, no layout, padding hash P and 4 columns, the
        // result is (H * 31 + P) * 31 + 4, wrapping on int overflow.
        return Integer.hashCode(this.wiiSuReservedPageColumns) + ((this.wiiSuContentPadding.hashCode() + ((hash + (wiiSuDashboardLayout == null ? 0 : wiiSuDashboardLayout.hashCode())) * 31)) * 31);
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder("HomeDashboardModeState(resolvedQuickAccessViewport=");
        sb.append(this.resolvedQuickAccessViewport);
        sb.append(", basePlacementOrientation=");
        sb.append(this.basePlacementOrientation);
        sb.append(", fallbackBaseDashboardPlacements=");
        // Each helper call is given the labels of the fields that follow, so after both calls the
        // builder ends with the orderedDashboardItems label, ready for its value.
        CommonUtils.appendListPair(", persistedBaseDashboardPlacements=", ", activeBaseDashboardPlacements=", sb, this.fallbackBaseDashboardPlacements, this.persistedBaseDashboardPlacements);
        CommonUtils.appendListPair(", dashboardPlacements=", ", orderedDashboardItems=", sb, this.activeBaseDashboardPlacements, this.dashboardPlacements);
        sb.append(this.orderedDashboardItems);
        sb.append(", wiiSuLayout=");
        sb.append(this.wiiSuLayout);
        sb.append(", wiiSuContentPadding=");
        sb.append(this.wiiSuContentPadding);
        sb.append(", wiiSuReservedPageColumns=");
        sb.append(this.wiiSuReservedPageColumns);
        sb.append(")");
        return sb.toString();
    }
}
