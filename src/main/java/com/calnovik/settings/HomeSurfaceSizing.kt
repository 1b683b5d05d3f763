package com.calnovik.settings

/**
 * Maps Home surface cell-size steps to cell sizes in dp, where **1 is the smallest explicit
 * cell size** and 5 is the largest.
 */
object HomeSurfaceSizing {
    /**
     * These thresholds match the ones in HomeViewportDefaults, so surface sizes and viewport types
     * split displays at the same ratios.
     */
    private const val SQUAREISH_ASPECT_THRESHOLD = 1.4f
    private const val SMALL_WIDE_ASPECT_THRESHOLD = 1.55f

    /**
     * Step 1 gives 170dp and step 5 gives 298dp; the outer clamp never triggers for steps 1..5.
     */
    fun stepToCellDp(step: Int): Int {
        val normalized = step.coerceIn(1, 5)
        return (138 + (normalized * 32)).coerceIn(32, 320)
    }

    /** Category cells use the same step size as [stepToCellDp], offset by 32dp. */
    fun stepToCategoryCellDp(step: Int): Int {
        // Step 1 gives 202dp and step 5 gives 330dp, which the clamp cuts to 320, so steps 4 and 5
        // both give 320dp.
        val normalized = step.coerceIn(1, 5)
        return (170 + (normalized * 32)).coerceIn(32, 320)
    }

    fun defaultStepsForDisplay(screenWidthDp: Int, screenHeightDp: Int): HomeSurfaceSizeSteps {
        // Orientation does not matter because the long side is divided by the short side; the
        // floor of 1 avoids division by zero.
        val long = maxOf(screenWidthDp, screenHeightDp).toFloat().coerceAtLeast(1f)
        val short = minOf(screenWidthDp, screenHeightDp).toFloat().coerceAtLeast(1f)
        val aspect = long / short
        return when {
            aspect <= SQUAREISH_ASPECT_THRESHOLD -> {
                // Near-square displays: larger cells.
                HomeSurfaceSizeSteps(
                    quickAccess = 4,
                    romCategoryGrid = 5,
                    romBrowserSurface = 4,
                    browserSurface = 4,
                )
            }
            aspect <= SMALL_WIDE_ASPECT_THRESHOLD -> {
                // Moderately wide displays: balanced defaults.
                HomeSurfaceSizeSteps(3, 3, 3, 3)
            }
            else -> {
                // Wide displays: smaller cells to fit more per row.
                HomeSurfaceSizeSteps(2, 2, 2, 2)
            }
        }
    }
}
