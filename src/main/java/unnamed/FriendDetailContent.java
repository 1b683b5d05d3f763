/*
 * Composes a home detail panel by deriving display flags from UI state, the Discord friends data
 * and the scraper view model, then passing them with its stored fields to
 * HomeCarouselOverlays.render. The constructor only stores values, and all work happens in invoke,
 * which receives the composer and an integer flag word. When the composer reports that the group
 * need not be composed, invoke skips it and renders nothing. Two callback objects are cached in
 * the composer's remembered slots, so they are rebuilt only when their source object changes.
 */
package unnamed;

import com.calnovik.discord.DiscordFriend;
import com.calnovik.discord.DiscordUser;

import java.util.ArrayList;
import java.util.List;

public final class FriendDetailContent implements Invokable {
    public final UiStateHolder state;
    public final boolean compact;
    public final DiscordUiState friendsInfo;
    public final ScraperUiState viewModel;
    public final boolean isOnline;
    public final boolean isMuted;
    public final boolean showOffline;
    public final ThemeHolder theme;
    public final boolean isLoading;
    public final PanelModifier modifier;
    public final boolean showHeader;
    public final boolean showFooter;
    public final HomeScaffoldSurfaceState callbacks;
    public final boolean expanded;
    public final UnaryAction onClick;
    public final String title;
    public final TextContent subtitle;
    public final Action icon;
    public final Action trailingIcon;
    public final boolean showDivider;
    public final boolean showBadge;
    public final boolean enabledState;
    public final float width;
    public final float height;
    public final UnaryAction onLongClick;
    public final float alpha;
    public final boolean visible;
    public final CategoryLog extra;

