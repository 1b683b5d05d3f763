/*
 * Declares two navigation selection modes, Immediate and Explicit, visible only within this
 * module.
 */
package com.calnovik.launcher.ui.home

internal enum class NavigationSelectionMode {
    Immediate,
    Explicit,
}
