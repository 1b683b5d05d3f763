/*
 * Trophy icon placements; unknown stored names in per-tab maps read as TopLeft.
 */
package com.calnovik.settings

enum class TrophyIconCorner {
    TopLeft,
    TopRight,
    BottomLeft,
    BottomRight,
    Hidden,
}
