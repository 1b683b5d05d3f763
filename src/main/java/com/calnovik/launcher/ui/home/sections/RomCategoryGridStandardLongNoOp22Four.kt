/*
 * Accepts a Long value and ignores it, since the body is empty.
 */
package com.calnovik.launcher.ui.home.sections

private class RomCategoryGridStandardLongNoOp22Four : (Long) -> Unit {
    override fun invoke(it: Long) {}
}
