package com.calnovik.launcher.ui.home.dialog.contextMenu

/**
 * Returns 0 for an empty or inverted range; otherwise one slider step, e.g. range 0..1 with 4
 * steps gives 0.2.
 */
internal fun estimateContextMenuSliderStep(
    item: ContextMenuItem.Slider,
    fallbackSegments: Int = 20,
): Float {
    val range = item.valueRange.endInclusive - item.valueRange.start
    val safeRange = range.coerceAtLeast(0f)
    if (safeRange <= 0f) return 0f

    // Continuous sliders (no steps) are split into fallbackSegments; the step never drops below a tiny minimum.
    val segments = if (item.steps > 0) item.steps + 1 else fallbackSegments
    return (safeRange / segments).coerceAtLeast(0.0001f)
}
