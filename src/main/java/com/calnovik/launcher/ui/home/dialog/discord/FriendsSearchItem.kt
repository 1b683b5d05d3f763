package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsTextInputItem

/** Search bar for the Friends view. */
@Composable
internal fun LazyItemScope.FriendsSearchItem(
    friendsSearchQuery: String,
    onFriendsSearchQueryChange: (String) -> Unit,
    focusedIndex: Int,
    activeTextInputId: String?,
    onDeactivateTextInput: () -> Unit,
    onActivateTextInput: (String) -> Unit,
) {
    // Focus index 1 belongs to this search bar, and friend rows begin at index 2. The input id
    // string must match in both the isActive check and onActivate, or the field never shows as
    // active. Submitting keeps the final query and then deactivates input.
    SettingsTextInputItem(
        label = stringResource(R.string.discord_search_friends),
        icon = Icons.Default.Search,
        value = friendsSearchQuery,
        onValueChange = onFriendsSearchQueryChange,
        placeholder = stringResource(R.string.discord_type_to_search),
        isFocused = focusedIndex == 1,
        isActive = activeTextInputId == "discord_friends_search",
        onDone = FriendsSearchChangeAndDeactivate(onFriendsSearchQueryChange, onDeactivateTextInput),
        onCancel = onDeactivateTextInput,
        onClick = ActivateFriendsSearchInput(onActivateTextInput),
    )
}
