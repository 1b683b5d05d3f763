/*
 * Names the two vertical edges that Home slides enter from or exit toward.
 */
package com.calnovik.launcher.ui.animation

internal enum class VerticalEdge {
    Top,
    Bottom,
}
