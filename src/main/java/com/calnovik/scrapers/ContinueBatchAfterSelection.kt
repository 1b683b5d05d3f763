/*
 * Each call resumes batch processing by having the view model take the next item.
 */
package com.calnovik.scrapers

class ContinueBatchAfterSelection(private val model: ScraperViewModel) {
    suspend operator fun invoke() {
        model.processNextInBatch()
    }
}
