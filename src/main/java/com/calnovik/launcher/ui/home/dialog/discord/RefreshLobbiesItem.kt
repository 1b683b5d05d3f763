/*
 * Renders the refresh-lobbies row as a settings action item, which is highlighted from the shared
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

internal class RefreshLobbiesItem(
    private val focusedIndex: Int,
    private val onRefreshLobbies: () -> Unit,
) {
    @Composable
    internal operator fun invoke(scope: LazyItemScope) {
        // Only focusedIndex 0 highlights this row, so any other row sharing this focus index must
        // start at 1 or higher to avoid a double highlight.
        SettingsActionItem(
            title = stringResource(R.string.discord_refresh_lobbies),
            icon = Icons.Default.Refresh,
            isFocused = focusedIndex == 0,
            onClick = onRefreshLobbies,
        )
    }
}
