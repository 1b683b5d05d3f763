/*
 * Enumerates the two Home layout modes, Standard and Wide.
 */
package com.calnovik.settings

enum class HomeLayoutMode {
    Standard,
    Wide,
}
