/*
 * Negates the full width, so outgoing content ends one width to the left.
 */
package com.calnovik.launcher.ui.home.dialog.theme

internal object AppearanceSlideOutOffset : (Int) -> Int {
    override fun invoke(p1: Int): Int = -p1
}
