/*
 * Enumerates light and dark variants of home and detail media targets.
 */
package com.calnovik.launcher.ui.home.dialog.theme

enum class ThemeMediaTarget { HOME_LIGHT, HOME_DARK, DETAIL_LIGHT, DETAIL_DARK }
