/*
 * Gives a file's name lowercased with Locale.ROOT, so sorting ignores case and device locale.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import java.io.File
import java.util.Locale

internal object LowerCaseFileName : (File) -> Comparable<*> {
    override fun invoke(it: File): Comparable<*> = it.name.lowercase(Locale.ROOT)
}
