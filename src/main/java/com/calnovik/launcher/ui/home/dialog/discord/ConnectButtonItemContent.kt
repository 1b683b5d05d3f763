/*
 * Renders the Discord connect button row with a localized label, calls onLogin on click, and shows
 * it selected only while the focused index is zero.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource

import com.calnovik.R

internal class ConnectButtonItemContent(
	private val focusedIndex: Int,
	private val onLogin: () -> Unit
) {
	@Composable
	internal operator fun invoke(item: LazyItemScope) {
		DiscordConnectButtonItem(
			label = stringResource(R.string.discord_connect_action),
			isSelected = focusedIndex == 0,
			onClick = onLogin
		)
	}
}
