/*
 * Holds an optional ROM icon file and the time it was last checked.
 */
package com.calnovik.media

import java.io.File

internal data class PendingRomIconRecord(
    val iconFile: File?,
    val lastChecked: Long
)
