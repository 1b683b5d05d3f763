/*
 * Returns the progress label given at construction, unchanged on every call.
 */
package com.calnovik.launcher.ui.home

private class RetroProgressLabel(
    private val progressLabel: String,
) : () -> String {
    override fun invoke(): String = progressLabel
}
