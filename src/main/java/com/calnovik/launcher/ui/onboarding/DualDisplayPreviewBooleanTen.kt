/*
 * A callback accepting a Boolean that discards its value and has no effect.
 */
package com.calnovik.launcher.ui.onboarding

private object DualDisplayPreviewBooleanTen : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
