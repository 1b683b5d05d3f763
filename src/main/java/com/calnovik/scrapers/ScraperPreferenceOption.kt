/*
 * A scraper setting: defer to the global choice, allow any, or use one named value.
 */
package com.calnovik.scrapers

sealed interface ScraperPreferenceOption {
    data object UseGlobal : ScraperPreferenceOption

    data object Any : ScraperPreferenceOption

    data class Value(
        val value: String,
    ) : ScraperPreferenceOption
}
