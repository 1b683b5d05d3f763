/*
 * Adapts a ScraperViewModel to a () -> Unit value; each call runs forceResume on it.
 */
package com.calnovik.launcher.ui

import com.calnovik.scrapers.ScraperViewModel

private class ForceScraperResumeRef(private val receiver: ScraperViewModel) : () -> Unit {
    override fun invoke() {
        receiver.forceResume()
    }
}
