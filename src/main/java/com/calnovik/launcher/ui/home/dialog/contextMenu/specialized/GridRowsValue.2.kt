package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

    /**
     * Supplies the slider position from the stored row count.
     */
    internal class GridRowsValue(
        private val gridRows: Int
    ) : () -> Float {
        override fun invoke(): Float {
            return gridRows.toFloat()
        }
    }
