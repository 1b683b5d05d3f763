/*
 * Adapts a LauncherSettings collector to receive Preferences, converting each value with the
 * repository's data store and forwarding it in the same order.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector

internal class LauncherSettingsFlowCollector(
    private val collector: FlowCollector<LauncherSettings>,
    private val repository: PreferencesSettingsRepository,
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        val launcherSettings = value.toLauncherSettings(repository.dataStore)
        collector.emit(launcherSettings)
    }
}
