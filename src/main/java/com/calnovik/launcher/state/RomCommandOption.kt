/*
 * Pairs a label with a command string as a data class, so equality compares both fields.
 */
package com.calnovik.launcher.state

data class RomCommandOption(
    val label: String,
    val command: String
)
