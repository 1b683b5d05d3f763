/*
 * Holds a grid's row and column counts. normalized returns a copy clamped to 1..6 rows and 2..6
 * columns, so rows 0, columns 9 becomes rows 1, columns 6.
 */
package com.calnovik.settings

data class GridViewportConfig(
    val rows: Int = 3,
    val columns: Int = 4,
) {
    fun normalized(): GridViewportConfig {
        return copy(
            rows = rows.coerceIn(MIN_ROWS, MAX_ROWS),
            columns = columns.coerceIn(MIN_COLUMNS, MAX_COLUMNS),
        )
    }

    companion object {
        const val MIN_COLUMNS = 2
        const val MAX_COLUMNS = 6
        const val MIN_ROWS = 1
        const val MAX_ROWS = 6
    }
}
