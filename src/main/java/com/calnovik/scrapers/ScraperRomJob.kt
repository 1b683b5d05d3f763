package com.calnovik.scrapers

import com.calnovik.roms.RomItem

/**
 * Defaults overwrite all existing media and defer region and language to
 * global settings.
 */
internal data class ScraperRomJob(
    val rom: RomItem,
    val tabLabel: String?,
    val customQuery: String? = null,
    val mediaDownloadMode: ScraperMediaDownloadMode = ScraperMediaDownloadMode.OverwriteAll,
    val preferences: ScraperRunPreferences = ScraperRunPreferences()
)
