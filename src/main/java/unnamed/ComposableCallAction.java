/*
 * Captures every argument of one QuickAccessIcons.content call and replays that call when q runs,
 * handing over the ky0 composer taken from q's first argument. The constructor stores its
 * parameters in declaration order into matching fields, and q passes them back in that same order.
 * Adding or moving a parameter therefore means changing the constructor, the field list and the
 * call together.
 */
package unnamed;

import java.util.List;
import java.util.Map;
import java.util.Set;

public final class ComposableCallAction implements ks2 {
    /**
     * The fields from here through footer hold screen data and handlers exactly as given to the
     * constructor, with no null checks.
     */
    public final SettingsState settings;
    public final PlatformEnv platform;
    public final List items;
    public final Set selection;
    public final int selectedIndex;
    public final NavigationRoute route;
    public final int focusedIndex;
    public final List sections;
    public final List entries;
    public final String title;
    public final Object key;
    /**
     * The wr2, ur2, ls2 and ks2 fields are handlers and a slot that are passed through to the
     * content call without being invoked here.
     */
    public final wr2 onSelect;
    public final String subtitle;
    public final String label;
    public final ScreenState screenState;
    public final int columnCount;
    public final wr2 onFocus;
    public final ls2 onAction;
    public final ur2 onBack;
    public final wr2 onOpen;
    public final wr2 onClose;
    public final String query;
    public final ur2 onRefresh;
    public final boolean enabled;
    public final String message;
    public final Map extras;
    public final ks2 slot;
    public final wr2 onClick;
    public final wr2 onLongClick;
    public final wr2 onToggle;
    public final wr2 onHide;
    public final wr2 onEdit;
    public final wr2 onRemove;
    public final wr2 onMove;
    public final WindowSize windowSize;
    public final String footer;

    /**
     * Each parameter lands in the field of the same name, in order, and no argument is validated.
     */
    public ComposableCallAction(SettingsState settings, PlatformEnv platform, List items, Set selection, int selectedIndex,
            NavigationRoute route, int focusedIndex, List sections, List entries, String title, Object key, wr2 onSelect,
            String subtitle, String label, ScreenState screenState, int columnCount, wr2 onFocus, ls2 onAction,
            ur2 onBack, wr2 onOpen, wr2 onClose, String query, ur2 onRefresh, boolean enabled, String message,
            Map extras, ks2 slot, wr2 onClick, wr2 onLongClick, wr2 onToggle, wr2 onHide, wr2 onEdit, wr2 onRemove,
            wr2 onMove, WindowSize windowSize, String footer, int flags) {
        this.settings = settings;
        this.platform = platform;
        this.items = items;
        this.selection = selection;
        this.selectedIndex = selectedIndex;
        this.route = route;
        this.focusedIndex = focusedIndex;
        this.sections = sections;
        this.entries = entries;
        this.title = title;
        this.key = key;
        this.onSelect = onSelect;
        this.subtitle = subtitle;
        this.label = label;
        this.screenState = screenState;
        this.columnCount = columnCount;
        this.onFocus = onFocus;
        this.onAction = onAction;
        this.onBack = onBack;
        this.onOpen = onOpen;
        this.onClose = onClose;
        this.query = query;
        this.onRefresh = onRefresh;
        this.enabled = enabled;
        this.message = message;
        this.extras = extras;
        this.slot = slot;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.onToggle = onToggle;
        this.onHide = onHide;
        this.onEdit = onEdit;
        this.onRemove = onRemove;
        this.onMove = onMove;
        this.windowSize = windowSize;
        this.footer = footer;
    }

    @Override
    public final Object q(Object composerValue, Object changedValue) {
        // q expects a ky0 composer and an Integer; the cast and the getClass call make a wrong
        // type or a null fail before content is called.
        ky0 composer = (ky0) composerValue;
        ((Integer) changedValue).getClass();
        // The flags given to content come from ok2.R(1).
        int changed = ok2.R(1);
        // Arguments follow content's parameter order, with the composer and the flags appended
        // last.
        QuickAccessIcons.content(this.settings, this.platform, this.items, this.selection, this.selectedIndex, this.route,
                this.focusedIndex, this.sections, this.entries, this.title, this.key, this.onSelect, this.subtitle,
                this.label, this.screenState, this.columnCount, this.onFocus, this.onAction, this.onBack, this.onOpen,
                this.onClose, this.query, this.onRefresh, this.enabled, this.message, this.extras, this.slot,
                this.onClick, this.onLongClick, this.onToggle, this.onHide, this.onEdit, this.onRemove, this.onMove,
                this.windowSize, this.footer, composer, changed);
        // Returns gq8.a as the call's result.
        return gq8.a;
    }
}
