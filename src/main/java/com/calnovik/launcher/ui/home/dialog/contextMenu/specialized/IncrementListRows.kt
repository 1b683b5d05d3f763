/*
 * Raises the category's list row count by one, capped at 4; together with DecrementListRows, this
 * keeps the button steps within 2 to 4.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

    internal class IncrementListRows(
        private val listRows: Int,
        private val onSetCategoryListRows: (Int) -> Unit
    ) : () -> Unit {
        constructor(listRows: Int, callbacks: PlatformContextMenuCallbacks) : this(listRows, callbacks.onSetCategoryListRows)

        override fun invoke() {
            // E.g. 3 sends 4; 4 stays 4 and sends nothing.
            val coerced = (listRows + 1).coerceAtMost(4)
            if (coerced != listRows) {
                onSetCategoryListRows(coerced)
            }
        }
    }
