/*
 * Creates a new Compose MutableState holding an empty string on every invoke call.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CustomScraperQueryDraftFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
