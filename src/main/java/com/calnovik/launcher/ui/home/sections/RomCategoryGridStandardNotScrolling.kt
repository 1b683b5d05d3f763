/*
 * Inverts a scrolling flag, so it yields true once scrolling has stopped.
 */
package com.calnovik.launcher.ui.home.sections

private suspend fun `romCategoryGridStandardNotScrolling`(
    it: Boolean
): Boolean = !it
