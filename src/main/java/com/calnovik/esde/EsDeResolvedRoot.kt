/*
 * The resolved root directory with its gamelists and media directories.
 */
package com.calnovik.esde

import java.io.File

data class EsDeResolvedRoot(
    val rootDir: File,
    val gamelistsDir: File,
    val mediaDir: File,
)
