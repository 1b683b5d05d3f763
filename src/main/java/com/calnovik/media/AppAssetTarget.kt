/*
 * Per-app asset kinds: title, icon, first hero and first slide.
 */
package com.calnovik.media

enum class AppAssetTarget {
    Title,
    Icon,
    BackgroundHero1,
    GameplaySlide1,
}
