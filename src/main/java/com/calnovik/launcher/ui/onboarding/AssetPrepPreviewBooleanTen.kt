/*
 * A callback accepting a Boolean that discards its value and has no effect.
 */
package com.calnovik.launcher.ui.onboarding

private object AssetPrepPreviewBooleanTen : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
