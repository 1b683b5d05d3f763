/*
 * Supplies a no-argument callback that does nothing when it is invoked.
 */
package com.calnovik.launcher.ui.home

private object HomeScreenPreviewFallback_1_1_3_1_48 : () -> Unit {
    override fun invoke() {}
}
