/*
 * Stores the line count of a laid-out text into shared integer state. The count is clamped to
 * between one and effectiveMaxLines, and the state is written only when the clamped value differs
 * from the stored one.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.text.TextLayoutResult

internal class HomeHudFocusedTitlePillLineCountListener(
    private val effectiveMaxLines: Int,
    private val renderedLineCount: MutableIntState,
) : (TextLayoutResult) -> Unit {
    override fun invoke(textLayout: TextLayoutResult) {
        // effectiveMaxLines must be at least one or coerceIn throws; for example, five lines with
        // a maximum of three store 3.
        val clampedLineCount = textLayout.lineCount.coerceIn(1, effectiveMaxLines)
        if (clampedLineCount != renderedLineCount.intValue) {
            renderedLineCount.intValue = clampedLineCount
        }
    }
}
