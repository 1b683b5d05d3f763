/*
 * Holds a number, two callbacks and a friend object, and when run passes them to the callbacks in
 * a fixed order. The action code decides whether the second callback gets the whole friend or only
 * its id, and the result is always the shared gq8.a value.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

public final class DiscordFriendAction implements ActionCallback {
    public final int action;
    public final UnitCallback intSink;
    public final int value;
    public final UnitCallback sink;
    public final DiscordFriend friend;

    public DiscordFriendAction(UnitCallback intSink, int value, UnitCallback sink, DiscordFriend friend, int action) {
        this.action = action;
        this.intSink = intSink;
        this.value = value;
        this.sink = sink;
        this.friend = friend;
    }

    @Override
    public final Object run() {
        int action = this.action;
        gq8 unit = gq8.a;
        DiscordFriend friend = this.friend;
        UnitCallback sink = this.sink;
        int value = this.value;
        UnitCallback intSink = this.intSink;
        // Every branch calls intSink with value before calling sink. Codes 0 and 2 pass
        // friend.getId(), while code 1 and any other code pass the whole friend.
        switch (action) {
            case 0:
                intSink.invoke(value);
                sink.invoke(friend.getId());
                return unit;
            case 1:
                intSink.invoke(value);
                sink.invoke(friend);
                return unit;
            case 2:
                intSink.invoke(value);
                sink.invoke(friend.getId());
                return unit;
            default:
                intSink.invoke(value);
                sink.invoke(friend);
                return unit;
        }
    }
}
