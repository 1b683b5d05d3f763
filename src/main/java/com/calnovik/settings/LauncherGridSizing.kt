package com.calnovik.settings

import kotlin.ranges.IntRange
import kotlin.ranges.coerceAtLeast
import kotlin.ranges.coerceAtMost
import kotlin.ranges.coerceIn

object LauncherGridSizing {
    const val MIN_COLUMNS: Int = 3
    const val MAX_COLUMNS: Int = 12
    const val DEFAULT_COLUMNS: Int = 4

    /**
     * Equal to MIN_CELL_DP, so stepping from 320dp reaches 32dp exactly at 12 columns.
     */
    const val CELL_STEP_DP: Int = 32
    /** Smallest per-cell size in multi-column mode. */
    const val MIN_CELL_DP: Int = 32
    /** Largest per-cell size below the single-row cutoff. */
    const val MAX_CELL_DP: Int = 320
    /**
     * Matches columnsToCellSize(DEFAULT_COLUMNS): 320 - 1 * 32 = 288.
     */
    const val DEFAULT_CELL_DP: Int = 288

    /**
     * Single-item-per-row mode. Any cell size at or above this value counts
     * as single-row.
     */
    const val SINGLE_ROW_CELL_DP: Int = 352

    /**
     * Column count of the category view; its default cell matches
     * [columnsToCellSize] for that column count (320dp).
     */
    const val CATEGORY_COLUMNS: Int = 3
    const val DEFAULT_CATEGORY_CELL_DP: Int = 320

    val columnsRange: IntRange get() = MIN_COLUMNS..MAX_COLUMNS
    /**
     * Upper bound is SINGLE_ROW_CELL_DP, not MAX_CELL_DP, so the single-row size stays selectable.
     */
    val cellDpRange: IntRange get() = MIN_CELL_DP..SINGLE_ROW_CELL_DP

    /** Convert a column count to a target cell size, growing as columns shrink. */
    fun columnsToCellSize(columns: Int): Int {
        val clamped = columns.coerceIn(MIN_COLUMNS, MAX_COLUMNS)
        // Each column below MAX_COLUMNS adds CELL_STEP_DP: 3 columns gives 320dp, 4 gives 288dp,
        // 12 gives 32dp.
        return (MAX_CELL_DP - (clamped - MIN_COLUMNS) * CELL_STEP_DP)
            .coerceIn(MIN_CELL_DP, MAX_CELL_DP)
    }

    /**
     * Inverse of [columnsToCellSize]. Sizes between two steps round toward
     * fewer columns; the single-row range maps to MIN_COLUMNS.
     */
    fun cellSizeToColumns(sizeDp: Int): Int {
        // Clamping to MAX_CELL_DP first makes every single-row size map to MIN_COLUMNS.
        val clamped = sizeDp.coerceIn(MIN_CELL_DP, MAX_CELL_DP)
        // Integer division rounds toward fewer columns, so 300dp gives delta 0 and 3 columns, and
        // 288dp gives 4.
        val delta = (MAX_CELL_DP - clamped) / CELL_STEP_DP
        return (MIN_COLUMNS + delta).coerceIn(MIN_COLUMNS, MAX_COLUMNS)
    }

    /**
     * Step the cell size up by one notch. From the top of the multi-column
     * range it jumps to single-row mode.
     */
    fun increaseCellSize(currentDp: Int): Int = when {
        currentDp >= SINGLE_ROW_CELL_DP -> SINGLE_ROW_CELL_DP
        // Sizes between MAX_CELL_DP and SINGLE_ROW_CELL_DP also jump straight to single-row.
        currentDp >= MAX_CELL_DP -> SINGLE_ROW_CELL_DP
        else -> (currentDp + CELL_STEP_DP).coerceAtMost(MAX_CELL_DP)
    }

    /** Step the cell size down by one notch — symmetric to [increaseCellSize]. */
    fun decreaseCellSize(currentDp: Int): Int = when {
        // Leaving single-row always lands on MAX_CELL_DP, not one step below the current size.
        currentDp >= SINGLE_ROW_CELL_DP -> MAX_CELL_DP
        else -> (currentDp - CELL_STEP_DP).coerceAtLeast(MIN_CELL_DP)
    }

    /** Constrain a raw cell size to the saturation range (single-row included). */
    fun constrainCellSizeAllowSingleRow(sizeDp: Int): Int = sizeDp.coerceIn(MIN_CELL_DP, SINGLE_ROW_CELL_DP)

    /** `true` when [sizeDp] sits in the single-item-per-row branch. */
    fun isSingleRowCellSize(sizeDp: Int): Boolean = sizeDp >= SINGLE_ROW_CELL_DP
}
