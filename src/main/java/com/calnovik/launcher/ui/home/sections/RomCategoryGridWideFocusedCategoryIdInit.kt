/*
 * Factory that creates a Compose state holding a nullable string, starting at null.
 */
package com.calnovik.launcher.ui.home.sections

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal val RomCategoryGridWideFocusedCategoryIdInit: () -> MutableState<String?> = { mutableStateOf(null) }
