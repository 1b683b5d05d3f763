/*
 * Supplies a no-argument callback that performs no work when called.
 */
package com.calnovik.launcher.ui.home

private object HomeScreenPreviewFallback_1_1_3_3 : () -> Unit {
    override fun invoke() {}
}
