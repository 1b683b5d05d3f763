/*
 * Creates a new Compose MutableState for the lobby secret draft that starts as an empty string.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LobbySecretDraftStateFactory : Function0<MutableState<String>> {
    override fun invoke(): MutableState<String> = mutableStateOf("")
}
