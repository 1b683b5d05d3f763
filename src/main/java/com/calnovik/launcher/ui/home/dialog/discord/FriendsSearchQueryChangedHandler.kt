/*
 * Passes each new friends search query to setFriendsSearchQuery along with the shared query state,
 * as a one-argument callback.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.runtime.MutableState

internal class FriendsSearchQueryChangedHandler(
    private val friendsSearchQuery: MutableState<String>,
) : Function1<String, Unit> {
    override fun invoke(query: String) {
        setFriendsSearchQuery(friendsSearchQuery, query)
    }
}
