/*
 * Keeps the primary comparator's ordering and breaks its ties by option title.
 */
package com.calnovik.screenscraper

import com.calnovik.scrapers.ScraperMatchOption
import kotlin.comparisons.compareValues

class ScreenScraperTitleTieBreaker(
    private val primary: Comparator<ScraperMatchOption>,
) : Comparator<ScraperMatchOption> {
    override fun compare(a: ScraperMatchOption, b: ScraperMatchOption): Int {
        val primaryComparison = primary.compare(a, b)
        if (primaryComparison != 0) {
            return primaryComparison
        }
        // Titles compare in natural order, with null placed before any value.
        return compareValues(a.title, b.title)
    }
}
