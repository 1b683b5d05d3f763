package com.calnovik.launcher.ui.onboarding

/**
 * A callback accepting a String that ignores the text and does nothing.
 */
private object AssetPrepPreviewStringSix : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
