/*
 * Names the two axes along which a grid can scroll.
 */
package com.calnovik.launcher.ui.home

enum class GridScrollAxis {
    Vertical,
    Horizontal
}
