/*
 * Fills a context-menu group with four category-wide delete actions for the focused category. The
 * class is itself a (ContextMenuBuilder) -> Unit, so CategoryMediaSlotsMenu passes an instance to
 * group() as its builder, and invoke then runs with that group's builder. Each action's onClick is
 * a separate object built from the same callback and category, so no lambda captures state here.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Delete

import com.calnovik.launcher.state.BrowserTabState
import com.calnovik.launcher.ui.home.dialog.contextMenu.ContextMenuBuilder

    internal class CategoryBulkDeleteMedia(
        private val onDeleteCategoryAppsMedia: (BrowserTabState, ManagedMediaSlot) -> Unit,
        private val focusedCategory: BrowserTabState
    ) : (ContextMenuBuilder) -> Unit {
        /**
         * Actions are added in the order title, icon, background, gameplay slide, and each pairs a
         * fixed id string with a fixed label and the Delete icon.
         */
        override fun invoke(group: ContextMenuBuilder) {
            group.action(
                id = "category_delete_app_titles",
                label = "Delete Apps Title Image",
                icon = Icons.Default.Delete,
                onClick = DeleteCategoryTitleMedia(onDeleteCategoryAppsMedia, focusedCategory)
            )
            group.action(
                id = "category_delete_app_icons",
                label = "Delete Apps Icon Image",
                icon = Icons.Default.Delete,
                onClick = DeleteCategoryIconMedia(onDeleteCategoryAppsMedia, focusedCategory)
            )
            group.action(
                id = "category_delete_app_backgrounds",
                label = "Delete Apps Background Image",
                icon = Icons.Default.Delete,
                onClick = DeleteCategoryBackgroundMedia(onDeleteCategoryAppsMedia, focusedCategory)
            )
            group.action(
                id = "category_delete_app_slides",
                label = "Delete Apps Gameplay Slide Image",
                icon = Icons.Default.Delete,
                onClick = DeleteCategoryGameplaySlides(onDeleteCategoryAppsMedia, focusedCategory)
            )
        }
    }
