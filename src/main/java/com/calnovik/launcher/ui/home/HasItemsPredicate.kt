/*
 * Accepts only positive item counts, so zero and negative counts fail.
 */
package com.calnovik.launcher.ui.home

internal class HasItemsPredicate : suspend (Int) -> Boolean {
    override suspend fun invoke(count: Int): Boolean = count > 0
}
