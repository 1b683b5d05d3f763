package com.calnovik.launcher.ui.onboarding

import com.calnovik.launcher.state.OnboardingUiState

/**
 * Unclamped ratio; a total of 0 gives NaN or infinity instead of 0f.
 */
@Suppress("FunctionName")
private fun AssetFolderProgress(state: OnboardingUiState): () -> Float = {
    state.assetFolderCurrent.toFloat() / state.assetFolderTotal.toFloat()
}
