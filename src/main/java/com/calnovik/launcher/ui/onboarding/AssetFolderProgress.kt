package com.calnovik.launcher.ui.onboarding

import com.calnovik.launcher.state.OnboardingUiState

/**
 * Unclamped ratio; a total of 0 gives 0f.
 */
@Suppress("FunctionName")
private fun AssetFolderProgress(state: OnboardingUiState): () -> Float = {
    val total = state.assetFolderTotal.toFloat()
    if (total == 0f) 0f else state.assetFolderCurrent.toFloat() / total
}
