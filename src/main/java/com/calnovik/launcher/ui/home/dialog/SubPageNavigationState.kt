package com.calnovik.launcher.ui.home.dialog

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

/**
 * Manages navigation between sub-pages within a dialog.
 */
class SubPageNavigationState {
    /**
     * Currently active sub-page.
     */
    var currentPage: SubPageState by mutableStateOf(SubPageState.None)
        private set

    /**
     * Currently focused item index within the active sub-page.
     */
    var focusedIndex: Int by mutableIntStateOf(0)
        private set

    /**
     * Navigate to a new sub-page.
     */
    fun navigate(pageId: String, title: String, parentId: String? = null) {
        currentPage = SubPageState(pageId, title, parentId)
        focusedIndex = 0
    }

    /**
     * Go back to the parent page or close sub-page.
     */
    fun goBack() {
        // Going back only climbs one level: the restored parent gets a null parent, so a second
        // goBack always closes to None.
        currentPage =
            if (currentPage.parentPageId != null) {
                val parentPageId = currentPage.parentPageId
                // Parent title is derived from the known page ids
                val title =
                    when (parentPageId) {
                        // Titles come from a fixed mapping rather than the title first passed to
                        // navigate, so a parent opened under another title returns under these
                        // strings.
                        SubPageState.PAGE_THEME_MANAGER -> "Manage Themes"
                        SubPageState.PAGE_THEME_OPTIONS -> "Theme Options"
                        else -> "Back"
                    }
                SubPageState(parentPageId, title, null)
            } else {
                SubPageState.None
            }
        // The focus index resets on every page change, so focus lands on the first item of the new
        // page.
        focusedIndex = 0
    }

    /**
     * Update the focused item index.
     */
    fun updateFocusedIndex(index: Int) {
        // The index is stored unchecked, so callers keep it within the page's item count.
        focusedIndex = index
    }

    /**
     * Check if currently on a specific page (by page id).
     */
    fun isOnPage(pageId: String): Boolean = currentPage.pageId == pageId
}
