/*
 * Singleton BrowserLayoutMode callback whose empty body ignores every value passed.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.state.BrowserLayoutMode

private object HomeScreenPreviewFallbackLambda27 : (BrowserLayoutMode) -> Unit {
    override fun invoke(it: BrowserLayoutMode) {}
}
