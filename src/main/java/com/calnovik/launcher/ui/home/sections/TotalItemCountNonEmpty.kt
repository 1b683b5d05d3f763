/*
 * Predicate that accepts a total item count only when it is above zero.
 */
package com.calnovik.launcher.ui.home.sections

internal class TotalItemCountNonEmpty : suspend (Int) -> Boolean {
    override suspend fun invoke(totalItemCount: Int): Boolean {
        return totalItemCount > 0
    }
}
