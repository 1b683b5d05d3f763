/*
 * Returns the full width unchanged, so incoming content starts one width right.
 */
package com.calnovik.launcher.ui.home.dialog.theme

internal object AppearanceSlideInOffset : (Int) -> Int {
    override fun invoke(p1: Int): Int = p1
}
