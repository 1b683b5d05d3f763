/*
 * Choices for whether scraped media fill gaps or overwrite particular kinds.
 */
package com.calnovik.scrapers

enum class ScraperMediaDownloadMode {
    OnlyMissing,
    OverwriteTitle,
    OverwriteIcon,
    OverwriteBackgrounds,
    OverwriteGameplays,
    OverwriteAll,
}
