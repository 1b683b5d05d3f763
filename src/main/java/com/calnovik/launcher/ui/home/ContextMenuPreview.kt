package com.calnovik.launcher.ui.home

import android.net.Uri

/**
 * Preview shown for a context menu; Async wraps a placeholder shown until its suspend loader
 * returns another preview, so variants can nest.
 */
sealed interface ContextMenuPreview {
    data class Media(
        val uri: Uri,
        val isVideo: Boolean,
        val title: String? = null,
        val subtitle: String? = null,
    ) : ContextMenuPreview

    data class Slideshow(
        val slides: List<Media>,
        val intervalMillis: Long = 2_600,
    ) : ContextMenuPreview

    data class Placeholder(
        val title: String,
        val subtitle: String? = null,
    ) : ContextMenuPreview

    data class Async(
        val key: Any,
        val placeholder: ContextMenuPreview,
        val loader: suspend () -> ContextMenuPreview,
    ) : ContextMenuPreview
}
