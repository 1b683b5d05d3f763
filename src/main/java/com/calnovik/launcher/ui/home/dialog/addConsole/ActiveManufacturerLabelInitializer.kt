/*
 * Creates a new Compose state holding an optional string, which starts out null on each call.
 */
package com.calnovik.launcher.ui.home.dialog.addConsole

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object ActiveManufacturerLabelInitializer : () -> MutableState<String?> {
    override fun invoke(): MutableState<String?> = mutableStateOf<String?>(null)
}
