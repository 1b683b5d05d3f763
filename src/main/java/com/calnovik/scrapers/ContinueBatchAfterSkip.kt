/*
 * Each call moves the batch on through the view model's next-item step.
 */
package com.calnovik.scrapers

class ContinueBatchAfterSkip(private val model: ScraperViewModel) {
    suspend operator fun invoke() {
        model.processNextInBatch()
    }
}
