/*
 * Controls whether the focused entry in the single-screen HUD uses a title image, as a (Boolean)
 * -> Unit that updates HomeScreenRuntimeHost and then the shared callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class TitleImageForFocusedInSingleScreenHudCallback(

    private val callbacks: HomeSharedCallbacks,

    private val titleImageForFocusedInSingleScreenHud: androidx.compose.runtime.MutableState<Boolean>

) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {

        HomeScreenRuntimeHost.setTitleImageForFocusedInSingleScreenHud(titleImageForFocusedInSingleScreenHud, value)

        callbacks.onSetTitleImageForFocusedInSingleScreenHud(value)

    }

}
