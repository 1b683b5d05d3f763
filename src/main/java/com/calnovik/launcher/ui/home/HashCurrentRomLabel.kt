/*
 * Returns the ROM label given at construction, unchanged on every call.
 */
package com.calnovik.launcher.ui.home

private class HashCurrentRomLabel(
    private val currentRomLabel: String,
) : () -> String {
    override fun invoke(): String = currentRomLabel
}
