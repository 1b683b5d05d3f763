/*
 * Holds region and language choices for a run, both defaulting to the UseGlobal option.
 */
package com.calnovik.scrapers

data class ScraperRunPreferences(
    val region: ScraperPreferenceOption = ScraperPreferenceOption.UseGlobal,
    val language: ScraperPreferenceOption = ScraperPreferenceOption.UseGlobal
)
