package com.calnovik.launcher.ui.home

import android.net.Uri

/**
 * What a menu row shows in its preview slot: a text placeholder, an image or video, a slideshow
 * of previews, or a preview that is loaded when the row is shown (with a placeholder until then).
 */
sealed class ContextMenuPreview {
    data class Placeholder(
        val title: String,
        val body: String? = null,
    ) : ContextMenuPreview()

    data class Media(
        val uri: Uri,
        val isVideo: Boolean,
        val title: String?,
        val subtitle: String?,
    ) : ContextMenuPreview()

    data class Slideshow(
        val items: List<ContextMenuPreview>,
    ) : ContextMenuPreview()

    /**
     * [key] identifies the loaded preview, so rows with equal keys share one load.
     */
    data class Async(
        val key: Any,
        val placeholder: ContextMenuPreview,
        val loader: suspend () -> ContextMenuPreview,
    ) : ContextMenuPreview()
}
