/*
 * A callback accepting a String that ignores the text and does nothing.
 */
package com.calnovik.launcher.ui.onboarding

private object AssetPrepPreviewStringNine : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
