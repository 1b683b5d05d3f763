/*
 * Holds the form state for making a theme from a name and up to four media picks. The fields are
 * Compose state, so composables that read them recompose when they change, and reset prepares the
 * form for a new session.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

internal class HomeThemeCreationState {
    var themeName by mutableStateOf("")
    var originalThemeName by mutableStateOf<String?>(null)
    var homeLight by mutableStateOf<ThemeMediaSelection?>(null)
    var homeDark by mutableStateOf<ThemeMediaSelection?>(null)
    var detailLight by mutableStateOf<ThemeMediaSelection?>(null)
    var detailDark by mutableStateOf<ThemeMediaSelection?>(null)
    var isCreating by mutableStateOf(false)
    var errorMessage by mutableStateOf<String?>(null)

    /**
     * Only the name and the light home media are required. The result stays false while isCreating
     * is set.
     */
    val canCreate: Boolean
        get() = themeName.isNotBlank() && homeLight != null && !isCreating

    /**
     * Clears every field, including any error and in-progress flag, and fills in the given name
     * instead of leaving it blank.
     */
    fun reset(suggestedName: String) {
        themeName = suggestedName
        originalThemeName = null
        homeLight = null
        homeDark = null
        detailLight = null
        detailDark = null
        isCreating = false
        errorMessage = null
    }
}
