package com.calnovik.launcher.ui.home.dialog

/**
 * Represents the state of a sub-page being displayed within a dialog.
 *
 * @property pageId Unique identifier for the sub-page (null if no page is active)
 * @property pageTitle Title text to display for the sub-page
 * @property parentPageId Optional reference to parent page for back navigation
 */
data class SubPageState(val pageId: String?, val pageTitle: String, val parentPageId: String? = null) {
    /**
     * Whether a sub-page is currently active.
     */
    val isActive: Boolean get() = pageId != null

    /**
     * Page ids are plain strings, and isOnPage and goBack compare against these constants, so a
     * changed value must match everywhere it is used.
     */
    companion object {
        /**
         * Empty sub-page state (no active page).
         */
        val None = SubPageState(null, "")

        /**
         * Page identifier for theme manager.
         */
        const val PAGE_THEME_MANAGER = "theme_manager"

        /**
         * Page identifier for theme creation.
         */
        const val PAGE_THEME_CREATE = "theme_create"

        /**
         * Page identifier for theme editing.
         */
        const val PAGE_THEME_EDIT = "theme_edit"

        /**
         * Page identifier for theme options.
         */
        const val PAGE_THEME_OPTIONS = "theme_options"
    }
}
