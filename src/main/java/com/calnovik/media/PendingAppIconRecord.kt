/*
 * Holds an optional app icon file and the time it was last checked.
 */
package com.calnovik.media

import java.io.File

internal data class PendingAppIconRecord(
    val iconFile: File?,
    val lastChecked: Long
)
