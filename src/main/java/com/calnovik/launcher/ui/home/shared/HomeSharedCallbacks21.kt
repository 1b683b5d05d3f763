/*
 * A zero-argument callback that does nothing and simply returns Unit when invoked.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks21 : Function0<Unit> {
    override fun invoke() = Unit
}
