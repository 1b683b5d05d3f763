/*
 * Tie-breaker comparator: after the base order, entries are ranked by image format, taken from the
 * format field or else the URL's extension, with webp best and unknown formats last.
 */
package com.calnovik.screenscraper

import com.calnovik.screenscraper.DefaultScreenScraperRepository.ParsedMediaEntry

private class FormatRankComparator(
        private val base: Comparator<ParsedMediaEntry>,
        private val repository: DefaultScreenScraperRepository
) : Comparator<ParsedMediaEntry> {
    override fun compare(a: ParsedMediaEntry, b: ParsedMediaEntry): Int {
        val baseCmp = base.compare(a, b)
        if (baseCmp != 0) return baseCmp

        val ra = repository.formatPreferenceRankFromExtension(
                a.format ?: repository.guessExtensionFromUrl(a.url)
        )
        val rb = repository.formatPreferenceRankFromExtension(
                b.format ?: repository.guessExtensionFromUrl(b.url)
        )
        return ra.compareTo(rb)
    }
}
