/*
 * Four directions, two horizontal and two vertical, for moving a ROM during reordering.
 */
package com.calnovik.launcher.ui.home

private enum class RomReorderDirection {
    Left, Right, Up, Down
}
