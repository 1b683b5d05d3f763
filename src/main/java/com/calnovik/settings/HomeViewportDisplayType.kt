/*
 * Lists the three home viewport display types: Squareish, SmallWide and Wide.
 */
package com.calnovik.settings

enum class HomeViewportDisplayType {
    Squareish,
    SmallWide,
    Wide,
}
