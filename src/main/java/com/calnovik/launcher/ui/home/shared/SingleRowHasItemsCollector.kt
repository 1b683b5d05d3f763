/*
 * True only for a positive item count, so zero means the row is empty.
 */
package com.calnovik.launcher.ui.home.shared

internal object SingleRowHasItemsCollector : (Int) -> Boolean {
    override fun invoke(totalCount: Int): Boolean {
        return totalCount > 0
    }
}
