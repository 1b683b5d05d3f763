/*
 * Handles key events for the friends panel by mapping the key code, the event's action, its repeat
 * count and the current panel, zone and search flag onto the supplied callbacks. It returns true
 * when a key matched a rule and false otherwise. The search-panel path first lets a tagged focus
 * target decide, then handles activation, tab and arrows. For four key groups it passes onNavigate
 * a new navigation object built from the captured lists, counts and setters. Outside search, most
 * keys move the zone between Connect and FriendsCapsule.
 */
package unnamed;

import android.view.KeyEvent;

import java.util.List;

public final class FriendsPanelKeyHandler implements UnaryCallback {
    public final PanelSettings settings;
    public final PanelState panel;
    public final ChatTab zone;
    public final int spanCount;
    public final int columnCount;
    public final int rowCount;
    public final int startIndex;
    public final int endIndex;
    public final ChatTab secondaryZone;
    /**
     * When not null, this tag alone decides the key in the search-panel path.
     */
    public final String panelTag;
    /**
     * Selects which of the two key maps in invoke applies.
     */
    public final boolean searchPanel;
    public final DiscordUiState config;
    public final List friendItems;
    public final List chatItems;
    public final List sections;
    public final List rows;
    public final List extras;
    public final List groups;
    public final Action onActivate;
    public final Action onActivateAlt;
    public final UnaryCallback onToggleSidebar;
    public final Action onMoveLeft;
    public final Action onMoveRight;
    public final Action onMoveDown;
    public final Action onMoveUp;
    public final Action onConfirm;
    public final Action onOpenSearch;
    public final Action onCloseSearch;
    public final Action onSearchSubmit;
    public final Action onSearchNext;
    public final Action onSearchPrev;
    public final Action onMenu;
    public final UnaryCallback onNavigate;
    public final UnaryCallback onSetZone;
    public final UnaryCallback onSetSecondaryZone;
    public final UnaryCallback onSetPanel;
    public final UnaryCallback onSetChatTab;
    public final UnaryCallback onSetSearch;
    public final UnaryCallback onSetFilter;
    public final Action onSelectFriend;
    public final UnaryCallback onSelectChat;

    public FriendsPanelKeyHandler(PanelSettings settings, PanelState panel, ChatTab zone, int spanCount, int columnCount, int rowCount, int startIndex, int endIndex, ChatTab secondaryZone, String panelTag, boolean searchPanel, DiscordUiState config, List friendItems, List chatItems, List sections, List rows, List extras, List groups, Action onActivate, Action onActivateAlt, UnaryCallback onToggleSidebar, Action onMoveLeft, Action onMoveRight, Action onMoveDown, Action onMoveUp, Action onConfirm, Action onOpenSearch, Action onCloseSearch, Action onSearchSubmit, Action onSearchNext, Action onSearchPrev, Action onMenu, UnaryCallback onNavigate, UnaryCallback onSetZone, UnaryCallback onSetSecondaryZone, UnaryCallback onSetPanel, UnaryCallback onSetChatTab, UnaryCallback onSetSearch, UnaryCallback onSetFilter, Action onSelectFriend, UnaryCallback onSelectChat) {
        this.settings = settings;
        this.panel = panel;
        this.zone = zone;
        this.spanCount = spanCount;
        this.columnCount = columnCount;
        this.rowCount = rowCount;
        this.startIndex = startIndex;
        this.endIndex = endIndex;
        this.secondaryZone = secondaryZone;
        this.panelTag = panelTag;
        this.searchPanel = searchPanel;
        this.config = config;
        this.friendItems = friendItems;
        this.chatItems = chatItems;
        this.sections = sections;
        this.rows = rows;
        this.extras = extras;
        this.groups = groups;
        this.onActivate = onActivate;
        this.onActivateAlt = onActivateAlt;
        this.onToggleSidebar = onToggleSidebar;
        this.onMoveLeft = onMoveLeft;
        this.onMoveRight = onMoveRight;
        this.onMoveDown = onMoveDown;
        this.onMoveUp = onMoveUp;
        this.onConfirm = onConfirm;
        this.onOpenSearch = onOpenSearch;
        this.onCloseSearch = onCloseSearch;
        this.onSearchSubmit = onSearchSubmit;
        this.onSearchNext = onSearchNext;
        this.onSearchPrev = onSearchPrev;
        this.onMenu = onMenu;
        this.onNavigate = onNavigate;
        this.onSetZone = onSetZone;
        this.onSetSecondaryZone = onSetSecondaryZone;
        this.onSetPanel = onSetPanel;
        this.onSetChatTab = onSetChatTab;
        this.onSetSearch = onSetSearch;
        this.onSetFilter = onSetFilter;
        this.onSelectFriend = onSelectFriend;
        this.onSelectChat = onSelectChat;
    }

