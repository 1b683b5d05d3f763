/*
 * Sets the local Compose state for the apps title section's visibility, then forwards the same
 * value to the shared callbacks.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class ShowAppsTitleSectionCallback(
    private val callbacks: HomeSharedCallbacks,
    private val showAppsTitleSection: MutableState<Boolean>,
) : (Boolean) -> Unit {
        override fun invoke(visible: Boolean) {
            showAppsTitleSection.value = visible
            callbacks.onShowAppsTitleSectionChanged(visible)
        }
    }
