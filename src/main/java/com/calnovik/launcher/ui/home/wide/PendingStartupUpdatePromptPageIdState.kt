/*
 * Creates new Compose state for a pending startup update prompt's page id, initially null, on each
 * call.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object PendingStartupUpdatePromptPageIdState : (() -> MutableState<String?>) {
    override fun invoke(): MutableState<String?> = mutableStateOf<String?>(null)
}
