/*
 * Stateless no-argument callback singleton returning Unit without performing any action.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks147 : Function0<Unit> {
    override fun invoke() {}
}
