/*
 * Renders one row of a friend list for a composer. It picks the friend by index and draws either a
 * card row through FriendRows.v or a plain row through FriendRows.c. Incoming flag bits are
 * completed from the composer before the code decides whether to render or skip. In the plain
 * layout, the two click callbacks are kept in composer slots and are rebuilt only when their
 * inputs are flagged or the slot holds ComposerDefaults.a.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

import java.util.List;

public final class FriendListContent2 implements ItemRenderer2 {
  public final List friends;
  public final boolean cardLayout;
  public final int cardStyle;
  public final boolean hasFocus;
  public final int focusedIndex;
  public final Function1 onFriendEvent;
  public final Function1 onPrimaryAction;
  public final Function1 onSecondaryAction;

  public FriendListContent2(List friends, boolean cardLayout, int cardStyle, boolean hasFocus, int focusedIndex, Function1 onFriendEvent, Function1 onPrimaryAction, Function1 onSecondaryAction) {
    this.friends = friends;
    this.cardLayout = cardLayout;
    this.cardStyle = cardStyle;
    this.hasFocus = hasFocus;
    this.focusedIndex = focusedIndex;
    this.onFriendEvent = onFriendEvent;
    this.onPrimaryAction = onPrimaryAction;
    this.onSecondaryAction = onSecondaryAction;
  }

  @Override
  public final Object renderItem(Object obj, Object obj2, Object obj3, Object obj4) {
    ListItem item = (ListItem) obj;
    int intValue = ((Number) obj2).intValue();
    Composer composer = (Composer) obj3;
    int intValue2 = ((Number) obj4).intValue();
    int changed;
    // When bits 2 and 4 of the caller's flags are clear, they are filled from composer.f(item): 4
    // if it returns true, 2 otherwise. Bits 16 and 32 are filled the same way from
    // composer.d(index).
    if ((intValue2 & 6) == 0) {
      changed = (composer.f(item) ? 4 : 2) | intValue2;
    } else {
      changed = intValue2;
    }
    if ((intValue2 & 48) == 0) {
      changed |= composer.d(intValue) ? 32 : 16;
    }
    // Example: caller flags 0, f true and d false give changed 20; 20 & 147 is 16, not 146, so U
    // receives true as its second argument.
    if (composer.U(changed & 1, (changed & 147) != 146)) {
      DiscordFriend discordFriend = (DiscordFriend) this.friends.get(intValue);
      composer.d0(1497429734);
      if (this.cardLayout) {
        composer.d0(1497425548);
        FriendRowSlot slot = FriendListSingletons.d;
        ComposableContent content = ComposeHelpersKt.P(389930788, new FriendRowContent(discordFriend, this.hasFocus, intValue, this.focusedIndex, this.onFriendEvent, this.onPrimaryAction, this.onSecondaryAction), composer);
        FriendRows.v(this.cardStyle, intValue, slot, null, content, composer, changed & 112 | 24960);
        composer.p(false);
      } else {
        composer.d0(1498642515);
        // Only the row at focusedIndex is focused, and only while the list has focus.
        boolean focused = this.hasFocus && intValue == this.focusedIndex;
        Function1 function1 = this.onFriendEvent;
        // index flag bits decide whether the index has to be compared again
        int indexFlags = changed & 112 ^ 48;
        // Tracing indexFlags: index bits 16 give 32 and bits 32 give 16, so d(index) is consulted
        // only when the bits are 0 or include 64. Bits 32 alone force a rebuild.
        boolean z = composer.f(function1) | (indexFlags > 32 && composer.d(intValue) || (changed & 48) == 32);
        Function1 function12 = this.onPrimaryAction;
        boolean z2 = z | composer.f(function12) | composer.f(discordFriend);
        Object primaryCallback = composer.R();
        EmptySlot empty = ComposerDefaults.a;
        if (z2 || primaryCallback == empty) {
          FriendRowCallback callback = new FriendRowCallback(function1, intValue, function12, discordFriend, 2);
          composer.n0(callback);
          primaryCallback = callback;
        }
        Action action = (Action) primaryCallback;
        boolean z3 = composer.f(function1) | ((indexFlags <= 32 || !composer.d(intValue)) && (changed & 48) != 32 ? false : true);
        Function1 function13 = this.onSecondaryAction;
        boolean z4 = z3 | composer.f(function13) | composer.f(discordFriend);
        Object secondaryCallback = composer.R();
        if (z4 || secondaryCallback == empty) {
          secondaryCallback = new FriendRowCallback(function1, intValue, function13, discordFriend, 3);
          composer.n0(secondaryCallback);
        }
        FriendRows.c(discordFriend, focused, action, (Action) secondaryCallback, composer, 0);
        composer.p(false);
      }
      composer.p(false);
    } else {
      composer.X();
    }
    return Unit.a;
  }
}
