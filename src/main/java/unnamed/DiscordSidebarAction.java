/*
 * Callback whose kind, fixed at construction, picks one of two ways to forward its argument to a
 * shared three-argument host function.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

public final class DiscordSidebarAction implements Function1 {
    public final int kind;
    public final ComposableFunction3 host;

    public DiscordSidebarAction(ComposableFunction3 hostFn, int kind) {
        this.kind = kind;
        this.host = hostFn;
    }

    @Override
    public final Object invoke(Object arg1) {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0:
                DiscordFriend friend = (DiscordFriend) arg1;
                // Fails with NullPointerException on a null friend.
                friend.getClass();
                this.host.invoke(friend.getId(), ChatTab.SidebarFavorites, Boolean.TRUE);
                return unit;
            default:
                // Every kind other than 0 expects a Boolean, and a null one fails when unboxed.
                Boolean pressed = (Boolean) arg1;
                pressed.booleanValue();
                this.host.invoke(Boolean.TRUE, pressed, "touch_down");
                return unit;
        }
    }
}
