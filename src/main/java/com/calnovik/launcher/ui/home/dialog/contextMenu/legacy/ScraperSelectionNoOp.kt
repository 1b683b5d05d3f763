/*
 * A callable object whose invoke does nothing, for use where a () -> Unit is needed.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

internal object ScraperSelectionNoOp: () -> Unit {
            override fun invoke() {}
        }
