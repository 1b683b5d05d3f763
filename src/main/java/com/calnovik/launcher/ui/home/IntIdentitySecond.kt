/*
 * Returns its Int argument unchanged; it behaves exactly like IntIdentityFirst but is a distinct
 * object.
 */
package com.calnovik.launcher.ui.home

internal object IntIdentitySecond : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
