/*
 * Accepts a Long value and does nothing with it.
 */
package com.calnovik.launcher.ui.home.sections

private class RomCategoryGridStandardLongNoOp16 : (Long) -> Unit {
    override fun invoke(it: Long) {}
}
