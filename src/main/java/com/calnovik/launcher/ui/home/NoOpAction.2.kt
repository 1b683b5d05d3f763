package com.calnovik.launcher.ui.home

/**
 * Stands in wherever a no-argument callback is required but nothing should happen.
 */
object NoOpAction : () -> Unit {
    override fun invoke() {
        // no-op
    }
}
