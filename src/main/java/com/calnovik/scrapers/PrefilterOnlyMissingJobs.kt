package com.calnovik.scrapers

internal class PrefilterOnlyMissingJobs(private val requestJobs: List<ScraperRomJob>, private val model: ScraperViewModel) {
    // Drops "only missing" jobs whose ROM already has its core media assets.
    suspend operator fun invoke(): List<ScraperRomJob> {
        // Input order is kept, and empty input gives an empty list.
        val out = mutableListOf<ScraperRomJob>()
        requestJobs.forEach { job ->
            val shouldSkip = job.mediaDownloadMode == ScraperMediaDownloadMode.OnlyMissing && model.hasCoreMediaAssets(job.rom)
            if (!shouldSkip) out += job
        }
        return out
    }
}
