/*
 * Accepts a Long and discards it; calling it has no effect.
 */
package com.calnovik.launcher.ui.home.shared

internal object NoOpLongLambda : Function1<Long, Unit> {
    override fun invoke(
        value: Long,
    ) {
    }
}
