/*
 * Turns a Preferences flow into a LauncherSettings flow by wrapping each downstream collector, so
 * every emitted Preferences value is converted before being passed on.
 */
package com.calnovik.settings

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class LauncherSettingsFlow(
    private val upstream: Flow<Preferences>,
    private val repository: PreferencesSettingsRepository,
) : Flow<LauncherSettings> {
    /**
     * Nothing is read until collect is called, and each call collects upstream again.
     */
    override suspend fun collect(collector: FlowCollector<LauncherSettings>) {
        upstream.collect(
            LauncherSettingsFlowCollector(
                collector = collector,
                repository = repository
            )
        )
    }
}

/**
 * Maps every stored Preferences value to LauncherSettings through the repository's data store.
 */
internal fun Flow<Preferences>.mapSettingsFlow(repository: PreferencesSettingsRepository): Flow<LauncherSettings> =
    LauncherSettingsFlow(this, repository)
