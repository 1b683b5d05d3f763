/*
 * Predicate for the grid wait, true only for counts above zero.
 */
package com.calnovik.launcher.ui.home.sections

internal suspend fun `romCategoryGridStandardGridHasItems`(
    it: Int
): Boolean = (it > 0)
