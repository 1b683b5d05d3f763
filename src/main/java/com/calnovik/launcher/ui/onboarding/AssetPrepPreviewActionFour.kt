/*
 * A callback taking no arguments whose invocation has no effect and returns Unit.
 */
package com.calnovik.launcher.ui.onboarding

private object AssetPrepPreviewActionFour : () -> Unit {
    override fun invoke() = Unit
}
