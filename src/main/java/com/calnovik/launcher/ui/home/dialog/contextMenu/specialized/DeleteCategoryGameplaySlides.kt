/*
 * A no-argument click handler that passes the focused category and the GameplaySlide slot to the
 * category-wide deletion callback.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.launcher.state.BrowserTabState

    internal class DeleteCategoryGameplaySlides(
        private val onDeleteCategoryAppsMedia: (BrowserTabState, ManagedMediaSlot) -> Unit,
        private val focusedCategory: BrowserTabState
    ) : () -> Unit {
        override fun invoke() {
            onDeleteCategoryAppsMedia(focusedCategory, ManagedMediaSlot.GameplaySlide)
        }
    }
