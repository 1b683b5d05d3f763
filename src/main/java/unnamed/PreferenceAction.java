/*
 * Action that calls one stored callback with a constant chosen by which and returns Unit, except
 * in case 1. Because the callback is untyped, each which value must be paired with a callback that
 * accepts the kind of value that case passes: an enum constant, a Boolean, an Integer, a string
 * key or null.
 */
package unnamed;

public final class PreferenceAction implements Action {
   public final int which;
   public final Function1 callback;

   public PreferenceAction(int which, Function1 callback) {
      this.which = which;
      this.callback = callback;
   }

   @Override
   public final Object run() {
      // Several values pass the same argument: 10 and 12 pass FALSE; 11, 13, 14 and 19 pass TRUE;
      // 18 and 20 pass 0; 9, 24, 25, 27 and 28 pass null. Any value above 28, and any negative
      // value, reaches the default branch.
      int which = this.which;
      Unit unit = Unit.INSTANCE;
      Function1 callback = this.callback;
      switch (which) {
         case 0:
            callback.invoke(CategoryLayoutMode.Grid);
            return unit;
         case 1:
            // Case 1 is the only case that returns data: the callback fills a fresh builder, and
            // its items are returned as a List.
            HomeItemListBuilder builder = new HomeItemListBuilder();
            callback.invoke(builder);
            return CollectionsKt2.toList(builder.items);
         case 2:
            callback.invoke(ChatTab.SidebarFavoritesCluster);
            return unit;
         case 3:
            callback.invoke(ChatTab.FriendsCapsule);
            return unit;
         case 4:
            callback.invoke(ChatTab.Refresh);
            return unit;
         case 5:
            callback.invoke(ChatTab.Connect);
            return unit;
         case 6:
            callback.invoke(ChatTab.ChatRefresh);
            return unit;
         case 7:
            callback.invoke(ChatTab.ChatComposer);
            return unit;
         case 8:
            callback.invoke(ChatTab.ChatSend);
            return unit;
         case 9:
            callback.invoke((Object)null);
            return unit;
         case 10:
            callback.invoke(Boolean.FALSE);
            return unit;
         case 11:
            callback.invoke(Boolean.TRUE);
            return unit;
         case 12:
            callback.invoke(Boolean.FALSE);
            return unit;
         case 13:
            callback.invoke(Boolean.TRUE);
            return unit;
         case 14:
            callback.invoke(Boolean.TRUE);
            return unit;
         case 15:
            callback.invoke(FocusSourceType.ClearHistory);
            return unit;
         case 16:
            callback.invoke(NotificationSource.Iisu);
            return unit;
         case 17:
            callback.invoke(NotificationSource.System);
            return unit;
         case 18:
            // The int literals are autoboxed, so the callback receives an Integer.
            callback.invoke(0);
            return unit;
         case 19:
            callback.invoke(Boolean.TRUE);
            return unit;
         case 20:
            callback.invoke(0);
            return unit;
         case 21:
            callback.invoke(-1);
            return unit;
         case 22:
            callback.invoke(1);
            return unit;
         case 23:
            callback.invoke("romm_base_url");
            return unit;
         case 24:
            callback.invoke((Object)null);
            return unit;
         case 25:
            callback.invoke((Object)null);
            return unit;
         case 26:
            callback.invoke("romm_username");
            return unit;
         case 27:
            callback.invoke((Object)null);
            return unit;
         case 28:
            callback.invoke((Object)null);
            return unit;
         default:
            callback.invoke("romm_password");
            return unit;
      }
   }
}
