/*
 * Passes each new query string to updateSearchQuery on the receiver, cast to BrowserViewModel.
 */
package com.calnovik.launcher.navigation

import com.calnovik.launcher.state.BrowserViewModel

private class HomeUpdateSearchQuery(private val receiver: Any) :
    (String) -> Unit {
    override fun invoke(p1: String) {
        (receiver as BrowserViewModel).updateSearchQuery(p1)
    }
}
