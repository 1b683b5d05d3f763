/*
 * Returns the ROM label captured at construction, unchanged each call.
 */
package com.calnovik.launcher.ui.home.wide

internal class RetroProgressRomLabel(
    private val currentRomLabel: String
) : Function0<String> {
    override fun invoke(): String = currentRomLabel
}
