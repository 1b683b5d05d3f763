/*
 * Lowers the category's list row count by one, with 2 as the floor.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

    internal class DecrementListRows(
        private val listRows: Int,
        private val onSetCategoryListRows: (Int) -> Unit
    ) : () -> Unit {
        constructor(listRows: Int, callbacks: PlatformContextMenuCallbacks) : this(listRows, callbacks.onSetCategoryListRows)

        override fun invoke() {
            // E.g. 3 sends 2; 2 becomes 1, is raised back to 2, and nothing is sent.
            val coerced = (listRows - 1).coerceAtLeast(2)
            if (coerced != listRows) {
                onSetCategoryListRows(coerced)
            }
        }
    }
