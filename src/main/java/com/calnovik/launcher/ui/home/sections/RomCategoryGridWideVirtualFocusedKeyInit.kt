package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/**
 * Factory for a Compose state holding the virtually focused key, initially null.
 */
internal val RomCategoryGridWideVirtualFocusedKeyInit: () -> MutableState<String?> = { mutableStateOf(null) }
