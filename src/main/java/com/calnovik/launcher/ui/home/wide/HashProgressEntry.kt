/*
 * Returns the entry string fixed at construction, unchanged, on every call.
 */
package com.calnovik.launcher.ui.home.wide

internal class HashProgressEntry(
    private val entry: String
) : Function0<String> {
    override fun invoke(): String = entry
}
