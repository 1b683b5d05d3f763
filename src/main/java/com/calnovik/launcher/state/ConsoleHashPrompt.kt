/*
 * Holds the tab id, console id and console label for one prompt.
 */
package com.calnovik.launcher.state

data class ConsoleHashPrompt(
    val tabId: String,
    val consoleId: Int,
    val consoleLabel: String
)
