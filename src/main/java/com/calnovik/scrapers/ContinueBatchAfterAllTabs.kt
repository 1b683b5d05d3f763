/*
 * Each call asks the view model to advance to the next batch item.
 */
package com.calnovik.scrapers

class ContinueBatchAfterAllTabs(private val model: ScraperViewModel) {
    suspend operator fun invoke() {
        model.processNextInBatch()
    }
}
