/*
 * Accepts only positive counts, so the single-row wait ends at the first one.
 */
package com.calnovik.launcher.ui.home

internal class SingleRowHasItemsPredicate : suspend (Int) -> Boolean {
    override suspend fun invoke(count: Int): Boolean = count > 0
}
