/*
 * Takes each installed-app list a flow emits, drops the launcher's own package and sorts the rest
 * by lowercased label. It then stores that list as the quick access candidates in the view model's
 * UI state.
 */
package com.calnovik.launcher.state

import com.calnovik.apps.InstalledApp
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.update

internal class InstalledAppsCollector(
    private val viewModel: OnboardingViewModel
) : FlowCollector<List<InstalledApp>> {
    override suspend fun emit(value: List<InstalledApp>) {
        // The launcher itself is never offered as a quick access app
        val sortedApps = value
            .filterNot { it.packageName.equals(viewModel.context.packageName, ignoreCase = true) }
            .sortedBy { it.label.lowercase() }
        viewModel._uiState.update { current ->
            val selectedApps = current.quickAccessAppSelections.ifEmpty { setOf() }
            current.copy(
                quickAccessAppCandidates = sortedApps,
                quickAccessAppSelections = selectedApps
            )
        }
    }
}
