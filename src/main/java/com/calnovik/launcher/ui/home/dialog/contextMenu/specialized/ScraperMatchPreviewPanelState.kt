/*
 * Optional image URLs and texts for a scraper match preview panel; each defaults to null.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

internal data class ScraperMatchPreviewPanelState(
    val backgroundUrl: String? = null,
    val iconUrl: String? = null,
    val titleUrl: String? = null,
    val titleText: String? = null,
    val subtitleText: String? = null,
)
