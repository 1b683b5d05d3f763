/*
 * Pairs a command string with a readable description of it.
 */
package com.calnovik.emulators

data class EmulatorCommandDefinition(
    val description: String,
    val command: String
)
