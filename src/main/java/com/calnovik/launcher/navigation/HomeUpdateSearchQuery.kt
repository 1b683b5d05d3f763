package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

/**
 * Bound reference to updateSearchQuery; the receiver must be a BrowserViewModel or invoke throws
 * ClassCastException.
 */
private class HomeUpdateSearchQuery(receiver: Any) :
    FunctionReferenceImpl(
        1,
        receiver,
        BrowserViewModel::class.java,
        "updateSearchQuery",
        "updateSearchQuery(Ljava/lang/String;)V",
        0,
    ),
    (String) -> Unit {
    /**
     * Each query string is forwarded as given, including an empty one.
     */
    override fun invoke(p1: String) {
        (this.receiver as BrowserViewModel).updateSearchQuery(p1)
    }
}
