package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import java.io.File

/**
 * Sort key for indexed image files: the file name, lower-cased.
 */
internal object FileNameLowerCaseKey : (File) -> Comparable<*> {
    /**
     * Lower-casing makes the order ignore case, so "B.png" and "b.png" compare equal.
     */
    override fun invoke(itemFile: File): Comparable<*> = itemFile.name.lowercase()
}
