/*
 * Formats a float as a whole-number percent string.
 */
package com.calnovik.launcher.ui.home.wide

/**
 * The value is not scaled by 100 and is rounded to no decimals, so 42.6f gives "43%" and 0.5f
 * gives "1%".
 */
private val TabTrophyIconAlphaFormatter: (Float) -> String =
    { value -> String.format("%.0f%%", value) }
