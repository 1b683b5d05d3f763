/*
 * Creates a new Compose MutableState for the lobbies page that starts on LobbiesPage.List, as a
 * no-argument factory.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

internal object LobbiesPageStateFactory : Function0<MutableState<LobbiesPage>> {
    override fun invoke(): MutableState<LobbiesPage> = mutableStateOf(LobbiesPage.List)
}
