/*
 * Renders the friends panel as a four-argument item renderer: renderItem takes a scope, a
 * PanelState, a Composer and an int, and picks one of three outputs. When enabled is false it only
 * emits DrawableUtilsKt.b with SizeKt.c. For PanelState.Chat it builds a
 * FriendsPanelSidebarViewState with sidebar callbacks and hands both to FocusRingIcons.c. For any
 * other panel state it builds a FriendsSearchState with FriendsActions and hands them to
 * FocusRingIcons.d. Each callback wrapper is cached in the composer and rebuilt only when its
 * captured values report a change or its slot reads as empty.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;

import java.util.List;
import java.util.Set;

public final class FriendsPanelContent implements ItemRenderer2 {
    public final boolean enabled;
    public final List friends;
    public final List incomingRequests;
    public final List outgoingRequests;
    public final boolean searchActive;
    public final Set expandedIds;
    public final ChatTab filter;
    public final int selectedIndex;
    public final int totalCount;
    public final GridLayoutState searchQuery;
    public final Function1 onSearchChanged;
    public final TextFieldNode panelState;
    public final boolean showOnlineOnly;
    public final Function1 onFriendClick;
    public final Function1 onAddFriend;
    public final Function1 onDismiss;
    public final ComposableFunction3 onTabSelected;
    public final Function1 onSettings;
    public final DiscordUiState theme;
    public final boolean showHeader;
    public final List sectionTitles;
    public final List sectionItems;
    public final String headerText;
    public final String tag;
    public final int minWidth;
    public final int maxWidth;
    public final int padding;
    public final boolean animated;
    public final GridLayoutState enterTransition;
    public final GridLayoutState exitTransition;
    public final Action onLeave;
    public final Action onJoin;
    public final Action onRemove;
    public final Function1 onRefresh;
    public final Action onOpen;
    public final Action onContextMenu;
    public final Function1 onHover;
    public final Action onLongPress;
    public final Function1 onMute;
    public final Function1 onBlock;

    /**
     * Every argument is stored as given, without checks. Lists and sets are kept by reference, so
     * later changes to them show up in the next render.
     */
    public FriendsPanelContent(boolean enabled, List friends, List incomingRequests, List outgoingRequests, boolean searchActive, Set expandedIds, ChatTab filter, int selectedIndex, int totalCount, GridLayoutState searchQuery, Function1 onSearchChanged, TextFieldNode panelState, boolean showOnlineOnly, Function1 onFriendClick, Function1 onAddFriend, Function1 onDismiss, ComposableFunction3 onTabSelected, Function1 onSettings, DiscordUiState theme, boolean showHeader, List sectionTitles, List sectionItems, String headerText, String tag, int minWidth, int maxWidth, int padding, boolean animated, GridLayoutState enterTransition, GridLayoutState exitTransition, Action onLeave, Action onJoin, Action onRemove, Function1 onRefresh, Action onOpen, Action onContextMenu, Function1 onHover, Action onLongPress, Function1 onMute, Function1 onBlock) {
        this.enabled = enabled;
        this.friends = friends;
        this.incomingRequests = incomingRequests;
        this.outgoingRequests = outgoingRequests;
        this.searchActive = searchActive;
        this.expandedIds = expandedIds;
        this.filter = filter;
        this.selectedIndex = selectedIndex;
        this.totalCount = totalCount;
        this.searchQuery = searchQuery;
        this.onSearchChanged = onSearchChanged;
        this.panelState = panelState;
        this.showOnlineOnly = showOnlineOnly;
        this.onFriendClick = onFriendClick;
        this.onAddFriend = onAddFriend;
        this.onDismiss = onDismiss;
        this.onTabSelected = onTabSelected;
        this.onSettings = onSettings;
        this.theme = theme;
        this.showHeader = showHeader;
        this.sectionTitles = sectionTitles;
        this.sectionItems = sectionItems;
        this.headerText = headerText;
        this.tag = tag;
        this.minWidth = minWidth;
        this.maxWidth = maxWidth;
        this.padding = padding;
        this.animated = animated;
        this.enterTransition = enterTransition;
        this.exitTransition = exitTransition;
        this.onLeave = onLeave;
        this.onJoin = onJoin;
        this.onRemove = onRemove;
        this.onRefresh = onRefresh;
        this.onOpen = onOpen;
        this.onContextMenu = onContextMenu;
        this.onHover = onHover;
        this.onLongPress = onLongPress;
        this.onMute = onMute;
        this.onBlock = onBlock;
    }

    @Override // unnamed.ItemRenderer2
    public final Object renderItem(Object obj, Object obj2, Object obj3, Object obj4) {
        ComposeScope composeScope = (ComposeScope) obj;
        PanelState panelState = (PanelState) obj2;
        Composer composer = (Composer) obj3;
        ((Integer) obj4).getClass();
        // These getClass calls, like the one on the cast int argument above, exist only to throw
        // NullPointerException on a null scope or panel state; their results are discarded.
        composeScope.getClass();
        panelState.getClass();
        // Disabled panel: emits the SizeKt.c placeholder inside its own d0 and p(false) pair and
        // returns before any handler caching. Every branch keeps that d0 and p(false) pairing.
        if (!this.enabled) {
            composer.d0(-899665565);
            DrawableUtilsKt.b(composer, SizeKt.c);
            composer.p(false);
            return Unit.a;
        }
        PanelState panelState2 = PanelState.Chat;
        Set set = this.expandedIds;
        ChatTab chatTab = this.filter;
        Function1 function1 = this.onSearchChanged;
        Function1 function12 = this.onDismiss;
        ComposableFunction3 composableFunction3 = this.onTabSelected;
        // Each handler below follows one pattern. The cached object is read with R; if any change
        // check on the values it captures is true, or the read equals emptyMarker, a new one is
        // built and stored with n0. Otherwise the earlier instance is reused.
        EmptyMarker emptyMarker = ComposerKt.a;
        if (panelState == panelState2) {
            composer.d0(-899660904);
            // Looks up the friend at selectedIndex. When the lookup yields null, the sidebar state
            // receives a null selected id rather than failing.
            DiscordFriend discordFriend = (DiscordFriend) CollectionsKt2.D0(this.selectedIndex, this.friends);
            FriendsPanelSidebarViewState friendsPanelSidebarViewState = new FriendsPanelSidebarViewState(this.friends, this.incomingRequests, this.outgoingRequests, this.searchActive, set, chatTab, discordFriend != null ? discordFriend.getId() : null, this.totalCount, this.searchQuery);
            boolean f = composer.f(function1);
            Object clearAction = composer.R();
            if (f || clearAction == emptyMarker) {
                clearAction = new PreferenceAction(2, function1);
                composer.n0(clearAction);
            }
            Action action = (Action) clearAction;
            TextFieldNode textFieldNode = this.panelState;
            boolean nodeChanged = composer.h(textFieldNode);
            boolean z = this.showOnlineOnly;
            // Checks are combined with the non-short-circuit | so every check runs on every pass,
            // even after one has already returned true. FriendSearchHandler captures the text
            // field node, showOnlineOnly and onFriendClick, so all three are checked.
            boolean onlineChanged = nodeChanged | composer.g(z);
            Function1 function13 = this.onFriendClick;
            boolean clickChanged = onlineChanged | composer.f(function13);
            Object searchHandler = composer.R();
            if (clickChanged || searchHandler == emptyMarker) {
                searchHandler = new FriendSearchHandler(textFieldNode, z, function13);
                composer.n0(searchHandler);
            }
            Action action2 = (Action) searchHandler;
            Function1 function14 = this.onAddFriend;
            boolean addChanged = composer.f(function14);
            Object addHandler = composer.R();
            if (addChanged || addHandler == emptyMarker) {
                addHandler = new IdHandler(4, function14);
                composer.n0(addHandler);
            }
            Function1 function15 = (Function1) addHandler;
            boolean tabChanged = composer.f(composableFunction3);
            Object tabHandler = composer.R();
            if (tabChanged || tabHandler == emptyMarker) {
                tabHandler = new DiscordSidebarAction(composableFunction3, 0);
                composer.n0(tabHandler);
            }
            Function1 function16 = (Function1) tabHandler;
            Function1 function17 = this.onSettings;
            // The settings handler (FriendSelectionHandler mode 0) captures both onSettings and
            // onSearchChanged, so a change to either rebuilds it.
            boolean settingsChanged = composer.f(function17) | composer.f(function1);
            Object settingsHandler = composer.R();
            if (settingsChanged || settingsHandler == emptyMarker) {
                settingsHandler = new FriendSelectionHandler(0, function17, function1);
                composer.n0(settingsHandler);
            }
            FocusRingIcons.c(friendsPanelSidebarViewState, new FriendsCallbacks(action, action2, function15, function12, function16, (Function1) settingsHandler, function12), composer, 0);
            composer.p(false);
        } else {
            composer.d0(-899602143);
            // isSearchTag is computed from tag and the literal "friends_panel_search"; this is the
            // only place tag is read.
            boolean isSearchTag = Intrinsics.p(this.tag, "friends_panel_search");
            DiscordUiState discordUiState = this.theme;
            boolean z2 = this.showHeader;
            List list = this.sectionTitles;
            List list2 = this.sectionItems;
            String str = this.headerText;
            int i = this.minWidth;
            int i2 = this.maxWidth;
            int i3 = this.padding;
            boolean z3 = this.animated;
            GridLayoutState gridLayoutState = this.enterTransition;
            GridLayoutState gridLayoutState2 = this.exitTransition;
            FriendsSearchState friendsSearchState = new FriendsSearchState(discordUiState, z2, list, set, list2, str, isSearchTag, chatTab, i, i2, i3, z3, gridLayoutState, gridLayoutState2);
            // The filter handler captures the current ChatTab as well as onTabSelected. The tab's
            // ordinal therefore joins the change check, and switching tabs yields a fresh handler.
            boolean filterChanged = composer.f(composableFunction3) | composer.d(chatTab.ordinal());
            Object filterHandler = composer.R();
            if (filterChanged || filterHandler == emptyMarker) {
                filterHandler = new FriendSearchFilter(1, composableFunction3, chatTab);
                composer.n0(filterHandler);
            }
            Function1 function18 = (Function1) filterHandler;
            Function1 function19 = this.onMute;
            // The mute and block handlers (FriendSelectionHandler modes 1 and 2) each capture
            // their own callback plus onSearchChanged, like mode 0 in the Chat branch.
            boolean muteChanged = composer.f(function19) | composer.f(function1);
            Object muteHandler = composer.R();
            if (muteChanged || muteHandler == emptyMarker) {
                muteHandler = new FriendSelectionHandler(1, function19, function1);
                composer.n0(muteHandler);
            }
            Function1 function110 = (Function1) muteHandler;
            // Three PreferenceAction wrappers over onSearchChanged follow, with modes 4, 5 and 3.
            // Each has its own cached slot even though all depend only on onSearchChanged; mode 2
            // appears only in the Chat branch.
            boolean searchChanged = composer.f(function1);
            Object searchAction = composer.R();
            if (searchChanged || searchAction == emptyMarker) {
                searchAction = new PreferenceAction(4, function1);
                composer.n0(searchAction);
            }
            Action action3 = (Action) searchAction;
            Function1 function111 = this.onBlock;
            boolean blockChanged = composer.f(function111) | composer.f(function1);
            Object blockHandler = composer.R();
            if (blockChanged || blockHandler == emptyMarker) {
                blockHandler = new FriendSelectionHandler(2, function111, function1);
                composer.n0(blockHandler);
            }
            Function1 function112 = (Function1) blockHandler;
            boolean searchChanged2 = composer.f(function1);
            Object searchAction2 = composer.R();
            if (searchChanged2 || searchAction2 == emptyMarker) {
                searchAction2 = new PreferenceAction(5, function1);
                composer.n0(searchAction2);
            }
            Action action4 = (Action) searchAction2;
            boolean searchChanged3 = composer.f(function1);
            Object searchAction3 = composer.R();
            if (searchChanged3 || searchAction3 == emptyMarker) {
                searchAction3 = new PreferenceAction(3, function1);
                composer.n0(searchAction3);
            }
            // onDismiss and the remaining Action and Function1 fields go in directly without
            // wrappers. Only the six composer-cached objects in this branch are rebuilt when their
            // inputs change.
            FocusRingIcons.d(friendsSearchState, new FriendsActions(this.onLeave, this.onJoin, this.onRemove, this.onRefresh, function18, this.onOpen, this.onContextMenu, this.onHover, this.onLongPress, function110, action3, function112, function12, action4, (Action) searchAction3), composer, 0);
            composer.p(false);
        }
        // Both enabled branches fall through to this return, and the result carries no data.
        return Unit.a;
    }
}
