/*
 * Turns a slider position into a list row count and reports it only when it differs from the
 * current count.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

    internal class ListRowsSliderChange(
        private val listRows: Int,
        private val onSetCategoryListRows: (Int) -> Unit
    ) : (Float) -> Unit {
        constructor(listRows: Int, callbacks: PlatformContextMenuCallbacks) : this(listRows, callbacks.onSetCategoryListRows)

        override fun invoke(it: Float) {
            // Rounds, then clamps to 2..4: 2.6 becomes 3 and 5.2 becomes 4. A NaN position makes
            // roundToInt throw.
            val coerced = it.roundToInt().coerceIn(2, 4)
            if (coerced != listRows) {
                onSetCategoryListRows(coerced)
            }
        }
    }
