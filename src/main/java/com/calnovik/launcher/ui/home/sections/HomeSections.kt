/*
 * Thin composable wrappers that place the RetroAchievements pane and the friends pane as home
 * sections. Each one forwards its state, callbacks and focus parameters unchanged and adds only
 * sizing. The achievements pane fills whatever space the caller's modifier leaves. The friends
 * pane takes its edge padding, spacing and focus behaviour from fields of HomeLayoutSpec.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

import com.calnovik.launcher.ui.home.RetroAchievementsPane
import com.calnovik.launcher.ui.home.shared.FriendGameActivity
import com.calnovik.launcher.ui.home.shared.FriendPost
import com.calnovik.launcher.ui.home.shared.FriendsPane
import com.calnovik.launcher.ui.home.shared.FriendsUiState
import com.calnovik.launcher.ui.home.shared.HomeLayoutSpec
import com.calnovik.retroachievements.RetroAchievement
import com.calnovik.retroachievements.RetroAchievementsGameProgress
import com.calnovik.retroachievements.RetroAchievementsUiState

import dev.chrisbanes.haze.HazeState

/**
 * useFullPanelShape defaults to false, so callers must opt in to the full panel shape.
 * focusRequestKey, requestInitialFocus and windowHasFocus reach the pane exactly as given.
 */
@Composable
internal fun HomeSectionRetroAchievements(
    retroAchievementsState: RetroAchievementsUiState,
    isActive: Boolean,
    hazeState: HazeState,
    useFullPanelShape: Boolean = false,
    onLogin: (String, String) -> Unit,
    onLogout: () -> Unit,
    onRefresh: () -> Unit,
    onGameFocused: (RetroAchievementsGameProgress) -> Unit,
    onGameActivated: (RetroAchievementsGameProgress) -> Unit,
    onAchievementFocused: (RetroAchievement?) -> Unit,
    onDismissGameDetails: () -> Unit,
    onRetryGameDetails: () -> Unit,
    focusRequestKey: Int,
    requestInitialFocus: Boolean,
    windowHasFocus: Boolean,
    layoutSpec: HomeLayoutSpec,
    modifier: Modifier = Modifier
) {
    // fillMaxSize is chained after the caller's modifier. Any size or padding the caller sets is
    // applied first, and the pane then fills the space that remains.
    RetroAchievementsPane(
        state = retroAchievementsState,
        isActive = isActive,
        onLogin = onLogin,
        onLogout = onLogout,
        onRefresh = onRefresh,
        onGameFocused = onGameFocused,
        onGameActivated = onGameActivated,
        onAchievementFocused = onAchievementFocused,
        onDismissGameDetails = onDismissGameDetails,
        onRetryGameDetails = onRetryGameDetails,
        useFullPanelShape = useFullPanelShape,
        hazeState = hazeState,
        modifier = modifier.fillMaxSize(),
        focusRequestKey = focusRequestKey,
        requestInitialFocus = requestInitialFocus,
        windowHasFocus = windowHasFocus,
    )
}

/**
 * Seven HomeLayoutSpec fields map onto FriendsPane parameters here, so the friends section changes
 * per layout with no change to callers.
 */
@Composable
internal fun HomeSectionFriends(
    friendsState: FriendsUiState,
    isActive: Boolean,
    onGameSelected: (FriendGameActivity) -> Unit,
    onPostSelected: (FriendPost) -> Unit,
    focusRequestKey: Int,
    requestInitialFocus: Boolean,
    windowHasFocus: Boolean,
    layoutSpec: HomeLayoutSpec,
    modifier: Modifier = Modifier
) {
    // padding comes before fillMaxSize, so friendsEdgePadding is outer spacing and the pane fills
    // the area inside it. contentPadding is a separate value handed to the pane and is not applied
    // here. The focus and key-handling flags pass straight through, so changing them for a layout
    // means editing HomeLayoutSpec, not this call.
    FriendsPane(
        state = friendsState,
        isActive = isActive,
        onGameSelected = onGameSelected,
        onPostSelected = onPostSelected,
        modifier =
            modifier
                .padding(layoutSpec.friendsEdgePadding)
                .fillMaxSize(),
        focusRequestKey = focusRequestKey,
        requestInitialFocus = requestInitialFocus,
        windowHasFocus = windowHasFocus,
        usePrimaryScrollablePane = layoutSpec.friendsUsePrimaryScrollablePane,
        contentPadding = layoutSpec.friendsContentPadding,
        verticalSpacing = layoutSpec.friendsVerticalSpacing,
        cardsFocusable = layoutSpec.friendsCardsFocusable,
        autoFocusEditButton = layoutSpec.friendsAutoFocusEditButton,
        interceptDirectionalKeysOnEdit = layoutSpec.friendsInterceptDirectionalKeysOnEdit,
    )
}
