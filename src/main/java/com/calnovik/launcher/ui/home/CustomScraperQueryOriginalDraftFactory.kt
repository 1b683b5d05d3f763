/*
 * Each invoke returns a separate Compose MutableState starting at an empty string.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object CustomScraperQueryOriginalDraftFactory : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
