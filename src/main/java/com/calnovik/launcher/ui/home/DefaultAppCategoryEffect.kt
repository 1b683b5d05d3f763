/*
 * Sets the focused and last-selected app category to the default id. This happens only when no
 * overlay is active, the Apps section is active, and no app category is active yet.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomePrimarySection

internal suspend fun defaultAppCategoryEffect(
    overlayActive: Boolean,
    defaultAppCategoryId: String,
    activeSection: MutableState<HomePrimarySection?>,
    activeAppCategoryId: MutableState<String?>,
    focusedAppCategoryId: MutableState<String?>,
    lastSelectedAppCategoryId: MutableState<String?>
) {
    if (overlayActive) {
        return
    }

    // A null section or a non-Apps section also returns here, as does an app category that is
    // already active, so an existing choice is never overwritten.
    if (HomeScreenRuntimeHost.activeSectionValue(activeSection) != HomePrimarySection.Apps ||
        HomeScreenRuntimeHost.activeAppCategoryIdValue(activeAppCategoryId) != null
    ) {
        return
    }

    HomeScreenRuntimeHost.setFocusedAppCategoryId(
        mutableState = focusedAppCategoryId,
        value = defaultAppCategoryId
    )
    HomeScreenRuntimeHost.setLastSelectedAppCategoryId(
        mutableState = lastSelectedAppCategoryId,
        value = defaultAppCategoryId
    )
}
