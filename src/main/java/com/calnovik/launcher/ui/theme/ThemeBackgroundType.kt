/*
 * Distinguishes the two kinds of theme background, HOME and DETAIL.
 */
package com.calnovik.launcher.ui.theme

enum class ThemeBackgroundType {
    HOME,
    DETAIL,
}
