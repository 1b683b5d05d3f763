/*
 * Maps a slider position to an XMB icon size level and reports it only when the level changes.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import kotlin.math.roundToInt

    internal class XmbIconSizeSliderChange(
        private val xmbIconSizeLevel: Int,
        private val onSetCategoryXmbIconSizeLevel: (Int) -> Unit
    ) : (Float) -> Unit {
        override fun invoke(it: Float) {
            // E.g. 0.4 rounds to 0, which is clamped to 1; 3.5 rounds to 4.
            val coerced = it.roundToInt().coerceIn(1, 6)
            if (coerced != xmbIconSizeLevel) {
                onSetCategoryXmbIconSizeLevel(coerced)
            }
        }
    }
