/*
 * Copies the IGDB credentials and show-more-matches flag from launcher settings into the view
 * model's uiState, leaving every other field of the state unchanged.
 */
package com.calnovik.igdb

import com.calnovik.settings.LauncherSettings
import kotlinx.coroutines.flow.update

internal class SettingsUiSync(private val viewModel: IgdbViewModel) {
    fun sync(settings: LauncherSettings) {
        viewModel._uiState.update {
            it.copy(
                credentials = settings.igdbCredentials,
                showMoreMatches = settings.igdbShowMoreMatches,
            )
        }
    }
}
