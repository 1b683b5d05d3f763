/*
 * Holds a friends screen's display state and callbacks, and lays it out when invoked with a
 * measure scope, a composer and an integer of change flags. invoke turns the scope's d() into a
 * panel width, a rail width and a chat width, then builds two animations driven by mode. The
 * animated width and most list and item fields go to SizeModifiers.e. The 0-to-1 progress,
 * chatWidth and the friend fields then go to SizeModifiers.f. The constructor sets every field
 * once, and every field is final.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

import java.util.List;
import java.util.Set;

public final class FriendItemContent implements ActionHandler {
    public final boolean enabled;
    public final boolean visible;
    public final ActionCallback onAvatarClick;
    public final UnitCallback onBlock;
    public final UnitCallback onDecline;
    public final ActionCallback onInvite;
    public final UnitCallback onLongClick;
    public final ActionCallback onMessage;
    public final UnitCallback onRemove;
    public final UnitCallback onUnblock;
    /**
     * Drives both animations in invoke: PanelTab.Chat gives a progress target of 1 and a width
     * target of railWidth, while any other tab gives 0 and panelWidth.
     */
    public final PanelTab mode;
    public final float scale;
    public final List users;
    public final boolean selected;
    public final aw1 style;
    public final List items;
    public final ActionCallback onClick;
    public final Set expandedIds;
    public final FriendFilter status;
    public final int unreadCount;
    public final int index;
    public final int count;
    public final int limit;
    public final String name;
    public final String avatarUrl;
    public final boolean pinned;
    public final int colorIndex;
    public final boolean muted;
    public final eu4 titleStyle;
    public final eu4 subtitleStyle;
    public final eu4 captionStyle;
    public final TextFieldNode shape;
    public final ActionCallback onMenuClick;
    public final ActionHandler content;
    public final ActionCallback onSwipe;
    public final ActionCallback onDismiss;
    public final UnitCallback onHover;
    public final ActionCallback onFocus;
    public final UnitCallback onBlur;
    public final UnitCallback onRelease;
    public final UnitCallback onDrag;
    public final UnitCallback onDrop;
    public final UnitCallback onScroll;
    public final UnitCallback onExpand;
    public final UnitCallback onCollapse;
    public final DiscordFriend friend;
    public final List mutualFriends;
    public final int sortOrder;
    public final eu4 nameStyle;
    public final String nickname;
    public final String tag;
    public final UnitCallback onAccept;
    public final ActionCallback onOpen;
    public final List messages;
    public final List reactions;
    public final List attachments;

    /**
     * Copies each argument into its same-named field without checks, so null lists or callbacks
     * reach SizeModifiers as they are.
     */
    public FriendItemContent(PanelTab mode, float scale, boolean selected, aw1 style, boolean enabled, boolean visible, List messages, List items, List users, List reactions, List attachments, Set expandedIds, FriendFilter status, int unreadCount, int index, int count, int limit, String name, String avatarUrl, boolean pinned, int colorIndex, boolean muted, eu4 titleStyle, eu4 subtitleStyle, eu4 captionStyle, TextFieldNode shape, ActionCallback onClick, UnitCallback onLongClick, ActionCallback onAvatarClick, ActionCallback onMenuClick, ActionHandler content, ActionCallback onSwipe, ActionCallback onDismiss, UnitCallback onHover, ActionCallback onFocus, UnitCallback onBlur, UnitCallback onRelease, UnitCallback onDrag, UnitCallback onDrop, UnitCallback onScroll, UnitCallback onExpand, UnitCallback onCollapse, DiscordFriend friend, List mutualFriends, int sortOrder, eu4 nameStyle, String nickname, String tag, UnitCallback onAccept, UnitCallback onDecline, ActionCallback onOpen, UnitCallback onBlock, UnitCallback onUnblock, UnitCallback onRemove, ActionCallback onInvite, ActionCallback onMessage) {
        this.mode = mode;
        this.scale = scale;
        this.selected = selected;
        this.style = style;
        this.enabled = enabled;
        this.visible = visible;
        this.messages = messages;
        this.items = items;
        this.users = users;
        this.reactions = reactions;
        this.attachments = attachments;
        this.expandedIds = expandedIds;
        this.status = status;
        this.unreadCount = unreadCount;
        this.index = index;
        this.count = count;
        this.limit = limit;
        this.name = name;
        this.avatarUrl = avatarUrl;
        this.pinned = pinned;
        this.colorIndex = colorIndex;
        this.muted = muted;
        this.titleStyle = titleStyle;
        this.subtitleStyle = subtitleStyle;
        this.captionStyle = captionStyle;
        this.shape = shape;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onAvatarClick = onAvatarClick;
        this.onMenuClick = onMenuClick;
        this.content = content;
        this.onSwipe = onSwipe;
        this.onDismiss = onDismiss;
        this.onHover = onHover;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.onRelease = onRelease;
        this.onDrag = onDrag;
        this.onDrop = onDrop;
        this.onScroll = onScroll;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.friend = friend;
        this.mutualFriends = mutualFriends;
        this.sortOrder = sortOrder;
        this.nameStyle = nameStyle;
        this.nickname = nickname;
        this.tag = tag;
        this.onAccept = onAccept;
        this.onDecline = onDecline;
        this.onOpen = onOpen;
        this.onBlock = onBlock;
        this.onUnblock = onUnblock;
        this.onRemove = onRemove;
        this.onInvite = onInvite;
        this.onMessage = onMessage;
    }

    @Override
    public final Object invoke(Object object, Object object2, Object object3) {
        j20 measureScope = (j20)object;
        ky0 composer = (ky0)object2;
        int changed = (Integer)object3;
        // Throws a NullPointerException when the measure scope is null, before the composer is
        // asked anything.
        measureScope.getClass();
        int flags = changed;
        // Only when the bits worth 2 and 4 are both clear in the incoming flags is composer.f
        // asked about the scope; its answer is recorded as 4 for true or 2 for false.
        if ((changed & 6) == 0) {
            boolean scopeChanged = composer.f(measureScope);
            flags |= scopeChanged ? 4 : 2;
        }
        int resolvedFlags = flags;
        // The second argument is false only when the bits worth 2 and 16 are set and the bit worth
        // 1 is clear. For example, flags of 18 give 18 & 19 = 18 and pass false, while 19 or 2
        // pass true.
        if (composer.U(flags & 1, (flags & 19) != 18)) {
            // The side panel takes a smaller share of the width on wider layouts.
            float panelTarget;
            // For instance, if d() is 800 and falls in the middle band, panelTarget is 800 × 0.58
            // = 464 before FloatHashing.clamp with 520 and 320.
            if (gy1.b(measureScope.d(), 680.0f) < 0) {
                panelTarget = measureScope.d() * 0.76f;
            } else if (gy1.b(measureScope.d(), 960.0f) < 0) {
                panelTarget = measureScope.d() * 0.58f;
            } else {
                panelTarget = measureScope.d() * 0.42f;
            }
            float panelWidth = ((gy1)FloatHashing.clamp(520.0f, new gy1(panelTarget), new gy1(320.0f))).i;
            // Uses the same two thresholds as the panel, with fixed targets of 92, 104 or 116 that
            // rise with width, then clamps with 124 and 88.
            float railTarget = gy1.b(measureScope.d(), 680.0f) < 0 ? 92.0f : (gy1.b(measureScope.d(), 960.0f) < 0 ? 104.0f : 116.0f);
            float railWidth = ((gy1)FloatHashing.clamp(124.0f, new gy1(railTarget), new gy1(88.0f))).i;
            // Takes what d() has left after railWidth and 12 more; for example, a d() of 1000 with
            // a railWidth of 116 gives 872.
            gy1 chatWidth = new gy1(measureScope.d() - railWidth - 12.0f);
            gy1 dp = new gy1(240.0f);
            // The 240 floor is applied before the panelWidth cap, so a panelWidth under 240 wins.
            // The 872 from the example passes the floor and is then cut to panelWidth if that is
            // smaller.
            if (chatWidth.compareTo(dp) < 0) {
                chatWidth = dp;
            }
            dp = new gy1(panelWidth);
            if (chatWidth.compareTo(dp) > 0) {
                chatWidth = dp;
            }
            float animatedValue = this.mode == PanelTab.Chat ? 1.0f : 0.0f;
            // Keeps the progress animation as a state object; its value is read only when it is
            // passed to SizeModifiers.f.
            SnapshotState snapshotState = Animation2.b(animatedValue, BatteryFullIconHolder.tween(260, 6, null), null, composer, 48, 28);
            // Reuses animatedValue: from here on it holds the animated width moving toward
            // railWidth or panelWidth, not the 0-or-1 target set above.
            animatedValue = ((gy1)Animation2.a(this.mode == PanelTab.Chat ? railWidth : panelWidth, BatteryFullIconHolder.tween(260, 6, null), null, composer, 48, 12).getValue()).i;
            PanelTab mode = this.mode;
            float scale = this.scale;
            // Keeps only the bits worth 2, 4 and 8 (0xe = 14), and both SizeModifiers calls get
            // this same mask.
            changed = resolvedFlags & 0xe;
            // Receives the animated width rather than chatWidth. The friend, nickname, tag and
            // accept/block/remove callbacks go only to the next call.
            SizeModifiers.e(measureScope, mode, scale, animatedValue, this.selected, this.style, this.enabled, this.visible, this.messages, this.items, this.users, this.reactions, this.attachments, this.expandedIds, this.status, this.unreadCount, this.index, this.count, this.limit, this.name, this.avatarUrl, this.pinned, this.colorIndex, this.muted, this.titleStyle, this.subtitleStyle, this.captionStyle, this.shape, this.onClick, this.onLongClick, this.onAvatarClick, this.onMenuClick, this.content, this.onSwipe, this.onDismiss, this.onHover, this.onFocus, this.onBlur, this.onRelease, this.onDrag, this.onDrop, this.onScroll, this.onExpand, this.onCollapse, composer, changed);
            SizeModifiers.f(measureScope, ((Number)snapshotState.getValue()).floatValue(), mode, scale, chatWidth.i, this.selected, this.style, this.friend, this.expandedIds, this.mutualFriends, this.status, this.sortOrder, this.nameStyle, this.nickname, this.avatarUrl, this.tag, this.onMenuClick, this.onAccept, this.onDecline, this.onOpen, this.onBlock, this.onUnblock, this.onRemove, this.onInvite, this.onMessage, composer, changed);
        } else {
            // Reached when composer.U returns false; no width is computed and neither
            // SizeModifiers call runs.
            composer.X();
        }
        // Both branches return the same gq8.a value.
        return gq8.a;
    }
}
