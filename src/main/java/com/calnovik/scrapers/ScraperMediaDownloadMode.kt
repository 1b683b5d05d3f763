package com.calnovik.scrapers

/**
 * Chooses which existing media a scrape may replace.
 */
internal enum class ScraperMediaDownloadMode {
    OnlyMissing,
    OverwriteTitle,
    OverwriteIcon,
    OverwriteBackgrounds,
    OverwriteGameplays,
    OverwriteAll,
}
