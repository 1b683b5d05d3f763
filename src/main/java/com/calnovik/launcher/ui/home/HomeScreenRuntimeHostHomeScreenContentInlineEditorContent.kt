/*
 * Wraps GlobalInlineEditor as a composable invoker bound to one fixed InlineEditorState instance.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.Composable

private class HomeScreenRuntimeHostHomeScreenContentInlineEditorContent(
    private val state: InlineEditorState
) {
    @Composable
    operator fun invoke() {
        GlobalInlineEditor(state = state)
    }
}
