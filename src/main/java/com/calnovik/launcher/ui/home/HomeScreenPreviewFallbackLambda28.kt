/*
 * Singleton BrowserListLayout callback whose empty body discards each argument it receives.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.state.BrowserListLayout

private object HomeScreenPreviewFallbackLambda28 : (BrowserListLayout) -> Unit {
    override fun invoke(it: BrowserListLayout) {}
}
