package com.calnovik.scrapers

import com.calnovik.roms.RomItem

/**
 * Contract each scraper source implements; searching, choosing a match and applying it are
 * separate steps so the caller can pick between them.
 */
interface ScraperEngine {
    /**
     * Static source metadata for this scraper.
     */
    val definition: ScraperDefinition

    /**
     * Returns true when this ROM already has provider metadata.
     */
    fun hasMetadata(rom: RomItem): Boolean

    /**
     * Returns true when this ROM already has provider media.
     */
    suspend fun hasExistingMedia(rom: RomItem): Boolean

    /**
     * Finds candidate matches for the ROM, optionally using a custom query.
     */
    suspend fun searchMatches(
        rom: RomItem,
        tabLabel: String?,
        customQuery: String?,
        progress: (ScraperProgressUpdate) -> Unit
    ): ScraperSearchResult

    /**
     * Allows the scraper to choose the strongest candidate for the active search tab.
     */
    fun autoSelectMatch(
        matches: List<ScraperMatchOption>,
        rom: RomItem,
        tabLabel: String?
    ): ScraperMatchOption? {
        // Default keeps the provider's order: the first candidate wins, and an empty list gives
        // null, meaning no automatic choice.
        return matches.firstOrNull()
    }

    /**
     * Allows the scraper to reorder candidates for the active search tab.
     */
    fun sortMatches(
        matches: List<ScraperMatchOption>,
        rom: RomItem,
        tabLabel: String?
    ): List<ScraperMatchOption> {
        // Default returns the list unchanged, so candidates stay in the order the search produced
        // them.
        return matches
    }

    /**
     * Applies a selected match to the ROM.
     */
    suspend fun applyMatch(
        rom: RomItem,
        match: ScraperMatchOption,
        forceRefresh: Boolean,
        mediaDownloadMode: ScraperMediaDownloadMode,
        preferences: ScraperRunPreferences,
        progress: (ScraperProgressUpdate) -> Unit
    )

    /**
     * Removes provider data for a specific ROM.
     */
    suspend fun clearRom(rom: RomItem)
}
