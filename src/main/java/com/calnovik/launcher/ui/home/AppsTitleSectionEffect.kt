/*
 * Copies the run's initial apps-title-section flag into the mutable state through the runtime
 * host, with no conditions.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal suspend fun appsTitleSectionEffect(
    thisRun: HomeSharedState,
    showAppsTitleSection: MutableState<Boolean>
) {
    HomeScreenRuntimeHost.setShowAppsTitleSection(
        mutableState = showAppsTitleSection,
        value = thisRun.initialShowAppsTitleSection
    )
}
