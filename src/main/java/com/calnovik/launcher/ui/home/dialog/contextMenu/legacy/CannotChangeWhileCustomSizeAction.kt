package com.calnovik.launcher.ui.home.dialog.contextMenu.legacy

import android.content.Context
import android.widget.Toast

/**
 * Shows a toast explaining that the option is locked while a custom ROM icon size is in use.
 */
internal class CannotChangeWhileCustomSizeAction(
    private val context: Context
) : () -> Unit {
    override fun invoke() {
        val msg = "Cannot change this option while using custom ROM icon size"
        // The short toast gives feedback when a disabled entry is tapped.
        Toast.makeText(context, msg, Toast.LENGTH_SHORT).show()
    }
}
