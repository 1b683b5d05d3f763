/*
 * Returns the entry text given at construction, unchanged on every call.
 */
package com.calnovik.launcher.ui.home

private class HashEntryLabel(
    private val entry: String,
) : () -> String {
    override fun invoke(): String = entry
}
