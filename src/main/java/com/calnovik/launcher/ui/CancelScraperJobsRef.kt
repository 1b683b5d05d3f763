/*
 * Adapts a ScraperViewModel to a () -> Unit value; each call runs cancelJobs on it.
 */
package com.calnovik.launcher.ui

import com.calnovik.scrapers.ScraperViewModel

private class CancelScraperJobsRef(private val receiver: ScraperViewModel) : () -> Unit {
    override fun invoke() {
        receiver.cancelJobs()
    }
}
