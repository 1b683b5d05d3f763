/*
 * Suspending predicate that returns its Boolean argument unchanged.
 */
package com.calnovik.launcher.ui.home

private class BooleanPassThrough : suspend (Boolean) -> Boolean {
    override suspend fun invoke(value: Boolean): Boolean = value
}
