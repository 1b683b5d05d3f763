/*
 * Predicate that accepts a focus value only when it is true.
 */
package com.calnovik.launcher.ui.home.sections

internal class SurfaceFocusFirstValue : suspend (Boolean) -> Boolean {
    override suspend fun invoke(hasFocus: Boolean): Boolean {
        return hasFocus
    }
}
