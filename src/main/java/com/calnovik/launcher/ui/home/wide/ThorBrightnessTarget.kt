/*
 * Enumerates three brightness target choices: Primary, External, or Both.
 */
package com.calnovik.launcher.ui.home.wide

enum class ThorBrightnessTarget {
    Primary,
    External,
    Both
}
