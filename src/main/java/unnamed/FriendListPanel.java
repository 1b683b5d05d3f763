/*
 * Composable body that chooses what to draw for a friends panel from the login state and
 * layoutMode. When logged out it draws a full-width placeholder. When logged in it may draw a
 * friends grid for the Iisu source, then draws either system notifications for the System source
 * or a history panel for any other source, each wrapped in a full-width modifier. Callbacks handed
 * to the children are cached in the composer's remembered slots and rebuilt only when the
 * functions they capture change. Every branch opens and closes a replace group, so the group
 * structure stays balanced.
 */
package unnamed;

import java.util.List;

public final class FriendListPanel implements ComposableFunction3 {
    public final boolean loggedIn;
    public final NotificationSource layoutMode;
    public final List friends;
    public final GridLayoutState modifier;
    public final int columns;
    public final float width;
    public final FocusSourceType presenceState;
    public final Function1 onAddClick;
    public final Function1 onRemoveClick;
    public final Function1 onToggle;
    public final Action onDismissAction;
    public final ThemeStateHolder themeState;
    public final List items;
    public final ExpandedNotificationStackState notificationStack;
    public final int startIndex;
    public final int endIndex;
    public final boolean showHeader;
    public final Function1 onHeaderClick;
    public final Action onClose;
    public final Function1 onSelect;
    public final HistoryHost host;
    public final int depth;
    public final int flags;
    public final List sections;
    public final HistoryConfig config;
    public final Action onRefresh;
    public final Action onLoadMore;
    public final Function1 onItemClick;
    public final Function1 onItemLongClick;

    public FriendListPanel(boolean loggedIn, NotificationSource layoutMode, List friends,
        GridLayoutState modifier, int columns, float width, FocusSourceType presenceState,
        Function1 onAddClick, Function1 onRemoveClick, Function1 onToggle,
        Action onDismissAction, ThemeStateHolder themeState, List items,
        ExpandedNotificationStackState notificationStack, int startIndex, int endIndex,
        boolean showHeader, Function1 onHeaderClick, Action onClose, Function1 onSelect,
        HistoryHost host, int depth, int flags, List sections, HistoryConfig config,
        Action onRefresh, Action onLoadMore, Function1 onItemClick,
        Function1 onItemLongClick) {
        this.loggedIn = loggedIn;
        this.layoutMode = layoutMode;
        this.friends = friends;
        this.modifier = modifier;
        this.columns = columns;
        this.width = width;
        this.presenceState = presenceState;
        this.onAddClick = onAddClick;
        this.onRemoveClick = onRemoveClick;
        this.onToggle = onToggle;
        this.onDismissAction = onDismissAction;
        this.themeState = themeState;
        this.items = items;
        this.notificationStack = notificationStack;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.showHeader = showHeader;
        this.onHeaderClick = onHeaderClick;
        this.onClose = onClose;
        this.onSelect = onSelect;
        this.host = host;
        this.depth = depth;
        this.flags = flags;
        this.sections = sections;
        this.config = config;
        this.onRefresh = onRefresh;
        this.onLoadMore = onLoadMore;
        this.onItemClick = onItemClick;
        this.onItemLongClick = onItemLongClick;
    }

