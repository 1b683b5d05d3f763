/*
 * Stateless singleton Function0 whose invocation has no side effect and returns Unit.
 */
package com.calnovik.launcher.ui.home.shared

internal object HomeSharedCallbacks132 : Function0<Unit> {
    override fun invoke() {}
}
