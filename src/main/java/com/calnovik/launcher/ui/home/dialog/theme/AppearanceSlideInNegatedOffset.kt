/*
 * Maps the full width it receives to its negative, one width leftward.
 */
package com.calnovik.launcher.ui.home.dialog.theme

internal object AppearanceSlideInNegatedOffset : (Int) -> Int {
    override fun invoke(p1: Int): Int = -p1
}
