/*
 * Describes one emulator: its route type, available commands and package names.
 */
package com.calnovik.emulators

data class EmulatorDefinition(
    val name: String,
    val routeType: EmulatorRouteType,
    val commands: List<EmulatorCommandDefinition>,
    val packages: List<String> = emptyList()
)
