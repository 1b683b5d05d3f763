/*
 * Returns the folder or console label captured at construction, unchanged.
 */
package com.calnovik.launcher.ui.home.wide

internal class HashProgressFolderLabel(
    private val currentFolderOrConsoleLabel: String
) : Function0<String> {
    override fun invoke(): String = currentFolderOrConsoleLabel
}
