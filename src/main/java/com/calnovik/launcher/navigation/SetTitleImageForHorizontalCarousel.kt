/*
 * Adapts a settings setter into a (Boolean) -> Unit object that can be handed around as a plain
 * callback.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

/** Setter for [LauncherSettingsViewModel.setTitleImageForHorizontalCarousel]  */
class SetTitleImageForHorizontalCarousel(
    private val receiver: LauncherSettingsViewModel
) : (Boolean) -> Unit {
    /**
     * The value is passed through unchanged, with no checks here.
     */
    override fun invoke(value: Boolean) {
        receiver.setTitleImageForHorizontalCarousel(value)
    }
}
