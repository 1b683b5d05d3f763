/*
 * Holds the per-directory outcome that RomIndexer publishes in directoryStatuses after each
 * refresh, with romCount giving the files found or reused.
 */
package com.calnovik.roms

/**
 * Outcome of the last look at one ROM directory of a tab, keyed by the directory URI string.
 */
data class RomDirectoryCacheStatus(
    val lastScanTimestamp: Long,
    val result: ScanResult,
    val romCount: Int = 0,
) {
    enum class ScanResult {
        /** The cached listing was still current and was reused. */
        Unchanged,

        /** The directory was read again. */
        Updated,

        /** The directory could not be reached. */
        Missing,
    }
}
