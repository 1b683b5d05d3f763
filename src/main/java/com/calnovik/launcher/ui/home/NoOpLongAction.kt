/*
 * A shared, stateless (Long) -> Unit that ignores its argument, for places that require a Long
 * callback.
 */
package com.calnovik.launcher.ui.home

object NoOpLongAction : (Long) -> Unit {
    override fun invoke(value: Long) = Unit
}