    @Override
    public final Object invoke(Object p1) {
        KeyEvent event = ((KeyEventWrapper) p1).event;
        // Each getClass call, like requireNonNulls below, acts only as a null check: a null event
        // or callback throws a NullPointerException before any key is looked at, even when the
        // panel is disabled.
        event.getClass();
        boolean enabled = this.settings.enabled;
        boolean autoFocus = config.integration.autoFocus;
        PanelState panelState = this.panel;
        panelState.getClass();
        ChatTab chatTab = this.zone;
        chatTab.getClass();
        ChatTab chatTab2 = this.secondaryZone;
        chatTab2.getClass();
        Action action = this.onActivate;
        action.getClass();
        Action action2 = this.onActivateAlt;
        action2.getClass();
        UnaryCallback function1 = this.onToggleSidebar;
        function1.getClass();
        Action action3 = this.onMoveLeft;
        action3.getClass();
        Action action4 = this.onMoveRight;
        action4.getClass();
        Action action5 = this.onMoveDown;
        action5.getClass();
        Action action6 = this.onMoveUp;
        action6.getClass();
        Action action7 = this.onConfirm;
        Action action8 = this.onOpenSearch;
        Action action9 = this.onCloseSearch;
        Action action10 = this.onSearchSubmit;
        Action action11 = this.onSearchNext;
        ArgChecks.requireNonNulls(action7, action8, action9, action10, action11);
        Action action12 = this.onSearchPrev;
        action12.getClass();
        Action action13 = this.onMenu;
        action13.getClass();
        UnaryCallback function12 = this.onNavigate;
        function12.getClass();
        UnaryCallback function13 = this.onSetZone;
        function13.getClass();
        UnaryCallback function14 = this.onSetSecondaryZone;
        function14.getClass();
        UnaryCallback function15 = this.onSetPanel;
        function15.getClass();
        UnaryCallback function16 = this.onSetChatTab;
        function16.getClass();
        UnaryCallback function17 = this.onSetSearch;
        function17.getClass();
        UnaryCallback function18 = this.onSetFilter;
        function18.getClass();
        Action action14 = this.onSelectFriend;
        action14.getClass();
        UnaryCallback function19 = this.onSelectChat;
        function19.getClass();

        if (!enabled) {
            // A disabled panel matches nothing, the same result as an unknown key.
            return false;
        }
        int keyCode = event.getKeyCode();

        // With action 1, the codes 23, 66 and 160 (KeyEvent DPAD_CENTER, ENTER and NUMPAD_ENTER)
        // or a focus key of 96 run onConfirm; any other key with this action reaches the final
        // false.
        if (Comparisons.actionOf(event) == 1) {
            int focusKey = FocusUtils.toFocusKey(keyCode);
            if (keyCode == 23 || keyCode == 66 || keyCode == 160 || focusKey == 96) {
                action7.run();
                return true;
            }
        }

        if (Comparisons.actionOf(event) == 2) {
            // Held keys repeat with a nonzero count; most one-shot actions below skip repeats but
            // still return true.
            boolean repeat = event.getRepeatCount() != 0;
            // 104 is KeyEvent.KEYCODE_BUTTON_L2; it runs onActivate once per press in both panel
            // modes.
            if (keyCode == 104) {
                if (!repeat) {
                    action.run();
                }
                return true;
            }

            // Outside search, the order of these checks decides which callback a key reaches if it
            // satisfies more than one predicate.
            if (!this.searchPanel) {
                if (!BasicEdgeTreatment.isActivateKey(keyCode)) {
                    boolean tabKey = BasicEdgeTreatment.isTabKey(keyCode);
                    ChatTab chatTab3 = ChatTab.Connect;
                    ChatTab chatTab4 = ChatTab.FriendsCapsule;
                    if (tabKey) {
                        if (!repeat) {
                            if (chatTab == chatTab4) {
                                // In FriendsCapsule the tab key only calls onToggleSidebar with
                                // the inverse of config's autoFocus; in any other zone it moves to
                                // Connect and runs onActivateAlt.
                                function1.invoke(Boolean.valueOf(!autoFocus));
                            } else {
                                function13.invoke(chatTab3);
                                action2.run();
                            }
                        }
                        return true;
                    } else if (BasicEdgeTreatment.isArrowLeft(keyCode)) {
                        if (!repeat) {
                            function13.invoke(chatTab3);
                            action2.run();
                        }
                        return true;
                    } else if (BasicEdgeTreatment.isArrowRight(keyCode)) {
                        if (!repeat) {
                            function13.invoke(chatTab4);
                            function1.invoke(Boolean.valueOf(!autoFocus));
                        }
                        return true;
                    } else if (BasicEdgeTreatment.isSwitchKey(keyCode) || BasicEdgeTreatment.isToggleKey(keyCode)) {
                        function13.invoke(chatTab == chatTab3 ? chatTab4 : chatTab3);
                        return true;
                    } else if (BasicEdgeTreatment.isUpKey(keyCode) || BasicEdgeTreatment.isDownKey(keyCode) || BasicEdgeTreatment.isPageKey(keyCode) || BasicEdgeTreatment.isNavKey(keyCode)) {
                        // Vertical and paging keys are consumed, and they move the zone to Connect
                        // unless it is FriendsCapsule.
                        if (chatTab != chatTab4) {
                            function13.invoke(chatTab3);
                        }
                        return true;
                    }
                } else {
                    if (!repeat) {
                        action.run();
                    }
                    return true;
                }
            } else {
                PanelState chatPanel = PanelState.Chat;
                String str = this.panelTag;

                // A tagged focus target gets the key first; a null result falls through to the panel keys.
                if (str != null) {
                    // Marks the search field itself; any other tag takes the other direction in
                    // the branches below.
                    boolean searchTag = str.equals("friends_panel_search");
                    Boolean bool = null;
                    // 109 is KeyEvent.KEYCODE_BUTTON_SELECT; a fresh press in the search field
                    // submits the search.
                    if (!repeat && keyCode == 109 && searchTag) {
                        action10.run();
                        bool = Boolean.TRUE;
                    } else if (repeat || !(keyCode == 4 || FocusUtils.toFocusKey(keyCode) == 97)) {
                        // The four key codes here move through search results, forward in the
                        // search field and backward elsewhere, and are consumed.
                        if (!repeat && (keyCode == 20 || keyCode == 19 || keyCode == 21 || keyCode == 22)) {
                            if (searchTag) {
                                action11.run();
                            } else {
                                action12.run();
                            }
                            bool = Boolean.TRUE;
                        } else {
                            // A repeated key, or any other key, returns true only if it counts as
                            // a nav or page key.
                            bool = Boolean.valueOf(BasicEdgeTreatment.isNavKey(keyCode) || BasicEdgeTreatment.isPageKey(keyCode));
                        }
                    } else {
                        // A fresh press of code 4 (KEYCODE_BACK), or of a key mapped to focus key
                        // 97, steps through results in the same direction as the four arrow codes.
                        if (!searchTag) {
                            action12.run();
                        } else {
                            action11.run();
                        }
                        bool = Boolean.TRUE;
                    }

                    // Every branch above sets bool, so whenever panelTag is not null the method
                    // returns here; the panel keys below run only for a null tag.
                    if (bool != null) {
                        return bool.booleanValue();
                    }
                }

                if (BasicEdgeTreatment.isActivateKey(keyCode)) {
                    if (!repeat) {
                        // In the Chat panel the activate key runs onCloseSearch; elsewhere it runs
                        // onActivate.
                        if (panelState == chatPanel) {
                            action9.run();
                        } else {
                            action.run();
                        }
                    }
                    return true;
                }

                if (BasicEdgeTreatment.isTabKey(keyCode)) {
                    // A held tab key in the Chat panel on ChatMessages runs onMoveUp on every
                    // repeat, and a fresh press runs onMoveDown. Other repeats do nothing but
                    // still return true.
                    if (repeat && panelState == chatPanel && chatTab == ChatTab.ChatMessages) {
                        action6.run();
                    } else if (!repeat) {
                        action5.run();
                    }
                    return true;
                }

                if (BasicEdgeTreatment.isArrowRight(keyCode)) {
                    if (!repeat) {
                        // Right arrow: the Chat panel runs onOpenSearch, the Search zone runs
                        // onSearchSubmit, and anything else runs onMenu.
                        if (panelState == chatPanel) {
                            action8.run();
                        } else if (chatTab == ChatTab.Search) {
                            action10.run();
                        } else {
                            action13.run();
                        }
                    }
                    return true;
                }

                if (BasicEdgeTreatment.isArrowLeft(keyCode)) {
                    if (!repeat) {
                        // Left arrow runs onMoveRight in the Chat panel and onMoveLeft elsewhere.
                        if (panelState == chatPanel) {
                            action4.run();
                        } else {
                            action3.run();
                        }
                    }
                    return true;
                }

                if (BasicEdgeTreatment.isToggleKey(keyCode)) {
                    // This and the next three groups hand onNavigate a new action object capturing
                    // the current panel, zone and the lists, counts and setters it was built with;
                    // no state is changed here directly.
                    function12.invoke(new SidebarFocusHandler(panelState, chatTab, columnCount, rowCount, startIndex, endIndex, friendItems, chatItems, rows, groups, function13, function15, function16, function17, function18, function19));
                    return true;
                } else if (BasicEdgeTreatment.isSwitchKey(keyCode)) {
                    function12.invoke(new ListNavigationAction(panelState, chatTab, columnCount, rowCount, startIndex, endIndex, friendItems, chatItems, sections, rows, extras, groups, function13, function15, function16, function17, function18, function19));
                    return true;
                } else if (BasicEdgeTreatment.isUpKey(keyCode)) {
                    function12.invoke(new NavigationAction(panelState, chatTab, spanCount, function13, function14, action14, function19));
                    return true;
                } else if (BasicEdgeTreatment.isDownKey(keyCode)) {
                    function12.invoke(new DeferredAction3(panelState, chatTab, spanCount, chatTab2, rows, function13, function14, function19));
                    return true;
                } else if (BasicEdgeTreatment.isNavKey(keyCode) || BasicEdgeTreatment.isPageKey(keyCode)) {
                    // Nav and page keys that reach here are consumed without any action.
                    return true;
                }
            }
        }
        // Reached by keys that match no rule, and by events whose action is neither 1 nor 2.
        return false;
    }
}
