/*
 * Each call hands control back to the view model's next-batch-item step.
 */
package com.calnovik.scrapers

class ContinueBatchAfterRom(private val model: ScraperViewModel) {
    suspend operator fun invoke() {
        model.processNextInBatch()
    }
}
