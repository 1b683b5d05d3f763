/*
 * Returns the full width unchanged, so outgoing content exits one width right.
 */
package com.calnovik.launcher.ui.home.dialog.theme

internal object AppearanceSlideOutIdentityOffset : (Int) -> Int {
    override fun invoke(p1: Int): Int = p1
}
