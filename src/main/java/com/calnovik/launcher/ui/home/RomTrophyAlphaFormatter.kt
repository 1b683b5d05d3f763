/*
 * Formats a float as a whole-number percentage with no decimals, for example 42.6 becomes "43%".
 */
package com.calnovik.launcher.ui.home

private object RomTrophyAlphaFormatter : (Float) -> String {
    override fun invoke(value: Float): String = "%.0f%%".format(value)
}
