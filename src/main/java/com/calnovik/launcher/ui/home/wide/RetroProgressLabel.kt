/*
 * Returns the progress label captured at construction, the same each call.
 */
package com.calnovik.launcher.ui.home.wide

internal class RetroProgressLabel(
    private val progressLabel: String
) : Function0<String> {
    override fun invoke(): String = progressLabel
}
