/*
 * Raises the category's grid column count by one, capped at 6.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

    internal class IncrementGridColumns(
        private val gridColumns: Int,
        private val onSetCategoryGridColumns: (Int) -> Unit
    ) : () -> Unit {
        constructor(gridColumns: Int, callbacks: PlatformContextMenuCallbacks) : this(gridColumns, callbacks.onSetCategoryGridColumns)

        override fun invoke() {
            // E.g. 5 sends 6; 6 stays 6 and sends nothing; a stored 8 is lowered to 6 and sent.
            val coerced = (gridColumns + 1).coerceAtMost(6)
            if (coerced != gridColumns) {
                onSetCategoryGridColumns(coerced)
            }
        }
    }
