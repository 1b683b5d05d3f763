package com.calnovik.media

/**
 * Four asset targets; their declaration order fixes each constant's ordinal.
 */
enum class RomAssetTarget {
    Title,
    Icon,
    BackgroundHero1,
    GameplaySlide1
}
