/*
 * Data holder pairing a tab id with a numeric console id and label.
 */
package com.calnovik.launcher.state

data class PreRaConsolePrompt(
    val tabId: String,
    val consoleId: Int,
    val consoleLabel: String,
)
