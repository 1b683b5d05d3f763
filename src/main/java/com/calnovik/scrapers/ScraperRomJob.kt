package com.calnovik.scrapers

import com.calnovik.roms.RomItem

/**
 * Private to its file; defaults overwrite all existing media and defer region and language to
 * global settings.
 */
private data class ScraperRomJob(
    val rom: RomItem,
    val tabLabel: String?,
    val customQuery: String? = null,
    val mediaDownloadMode: ScraperMediaDownloadMode = ScraperMediaDownloadMode.OverwriteAll,
    val preferences: ScraperRunPreferences = ScraperRunPreferences()
)