    public FriendDetailContent(UiStateHolder state, boolean compact, DiscordUiState friendsInfo, ScraperUiState viewModel, boolean isOnline, boolean isMuted, boolean showOffline, ThemeHolder theme, boolean isLoading, PanelModifier modifier, boolean showHeader, boolean showFooter, HomeScaffoldSurfaceState callbacks, boolean expanded, UnaryAction onClick, String title, TextContent subtitle, Action icon, Action trailingIcon, boolean showDivider, boolean showBadge, boolean enabledState, float width, float height, UnaryAction onLongClick, float alpha, boolean visible, CategoryLog extra) {
        super();
        this.state = state;
        this.compact = compact;
        this.friendsInfo = friendsInfo;
        this.viewModel = viewModel;
        this.isOnline = isOnline;
        this.isMuted = isMuted;
        this.showOffline = showOffline;
        this.theme = theme;
        this.isLoading = isLoading;
        this.modifier = modifier;
        this.showHeader = showHeader;
        this.showFooter = showFooter;
        this.callbacks = callbacks;
        this.expanded = expanded;
        this.onClick = onClick;
        this.title = title;
        this.subtitle = subtitle;
        this.icon = icon;
        this.trailingIcon = trailingIcon;
        this.showDivider = showDivider;
        this.showBadge = showBadge;
        this.enabledState = enabledState;
        this.width = width;
        this.height = height;
        this.onLongClick = onLongClick;
        this.alpha = alpha;
        this.visible = visible;
        this.extra = extra;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        UiComposer composer = (UiComposer) obj;
        int flags = (Integer) obj2;
        boolean showConnectedFriends = true;
        // The low bit and the low two bits of flags decide whether this group composes; otherwise
        // skipGroup keeps the earlier output.
        if (composer.shouldCompose(flags & 1, (flags & 3) != 2)) {
            UiStateHolder state = this.state;
            int gridColumns = state.gridColumns;
            int gridRows = state.gridRows;
            boolean compact = this.compact;
            boolean showButtonHint;
            // In compact mode the three dual-detail state flags are never read, so they may still
            // be uninitialized. Outside compact mode each of them must be set, or
            // throwUninitialized throws.
            if (!compact) {
                AnimatedState connectedFriendsState = state.showDualDetailConnectedFriendsState;
                if (connectedFriendsState == null) {
                    SharedUtils.throwUninitialized("showDualDetailConnectedFriendsState");
                    throw null;
                }
                showButtonHint = true;
                // showConnectedFriends starts as true and is cleared only when the state flag is
                // false or the panel is compact.
                if (!(Boolean) connectedFriendsState.getValue()) {
                    showConnectedFriends = false;
                }
            } else {
                showButtonHint = true;
                showConnectedFriends = false;
            }
            DiscordUiState friendsInfo = this.friendsInfo;
            DiscordIntegration integration = friendsInfo.integration;
            DiscordUser currentUser = friendsInfo.currentUser;
            EntryValue connectionState = friendsInfo.connectionState;
            boolean integrationEnabled = integration.enabled;
            boolean showSystemStatus;
            if (!compact) {
                AnimatedState systemStatusState = state.showDualDetailSystemStatusState;
                if (systemStatusState == null) {
                    SharedUtils.throwUninitialized("showDualDetailSystemStatusState");
                    throw null;
                }
                showSystemStatus = (Boolean) systemStatusState.getValue();
            } else {
                showSystemStatus = false;
            }
            if (!compact) {
                AnimatedState buttonHintState = state.showDualDetailButtonHintState;
                if (buttonHintState == null) {
                    SharedUtils.throwUninitialized("showDualDetailButtonHintState");
                    throw null;
                }
                if (!(Boolean) buttonHintState.getValue()) {
                    showButtonHint = false;
                }
            } else {
                showButtonHint = false;
            }
            boolean shouldNudgeProfile = (Boolean) state.getShouldNudgeProfileState().getValue();
            ScraperUiState viewModel = this.viewModel;
            // The Rect2 held by viewModel.errorMessage is passed on to render as the focus
            // rectangle.
            Rect2 focusRect = (Rect2) viewModel.errorMessage.getValue();
            Iterable onlineFriends = friendsInfo.onlineFriends;
            // Keeps the online friends whose id is not in hiddenFriendIds, in their original
            // order. For example, online friends A, B and C with B hidden yield A and C.
            ArrayList visibleFriends = new ArrayList<>();
            for (Object item : onlineFriends) {
                DiscordFriend friend = (DiscordFriend) item;
                if (!integration.hiddenFriendIds.contains(friend.getId())) {
                    visibleFriends.add(item);
                }
            }
            List voiceIds = integration.voiceIds;
            EntryValue connected = EntryValue.Connected;
            // The empty-friends case needs a connected state, a known current user, an empty
            // friends list and friends not yet hydrated. Once hydration has happened, an empty
            // list no longer triggers it.
            boolean showEmptyFriends = connectionState == connected && currentUser != null && friendsInfo.friends.isEmpty() && !friendsInfo.hasHydratedFriends;
            boolean isConnected = connectionState == connected && currentUser != null;
            HomeHazeState hazeState = state.getHomeHazeState();
            boolean isOnline = this.isOnline;
            boolean isMuted = this.isMuted;
            // Online friends show status unless muted, while offline ones show it only when
            // showOffline is set. For example, isOnline=false with showOffline=true gives true
            // whatever isMuted is.
            boolean showStatus = isOnline ? !isMuted : this.showOffline;
            boolean themed = isOnline || theme.enabled;
            HomeSection activeSection = (HomeSection) state.getActiveSectionState().getValue();
            boolean notLoading = !this.isLoading;
            boolean stateChanged = composer.changedInstance(state);
            // rememberedValue takes no key, so the two remembered slots below are matched by call
            // order. Reordering them or adding a call in between would hand each cached action the
            // other's slot.
            Object toggleValue = composer.rememberedValue();
            EmptyMarker empty = ComposerSlots.EMPTY;
            // The toggle action is rebuilt when state is a different instance from the last
            // composition or the slot is still empty.
            if (stateChanged || toggleValue == empty) {
                toggleValue = new UiStateAction(state, 10);
                composer.updateRememberedValue(toggleValue);
            }
            Action toggleAction = (Action) toggleValue;
            boolean viewModelChanged = composer.changed(viewModel);
            Object scraperValue = composer.rememberedValue();
            // viewModel is checked with changed, while state above is checked with
            // changedInstance; the scraper action is rebuilt on that result or on an empty slot.
            if (viewModelChanged || scraperValue == empty) {
                scraperValue = new ScraperStateAction(viewModel, 5);
                composer.updateRememberedValue(scraperValue);
            }
            UnaryAction scraperAction = (UnaryAction) scraperValue;
            // The argument order must match render's parameter list exactly. Many neighbouring
            // parameters are booleans or floats, so a swap would still compile and silently change
            // behaviour.
            HomeCarouselOverlays.render(this.modifier, this.showHeader, this.showFooter, this.callbacks, gridColumns, gridRows, showConnectedFriends, integrationEnabled, showSystemStatus, showButtonHint, shouldNudgeProfile, this.expanded, toggleAction, focusRect, visibleFriends, voiceIds, showEmptyFriends, isConnected, this.onClick, hazeState, this.title, this.subtitle, this.icon, this.trailingIcon, isMuted, compact, this.showDivider, showStatus, themed, this.showBadge, this.enabledState, this.width, this.height, activeSection, this.onLongClick, notLoading, this.alpha, this.visible, scraperAction, this.extra, composer, 24576);
        } else {
            composer.skipGroup();
        }
        return UnitValue.INSTANCE;
    }
}
