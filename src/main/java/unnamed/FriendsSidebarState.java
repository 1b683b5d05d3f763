/*
 * Runs a one-pass correction of sidebar state. q builds a fresh copy through w, carrying every
 * captured value and the given continuation, then calls z on it. z first emits each of five index
 * values to its matching flow, after passing it to gk2.D with 0 and its list's last index. It then
 * picks a reset or a section correction from expanded, sidebarMode, pinnedItems and
 * selectedFriend. At most one of the four branches runs, and the chat-mode branch may change
 * nothing.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

import java.util.List;

public final class FriendsSidebarState extends m58 implements ks2 {
    public final wr2 $chatFlow;
    public final wr2 $chatState;
    public final ur2 $collapseAction;
    public final wr2 $composerState;
    public final int $favoritesCount;
    public final wr2 $favoritesFlow;
    public final List $favoriteItems;
    public final wr2 $filterFlow;
    public final int $friendsCount;
    public final wr2 $friendsFlow;
    public final List $friendItems;
    public final wr2 $listState;
    public final int $bestCount;
    public final wr2 $bestFlow;
    public final List $bestItems;
    public final PanelTab $sidebarMode;
    public final int $searchCount;
    public final wr2 $searchFlow;
    public final List $searchItems;
    public final List $pinnedItems;
    public final int $recentCount;
    public final wr2 $recentFlow;
    public final List $recentItems;
    public final FriendFilter $selectedSection;
    public final boolean $expanded;
    public final List $visibleSections;
    public final DiscordFriend $selectedFriend;
    public final wr2 $sectionState;
    public final ur2 $sectionResolver;
    public final FriendFilter $fallbackSection;
    public final ur2 $expandAction;

    public FriendsSidebarState(wr2 favoritesFlow, int favoritesCount, List favoriteItems, wr2 friendsFlow, int friendsCount, List friendItems, wr2 bestFlow, int bestCount, List bestItems, wr2 searchFlow, int searchCount, List searchItems, wr2 recentFlow, int recentCount, List recentItems, boolean expanded, wr2 sectionState, wr2 chatState, wr2 composerState, wr2 listState, PanelTab sidebarMode, List pinnedItems, DiscordFriend selectedFriend, FriendFilter selectedSection, List visibleSections, FriendFilter fallbackSection, ur2 sectionResolver, ur2 collapseAction, ur2 expandAction, wr2 chatFlow, wr2 filterFlow, p91 continuation) {
        super(2, continuation);
        this.$favoritesFlow = favoritesFlow;
        this.$favoritesCount = favoritesCount;
        this.$favoriteItems = favoriteItems;
        this.$friendsFlow = friendsFlow;
        this.$friendsCount = friendsCount;
        this.$friendItems = friendItems;
        this.$bestFlow = bestFlow;
        this.$bestCount = bestCount;
        this.$bestItems = bestItems;
        this.$searchFlow = searchFlow;
        this.$searchCount = searchCount;
        this.$searchItems = searchItems;
        this.$recentFlow = recentFlow;
        this.$recentCount = recentCount;
        this.$recentItems = recentItems;
        this.$expanded = expanded;
        this.$sectionState = sectionState;
        this.$chatState = chatState;
        this.$composerState = composerState;
        this.$listState = listState;
        this.$sidebarMode = sidebarMode;
        this.$pinnedItems = pinnedItems;
        this.$selectedFriend = selectedFriend;
        this.$selectedSection = selectedSection;
        this.$visibleSections = visibleSections;
        this.$fallbackSection = fallbackSection;
        this.$sectionResolver = sectionResolver;
        this.$collapseAction = collapseAction;
        this.$expandAction = expandAction;
        this.$chatFlow = chatFlow;
        this.$filterFlow = filterFlow;
    }

    @Override
    public final Object q(Object scopeArg, Object continuationArg) {
        nb1 scope = (nb1) scopeArg;
        FriendsSidebarState state = (FriendsSidebarState) w((p91) continuationArg, scope);
        gq8 unit = gq8.a;
        state.z(unit);
        return unit;
    }

    @Override
    public final p91 w(p91 continuation, Object value) {
        // The copy shares every captured reference and differs only in its continuation, so z on
        // the copy reads the same lists and flows as this instance.
        return new FriendsSidebarState(this.$favoritesFlow, this.$favoritesCount, this.$favoriteItems, this.$friendsFlow, this.$friendsCount, this.$friendItems, this.$bestFlow, this.$bestCount, this.$bestItems, this.$searchFlow, this.$searchCount, this.$searchItems, this.$recentFlow, this.$recentCount, this.$recentItems, this.$expanded, this.$sectionState, this.$chatState, this.$composerState, this.$listState, this.$sidebarMode, this.$pinnedItems, this.$selectedFriend, this.$selectedSection, this.$visibleSections, this.$fallbackSection, this.$sectionResolver, this.$collapseAction, this.$expandAction, this.$chatFlow, this.$filterFlow, continuation);
    }

    @Override
    public final Object z(Object result) {
        kl2.R(result);
        // list through list5 are also read by the section checks below, so they must keep
        // referring to the same captured lists.
        List list = this.$favoriteItems;
        // The upper bound is the list's last index, or 0 for an empty list: five favorites give 4,
        // and none give 0. The same pattern repeats for friends, best, search and recent.
        CommonUtils.emit(gk2.D(this.$favoritesCount, 0, list.size() + (-1) < 0 ? 0 : list.size() - 1), this.$favoritesFlow);
        List list2 = this.$friendItems;
        CommonUtils.emit(gk2.D(this.$friendsCount, 0, list2.size() + (-1) < 0 ? 0 : list2.size() - 1), this.$friendsFlow);
        List list3 = this.$bestItems;
        CommonUtils.emit(gk2.D(this.$bestCount, 0, list3.size() + (-1) < 0 ? 0 : list3.size() - 1), this.$bestFlow);
        List list4 = this.$searchItems;
        CommonUtils.emit(gk2.D(this.$searchCount, 0, list4.size() + (-1) < 0 ? 0 : list4.size() - 1), this.$searchFlow);
        List list5 = this.$recentItems;
        CommonUtils.emit(gk2.D(this.$recentCount, 0, list5.size() + (-1) < 0 ? 0 : list5.size() - 1), this.$recentFlow);
        // When the sidebar is not expanded, all four states are reset together, to
        // PanelTab.Expanded, FriendFilter.Connect, null and false.
        if (!this.$expanded) {
            this.$sectionState.b(PanelTab.Expanded);
            this.$chatState.b(FriendFilter.Connect);
            this.$composerState.b(null);
            this.$listState.b(Boolean.FALSE);
        } else if (this.$sidebarMode != PanelTab.Chat) {
            // Outside chat mode the selected section is kept unless a check, tried in order,
            // replaces it. Connect or FriendsCapsule go to sectionResolver. BestFriends with no
            // favoriteItems becomes Search. FriendsList with no friendItems becomes BestFriends,
            // or Search when favoriteItems is also empty. The three sidebar sections, or a true
            // result from filterFlow, go to sectionResolver. For example, FriendsList with empty
            // friendItems and two favorites yields BestFriends.
            FriendFilter friendFilter = this.$selectedSection;
            // filterFlow.b is only called when every earlier check fails. Its result is unboxed,
            // so a null result would throw.
            FriendFilter friendFilter2 = (friendFilter == FriendFilter.Connect || friendFilter == FriendFilter.FriendsCapsule) ? (FriendFilter) this.$sectionResolver.a() : (friendFilter == FriendFilter.BestFriends && list.isEmpty()) ? FriendFilter.Search : (friendFilter == FriendFilter.FriendsList && list2.isEmpty()) ? list.isEmpty() ? FriendFilter.Search : FriendFilter.BestFriends : (friendFilter == FriendFilter.SidebarFavoritesCluster || friendFilter == FriendFilter.SidebarFavorites || friendFilter == FriendFilter.SidebarFriends || (Boolean) this.$filterFlow.b(friendFilter)) ? (FriendFilter) this.$sectionResolver.a() : this.$selectedSection;
            this.$chatState.b(friendFilter2);
        } else if (!this.$pinnedItems.isEmpty() && this.$selectedFriend != null) {
            FriendFilter friendFilter3 = this.$selectedSection;
            FriendFilter friendFilter4 = FriendFilter.BestFriends;
            if (friendFilter3 == friendFilter4 || friendFilter3 == FriendFilter.Search || friendFilter3 == FriendFilter.Refresh || friendFilter3 == FriendFilter.FriendsList || friendFilter3 == FriendFilter.Connect || friendFilter3 == FriendFilter.FriendsCapsule) {
                this.$chatFlow.b(this.$fallbackSection);
            } else if (friendFilter3 == FriendFilter.SidebarFriends && list4.isEmpty()) {
                this.$expandAction.a();
            } else if (friendFilter3 == FriendFilter.SidebarFavorites && this.$visibleSections.isEmpty()) {
                this.$expandAction.a();
            } else if (friendFilter3 == FriendFilter.SidebarFavoritesCluster && list3.isEmpty()) {
                this.$expandAction.a();
            } else if (friendFilter3 == FriendFilter.ChatMessages && this.$recentItems.isEmpty()) {
                this.$chatFlow.b(FriendFilter.ChatComposer);
            }
        } else {
            // Chat mode without pinned items, or without a selected friend, resets to
            // PanelTab.Expanded and asks sectionResolver for a section. It then sets listState to
            // false before running collapseAction.
            this.$sectionState.b(PanelTab.Expanded);
            this.$chatState.b(this.$sectionResolver.a());
            this.$listState.b(Boolean.FALSE);
            this.$collapseAction.a();
        }
        return gq8.a;
    }
}
