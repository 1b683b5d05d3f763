/*
 * Supplies the current list row count as a Float slider position.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

    internal class ListRowsValue(
        private val listRows: Int
    ) : () -> Float {
        override fun invoke(): Float {
            return listRows.toFloat()
        }
    }
