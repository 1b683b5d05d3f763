/*
 * Builds the body of the category media submenu as two groups: one for the category's own media
 * slots and one for deleting app media across the category. The three selections and
 * onManageCategoryMedia reach only CategoryMediaMenuContent, while onDeleteCategoryAppsMedia
 * reaches only CategoryBulkDeleteMedia. focusedCategory goes to both, so the two groups act on the
 * same category.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Collections
import androidx.compose.material.icons.filled.Delete

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection

    internal class CategoryMediaSlotsMenu(
        private val categoryTitleSelection: ThemeMediaSelection?,
        private val categoryIconSelection: ThemeMediaSelection?,
        private val categoryBackgroundSelection: ThemeMediaSelection?,
        private val onManageCategoryMedia: (BrowserTabState, ManagedMediaSlot) -> Unit,
        private val focusedCategory: BrowserTabState,
        private val onDeleteCategoryAppsMedia: (BrowserTabState, ManagedMediaSlot) -> Unit
    ) : (ContextMenuBuilder) -> Unit {
        override fun invoke(subMenu: ContextMenuBuilder) {
            // The per-slot group is built first, before the bulk-delete group.
            subMenu.group(
                id = "category_media_slots",
                title = "Category Media",
                icon = Icons.Default.Collections,
                builder = CategoryMediaMenuContent(
                    categoryTitleSelection = categoryTitleSelection,
                    categoryIconSelection = categoryIconSelection,
                    categoryBackgroundSelection = categoryBackgroundSelection,
                    onManageCategoryMedia = onManageCategoryMedia,
                    focusedCategory = focusedCategory
                )
            )
            // CategoryBulkDeleteMedia takes only the deletion callback and the category, so the
            // current selections play no part in this group.
            subMenu.group(
                id = "category_bulk_delete_media",
                title = "Delete App Media (Category-wide)",
                icon = Icons.Default.Delete,
                builder = CategoryBulkDeleteMedia(onDeleteCategoryAppsMedia, focusedCategory)
            )
        }
    }
