/*
 * Callback that takes a DiscordFriend and forwards it, together with eighteen captured values
 * (lists, UI state, a text node, a selection callback and mutable state holders), to
 * ScreenUtils.handleFriendClick, then returns Unit. Its fields are final and set once in the
 * constructor, so each call passes the same holder objects.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

import java.util.List;

public final class FriendItemsBinder implements Function1 {
    public final List friends;
    public final List onlineFriends;
    public final List pendingFriendIds;
    public final DiscordUiState uiState;
    public final TextFieldNode textNode;
    public final Function1 onFriendSelected;
    public final MutableState selectedFriendId;
    public final MutableState expandedState;
    public final MutableIntState scrollIndex;
    public final MutableIntState scrollOffset;
    public final MutableIntState pageIndex;
    public final MutableIntState pageCount;
    public final MutableState hasMore;
    public final MutableState isLoading;
    public final MutableState errorState;
    public final List sections;
    public final MutableState pendingState;
    public final MutableState activeState;

    /**
     * Arguments are stored in the same order handleFriendClick later receives them, with the
     * clicked friend appended last. Reordering parameters here means reordering that call.
     */
    public FriendItemsBinder(List friends, List onlineFriends, List pendingFriendIds, DiscordUiState uiState, TextFieldNode textNode, Function1 onFriendSelected, MutableState selectedFriendId, MutableState expandedState, MutableIntState scrollIndex, MutableIntState scrollOffset, MutableIntState pageIndex, MutableIntState pageCount, MutableState hasMore, MutableState isLoading, MutableState errorState, List sections, MutableState pendingState, MutableState activeState) {
        this.friends = friends;
        this.onlineFriends = onlineFriends;
        this.pendingFriendIds = pendingFriendIds;
        this.uiState = uiState;
        this.textNode = textNode;
        this.onFriendSelected = onFriendSelected;
        this.selectedFriendId = selectedFriendId;
        this.expandedState = expandedState;
        this.scrollIndex = scrollIndex;
        this.scrollOffset = scrollOffset;
        this.pageIndex = pageIndex;
        this.pageCount = pageCount;
        this.hasMore = hasMore;
        this.isLoading = isLoading;
        this.errorState = errorState;
        this.sections = sections;
        this.pendingState = pendingState;
        this.activeState = activeState;
    }

    @Override
    public final Object invoke(Object o) {
        DiscordFriend friend = (DiscordFriend) o;
        // A null argument throws NullPointerException here, before anything is forwarded. A
        // non-DiscordFriend argument fails earlier, at the cast.
        friend.getClass();
        // The mutable holders are passed by reference, so any changes handleFriendClick makes to
        // them are visible to every other holder of the same objects.
        ScreenUtils.handleFriendClick(this.friends, this.onlineFriends, this.pendingFriendIds, this.uiState, this.textNode,
            this.onFriendSelected, this.selectedFriendId, this.expandedState, this.scrollIndex,
            this.scrollOffset, this.pageIndex, this.pageCount, this.hasMore, this.isLoading,
            this.errorState, this.sections, this.pendingState, this.activeState, friend);
        return Unit.INSTANCE;
    }
}
