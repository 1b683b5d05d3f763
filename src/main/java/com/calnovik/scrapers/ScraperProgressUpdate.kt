/*
 * Carries a progress label and whether it is active, which is true by default.
 */
package com.calnovik.scrapers

data class ScraperProgressUpdate(
    val label: String,
    val isActive: Boolean = true
)
