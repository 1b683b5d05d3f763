/*
 * Lowers the category's XMB icon size level by one, with 1 as the floor.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

    internal class DecrementXmbIconSizeLevel(
        private val xmbIconSizeLevel: Int,
        private val onSetCategoryXmbIconSizeLevel: (Int) -> Unit
    ) : () -> Unit {
        constructor(xmbIconSizeLevel: Int, callbacks: PlatformContextMenuCallbacks) : this(xmbIconSizeLevel, callbacks.onSetCategoryXmbIconSizeLevel)

        override fun invoke() {
            // E.g. 4 sends 3; 1 stays 1 and sends nothing; a stored 0 is raised to 1 and sent.
            val coerced = (xmbIconSizeLevel - 1).coerceAtLeast(1)
            if (coerced != xmbIconSizeLevel) {
                onSetCategoryXmbIconSizeLevel(coerced)
            }
        }
    }
