/*
 * Enum with three constants naming dialog areas, compared by identity.
 */
package com.calnovik.launcher.ui.home

enum class DialogFocusZone {
    NavigationBar,
    Sidebar,
    Content,
}
