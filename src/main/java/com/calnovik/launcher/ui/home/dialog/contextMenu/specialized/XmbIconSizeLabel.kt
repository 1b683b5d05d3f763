package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

    // Shows the current size level, not the raw slider position.
    internal class XmbIconSizeLabel(
        private val xmbIconSizeLevel: Int
    ) : (Float) -> String {
        /**
         * The slider argument is ignored, so the label shows the committed level while dragging.
         */
        override fun invoke(it: Float): String {
            return xmbIconSizeLevel.toString()
        }
    }
