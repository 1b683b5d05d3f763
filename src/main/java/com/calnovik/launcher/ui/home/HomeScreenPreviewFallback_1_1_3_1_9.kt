/*
 * Provides a parameterless callback whose invocation has no effect at all.
 */
package com.calnovik.launcher.ui.home

private object HomeScreenPreviewFallback_1_1_3_1_9 : () -> Unit {
    override fun invoke() {}
}
