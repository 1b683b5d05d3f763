/*
 * Lists the two indexed media kinds, background hero and gameplay slide.
 */
package com.calnovik.media

enum class IndexedMediaKind {
    BackgroundHero,
    GameplaySlide
}
