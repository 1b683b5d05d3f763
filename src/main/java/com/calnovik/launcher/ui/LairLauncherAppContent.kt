package com.calnovik.launcher.ui

import androidx.compose.runtime.Composable

/**
 * Wraps composable content so it can be passed as a single callback.
 */
private class LairLauncherAppContent(
    private val content: @Composable () -> Unit,
) : @Composable () -> Unit {
    @Composable
    override fun invoke() {
        content()
    }
}
