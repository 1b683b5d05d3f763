/*
 * Opens a direct-message conversation with a user chosen from the DMs section by delegating to
 * startDmConversation, with DiscordDialogSection.Dms as the section to return to.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState

internal class DmsDmHandler(
    private val onOpenChannel: (String) -> Unit,
    private val dmConversationReturnSection: MutableState<DiscordDialogSection?>,
    private val selectedSectionIndex: MutableIntState,
    private val dmsPage: MutableState<DmsPage>,
) : Function1<String, Unit> {
    /**
     * The user id becomes conversationId. The open-channel callback and the return-section,
     * section-index and DMs-page states are passed through exactly as given at construction.
     */
    override fun invoke(userId: String) {
        startDmConversation(
            onOpenChannel = onOpenChannel,
            dmConversationReturnSection = dmConversationReturnSection,
            selectedSectionIndex = selectedSectionIndex,
            dmsPage = dmsPage,
            conversationId = userId,
            returnSection = DiscordDialogSection.Dms,
        )
    }
}
