/*
 * Theme choices; toThemeMode reads missing or unknown stored names as SYSTEM.
 */
package com.calnovik.settings

enum class ThemeMode {
    SYSTEM,
    LIGHT,
    DARK,
}
