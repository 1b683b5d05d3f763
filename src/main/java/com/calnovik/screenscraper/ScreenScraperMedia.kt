package com.calnovik.screenscraper

/**
 * Media URLs of one game, by kind, each keyed by region code in the order the API listed them;
 * the fallbacks are single screenshot and fanart URLs picked with the default region order.
 */
data class ScreenScraperMedia(
    val fallbackScreenshotUrl: String?,
    val fallbackFanartUrl: String?,
    val wheelByRegion: Map<String, List<String>>,
    val box2dByRegion: Map<String, List<String>>,
    val boxTextureByRegion: Map<String, List<String>>,
    val box3dByRegion: Map<String, List<String>>,
    val support2dByRegion: Map<String, List<String>>,
    val supportTextureByRegion: Map<String, List<String>>,
    val screenshotsByRegion: Map<String, List<String>>,
    val fanartsByRegion: Map<String, List<String>>
)
