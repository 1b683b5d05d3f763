/*
 * Converts icon-size levels from settings into dp reductions and XMB neighbour counts for each
 * viewport layout. Out-of-range levels are clamped first, so every result stays bounded. A higher
 * level means a smaller reduction, which means bigger icons.
 */
package com.calnovik.settings

object ViewportIconSizing {
    const val MIN_TILE_SIZE_DP = 56
    const val ICON_SIZE_STEP_DP = 16
    const val HORIZONTAL_BASE_REDUCTION_DP = 32
    const val BROWSER_XMB_BASE_REDUCTION_DP = 32
    const val CATEGORY_XMB_BASE_REDUCTION_DP = 112
    const val CATEGORY_XMB_ICON_SIZE_STEP_DP = 16
    const val MIN_ICON_SIZE_LEVEL = 1
    const val MAX_ICON_SIZE_LEVEL = 6
    const val DEFAULT_ICON_SIZE_LEVEL = 6
    const val DEFAULT_HORIZONTAL_ICON_SIZE_LEVEL = 3
    const val MIN_HORIZONTAL_ICON_SIZE_LEVEL = 1
    const val MAX_HORIZONTAL_ICON_SIZE_LEVEL = 3
    const val DEFAULT_BROWSER_XMB_ICON_SIZE_LEVEL = 5
    const val MAX_XMB_NEIGHBOR_DISTANCE = 3

    fun normalizeLevel(level: Int): Int {
        return level.coerceIn(MIN_ICON_SIZE_LEVEL, MAX_ICON_SIZE_LEVEL)
    }

    fun normalizeHorizontalLevel(level: Int): Int {
        return level.coerceIn(MIN_HORIZONTAL_ICON_SIZE_LEVEL, MAX_HORIZONTAL_ICON_SIZE_LEVEL)
    }

    /**
     * Level 6 gives 0 dp because the maximum reduction is (6 - 1) * 16 = 80. Level 3 gives 80 - 2
     * * 16 = 48, and level 1 gives the full 80. Levels outside 1..6 are clamped, so 0 acts as 1
     * and 9 acts as 6.
     */
    fun reductionDpForLevel(level: Int): Int {
        val maxReductionDp = (MAX_ICON_SIZE_LEVEL - MIN_ICON_SIZE_LEVEL) * ICON_SIZE_STEP_DP
        val normalizedLevel = normalizeLevel(level)
        return maxReductionDp - (normalizedLevel - MIN_ICON_SIZE_LEVEL) * ICON_SIZE_STEP_DP
    }

    /**
     * Adds 112 dp to the shared scale, so level 6 gives 112 and level 1 gives 192.
     */
    fun reductionDpForCategoryXmbLevel(level: Int): Int {
        return CATEGORY_XMB_BASE_REDUCTION_DP + reductionDpForLevel(level)
    }

    fun reductionDpForBrowserXmbLevel(level: Int): Int {
        return BROWSER_XMB_BASE_REDUCTION_DP + reductionDpForLevel(level)
    }

    /**
     * Uses the 1..3 range, so the maximum is 32. Level 3 gives 32 + 32 - 32 = 32 dp, and level 1
     * gives 64 dp.
     */
    fun reductionDpForHorizontalLevel(level: Int): Int {
        val maxReductionDp = (MAX_HORIZONTAL_ICON_SIZE_LEVEL - MIN_HORIZONTAL_ICON_SIZE_LEVEL) * ICON_SIZE_STEP_DP
        val normalizedLevel = normalizeHorizontalLevel(level)
        return HORIZONTAL_BASE_REDUCTION_DP +
            maxReductionDp -
            (normalizedLevel - MIN_HORIZONTAL_ICON_SIZE_LEVEL) * ICON_SIZE_STEP_DP
    }

    /**
     * Levels 4 to 6 show one neighbour per side, 2 and 3 show two, and 1 shows three.
     */
    fun xmbNeighborDistanceForLevel(level: Int): Int {
        val normalizedLevel = normalizeLevel(level)
        val distance = when {
            normalizedLevel >= 4 -> 1
            normalizedLevel >= 2 -> 2
            else -> 3
        }
        return distance.coerceIn(1, MAX_XMB_NEIGHBOR_DISTANCE)
    }

    /**
     * Counts neighbours on both sides plus the centre, so the result is 3, 5 or 7.
     */
    fun xmbVisibleCountForLevel(level: Int): Int {
        return xmbNeighborDistanceForLevel(level) * 2 + 1
    }
}
