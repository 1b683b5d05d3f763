/*
 * A single callback class that serves four different render calls, picked by classId. Each
 * constructor fixes classId and stores two objects in onClick and icon, whose real types depend on
 * the case. invoke casts them back to those types, passes the enabled and visible flags and
 * adjustFlags(1) to the matching renderer, and returns gq8.a.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

public final class DispatchingFunction2 implements Invokable {
    public final int classId;
    public final boolean enabled;
    public final boolean visible;
    public final Object onClick;
    public final Object icon;

    /**
     * Fixes classId at 2, with onClick holding ContentReferences and icon holding a Step; the int
     * argument is not stored.
     */
    public DispatchingFunction2(ContentReferences onClick, boolean enabled, boolean visible, Step icon, int i) {
        this.classId = 2;
        this.onClick = onClick;
        this.enabled = enabled;
        this.visible = visible;
        this.icon = icon;
    }

    /**
     * The caller chooses classId. For 1, icon must be GraphData; for any value other than 0, 1 or
     * 2 it must be a DiscordFriend; onClick must be an Action.
     */
    public DispatchingFunction2(Object icon, boolean z, boolean z2, Action action, int i, int classId) {
        this.classId = classId;
        this.icon = icon;
        this.enabled = z;
        this.visible = z2;
        this.onClick = action;
    }

    /**
     * Fixes classId at 0 and keeps the second Action in the icon field.
     */
    public DispatchingFunction2(boolean z, boolean z2, Action action, Action secondAction, int i) {
        this.classId = 0;
        this.enabled = z;
        this.visible = z2;
        this.onClick = action;
        this.icon = secondAction;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // A classId that does not match the stored object types fails with ClassCastException at
        // the casts below.
        switch (this.classId) {
            case 0: {
                Action action = (Action) this.onClick;
                Action secondAction = (Action) this.icon;
                ky0 composer = (ky0) obj;
                ((Integer) obj2).getClass();
                // Every case uses adjustFlags(1); the incoming Integer is only checked for null
                // and never read.
                int flags = ConstantsHelper.adjustFlags(1);
                ColorUtils2.renderToggle(this.enabled, this.visible, action, secondAction, composer, flags);
                return gq8.a;
            }
            case 1: {
                GraphData graphData = (GraphData) this.icon;
                Action action = (Action) this.onClick;
                ky0 composer = (ky0) obj;
                ((Integer) obj2).getClass();
                int flags = ConstantsHelper.adjustFlags(1);
                EmptyList2.renderGraphToggle(graphData, this.enabled, this.visible, action, composer, flags);
                return gq8.a;
            }
            case 2: {
                ContentReferences contentReferences = (ContentReferences) this.onClick;
                Step step = (Step) this.icon;
                ky0 composer = (ky0) obj;
                ((Integer) obj2).getClass();
                int flags = ConstantsHelper.adjustFlags(1);
                ContentLoader.renderContentToggle(contentReferences, this.enabled, this.visible, step, composer, flags);
                return gq8.a;
            }
            // Reached for any classId other than 0, 1 and 2.
            default: {
                DiscordFriend friend = (DiscordFriend) this.icon;
                Action action = (Action) this.onClick;
                ky0 composer = (ky0) obj;
                ((Integer) obj2).getClass();
                int flags = ConstantsHelper.adjustFlags(1);
                ContentLoader.renderFriendItem(friend, this.enabled, this.visible, action, composer, flags);
                return gq8.a;
            }
        }
    }
}
