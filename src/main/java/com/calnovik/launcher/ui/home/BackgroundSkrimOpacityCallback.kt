/*
 * Adapts the background skrim opacity setter to a plain (Float) -> Unit; each call passes the
 * state and value to HomeScreenRuntimeHost first, then reports the same value to the shared home
 * callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableFloatState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class BackgroundSkrimOpacityCallback(

    private val callbacks: HomeSharedCallbacks,

    private val backgroundSkrimOpacity: androidx.compose.runtime.MutableFloatState

) : (Float) -> Unit {

    override fun invoke(value: Float) {

        HomeScreenRuntimeHost.setBackgroundSkrimOpacity(backgroundSkrimOpacity, value)

        callbacks.onSetBackgroundSkrimOpacity(value)

    }

}
