/*
 * Handles changes to the consoles title section visibility as a (Boolean) -> Unit, updating the
 * state through HomeScreenRuntimeHost first and then notifying the shared callbacks' change
 * handler.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ShowConsolesTitleSectionCallback(

    private val callbacks: HomeSharedCallbacks,

    private val showConsolesTitleSection: androidx.compose.runtime.MutableState<Boolean>

) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {

        HomeScreenRuntimeHost.setShowConsolesTitleSection(showConsolesTitleSection, value)

        callbacks.onShowConsolesTitleSectionChanged(value)

    }

}
