/*
 * Holds a snapshot of the friends sidebar: best friends, the visible subset, the friend list, a
 * loading flag, pinned ids, the focused zone, favourite and index, and a list state. It provides
 * value equality, a hash that agrees with it, and a readable string.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class FriendsPanelSidebarViewState {
    public final List bestFriends;
    public final List visibleBestFriends;
    public final List friends;
    public final boolean isLoadingFriends;
    public final Set pinnedFriendIds;
    public final ChatTab focusedZone;
    public final String focusedFavoriteId;
    public final int focusedFriendIndex;
    public final GridLayoutState listState;

    public FriendsPanelSidebarViewState(List bestFriends, List visibleBestFriends, List friends, boolean isLoadingFriends, Set pinnedFriendIds, ChatTab focusedZone, String focusedFavoriteId, int focusedFriendIndex, GridLayoutState listState) {
        this.bestFriends = bestFriends;
        this.visibleBestFriends = visibleBestFriends;
        this.friends = friends;
        this.isLoadingFriends = isLoadingFriends;
        this.pinnedFriendIds = pinnedFriendIds;
        this.focusedZone = focusedZone;
        this.focusedFavoriteId = focusedFavoriteId;
        this.focusedFriendIndex = focusedFriendIndex;
        this.listState = listState;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof FriendsPanelSidebarViewState)) {
            return false;
        } else {
            FriendsPanelSidebarViewState that = (FriendsPanelSidebarViewState) other;
            // The three lists are compared with their own equals, so they must not be null here.
            // pinnedFriendIds and focusedFavoriteId go through RuntimeHelpers.areEqual instead.
            if (!this.bestFriends.equals(that.bestFriends)) {
                return false;
            } else if (!this.visibleBestFriends.equals(that.visibleBestFriends)) {
                return false;
            } else if (!this.friends.equals(that.friends)) {
                return false;
            } else if (this.isLoadingFriends != that.isLoadingFriends) {
                return false;
            } else if (!RuntimeHelpers.areEqual(this.pinnedFriendIds, that.pinnedFriendIds)) {
                return false;
            } else if (this.focusedZone != that.focusedZone) {
                return false;
            } else if (!RuntimeHelpers.areEqual(this.focusedFavoriteId, that.focusedFavoriteId)) {
                return false;
            } else if (this.focusedFriendIndex != that.focusedFriendIndex) {
                return false;
            } else {
                // listState is compared by reference, so two snapshots holding distinct list state
                // objects are unequal even if those objects hold the same values.
                return this.listState == that.listState;
            }
        }
    }

    @Override
    public final int hashCode() {
        // The hash starts from bestFriends and folds in the remaining fields in the order equals
        // checks them, passing 31 as the multiplier at each step.
        int result = this.bestFriends.hashCode() * 31;
        result = CommonUtils.combineHash(this.visibleBestFriends, result, 31);
        result = HashCombiner.combineHash(CommonUtils.combineBoolean(CommonUtils.combineHash(this.friends, result, 31), 31, this.isLoadingFriends), 31, this.pinnedFriendIds);
        result = (this.focusedZone.hashCode() + result) * 31;
        String favoriteId = this.focusedFavoriteId;
        int favoriteHash;
        if (favoriteId == null) {
            // A null favourite id contributes 0, so it hashes the same as an id whose hashCode is
            // 0.
            favoriteHash = 0;
        } else {
            favoriteHash = favoriteId.hashCode();
        }
        result = (result + favoriteHash) * 31;
        result = ArgChecks.combineInt(this.focusedFriendIndex, result, 31);
        // Equal snapshots share the same listState object, so adding its hashCode keeps their
        // hashes equal.
        return this.listState.hashCode() + result;
    }

    @Override
    public final String toString() {
        // Output reads FriendsPanelSidebarViewState(bestFriends=..., ..., listState=...), with the
        // fields in declaration order.
        StringBuilder builder = new StringBuilder("FriendsPanelSidebarViewState(bestFriends=");
        builder.append(this.bestFriends).append(", visibleBestFriends=").append(this.visibleBestFriends).append(", friends=").append(this.friends).append(", isLoadingFriends=").append(this.isLoadingFriends).append(", pinnedFriendIds=").append(this.pinnedFriendIds).append(", focusedZone=").append(this.focusedZone).append(", focusedFavoriteId=");
        BuilderHelper.appendField(this.focusedFriendIndex, this.focusedFavoriteId, ", focusedFriendIndex=", ", listState=", builder);
        return builder.append(this.listState).append(")").toString();
    }
}
