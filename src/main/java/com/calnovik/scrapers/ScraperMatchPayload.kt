package com.calnovik.scrapers

/**
 * Marker interface for provider-specific payload attached to matches.
 */
interface ScraperMatchPayload
