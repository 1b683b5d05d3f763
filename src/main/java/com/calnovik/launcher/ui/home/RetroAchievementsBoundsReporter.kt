/*
 * Layout callback that writes an item's bounds, in root coordinates, into a shared snapshot map
 * under one fixed key.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.snapshots.SnapshotStateMap
import androidx.compose.ui.geometry.Rect
import androidx.compose.ui.layout.LayoutCoordinates
import androidx.compose.ui.layout.boundsInRoot

private class RetroAchievementsBoundsReporter(
    private val achievementBoundsByKey: SnapshotStateMap<String, Rect>,
    private val key: String
) : (LayoutCoordinates) -> Unit {
    override fun invoke(coordinates: LayoutCoordinates) {
        // Each layout report replaces the earlier rect for this key.
        achievementBoundsByKey[key] = coordinates.boundsInRoot()
    }
}
