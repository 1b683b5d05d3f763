/*
 * Forwards each nullable opacity, null included, to setBackgroundSkrimOpacityPreview rather than
 * setBackgroundSkrimOpacity on the held view model.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.LauncherSettingsViewModel

private class WideCallbacks73(private val viewModel: LauncherSettingsViewModel) : (Float?) -> Unit {
    override fun invoke(opacity: Float?) = viewModel.setBackgroundSkrimOpacityPreview(opacity)
}
