/*
 * Holds the theme preview as two exclusive StateFlows, one for a named theme and one for a draft.
 * Each setter clears the other flow before writing its own, so the two are never non-null
 * together. A blank name is stored as null.
 */
package com.calnovik.launcher.ui.theme

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow

object ThemePreviewController {
    private val _previewThemeName = MutableStateFlow<String?>(null)
    val previewThemeName: StateFlow<String?> = _previewThemeName.asStateFlow()
    private val _previewThemeDraft = MutableStateFlow<ThemeDraftPreview?>(null)
    internal val previewThemeDraft: StateFlow<ThemeDraftPreview?> = _previewThemeDraft.asStateFlow()

    fun setPreviewThemeName(themeName: String?) {
        _previewThemeDraft.value = null
        _previewThemeName.value = themeName?.takeIf { it.isNotBlank() }
    }

    internal fun setPreviewThemeDraft(draft: ThemeDraftPreview?) {
        _previewThemeName.value = null
        _previewThemeDraft.value = draft
    }

    /**
     * Resets both flows, so no preview stays active.
     */
    fun clearPreview() {
        _previewThemeName.value = null
        _previewThemeDraft.value = null
    }
}
