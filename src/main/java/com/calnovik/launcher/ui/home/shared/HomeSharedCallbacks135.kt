/*
 * Stateless object implementing Function0 whose invoke body is empty and returns Unit.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks135 : Function0<Unit> {
    override fun invoke() {}
}
