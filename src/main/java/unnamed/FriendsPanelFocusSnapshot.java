/*
 * Immutable value recording which panel mode and filter zone have focus, plus the focused index in
 * each of five lists. All seven fields take part in equals, hashCode and toString, so two
 * snapshots built from the same values are equal and hash alike.
 */
package unnamed;

import java.util.Objects;

public final class FriendsPanelFocusSnapshot {
    public final int focusedBestFriendIndex;
    public final int focusedChatMessageIndex;
    public final int focusedFavoriteIndex;
    public final int focusedOverviewFriendIndex;
    public final int focusedSidebarFriendIndex;
    public final FriendFilter focusedZone;
    public final PanelState panelMode;

    public FriendsPanelFocusSnapshot(PanelState panelMode, FriendFilter focusedZone, int focusedBestFriendIndex, int focusedOverviewFriendIndex, int focusedFavoriteIndex, int focusedSidebarFriendIndex, int focusedChatMessageIndex) {
        // Mode and zone must be non-null, while the five indices are stored unchecked, so negative
        // or out-of-range values are kept as given.
        Objects.requireNonNull(panelMode);
        Objects.requireNonNull(focusedZone);
        this.panelMode = panelMode;
        this.focusedZone = focusedZone;
        this.focusedBestFriendIndex = focusedBestFriendIndex;
        this.focusedOverviewFriendIndex = focusedOverviewFriendIndex;
        this.focusedFavoriteIndex = focusedFavoriteIndex;
        this.focusedSidebarFriendIndex = focusedSidebarFriendIndex;
        this.focusedChatMessageIndex = focusedChatMessageIndex;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof FriendsPanelFocusSnapshot)) {
            return false;
        }
        FriendsPanelFocusSnapshot friendsPanelFocusSnapshot = (FriendsPanelFocusSnapshot) obj;
        // Mode and zone are compared by reference and the indices by value; any single difference
        // makes the snapshots unequal.
        if (this.panelMode != friendsPanelFocusSnapshot.panelMode || this.focusedZone != friendsPanelFocusSnapshot.focusedZone || this.focusedBestFriendIndex != friendsPanelFocusSnapshot.focusedBestFriendIndex || this.focusedOverviewFriendIndex != friendsPanelFocusSnapshot.focusedOverviewFriendIndex || this.focusedFavoriteIndex != friendsPanelFocusSnapshot.focusedFavoriteIndex || this.focusedSidebarFriendIndex != friendsPanelFocusSnapshot.focusedSidebarFriendIndex || this.focusedChatMessageIndex != friendsPanelFocusSnapshot.focusedChatMessageIndex) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // The hash starts from panelMode's hash times 31 plus focusedZone's hash, times 31. Each
        // index is then folded in through DataClassHelpers.combineInt in field order, and
        // focusedChatMessageIndex's hash is added last with no further multiply.
        return Integer.hashCode(this.focusedChatMessageIndex) + DataClassHelpers.combineInt(this.focusedSidebarFriendIndex, DataClassHelpers.combineInt(this.focusedFavoriteIndex, DataClassHelpers.combineInt(this.focusedOverviewFriendIndex, DataClassHelpers.combineInt(this.focusedBestFriendIndex, (this.focusedZone.hashCode() + (this.panelMode.hashCode() * 31)) * 31, 31), 31), 31), 31);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FriendsPanelFocusSnapshot(panelMode=");
        sb.append(this.panelMode);
        sb.append(", focusedZone=");
        sb.append(this.focusedZone);
        sb.append(", focusedBestFriendIndex=");
        // Each appendIntPair call writes one index, the next label, a second index and the
        // following label, so the text reads "FriendsPanelFocusSnapshot(panelMode=…,
        // focusedZone=…, focusedBestFriendIndex=1, focusedOverviewFriendIndex=2, …,
        // focusedChatMessageIndex=5)".
        RecordHelpers.appendIntPair(this.focusedBestFriendIndex, this.focusedOverviewFriendIndex, ", focusedOverviewFriendIndex=", ", focusedFavoriteIndex=", sb);
        RecordHelpers.appendIntPair(this.focusedFavoriteIndex, this.focusedSidebarFriendIndex, ", focusedSidebarFriendIndex=", ", focusedChatMessageIndex=", sb);
        // The final index is written followed by the closing parenthesis.
        return StringBuilderUtils.appendIntAndClose(sb, this.focusedChatMessageIndex, ")");
    }
}
