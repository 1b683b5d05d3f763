/*
 * Builds the title and row lists for the scraper's legacy context menus: the menu shown while a
 * scraper job runs, the choice between skipping games that already have media or downloading all,
 * and the choice of which media to fetch or overwrite. Each builder only assembles
 * ContextMenuAction values and wires in the callbacks it is given; nothing here runs a scraper or
 * keeps state. Every row except the Cancel rows sets dismissOnClick = false, while the Cancel rows
 * leave that flag at its default.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.CloudDownload
import com.calnovik.launcher.ui.home.ContextMenuAction
import com.calnovik.scrapers.ScraperJobState
import com.calnovik.scrapers.ScraperMediaDownloadMode

/**
 * Joins whichever optional parts are present with ": " after the scraper label; for example,
 * tabLabel "SNES" with no current ROM gives "<scraperLabel>: SNES", and with both set the tab
 * comes before the ROM name.
 */
internal fun buildScraperProgressMenuTitle(job: ScraperJobState): String {
    val baseTitle = job.scraperLabel
    val tabLabel = job.tabLabel
    val currentRomName = job.currentRomName

    return when {
        tabLabel != null && currentRomName != null -> "$baseTitle: $tabLabel: $currentRomName"
        currentRomName != null -> "$baseTitle: $currentRomName"
        tabLabel != null -> "$baseTitle: $tabLabel"
        else -> baseTitle
    }
}

/**
 * Rows come out in a fixed order: the optional action rows first, then the disabled status rows,
 * so a caller that passes neither callback still gets at least the job label row.
 */
internal fun buildScraperProgressMenuActions(
    job: ScraperJobState,
    onRunInBackground: (() -> Unit)? = null,
    onCancel: (() -> Unit)? = null
): List<ContextMenuAction> {
    val items = mutableListOf<ContextMenuAction>()

    if (onRunInBackground != null) {
        items += ContextMenuAction(
            label = "Run in Background",
            onClick = onRunInBackground,
            dismissOnClick = false
        )
    }

    if (onCancel != null) {
        val cancelTabLabel = job.tabLabel
        val label = when {
            // A tab label such as "SNES" gives "Stop scraping of SNES"; without one the label
            // stays generic.
            cancelTabLabel != null -> "Stop scraping of $cancelTabLabel"
            else -> "Stop scraping"
        }

        items += ContextMenuAction(
            label = label,
            onClick = onCancel,
            dismissOnClick = false
        )
    }

    // Informational rows only; they do nothing when selected.
    items += ContextMenuAction(
        label = job.label,
        enabled = false,
        onClick = {},
        dismissOnClick = false
    )

    // A total of zero or less leaves out the counter, so a job with no known size never shows
    // "Progress 0/0".
    if (job.total > 0) {
        items += ContextMenuAction(
            label = "Progress ${job.processed}/${job.total}",
            enabled = false,
            onClick = {},
            dismissOnClick = false
        )
    }

    return items
}

internal fun buildScraperDownloadModeMenuActions(
    supportsSkipExistingMedia: Boolean,
    onSkipExistingMedia: (() -> Unit)?,
    onDownloadAll: () -> Unit,
    onCancel: () -> Unit
): List<ContextMenuAction> {
    val items = mutableListOf<ContextMenuAction>()

    // Both conditions must hold: a supporting scraper with a null callback gets no skip row.
    if (supportsSkipExistingMedia && onSkipExistingMedia != null) {
        items += ContextMenuAction(
            label = "Skip games with existing media",
            onClick = onSkipExistingMedia,
            dismissOnClick = false
        )
    }

    items += ContextMenuAction(
        label = "Download/Update all games",
        onClick = onDownloadAll,
        dismissOnClick = false
    )

    // The only row here that keeps the default dismiss behaviour.
    items += ContextMenuAction(
        label = "Cancel",
        onClick = onCancel
    )

    return items
}

/**
 * Each of the six mode rows passes one fixed ScraperMediaDownloadMode to onModeSelected, and
 * Cancel is the last row.
 */
internal fun buildScraperHowToGetDataMenuActions(
    onModeSelected: (ScraperMediaDownloadMode) -> Unit,
    onCancel: () -> Unit
): List<ContextMenuAction> {
    return listOf(
        ContextMenuAction(
            label = "Only get missing data",
            icon = Icons.Default.CloudDownload,
            onClick = { onModeSelected(ScraperMediaDownloadMode.OnlyMissing) },
            dismissOnClick = false
        ),
        ContextMenuAction(
            label = "Only get/Overwrite title image",
            icon = Icons.Default.CloudDownload,
            onClick = { onModeSelected(ScraperMediaDownloadMode.OverwriteTitle) },
            dismissOnClick = false
        ),
        ContextMenuAction(
            label = "Only get/Overwrite icon image",
            icon = Icons.Default.CloudDownload,
            onClick = { onModeSelected(ScraperMediaDownloadMode.OverwriteIcon) },
            dismissOnClick = false
        ),
        ContextMenuAction(
            label = "Only get/Overwrite Background images",
            icon = Icons.Default.CloudDownload,
            onClick = { onModeSelected(ScraperMediaDownloadMode.OverwriteBackgrounds) },
            dismissOnClick = false
        ),
        ContextMenuAction(
            label = "Only get/Overwrite Gameplay images",
            icon = Icons.Default.CloudDownload,
            onClick = { onModeSelected(ScraperMediaDownloadMode.OverwriteGameplays) },
            dismissOnClick = false
        ),
        ContextMenuAction(
            label = "Overwrite all existing data",
            icon = Icons.Default.CloudDownload,
            onClick = { onModeSelected(ScraperMediaDownloadMode.OverwriteAll) },
            dismissOnClick = false
        ),
        ContextMenuAction(
            label = "Cancel",
            onClick = onCancel,
            icon = Icons.Default.Close
        )
    )
}
