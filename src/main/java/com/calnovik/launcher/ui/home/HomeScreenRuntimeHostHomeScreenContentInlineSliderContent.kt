/*
 * Wraps GlobalInlineSlider as a composable invoker bound to one fixed InlineSliderState instance.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.Composable

private class HomeScreenRuntimeHostHomeScreenContentInlineSliderContent(
    private val state: InlineSliderState
) {
    @Composable
    operator fun invoke() {
        GlobalInlineSlider(state = state)
    }
}
