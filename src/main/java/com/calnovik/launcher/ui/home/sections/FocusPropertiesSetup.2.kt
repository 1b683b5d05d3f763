package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.State
import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.focus.FocusProperties
import androidx.compose.ui.focus.FocusRequester

internal class FocusPropertiesSetup(
    private val focusRequesters: SnapshotStateMap<String, FocusRequester>,
    private val fallbackFocusKey: String?,
    private val showAddCategoryButton: Boolean,
    private val initialFocusRequester: FocusRequester,
    private val desiredFocusKey: State<String?>,
) : (FocusProperties) -> Unit {
    override fun invoke(focusProperties: FocusProperties) {
        // Entering the group prefers the desired key's requester, then the fallback key's, then
        // the initial requester; keys absent from the map fall through.
        focusProperties.enter = { _ ->
            val desired = desiredFocusKey.romCategoryGridStandardLambda49()?.let { key ->
                focusRequesters[key]
            }
            val fallback = fallbackFocusKey?.let { key -> focusRequesters[key] }
            desired
                ?: fallback
                ?: if (showAddCategoryButton) initialFocusRequester else initialFocusRequester
        }
        // Focus can never leave this group by directional movement.
        focusProperties.exit = { FocusRequester.Cancel }
    }
}
