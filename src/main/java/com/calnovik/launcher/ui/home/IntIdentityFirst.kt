/*
 * Returns its Int argument unchanged, as an object usable as an (Int) -> Int function.
 */
package com.calnovik.launcher.ui.home

internal object IntIdentityFirst : (Int) -> Int {
    override fun invoke(index: Int): Int = index
}
