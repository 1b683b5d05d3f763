/*
 * Adds three media slot entries, title, icon and background, in that order, to a category's
 * context menu. Each entry shows its current selection, which may be null. On click, each entry
 * runs a small action object that forwards the focused category and the matching ManagedMediaSlot
 * to the one shared onManageCategoryMedia handler.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection

internal class CategoryMediaMenuContent(
    private val categoryTitleSelection: ThemeMediaSelection?,
    private val categoryIconSelection: ThemeMediaSelection?,
    private val categoryBackgroundSelection: ThemeMediaSelection?,
    private val onManageCategoryMedia: ((BrowserTabState, ManagedMediaSlot) -> Unit),
    private val focusedCategory: BrowserTabState
) : ((ContextMenuBuilder) -> Unit) by(
    {
        /**
         * The three entries differ only in id, label, selection and action. One handler serves all
         * of them and tells them apart by the slot value.
         */
        it.mediaSlot(
            id = "category_media_title",
            label = "Category Title",
            selection = categoryTitleSelection,
            onClick = ManageCategoryTitleMedia(
                onManageCategoryMedia = onManageCategoryMedia,
                focusedCategory = focusedCategory
            )
        )
        it.mediaSlot(
            id = "category_media_icon",
            label = "Category Icon",
            selection = categoryIconSelection,
            onClick = ManageCategoryIconMedia(
                onManageCategoryMedia = onManageCategoryMedia,
                focusedCategory = focusedCategory
            )
        )
        it.mediaSlot(
            id = "category_media_background",
            label = "Category Background",
            selection = categoryBackgroundSelection,
            onClick = ManageCategoryBackgroundMedia(
                onManageCategoryMedia = onManageCategoryMedia,
                focusedCategory = focusedCategory
            )
        )
    }
)
