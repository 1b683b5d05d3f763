/*
 * Maps the dual-display toggle to a home location, ThorExternal when enabled and PrimaryHome
 * otherwise, and saves it through the settings repository.
 */
package com.calnovik.launcher.state

import com.calnovik.settings.DualDisplayHomeLocation

internal class SetDualDisplayEnabledTask(
    private val enabled: Boolean,
    private val model: OnboardingViewModel,
)
{
    suspend fun run() {
        val location =  if (enabled) {
            DualDisplayHomeLocation.ThorExternal
        } else {
            DualDisplayHomeLocation.PrimaryHome
        }
        model.settingsRepository.setDualDisplayHomeLocation(location)
    }
}
