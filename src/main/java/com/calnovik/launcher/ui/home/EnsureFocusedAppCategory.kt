/*
 * Fills in the focused app category from the default, but only when nothing is focused and a
 * default exists.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState

fun ensureFocusedAppCategory(
    defaultAppCategoryId: String?,
    focusedAppCategoryId: MutableState<String?>,
) {
    if (focusedAppCategoryId.value == null && defaultAppCategoryId != null) {
        focusedAppCategoryId.value = defaultAppCategoryId
    }
}
