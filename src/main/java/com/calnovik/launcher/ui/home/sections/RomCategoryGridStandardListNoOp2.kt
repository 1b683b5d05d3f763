/*
 * Accepts a list of strings and does nothing with it.
 */
package com.calnovik.launcher.ui.home.sections

private class RomCategoryGridStandardListNoOp2 : (List<String>) -> Unit {
    override fun invoke(it: List<String>) {}
}
