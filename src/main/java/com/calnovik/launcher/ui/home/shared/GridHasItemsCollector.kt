/*
 * True only when the item count is positive; zero gives false.
 */
package com.calnovik.launcher.ui.home.shared

internal object GridHasItemsCollector : (Int) -> Boolean {
    override fun invoke(totalCount: Int): Boolean {
        return totalCount > 0
    }
}
