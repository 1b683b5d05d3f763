package com.calnovik.launcher.ui.home

/**
 * Shared do-nothing handler for Long callbacks; ignores its argument.
 */
private object NoOpLongAction : Function1<Long, Unit> {
    override fun invoke(long: Long) = Unit
}
