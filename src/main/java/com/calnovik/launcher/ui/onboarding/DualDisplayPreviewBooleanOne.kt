/*
 * A callback accepting a Boolean that ignores the value and does nothing.
 */
package com.calnovik.launcher.ui.onboarding

private object DualDisplayPreviewBooleanOne : (Boolean) -> Unit {
    override fun invoke(value: Boolean) = Unit
}
