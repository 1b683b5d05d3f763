/*
 * Moves focus one step back inside a two-section panel, choosing the callback from the current
 * section, the focused item and the captured indices and lists. Section ordinal 0 covers the
 * best-friends and search items, and ordinal 1 covers favorites, friends and the chat area. Any
 * other ordinal ends in CoroutineErrors.unexpectedState with a null result. Each step decrements
 * an index when it is above zero and otherwise jumps to a neighbouring item through
 * onSelectSection or onComposerMove. Items with no case leave focus unchanged, and every path
 * except the unexpected one returns gq8.a.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

import java.util.Iterator;
import java.util.List;

public final class SidebarFocusHandler implements Action
{
    /**
     * Only its ordinal is read: 0 and 1 are handled, and any other value is treated as an
     * unexpected state.
     */
    public final PanelState section;
    public final ChatTab item;
    /**
     * Position indices; each branch steps back from values above 0 and leaves the list when the
     * index is 0.
     */
    public final int searchIndex;
    public final int favoriteIndex;
    public final int friendsIndex;
    public final int chatIndex;
    public final List favorites;
    public final List friends;
    public final List bestFriends;
    public final List messages;
    public final wr2 onSelectSection;
    public final wr2 onSearchMove;
    public final wr2 onFriendMove;
    public final wr2 onFavoriteMove;
    public final wr2 onChatMove;
    public final wr2 onComposerMove;
    
    public SidebarFocusHandler(final PanelState section, final ChatTab item, final int searchIndex, final int favoriteIndex, final int friendsIndex, final int chatIndex, final List favorites, final List friends, final List bestFriends, final List messages, final wr2 onSelectSection, final wr2 onSearchMove, final wr2 onFriendMove, final wr2 onFavoriteMove, final wr2 onChatMove, final wr2 onComposerMove) {
        this.section = section;
        this.item = item;
        this.searchIndex = searchIndex;
        this.favoriteIndex = favoriteIndex;
        this.friendsIndex = friendsIndex;
        this.chatIndex = chatIndex;
        this.favorites = favorites;
        this.friends = friends;
        this.bestFriends = bestFriends;
        this.messages = messages;
        this.onSelectSection = onSelectSection;
        this.onSearchMove = onSearchMove;
        this.onFriendMove = onFriendMove;
        this.onFavoriteMove = onFavoriteMove;
        this.onChatMove = onChatMove;
        this.onComposerMove = onComposerMove;
    }
    
    @Override
    public final Object invoke() {
        // Every captured reference used below is null-checked first, so a null fails before any
        // callback runs.
        final PanelState section = this.section;
        section.getClass();
        final ChatTab item = this.item;
        item.getClass();
        final wr2 onSelectSection = this.onSelectSection;
        onSelectSection.getClass();
        final wr2 onSearchMove = this.onSearchMove;
        onSearchMove.getClass();
        final wr2 onFriendMove = this.onFriendMove;
        onFriendMove.getClass();
        final wr2 onFavoriteMove = this.onFavoriteMove;
        onFavoriteMove.getClass();
        final wr2 onChatMove = this.onChatMove;
        onChatMove.getClass();
        final wr2 onComposerMove = this.onComposerMove;
        onComposerMove.getClass();
        final int ordinal = section.ordinal();
        if (ordinal == 0) {
            final int ordinal2 = item.ordinal();
            // Item ordinals 3 and 4 move to BestFriends only when that list is non-empty;
            // otherwise nothing happens.
            if (ordinal2 == 3 || ordinal2 == 4) {
                if (this.bestFriends.isEmpty() ^ true) {
                    onSelectSection.b(ChatTab.BestFriends);
                }
            }
            else if (ordinal2 == 5) {
                final int searchIndex = this.searchIndex;
                // searchIndex 3 gives onSearchMove(2), while 0 selects ChatTab.Search.
                if (searchIndex > 0) {
                    onSearchMove.b(searchIndex - 1);
                }
                else {
                    onSelectSection.b(ChatTab.Search);
                }
            }
        }
        else if (ordinal != 1) {
            CoroutineErrors.unexpectedState();
            return null;
        }
        else {
            final int ordinal3 = item.ordinal();
            final ChatTab favoritesCluster = ChatTab.SidebarFavoritesCluster;
            final ChatTab chatRefresh = ChatTab.ChatRefresh;
            final List favorites = this.favorites;
            final List friends = this.friends;
            switch (ordinal3) {
                case 7: {
                    // Find the friend matching the focused favorite, then move to the one before it
                    final Iterator iterator = friends.iterator();
                    // n ends as the index of the first friend whose id ye4.p matches against the
                    // favorite's id, or -1 when none matches.
                    int n = 0;
                    while (true) {
                        if (!iterator.hasNext()) {
                            n = -1;
                            break;
                        }
                        final String id = ((DiscordFriend)iterator.next()).getId();
                        // The favorite at favoriteIndex is looked up again on every iteration;
                        // when ys0.D0 yields null, the friend id is compared with null.
                        final DiscordFriend discordFriend = (DiscordFriend)ys0.D0(this.favoriteIndex, (List)favorites);
                        if (ye4.p(id, (discordFriend != null) ? discordFriend.getId() : null)) {
                            break;
                        }
                        ++n;
                    }
                    // A match at 2 moves to the friend at 1; a match at 0, or no match at all
                    // (-1), selects SidebarFavoritesCluster.
                    if (n > 0) {
                        onFriendMove.b(((DiscordFriend)friends.get(n - 1)).getId());
                        break;
                    }
                    onSelectSection.b(favoritesCluster);
                    break;
                }
                case 8: {
                    // friendsIndex above 0 steps back through onFavoriteMove. At 0, focus passes
                    // to the friend ys0.J0 takes from friends, or to the favorites cluster when
                    // friends is empty and favorites is not; with both lists empty nothing
                    // changes.
                    final int friendsIndex = this.friendsIndex;
                    if (friendsIndex > 0) {
                        onFavoriteMove.b(friendsIndex - 1);
                        break;
                    }
                    if (!friends.isEmpty()) {
                        onFriendMove.b(((DiscordFriend)ys0.J0((List)friends)).getId());
                        break;
                    }
                    if (!favorites.isEmpty()) {
                        onSelectSection.b(favoritesCluster);
                        break;
                    }
                    break;
                }
                case 10: {
                    // chatIndex 5 gives onChatMove(4); at 0, focus goes to ChatRefresh.
                    final int chatIndex = this.chatIndex;
                    if (chatIndex > 0) {
                        onChatMove.b(chatIndex - 1);
                        break;
                    }
                    onComposerMove.b(chatRefresh);
                    break;
                }
                case 11: {
                    final List messages = this.messages;
                    // With 4 messages, onChatMove gets 3 before onComposerMove selects
                    // ChatMessages, so the index is set before the item is selected. With no
                    // messages, focus goes to ChatRefresh.
                    if (messages.isEmpty() ^ true) {
                        onChatMove.b(messages.size() - 1);
                        onComposerMove.b(ChatTab.ChatMessages);
                        break;
                    }
                    onComposerMove.b(chatRefresh);
                    break;
                }
                case 12: {
                    // Item ordinal 12 always moves to ChatComposer, whatever the indices.
                    onComposerMove.b(ChatTab.ChatComposer);
                    break;
                }
            }
        }
        return gq8.a;
    }
}
