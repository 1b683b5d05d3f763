/*
 * Copies the shared state's initialShowConsolesTitleSection flag into the local holder through
 * HomeScreenRuntimeHost on every run, without first checking whether the value changed.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedState

internal suspend fun syncShowConsolesTitleSection(
    sharedState: HomeSharedState,
    showConsolesTitleSection: MutableState<Boolean>
) {
    HomeScreenRuntimeHost.setShowConsolesTitleSection(showConsolesTitleSection, sharedState.initialShowConsolesTitleSection)
}
