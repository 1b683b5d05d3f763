package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

    // Shows the current row count, not the raw slider position.
    internal class ListRowsLabel(
        private val listRows: Int
    ) : (Float) -> String {
        /**
         * The slider argument is ignored, so the label shows the committed value while dragging.
         */
        override fun invoke(it: Float): String {
            return listRows.toString()
        }
    }
