/*
 * Renders one row of a friends list inside a composable lazy list, choosing among three row
 * layouts by kind. Each call casts its raw arguments and works out dirty bits for the item and
 * index. It then either skips the group or looks up the friend at that position and builds the
 * row. The row's click actions are remembered per composition slot and rebuilt only when the
 * actions object, the friend or, for kinds other than 0, the position changes. listState and
 * callbacks must match the types each branch casts to, or a ClassCastException is thrown.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

import java.util.List;

public final class FriendRowContent2 implements ItemRenderer2 {
   /**
    * Kind 0 draws a favourites-sidebar row, kind 1 a sidebar friend row, and any other value a
    * main friends-list row.
    */
   public final int kind;
   public final List friends;
   /**
    * Typed Object because its real type depends on kind. Kinds 0 and 1 expect
    * FriendsPanelSidebarViewState and FriendsSidebarActions. Other kinds expect
    * FriendsListViewState and FriendsListActions.
    */
   public final Object listState;
   public final Object callbacks;

   /**
    * Arguments come in a different order from the fields, with friends last.
    */
   public FriendRowContent2(int kind, Object listState, Object callbacks, List friends) {
      this.kind = kind;
      this.friends = friends;
      this.listState = listState;
      this.callbacks = callbacks;
   }

   @Override
   public Object renderItem(Object item, Object index, Object composer, Object changedFlags) {
      int kind = this.kind;
      UnitResult result = UnitResult.INSTANCE;
      List friends = this.friends;
      Object callbacks = this.callbacks;
      Object listState = this.listState;
      EmptyMarker empty = CompositionDefaults.EMPTY;
      switch (kind) {
         case 0: {
            ListItem listItem = (ListItem)item;
            int position = ((Number)index).intValue();
            ComposeContext context = (ComposeContext)composer;
            int flags = ((Number)changedFlags).intValue();
            FriendsSidebarActions actions = (FriendsSidebarActions)callbacks;
            // Change flags: bits 1-2 track the item, bits 4-5 track the index.
            int dirty;
            // When the caller gives no item state, ask the context: 4 means the item changed, 2
            // means it did not. Example: flags 0, item unchanged, index changed gives dirty = 2 |
            // 32 = 34.
            if ((flags & 6) == 0) {
               dirty = flags | (context.changed(listItem) ? 4 : 2);
            } else {
               dirty = flags;
            }

            // Index state is filled in the same way, as 32 for changed or 16 for unchanged, only
            // when the caller left those bits clear.
            if ((flags & 48) == 0) {
               dirty |= context.changedInt(position) ? 32 : 16;
            }

            // The second argument is false only when dirty has bits 2, 16 and 128 set and bit 1
            // clear. For example, 34 & 147 = 2 is not 146, so the row is composed. Bit 128 can
            // only come from the caller's flags.
            if (context.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
               // Position must be a valid index into friends, or List.get throws.
               DiscordFriend friend = (DiscordFriend)friends.get(position);
               // Each branch opens its group with its own key and closes it before returning. The
               // skip path instead calls skipToGroupEnd.
               context.startReplaceableGroup(-1800090023);
               FriendsPanelSidebarViewState viewState = (FriendsPanelSidebarViewState)listState;
               // A favourite is focused only when focus is in the favourites zone and the focused
               // id equals this friend's id.
               boolean focused = viewState.focusedZone == FriendFilter.SidebarFavorites && RuntimeChecks.areEqual(viewState.focusedFavoriteId, friend.getId());
               boolean primaryChanged = context.changed(actions) | context.changed(friend);
               // Two remembered slots are read in a fixed order, primary then secondary. A fresh
               // FavoriteFriendAction is stored whenever the actions or friend changed or the slot
               // still holds the empty marker.
               Object primaryAction = context.rememberedValue();
               if (primaryChanged || primaryAction == empty) {
                  primaryAction = new FavoriteFriendAction(actions, friend, 0);
                  context.updateRememberedValue(primaryAction);
               }

               ActionCallback onPrimary = (ActionCallback)primaryAction;
               boolean secondaryChanged = context.changed(actions) | context.changed(friend);
               Object secondaryAction = context.rememberedValue();
               if (secondaryChanged || secondaryAction == empty) {
                  secondaryAction = new FavoriteFriendAction(actions, friend, 1);
                  context.updateRememberedValue(secondaryAction);
               }

               // Favourite rows always pass pinned as true, with change flags 48 and 0.
               ColorUtils.sidebarFriendRow(friend, true, focused, onPrimary, (ActionCallback)secondaryAction, context, 48, 0);
               context.endReplaceableGroup(false);
            } else {
               context.skipToGroupEnd();
            }

            return result;
         }
         case 1: {
            ListItem listItem = (ListItem)item;
            int position = ((Number)index).intValue();
            ComposeContext context = (ComposeContext)composer;
            int flags = ((Number)changedFlags).intValue();
            FriendsSidebarActions actions = (FriendsSidebarActions)callbacks;
            FriendsPanelSidebarViewState viewState = (FriendsPanelSidebarViewState)listState;
            int dirty;
            if ((flags & 6) == 0) {
               dirty = flags | (context.changed(listItem) ? 4 : 2);
            } else {
               dirty = flags;
            }

            if ((flags & 48) == 0) {
               dirty |= context.changedInt(position) ? 32 : 16;
            }

            if (context.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
               DiscordFriend friend = (DiscordFriend)friends.get(position);
               context.startReplaceableGroup(-418745343);
               boolean pinned = viewState.pinnedFriendIds.contains(friend.getId());
               // Sidebar friends are matched for focus by list position rather than by id, unlike
               // favourites.
               boolean focused = viewState.focusedZone == FriendFilter.SidebarFriends && position == viewState.focusedFriendIndex;
               // The position term treats dirty & 112 as follows. If it is 0, then 0 ^ 48 = 48 >
               // 32, so changedInt is asked. If it is 32, then (dirty & 48) == 32 marks the
               // position as changed. If it is 16, the position counts as unchanged.
               boolean actionChanged = context.changed(actions) | (((dirty & 112) ^ 48) > 32 && context.changedInt(position) || (dirty & 48) == 32)
                     | context.changed(friend);
               Object selectAction = context.rememberedValue();
               if (actionChanged || selectAction == empty) {
                  selectAction = new SidebarFriendAction(actions, position, friend, 1);
                  context.updateRememberedValue(selectAction);
               }

               // Only one remembered action is built here. The primary handler is passed as null.
               ColorUtils.sidebarFriendRow(friend, pinned, focused, null, (ActionCallback)selectAction, context, 0, 8);
               context.endReplaceableGroup(false);
            } else {
               context.skipToGroupEnd();
            }

            return result;
         }
         default: {
            ListItem listItem = (ListItem)item;
            int position = ((Number)index).intValue();
            ComposeContext context = (ComposeContext)composer;
            int flags = ((Number)changedFlags).intValue();
            FriendsListViewState viewState = (FriendsListViewState)listState;
            FriendsListActions actions = (FriendsListActions)callbacks;
            int dirty;
            if ((flags & 6) == 0) {
               dirty = flags | (context.changed(listItem) ? 4 : 2);
            } else {
               dirty = flags;
            }

            if ((flags & 48) == 0) {
               dirty |= context.changedInt(position) ? 32 : 16;
            }

            if (context.shouldExecute(dirty & 1, (dirty & 147) != 146)) {
               DiscordFriend friend = (DiscordFriend)friends.get(position);
               context.startReplaceableGroup(-1034716557);
               boolean pinned = viewState.pinnedFriendIds.contains(friend.getId());
               boolean focused = viewState.focusedZone == FriendFilter.FriendsList && position == viewState.focusedFriendIndex;
               boolean actionsChanged = context.changed(actions);
               // Computed once and reused by both action checks below, so the primary and
               // secondary actions are rebuilt under the same position rule.
               int indexFlags = (dirty & 112) ^ 48;
               boolean primaryChanged = actionsChanged | (indexFlags > 32 && context.changedInt(position) || (dirty & 48) == 32) | context.changed(friend);
               Object primaryAction = context.rememberedValue();
               if (primaryChanged || primaryAction == empty) {
                  // Both list actions capture actions, position and friend, and differ only in
                  // mode: 0 for primary, 1 for secondary.
                  primaryAction = new FriendListAction(actions, position, friend, 0);
                  context.updateRememberedValue(primaryAction);
               }

               ActionCallback onPrimary = (ActionCallback)primaryAction;
               boolean secondaryChanged = context.changed(actions) | (indexFlags > 32 && context.changedInt(position) || (dirty & 48) == 32) | context.changed(friend);
               Object secondaryAction = context.rememberedValue();
               if (secondaryChanged || secondaryAction == empty) {
                  secondaryAction = new FriendListAction(actions, position, friend, 1);
                  context.updateRememberedValue(secondaryAction);
               }

               ColorUtils.friendListRow(null, friend, pinned, focused, onPrimary, (ActionCallback)secondaryAction, context, 0);
               context.endReplaceableGroup(false);
            } else {
               context.skipToGroupEnd();
            }

            return result;
         }
      }
   }
}
