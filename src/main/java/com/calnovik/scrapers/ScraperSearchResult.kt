/*
 * Holds match options and an optional error message; any non-null message makes isError true, even
 * if matches are present.
 */
package com.calnovik.scrapers

data class ScraperSearchResult(
    val matches: List<ScraperMatchOption>,
    val errorMessage: String? = null
) {
    val isError: Boolean
        get() = errorMessage != null
}
