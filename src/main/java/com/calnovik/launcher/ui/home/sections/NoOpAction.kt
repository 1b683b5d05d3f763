/*
 * Action that takes no arguments and does nothing, for places that need a callback.
 */
package com.calnovik.launcher.ui.home.sections

private object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
