/*
 * A callback taking no arguments that does nothing when invoked, returning Unit.
 */
package com.calnovik.launcher.ui.onboarding

private object AssetPrepPreviewActionFive : () -> Unit {
    override fun invoke() = Unit
}
