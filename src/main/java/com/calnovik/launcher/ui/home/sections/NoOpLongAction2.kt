/*
 * A second handler that takes a Long item id and does nothing.
 */
package com.calnovik.launcher.ui.home.sections

private class NoOpLongAction2 : (Long) -> Unit {
    override fun invoke(itemId: Long) = Unit
}
