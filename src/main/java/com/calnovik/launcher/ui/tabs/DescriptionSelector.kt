/*
 * A function value that maps an emulator command definition to its description string.
 */
package com.calnovik.launcher.ui.tabs

import com.calnovik.emulators.EmulatorCommandDefinition

private val DescriptionSelector: (EmulatorCommandDefinition) -> String = DescriptionSelector@{
    val definition = it
    definition.description
}
