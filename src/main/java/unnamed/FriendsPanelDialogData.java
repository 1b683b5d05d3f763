/*
 * Immutable snapshot of the friends panel: pinned ids, sorted and grouped friend lists, visible
 * messages, and connection and loading flags. The constructor rejects null collections. equals,
 * hashCode and toString all handle the fields in constructor order, starting with pinnedFriendIds,
 * not in the order the fields are declared.
 */
package unnamed;

import java.util.List;
import java.util.Set;

public final class FriendsPanelDialogData {
    /**
     * Declared first, but equals, hashCode and toString handle it last among the collections.
     */
    public final List visibleMessages;
    public final List allBestFriends;
    public final List allListFriends;
    public final List overviewBestFriends;
    public final List overviewListFriends;
    public final Set pinnedFriendIds;
    public final List sortedFriends;
    /**
     * isConnected and isLoadingFriends both take part in equality, so a change in either flag
     * gives an unequal snapshot.
     */
    public final boolean isConnected;
    public final boolean isLoadingFriends;

    public FriendsPanelDialogData(Set pinnedFriendIds, List sortedFriends, List allBestFriends, List allListFriends, List overviewBestFriends, List overviewListFriends, List visibleMessages, boolean isConnected, boolean isLoadingFriends) {
        // Each getClass call throws NullPointerException on a null collection before any field is
        // set; the booleans need no check.
        pinnedFriendIds.getClass();
        sortedFriends.getClass();
        allBestFriends.getClass();
        allListFriends.getClass();
        overviewBestFriends.getClass();
        overviewListFriends.getClass();
        visibleMessages.getClass();
        this.pinnedFriendIds = pinnedFriendIds;
        this.sortedFriends = sortedFriends;
        this.allBestFriends = allBestFriends;
        this.allListFriends = allListFriends;
        this.overviewBestFriends = overviewBestFriends;
        this.overviewListFriends = overviewListFriends;
        this.visibleMessages = visibleMessages;
        this.isConnected = isConnected;
        this.isLoadingFriends = isLoadingFriends;
    }

    public final List getAllBestFriends() {
        return this.allBestFriends;
    }

    public final List getAllListFriends() {
        return this.allListFriends;
    }

    public final List getOverviewBestFriends() {
        return this.overviewBestFriends;
    }

    public final List getOverviewListFriends() {
        return this.overviewListFriends;
    }

    public final Set getPinnedFriendIds() {
        return this.pinnedFriendIds;
    }

    public final List getSortedFriends() {
        return this.sortedFriends;
    }

    public final List getVisibleMessages() {
        return this.visibleMessages;
    }

    public final boolean isConnected() {
        return this.isConnected;
    }

    public final boolean isLoadingFriends() {
        return this.isLoadingFriends;
    }

    @Override
    public final boolean equals(Object other) {
        // Fields are compared one by one, and the first mismatch returns false. Collections are
        // compared through ye4.p and booleans with ==.
        if (this == other) {
            return true;
        } else if (!(other instanceof FriendsPanelDialogData)) {
            return false;
        } else {
            FriendsPanelDialogData data = (FriendsPanelDialogData)other;
            if (!ye4.p(this.pinnedFriendIds, data.pinnedFriendIds)) {
                return false;
            } else if (!ye4.p(this.sortedFriends, data.sortedFriends)) {
                return false;
            } else if (!ye4.p(this.allBestFriends, data.allBestFriends)) {
                return false;
            } else if (!ye4.p(this.allListFriends, data.allListFriends)) {
                return false;
            } else if (!ye4.p(this.overviewBestFriends, data.overviewBestFriends)) {
                return false;
            } else if (!ye4.p(this.overviewListFriends, data.overviewListFriends)) {
                return false;
            } else if (!ye4.p(this.visibleMessages, data.visibleMessages)) {
                return false;
            } else if (this.isConnected != data.isConnected) {
                return false;
            } else {
                return this.isLoadingFriends == data.isLoadingFriends;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Starts from pinnedFriendIds' hash times 31, then folds in each list through
        // HashCombiner.combineList with multiplier 31, in the same order equals checks them.
        int result = this.pinnedFriendIds.hashCode() * 31;
        result = HashCombiner.combineList(sortedFriends, result, 31);
        result = HashCombiner.combineList(allBestFriends, result, 31);
        result = HashCombiner.combineList(allListFriends, result, 31);
        result = HashCombiner.combineList(overviewBestFriends, result, 31);
        result = HashCombiner.combineList(overviewListFriends, result, 31);
        result = HashCombiner.combineList(visibleMessages, result, 31);
        result = HashCombiner.combineBoolean(result, 31, isConnected);
        // isLoadingFriends is added last with no further multiply. Boolean.hashCode gives 1231 for
        // true and 1237 for false, so the two loading states differ by 6.
        return result + Boolean.hashCode(this.isLoadingFriends);
    }

    @Override
    public final String toString() {
        StringBuilder sb = new StringBuilder("FriendsPanelDialogData(pinnedFriendIds=");
        sb.append(pinnedFriendIds);
        sb.append(", sortedFriends=");
        sb.append(sortedFriends);
        sb.append(", allBestFriends=");
        // The label for allBestFriends is appended before this call, and the call takes the
        // following labels and list values. Reordering the fields means changing these label
        // arguments together.
        CommonUtils.appendListPair(", allListFriends=", ", overviewBestFriends=", sb, allBestFriends, allListFriends);
        CommonUtils.appendListPair(", overviewListFriends=", ", visibleMessages=", sb, overviewBestFriends, overviewListFriends);
        sb.append(visibleMessages);
        sb.append(", isConnected=");
        sb.append(isConnected);
        sb.append(", isLoadingFriends=");
        // isLoadingFriends and the closing ")" are handed to StringFormat.appendClose, and its
        // result is returned as the text.
        return StringFormat.appendClose(sb, isLoadingFriends, ")");
    }
}
