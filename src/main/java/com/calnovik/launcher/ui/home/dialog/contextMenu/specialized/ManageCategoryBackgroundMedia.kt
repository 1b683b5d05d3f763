/*
 * Zero-argument action that calls onManageCategoryMedia with the stored focused category and
 * ManagedMediaSlot.Background, so the shared handler knows the slot.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState

internal class ManageCategoryBackgroundMedia(
    private val onManageCategoryMedia: ((BrowserTabState, ManagedMediaSlot) -> Unit),
    private val focusedCategory: BrowserTabState
) : (() -> Unit) by(
    {
        onManageCategoryMedia(focusedCategory, ManagedMediaSlot.Background)
    }
)
