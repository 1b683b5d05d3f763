/*
 * Zero-argument singleton callback; calling it any number of times changes nothing.
 */
package com.calnovik.launcher.ui.home

private object HomeScreenPreviewFallbackLambda33 : () -> Unit {
    override fun invoke() {}
}
