/*
 * Two process-wide holders publish an optional background preview and an optional title preview as
 * state flows. Writers call setPreview or clearPreview, and the detail surface collects preview to
 * draw it ahead of its own assets. Each holder keeps only the latest value, so a new preview
 * replaces the previous one.
 */
package com.calnovik.launcher.ui.details

import android.net.Uri
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

/**
 * A background shown on the detail surface ahead of its own assets, e.g. while a scraper match is
 * focused.
 */
data class DetailBackgroundPreview(
    val uri: Uri,
    val isVideo: Boolean = false,
)

/**
 * A title image shown on the detail surface ahead of its own assets.
 */
data class DetailTitlePreview(
    val uri: Uri,
)

/**
 * Holds the background preview the detail surface shows; null means no preview.
 */
object DetailBackgroundPreviewController {
    private val _preview = MutableStateFlow<DetailBackgroundPreview?>(null)
    val preview: StateFlow<DetailBackgroundPreview?> = _preview.asStateFlow()

    /**
     * Passing null has the same effect as clearPreview.
     */
    fun setPreview(preview: DetailBackgroundPreview?) {
        _preview.value = preview
    }

    fun clearPreview() {
        _preview.value = null
    }
}

/**
 * Holds the title preview the detail surface shows; null means no preview.
 */
object DetailTitlePreviewController {
    private val _preview = MutableStateFlow<DetailTitlePreview?>(null)
    val preview: StateFlow<DetailTitlePreview?> = _preview.asStateFlow()

    fun setPreview(preview: DetailTitlePreview?) {
        _preview.value = preview
    }

    fun clearPreview() {
        _preview.value = null
    }
}
