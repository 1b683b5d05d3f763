/*
 * Renders the refresh-friends action row with a localized title and a refresh icon, and calls
 * onRefresh on click. It shows as focused only when the focused index is zero, which matches this
 * row only when it sits first in the list.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsActionItem

internal class RefreshItemContent(
	private val focusedIndex: Int,
	private val onRefresh: () -> Unit
) {
	@Composable
	internal operator fun invoke(item: LazyItemScope) {
		SettingsActionItem(
			title = stringResource(R.string.discord_refresh_friends),
			icon = Icons.Filled.Refresh,
			isFocused = focusedIndex == 0,
			onClick = onRefresh
		)
	}
}
