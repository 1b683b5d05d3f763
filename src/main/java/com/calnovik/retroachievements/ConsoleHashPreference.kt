/*
 * Three-valued hashing setting, keeping UNSET distinct from an explicit ENABLED or DISABLED.
 */
package com.calnovik.retroachievements

enum class ConsoleHashPreference {
    UNSET,
    ENABLED,
    DISABLED,
}
