/*
 * Long callback that ignores its argument and does nothing.
 */
package com.calnovik.launcher.ui.home

private object NoOpLongHandler : (Long) -> Unit {
    override fun invoke(value: Long) {
        // No-op
    }
}
