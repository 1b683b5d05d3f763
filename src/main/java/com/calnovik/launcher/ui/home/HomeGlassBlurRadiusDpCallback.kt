/*
 * Exposes the home glass blur radius, an Int in dp, as an (Int) -> Unit; the value goes to
 * HomeScreenRuntimeHost with its state, then to the shared callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class HomeGlassBlurRadiusDpCallback(

    private val callbacks: HomeSharedCallbacks,

    private val homeGlassBlurRadiusDp: androidx.compose.runtime.MutableIntState

) : (Int) -> Unit {

    override fun invoke(dp: Int) {

        HomeScreenRuntimeHost.setHomeGlassBlurRadiusDp(homeGlassBlurRadiusDp, dp)

        callbacks.onSetHomeGlassBlurRadiusDp(dp)

    }

}
