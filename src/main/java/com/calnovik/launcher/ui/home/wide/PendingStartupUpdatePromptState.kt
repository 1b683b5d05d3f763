/*
 * Creates new Compose boolean state flagging a pending startup update prompt, initially false.
 */
package com.calnovik.launcher.ui.home.wide

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

private object PendingStartupUpdatePromptState : (() -> MutableState<Boolean>) {
    override fun invoke(): MutableState<Boolean> = mutableStateOf(false)
}
