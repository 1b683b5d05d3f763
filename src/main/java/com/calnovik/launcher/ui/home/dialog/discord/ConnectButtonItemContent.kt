package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.isTraceInProgress
import androidx.compose.runtime.traceEventEnd
import androidx.compose.runtime.traceEventStart
import androidx.compose.ui.res.stringResource

import com.calnovik.R

internal class ConnectButtonItemContent(
	private val focusedIndex: Int,
	private val onLogin: () -> Unit
) : (LazyItemScope, Composer, Int) -> Unit {
	override fun invoke(item: LazyItemScope, composer: Composer, changed: Int) {
		// With 81 masking the changed bits, 16 means the inputs are unchanged, so the composer may
		// skip the item.
		if (changed and 81 == 16 && composer.skipping) {
			composer.skipToGroupEnd()
			return
		}
		if (isTraceInProgress())
			traceEventStart(
				-1723773090,
				changed,
				-1,
				"com.calnovik.launcher.ui.home.dialog.discord.DiscordDialogContent.<anonymous>.<anonymous>.<anonymous>.<anonymous> (DiscordSocialDialog.kt:849)"
			)
		// The connect button is the only item here, so it counts as selected when focus is at
		// index 0.
		DiscordConnectButtonItem(
			label = stringResource(R.string.discord_connect_action),
			isSelected = focusedIndex == 0,
			onClick = onLogin
		)
		if (isTraceInProgress()) traceEventEnd()
	}
}
