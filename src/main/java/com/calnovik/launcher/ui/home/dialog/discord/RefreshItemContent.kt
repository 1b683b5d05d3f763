package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsActionItem

internal class RefreshItemContent(
	private val focusedIndex: Int,
	private val onRefresh: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
	override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
		// Masking with 81 and getting 16 means nothing changed; skipping then leaves the previous
		// composition in place.
		if (changed and 81 == 16 && composer.skipping) {
			composer.skipToGroupEnd()
			return
		}
		if (isTraceInProgress())
			traceEventStart(
				-586722393,
				changed,
				-1,
				"com.calnovik.launcher.ui.home.dialog.discord.DiscordDialogContent.<anonymous>.<anonymous>.<anonymous> (DiscordSocialDialog.kt:888)"
			)
		// Refresh sits at position 0, so focus index 0 highlights it; any other focused index
		// leaves it unselected.
		SettingsActionItem(
			title = stringResource(R.string.discord_refresh_friends),
			icon = Icons.Filled.Refresh,
			isFocused = focusedIndex == 0,
			onClick = onRefresh
		)
		if (isTraceInProgress()) traceEventEnd()
	}
}
