/*
 * Gives a file's name length as a sort key, shorter names first.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import java.io.File

internal object FileNameLength : (File) -> Comparable<*> {
    override fun invoke(it: File): Comparable<*> = it.name.length
}
