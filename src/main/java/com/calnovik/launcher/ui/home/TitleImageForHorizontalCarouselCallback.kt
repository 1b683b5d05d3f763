/*
 * A (Boolean) -> Unit for the horizontal carousel's title image option; each call sets the state
 * through HomeScreenRuntimeHost, then passes the value to the shared home callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class TitleImageForHorizontalCarouselCallback(

    private val callbacks: HomeSharedCallbacks,

    private val titleImageForHorizontalCarousel: androidx.compose.runtime.MutableState<Boolean>

) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {

        HomeScreenRuntimeHost.setTitleImageForHorizontalCarousel(titleImageForHorizontalCarousel, value)

        callbacks.onSetTitleImageForHorizontalCarousel(value)

    }

}
