/*
 * Writes the horizontal-carousel title-image flag into local Compose state, then hands the same
 * boolean on to the matching shared home callback.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class TitleImageForHorizontalCarouselCallback(
    private val callbacks: HomeSharedCallbacks,
    private val state: MutableState<Boolean>
) : (Boolean) -> Unit {
    override fun invoke(enabled: Boolean) {
        state.value = enabled
        callbacks.onSetTitleImageForHorizontalCarousel(enabled)
    }
}
