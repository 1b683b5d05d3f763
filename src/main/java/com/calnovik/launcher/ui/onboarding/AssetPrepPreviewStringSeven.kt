/*
 * A callback accepting a String that discards the text and has no effect.
 */
package com.calnovik.launcher.ui.onboarding

private object AssetPrepPreviewStringSeven : (String) -> Unit {
    override fun invoke(it: String) = Unit
}
