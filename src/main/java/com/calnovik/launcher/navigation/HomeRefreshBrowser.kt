package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import kotlin.jvm.internal.AdaptedFunctionReference

/**
 * Adapted reference: refresh takes a Boolean, but this zero-argument form calls it without one.
 */
private class HomeRefreshBrowser(receiver: Any) :
    AdaptedFunctionReference(
        0,
        receiver,
        BrowserViewModel::class.java,
        "refresh",
        "refresh(Z)V",
        0,
    ),
    () -> Unit {
    /**
     * Relies on refresh's default argument.
     */
    override fun invoke() {
        (this.receiver as BrowserViewModel).refresh()
    }
}
