/*
 * Formats a float as a whole-number percentage, so 42.6 becomes "43%".
 */
package com.calnovik.launcher.ui.home.wide

internal object RomTrophyIconAlphaFormatter : (Float) -> String {
    override fun invoke(value: Float): String = "%.0f%%".format(value)
}
