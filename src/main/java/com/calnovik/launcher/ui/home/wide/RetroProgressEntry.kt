/*
 * Returns the entry string given at construction, unchanged on every call.
 */
package com.calnovik.launcher.ui.home.wide

internal class RetroProgressEntry(
    private val entry: String
) : Function0<String> {
    override fun invoke(): String = entry
}
