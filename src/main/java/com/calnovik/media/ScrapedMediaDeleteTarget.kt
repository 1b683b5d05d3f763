/*
 * Enumerates four scraped media kinds: title, icon, background and gameplay slide.
 */
package com.calnovik.media

enum class ScrapedMediaDeleteTarget {
    Title,
    Icon,
    Background,
    GameplaySlide,
}
