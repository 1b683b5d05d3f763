/*
 * Adds one submenu entry for the focused category's media, labelled with the category's name. The
 * three current media selections and both callbacks are stored only to be forwarded unchanged to
 * CategoryMediaSlotsMenu, which becomes the submenu's builder. The nullable selections pass
 * through here without any check, so any null handling happens further down the chain.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Image

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder
import com.calnovik.launcher.ui.home.shared.ThemeMediaSelection

    internal class CategoryManageMediaMenu(
        private val categoryLabel: String,
        private val categoryTitleSelection: ThemeMediaSelection?,
        private val categoryIconSelection: ThemeMediaSelection?,
        private val categoryBackgroundSelection: ThemeMediaSelection?,
        private val onManageCategoryMedia: (BrowserTabState, ManagedMediaSlot) -> Unit,
        private val focusedCategory: BrowserTabState,
        private val onDeleteCategoryAppsMedia: (BrowserTabState, ManagedMediaSlot) -> Unit
    ) : (ContextMenuBuilder) -> Unit {
        override fun invoke(subMenu: ContextMenuBuilder) {
            // The label text is built from categoryLabel each time invoke runs.
            subMenu.subMenu(
                id = "category_manage_media",
                label = "Manage ${categoryLabel} Media",
                icon = Icons.Default.Image,
                builder = CategoryMediaSlotsMenu(
                    categoryTitleSelection = categoryTitleSelection,
                    categoryIconSelection = categoryIconSelection,
                    categoryBackgroundSelection = categoryBackgroundSelection,
                    onManageCategoryMedia = onManageCategoryMedia,
                    focusedCategory = focusedCategory,
                    onDeleteCategoryAppsMedia = onDeleteCategoryAppsMedia
                )
            )
        }
    }
