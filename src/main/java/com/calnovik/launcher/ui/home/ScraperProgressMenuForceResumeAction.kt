/*
 * Adapts callbacks.onScraperForceResume into a standalone () -> Unit object, calling it once per
 * invoke.
 */
package com.calnovik.launcher.ui.home

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

internal class ScraperProgressMenuForceResumeAction(
    private val callbacks: HomeSharedCallbacks
) : () -> Unit {
    override fun invoke() {
        callbacks.onScraperForceResume()
    }
}
