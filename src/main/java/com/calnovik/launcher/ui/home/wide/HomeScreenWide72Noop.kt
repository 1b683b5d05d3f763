/*
 * A no-op callback for places that need a () -> Unit.
 */
package com.calnovik.launcher.ui.home.wide

private object HomeScreenWide72Noop : () -> Unit {
    override fun invoke() = Unit
}
