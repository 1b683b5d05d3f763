/*
 * Renders the refresh-chats row as a settings action item, which is highlighted from the shared
 * focus index and calls the supplied refresh callback when clicked.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsActionItem

internal class RefreshDmChannelsItem(
    private val focusedIndex: Int,
    private val onRefreshDmChannels: () -> Unit,
) {
    @Composable
    internal operator fun invoke(scope: LazyItemScope) {
        // Only focus index 0 highlights this row, which matches DmChannelItemContent shifting its
        // channel rows to start at focus index 1.
        SettingsActionItem(
            title = stringResource(R.string.discord_refresh_chats),
            icon = Icons.Default.Refresh,
            isFocused = focusedIndex == 0,
            onClick = onRefreshDmChannels,
        )
    }
}
