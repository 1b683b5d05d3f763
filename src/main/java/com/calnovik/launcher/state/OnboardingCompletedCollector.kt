/*
 * Forwards only hasCompletedOnboarding from each settings emission. Repeated values are passed on
 * unfiltered.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.LauncherSettings

import kotlinx.coroutines.flow.FlowCollector

class OnboardingCompletedCollector(
    private val collector: FlowCollector<Boolean>,
) : FlowCollector<LauncherSettings> {
    override suspend fun emit(value: LauncherSettings) {
        collector.emit(value.hasCompletedOnboarding)
    }
}
