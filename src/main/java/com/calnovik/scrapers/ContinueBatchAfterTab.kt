/*
 * Each call continues the batch by asking the view model for the next item.
 */
package com.calnovik.scrapers

class ContinueBatchAfterTab(private val model: ScraperViewModel) {
    suspend operator fun invoke() {
        model.processNextInBatch()
    }
}
