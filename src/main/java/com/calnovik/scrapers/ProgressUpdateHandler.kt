package com.calnovik.scrapers

import com.calnovik.roms.RomItem

/**
 * The processed and total counts are fixed when this is built. Each update changes only the stage
 * label and the visibility of the global job.
 */
class ProgressUpdateHandler(private val model: ScraperViewModel, private val processed: Int, private val total: Int, private val rom: RomItem) : (ScraperProgressUpdate) -> Unit {
    override fun invoke(progress: ScraperProgressUpdate) {
        model.setJobState(
            stage = progress.label,
            processed = processed,
            total = total,
            currentDisplayName = rom.displayName,
            scrapeTabLabel = model.jobTabLabel,
            showGlobalJob = progress.isActive
        )
    }
}
