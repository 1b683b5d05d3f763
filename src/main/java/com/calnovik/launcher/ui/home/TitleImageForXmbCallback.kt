/*
 * Wraps the Xmb title image option as a (Boolean) -> Unit; invoking it sets the flag through
 * HomeScreenRuntimeHost and then forwards it to the shared callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class TitleImageForXmbCallback(

    private val callbacks: HomeSharedCallbacks,

    private val titleImageForXmb: androidx.compose.runtime.MutableState<Boolean>

) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {

        HomeScreenRuntimeHost.setTitleImageForXmb(titleImageForXmb, value)

        callbacks.onSetTitleImageForXmb(value)

    }

}
