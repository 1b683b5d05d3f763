/*
 * The contract for the list of launchable apps, which is read as a StateFlow and reloaded by a
 * suspending refresh.
 */
package com.calnovik.apps

import kotlinx.coroutines.flow.StateFlow

/**
 * Source of the launchable apps; [installedApps] holds the list from the last
 * [refreshInstalledApps].
 */
interface InstalledAppsRepository {
    val installedApps: StateFlow<List<InstalledApp>>

    suspend fun refreshInstalledApps()
}
