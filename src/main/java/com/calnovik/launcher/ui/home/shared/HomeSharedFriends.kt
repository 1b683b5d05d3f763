package com.calnovik.launcher.ui.home.shared

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnovik.R

/**
 * Each of these items only passes a string resource to a shared header or empty-section
 * composable, so all friends rows keep one look.
 */
@Composable
internal fun LazyItemScope.RecentlyPlayedFriendsItem() {
    FriendsSectionHeader(stringResource(R.string.home_friends_recently_played))
}

@Composable
internal fun LazyItemScope.RecentPostsFriendsItem() {
    FriendsSectionHeader(stringResource(R.string.home_friends_recent_posts))
}

@Composable
internal fun LazyItemScope.EmptyRecentPostsFriendsItem() {
    FriendsEmptySection(stringResource(R.string.home_friends_empty_recent_posts))
}