    @Override
    public final Object invoke(Object holderObj, Object composerObj, Object changedObj) {
        FillerModifierHolder modifierHolder = (FillerModifierHolder) holderObj;
        Composer composer = (Composer) composerObj;
        int changed = ((Integer) changedObj).intValue();

        modifierHolder.getClass();
        // Mask 6 covers the bits describing modifierHolder. When the caller sent neither bit, they
        // are filled in from composer.changed: 4 if the holder changed, 2 if it did not.
        if ((changed & 6) == 0) {
            changed |= composer.changed(modifierHolder) ? 4 : 2;
        }
        // The body runs unless shouldExecute refuses. When changed & 19 equals 18, for example
        // changed = 18 with the holder reported as unchanged, the second argument is false. The
        // refused case jumps to skipToGroupEnd in the else branch.
        if (composer.shouldExecute(changed & 1, (changed & 19) != 18)) {
            ModifierNoOp noOp = ModifierNoOp.INSTANCE;
            // A logged-out user sees only the placeholder; none of the grid, notification or
            // history content below is composed.
            if (!this.loggedIn) {
                composer.startReplaceGroup(297128314);
                Step wrapped = FillerModifierHolder.wrap(modifierHolder,
                    SizeKt.fillWidthFraction(noOp, 1.0f));
                DrawableUtilsKt.placeholder(composer, wrapped);
                composer.endGroup(false);
            } else {
                composer.startReplaceGroup(297494703);
                NotificationSource iisu = NotificationSource.Iisu;
                NotificationSource layoutMode = this.layoutMode;
                FocusSourceType presenceState = this.presenceState;
                Function1 onAddClick = this.onAddClick;
                Function1 onRemoveClick = this.onRemoveClick;
                Action onDismissAction = this.onDismissAction;
                EmptyMarker empty = ComposerKt.EMPTY;

                // The grid appears only for the Iisu source with a non-empty friends list. The
                // other cases open and close an empty group with the same key, 298329719, so both
                // non-grid paths leave the same group shape.
                if (layoutMode == iisu) {
                    List friends = this.friends;
                    if (!friends.isEmpty()) {
                        composer.startReplaceGroup(297474429);
                        // The width passed to the grid is width minus 36, with a floor of 220 dp.
                        // Width 300 gives 264, while width 200 gives 164, which is raised to 220.
                        float contentWidth = this.width - 36.0f;
                        Dp dpWidth = new Dp(contentWidth);
                        Dp minWidth = new Dp(220.0f);
                        Dp boundedWidth = dpWidth.compareTo(minWidth) < 0 ? minWidth : dpWidth;
                        // Only FocusSourceType.Active counts as active for the grid.
                        boolean active = presenceState == FocusSourceType.Active;
                        int colCount = this.columns;
                        // The non-short-circuit | makes every composer.changed call run, even
                        // after one has already returned true.
                        boolean changed1 = composer.changed(onAddClick) | composer.changed(onRemoveClick);
                        Function1 onToggle = this.onToggle;
                        boolean changed2 = changed1 | composer.changed(onToggle) | composer.changed(onDismissAction);
                        Object value = composer.rememberedValue();
                        // The callback is rebuilt when any of the four captured functions changed,
                        // or on first composition, when rememberedValue returns the EMPTY marker.
                        // Otherwise the stored ScopedCallback is reused.
                        if (changed2 || value == empty) {
                            value = new ScopedCallback(onAddClick, onDismissAction, onRemoveClick, onToggle, 0);
                            composer.updateRememberedValue(value);
                        }
                        Function1 callback = (Function1) value;
                        ContentBuilder.friendsGrid(friends, this.modifier, colCount, boundedWidth.value, active, callback, composer, 0);
                        composer.endGroup(false);
                    } else {
                        composer.startReplaceGroup(298329719);
                        composer.endGroup(false);
                    }
                } else {
                    composer.startReplaceGroup(298329719);
                    composer.endGroup(false);
                }

                // This check is independent of the Iisu block above, so exactly one of the
                // notifications branch and the history branch runs in every logged-in composition.
                if (layoutMode == NotificationSource.System) {
                    composer.startReplaceGroup(298483510);
                    // Five callbacks are remembered here in a fixed sequence of slots.
                    // rememberedValue hands out slots in call order, so adding, removing or
                    // reordering these steps changes which cached value each step reads.
                    boolean changed3 = composer.changed(onAddClick) | composer.changed(onRemoveClick);
                    Function1 onHeaderClick = this.onHeaderClick;
                    boolean changed4 = changed3 | composer.changed(onHeaderClick) | composer.changed(onDismissAction);
                    Object value2 = composer.rememberedValue();
                    Action dismissCallback;
                    Action dismissAll;
                    if (changed4 || value2 == empty) {
                        // The two NavigateAndRun instances capture the same functions and differ
                        // only in their last argument: 0 for dismissCallback, 1 for dismissAll.
                        value2 = new NavigateAndRun(onAddClick, onDismissAction, onRemoveClick, onHeaderClick, 0);
                        composer.updateRememberedValue(value2);
                    }
                    dismissCallback = (Action) value2;

                    boolean changed5 = composer.changed(onAddClick) | composer.changed(onRemoveClick) | composer.changed(onHeaderClick) | composer.changed(onDismissAction);
                    Object value3 = composer.rememberedValue();
                    if (changed5 || value3 == empty) {
                        value3 = new NavigateAndRun(onAddClick, onDismissAction, onRemoveClick, onHeaderClick, 1);
                        composer.updateRememberedValue(value3);
                    }
                    dismissAll = (Action) value3;

                    Action onClose = this.onClose;
                    boolean changed6 = composer.changed(onClose);
                    Object value4 = composer.rememberedValue();
                    if (changed6 || value4 == empty) {
                        // closeAction depends only on onClose and is rebuilt only when onClose
                        // changes.
                        value4 = new ModeAction(onClose, 1);
                        composer.updateRememberedValue(value4);
                    }
                    Action closeAction = (Action) value4;

                    boolean changed7 = composer.changed(onAddClick) | composer.changed(onRemoveClick) | composer.changed(onHeaderClick) | composer.changed(onDismissAction);
                    Object value5 = composer.rememberedValue();
                    if (changed7 || value5 == empty) {
                        // onItem and onSelectAndClose are ScopedCallbacks with modes 1 and 2. The
                        // second captures onSelect where the first captures onHeaderClick.
                        ScopedCallback callback2 = new ScopedCallback(onAddClick, onDismissAction, onRemoveClick, onHeaderClick, 1);
                        composer.updateRememberedValue(callback2);
                        value5 = callback2;
                    }
                    Function1 onItem = (Function1) value5;

                    boolean changed8 = composer.changed(onAddClick) | composer.changed(onRemoveClick);
                    Function1 onSelect = this.onSelect;
                    boolean changed9 = changed8 | composer.changed(onSelect) | composer.changed(onDismissAction);
                    Object value6 = composer.rememberedValue();
                    if (changed9 || value6 == empty) {
                        ScopedCallback callback3 = new ScopedCallback(onAddClick, onDismissAction, onRemoveClick, onSelect, 2);
                        composer.updateRememberedValue(callback3);
                        value6 = callback3;
                    }
                    Function1 onSelectAndClose = (Function1) value6;

                    // Both content branches wrap the same full-width modifier through the holder,
                    // matching the logged-out placeholder.
                    Step modifier2 = FillerModifierHolder.wrap(modifierHolder, SizeKt.fillWidthFraction(noOp, 1.0f));
                    ContentBuilder.systemNotifications(this.themeState, this.items, this.notificationStack, this.presenceState, this.startIndex, this.endIndex, this.showHeader, dismissCallback, dismissAll, closeAction, onItem, onSelectAndClose, modifier2, composer, 0);
                    composer.endGroup(false);
                } else {
                    // Every source other than System reaches the history panel, which receives the
                    // stored callbacks directly rather than remembered wrappers.
                    composer.startReplaceGroup(300866170);
                    Step modifier3 = FillerModifierHolder.wrap(modifierHolder, SizeKt.fillWidthFraction(noOp, 1.0f));
                    ContentBuilder.historyPanel(this.host, this.presenceState, this.depth, this.flags, this.sections, this.config, this.onAddClick, this.onRefresh, this.onLoadMore, this.onDismissAction, this.onRemoveClick, this.onItemClick, this.onItemLongClick, modifier3, composer, 0);
                    composer.endGroup(false);
                }
                // Closes the outer group opened for the logged-in branch.
                composer.endGroup(false);
            }
        } else {
            // Skipping keeps the previous output and returns Unit, like the normal path.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
