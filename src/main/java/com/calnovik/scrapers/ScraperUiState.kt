/*
 * Bundles the scraper list, an optional active job and an optional pending selection prompt,
 * starting with no scrapers, no job and no prompt.
 */
package com.calnovik.scrapers

data class ScraperUiState(
    val scrapers: List<ScraperDefinition> = emptyList(),
    val activeJob: ScraperJobState? = null,
    val pendingSelection: ScraperSelectionPrompt? = null
)
