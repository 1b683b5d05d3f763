/*
 * A callback taking no arguments that does nothing when invoked, returning Unit.
 */
package com.calnovik.launcher.ui.onboarding

private object AssetPrepPreviewActionEight : () -> Unit {
    override fun invoke() = Unit
}
