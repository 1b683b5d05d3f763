/*
 * Supplies a fresh Compose MutableState per call, each starting at the title passed to the
 * constructor.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal class ContextMenuTitleStateFactory(
    private val defaultContextMenuTitle: String,
) : () -> MutableState<String> {
    override fun invoke(): MutableState<String> = mutableStateOf(defaultContextMenuTitle)
}
