/*
 * Lists the four directions a grid move can take.
 */
package com.calnovik.launcher.ui.home

enum class GridNavDirection {
    Up,
    Down,
    Left,
    Right
}
