/*
 * Returns the folder or console label given at construction, unchanged.
 */
package com.calnovik.launcher.ui.home

private class HashCurrentFolderOrConsoleLabel(
    private val currentFolderOrConsoleLabel: String,
) : () -> String {
    override fun invoke(): String = currentFolderOrConsoleLabel
}
