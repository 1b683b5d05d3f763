/*
 * Zero-argument action that calls onDeleteCategoryAppsMedia with the stored focused category and
 * ManagedMediaSlot.Icon to identify the slot.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState

internal class DeleteCategoryIconMedia(
    private val onDeleteCategoryAppsMedia: ((BrowserTabState, ManagedMediaSlot) -> Unit),
    private val focusedCategory: BrowserTabState
) : (() -> Unit) by(
    {
        onDeleteCategoryAppsMedia(focusedCategory, ManagedMediaSlot.Icon)
    }
)
