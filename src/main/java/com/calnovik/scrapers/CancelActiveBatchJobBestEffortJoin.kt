/*
 * Suspends the caller until the wrapped coroutine job has completed.
 */
package com.calnovik.scrapers

import kotlinx.coroutines.Job

class CancelActiveBatchJobBestEffortJoin(private val job: Job) {
    suspend operator fun invoke() = job.join()
}
