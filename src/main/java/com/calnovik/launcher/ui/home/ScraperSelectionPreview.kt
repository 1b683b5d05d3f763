package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import com.calnovik.launcher.ui.home.dialog.contextMenu.specialized.ScraperMatchPreviewPanelState
import com.calnovik.launcher.ui.home.shared.HomeSharedCallbacks
import com.calnovik.scrapers.ScraperMatchOption

/**
 * Hides the match preview panel of the scraper match picker.
 */
internal fun clearScraperSelectionPreview(previewState: MutableState<ScraperMatchPreviewPanelState?>) {
    previewState.value = null
}

/**
 * Shows the preview of a focused scraper match: its background, icon and title media, and its
 * title and subtitle as text.
 */
internal fun updateScraperSelectionPreview(
    callbacks: HomeSharedCallbacks,
    previewState: MutableState<ScraperMatchPreviewPanelState?>,
    option: ScraperMatchOption,
) {
    val preview = option.preview
    previewState.value = ScraperMatchPreviewPanelState(
        backgroundUrl = (preview?.detailBackground ?: preview?.slides?.firstOrNull())?.uri,
        iconUrl = preview?.icon?.uri,
        titleUrl = preview?.title?.uri,
        titleText = option.title,
        subtitleText = option.subtitle,
    )
}
