/*
 * Builds text about the ROM directories of the active tab. directoryLabel turns a tree URI string
 * into a short name, and directoryStatusSummary joins the scan results for each directory into one
 * line. Only Platform filters with known scan statuses produce text; otherwise the result is null.
 */
package com.calnovik.launcher.ui.home.shared

import android.net.Uri
import android.provider.DocumentsContract
import android.text.format.DateUtils
import com.calnovik.roms.RomDirectoryCacheStatus
import com.calnovik.settings.LauncherTabFilter

fun directoryLabel(uriString: String): String {
    // Fallback order: last '/' segment of the decoded tree document id, then the whole decoded id,
    // then the URI's last path segment, then the raw input.
    return runCatching { Uri.parse(uriString) }
        .getOrNull()
        ?.let { uri ->
            val label = runCatching { DocumentsContract.getTreeDocumentId(uri) }
                .getOrNull()
                ?.let(Uri::decode)
                ?.substringAfterLast('/')
                ?.takeIf { it.isNotBlank() }
                ?: runCatching { DocumentsContract.getTreeDocumentId(uri) }
                    .getOrNull()
                    ?.let(Uri::decode)
                    ?.takeIf { it.isNotBlank() }
            label ?: uri.lastPathSegment
        }
        ?: uriString
}

fun directoryStatusSummary(
    activeFilter: LauncherTabFilter,
    scanStatuses: Map<String, RomDirectoryCacheStatus>,
): String? {
    val source = activeFilter as? LauncherTabFilter.Platform ?: return null
    // directoryUris takes priority; the single directoryUri is used only when that list is empty.
    val sources = source.directoryUris.takeIf { it.isNotEmpty() } ?: listOfNotNull(source.directoryUri)
    if (sources.isEmpty()) return null
    val summaries = sources.mapNotNull { uri ->
        val status = scanStatuses[uri] ?: return@mapNotNull null
        val label = directoryLabel(uri)
        // Timestamps of zero or less print as "never".
        val lastScan = status.lastScanTimestamp.takeIf { it > 0 }?.let {
            DateUtils.getRelativeTimeSpanString(
                it,
                System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS,
            )
        } ?: "never"
        val statusLabel = when (status.result) {
            RomDirectoryCacheStatus.ScanResult.Unchanged -> "cached"
            RomDirectoryCacheStatus.ScanResult.Updated -> "scanned"
            RomDirectoryCacheStatus.ScanResult.Missing -> "missing path"
        }
        "$label: $statusLabel $lastScan"
    }
    if (summaries.isEmpty()) return null
    return summaries.joinToString(" \u2022 ")
}
