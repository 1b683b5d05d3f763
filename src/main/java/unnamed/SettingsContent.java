/*
 * Captures a full set of settings-screen arguments and replays them as one composable call. These
 * include lists, strings, paddings, state holders and 21 callbacks. invoke receives the Composer
 * and an Integer it unboxes but ignores. It then calls ConfigResolver.render with every field in
 * declaration order, plus the composer and fixed change flags. Because render is positional,
 * adding or reordering a field means changing the constructor, the field list and this call
 * together.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

import java.util.List;

public final class SettingsContent implements Invokable
{
    /**
     * Flags and the style number are stored without checks, and render receives them unchanged.
     */
    public final boolean isEnabled;
    public final int style;
    public final boolean isExpanded;
    public final boolean isCompact;
    /**
     * The five lists are kept by reference, not copied; invoke passes the same list objects to
     * render, so later changes to them show up at the next invoke.
     */
    public final List items;
    public final List sections;
    public final List options;
    public final List pending;
    public final List badges;
    public final PanelState header;
    public final boolean isSelected;
    public final List tags;
    public final String title;
    public final List entries;
    /**
     * friend, status, avatarUrl and presence are stored as given, with no null check here.
     */
    public final DiscordFriend friend;
    public final String status;
    public final String avatarUrl;
    public final ChatTab presence;
    /**
     * The four paddings and spacing are plain ints, with no unit or range enforced here.
     */
    public final int paddingStart;
    public final int paddingTop;
    public final int paddingEnd;
    public final int paddingBottom;
    public final int spacing;
    public final String subtitle;
    public final ChatTab trailing;
    /**
     * The shape controller and the four GridLayoutState values are passed through to render
     * unchanged.
     */
    public final AnimationController shape;
    public final GridLayoutState colors;
    public final GridLayoutState typography;
    public final GridLayoutState hoverColors;
    public final GridLayoutState pressedColors;
    /**
     * Callbacks: six no-argument Actions and fifteen one-argument Function1 values; invoke calls
     * none of them itself and hands them to render.
     */
    public final Function1 onClick;
    public final Action onLongClick;
    public final Action onDismiss;
    public final Action onConfirm;
    public final Action onCancel;
    public final Function1 onVisibilityToggle;
    public final Action onFocus;
    public final Action onBlur;
    public final Function1 onSelect;
    public final Function1 onExpand;
    public final Function1 onCollapse;
    public final Function1 onDrag;
    public final Function1 onDrop;
    public final Function1 onHover;
    public final Function1 onScroll;
    public final Function1 onResize;
    public final Function1 onRefresh;
    public final Function1 onLoad;
    public final Function1 onError;
    public final Function1 onRetry;
    public final Function1 onClose;

    /**
     * Each parameter is assigned, without validation, to the field of the same name.
     */
    public SettingsContent(final boolean isEnabled, final int style, final boolean isExpanded, final boolean isCompact, final List items, final List sections, final List options, final List pending, final List badges, final PanelState header, final boolean isSelected, final List tags, final String title, final List entries, final DiscordFriend friend, final String status, final String avatarUrl, final ChatTab presence, final int paddingStart, final int paddingTop, final int paddingEnd, final int paddingBottom, final int spacing, final String subtitle, final ChatTab trailing, final AnimationController shape, final GridLayoutState colors, final GridLayoutState typography, final GridLayoutState hoverColors, final GridLayoutState pressedColors, final Function1 onClick, final Action onLongClick, final Action onDismiss, final Action onConfirm, final Action onCancel, final Function1 onVisibilityToggle, final Action onFocus, final Action onBlur, final Function1 onSelect, final Function1 onExpand, final Function1 onCollapse, final Function1 onDrag, final Function1 onDrop, final Function1 onHover, final Function1 onScroll, final Function1 onResize, final Function1 onRefresh, final Function1 onLoad, final Function1 onError, final Function1 onRetry, final Function1 onClose, final int mask) {
        this.isEnabled = isEnabled;
        this.style = style;
        this.isExpanded = isExpanded;
        this.isCompact = isCompact;
        this.items = items;
        this.sections = sections;
        this.options = options;
        this.pending = pending;
        this.badges = badges;
        this.header = header;
        this.isSelected = isSelected;
        this.tags = tags;
        this.title = title;
        this.entries = entries;
        this.friend = friend;
        this.status = status;
        this.avatarUrl = avatarUrl;
        this.presence = presence;
        this.paddingStart = paddingStart;
        this.paddingTop = paddingTop;
        this.paddingEnd = paddingEnd;
        this.paddingBottom = paddingBottom;
        this.spacing = spacing;
        this.subtitle = subtitle;
        this.trailing = trailing;
        this.shape = shape;
        this.colors = colors;
        this.typography = typography;
        this.hoverColors = hoverColors;
        this.pressedColors = pressedColors;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.onVisibilityToggle = onVisibilityToggle;
        this.onFocus = onFocus;
        this.onBlur = onBlur;
        this.onSelect = onSelect;
        this.onExpand = onExpand;
        this.onCollapse = onCollapse;
        this.onDrag = onDrag;
        this.onDrop = onDrop;
        this.onHover = onHover;
        this.onScroll = onScroll;
        this.onResize = onResize;
        this.onRefresh = onRefresh;
        this.onLoad = onLoad;
        this.onError = onError;
        this.onRetry = onRetry;
        this.onClose = onClose;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        final Composer composer = (Composer)o;
        ((Integer)o2).intValue();
        // Change flags come from the constant 1, not from the incoming Integer.
        final int changedFlags = ConstantsHelper.changedFlags(1);
        // Argument order must match the parameter list of render exactly; many neighbours share a
        // type (List, String, int, Function1), so a swap would still compile.
        ConfigResolver.render(this.isEnabled, this.style, this.isExpanded, this.isCompact, this.items, this.sections, this.options, this.pending, this.badges, this.header, this.isSelected, this.tags, this.title, this.entries, this.friend, this.status, this.avatarUrl, this.presence, this.paddingStart, this.paddingTop, this.paddingEnd, this.paddingBottom, this.spacing, this.subtitle, this.trailing, this.shape, this.colors, this.typography, this.hoverColors, this.pressedColors, this.onClick, this.onLongClick, this.onDismiss, this.onConfirm, this.onCancel, this.onVisibilityToggle, this.onFocus, this.onBlur, this.onSelect, this.onExpand, this.onCollapse, this.onDrag, this.onDrop, this.onHover, this.onScroll, this.onResize, this.onRefresh, this.onLoad, this.onError, this.onRetry, this.onClose, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
