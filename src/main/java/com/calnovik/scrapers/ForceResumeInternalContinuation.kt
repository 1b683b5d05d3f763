/*
 * Each call drives the view model's batch forward to its next item.
 */
package com.calnovik.scrapers

class ForceResumeInternalContinuation(private val model: ScraperViewModel) {
    suspend operator fun invoke() {
        model.processNextInBatch()
    }
}
