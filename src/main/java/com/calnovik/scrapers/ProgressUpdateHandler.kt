package com.calnovik.scrapers

import com.calnovik.roms.RomItem

/**
 * The processed and total counts are fixed when this is built. Each update changes only the label
 * and whether the job shows as active.
 */
class ProgressUpdateHandler(private val model: ScraperViewModel, private val processed: Int, private val total: Int, private val rom: RomItem) : (ScraperProgressUpdate) -> Unit {
    override fun invoke(progress: ScraperProgressUpdate) {
        model.setJobState(
            label = progress.label,
            processed = processed,
            total = total,
            currentRomName = rom.displayName,
            tabLabel = model.jobTabLabel,
            isActive = progress.isActive
        )
    }
}
