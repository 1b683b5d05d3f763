/*
 * Adapts the view model's asset-prep log append into a plain String callback.
 */
package com.calnovik.launcher.state

internal class AssetPrepLogAppender(
    private val viewModel: OnboardingViewModel
) : (String) -> Unit {
    override fun invoke(statusMessage: String) {
        viewModel.appendAssetPrepLog(statusMessage)
    }
}
