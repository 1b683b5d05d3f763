/*
 * Adapts the shared scraper force-resume callback into a no-argument action, forwarding each
 * invocation unchanged.
 */
package com.calnovik.launcher.ui.home.wide

import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks

private class ScraperForceResumeAction(
  private val homeSharedCallbacks: HomeSharedCallbacks,
) : () -> Unit {
  override fun invoke() {
    homeSharedCallbacks.onScraperForceResume()
  }
}
