/*
 * Accepts a Long and does nothing with it, so it can serve where a Long callback is needed.
 */
package com.calnovik.launcher.ui.home.wide

private object HomeScreenWide37Long2 : (Long) -> Unit {
    override fun invoke(value: Long) = Unit
}
