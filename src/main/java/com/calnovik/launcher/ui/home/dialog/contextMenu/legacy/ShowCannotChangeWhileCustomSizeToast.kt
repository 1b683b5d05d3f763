/*
 * Shows a short toast saying that an option cannot be changed while a custom ROM icon size is
 * active.
 */
package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.widget.Toast

internal class ShowCannotChangeWhileCustomSizeToast(
    private val context: Context
) : () -> Unit {

    override fun invoke() {
        Toast.makeText(
            context,
            "Cannot change this option while using custom ROM icon size",
            Toast.LENGTH_SHORT
        ).show()
    }
}
