/*
 * Maps a file to the character count of its name, as a sort key.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import java.io.File

internal object FileNameLengthKey : (File) -> Comparable<*> {
    override fun invoke(itemFile: File): Comparable<*> = itemFile.name.length
}
