/*
 * Hosts the Discord social dialog: a dimmed full-screen scrim holding a scaffold with a vertical
 * nav bar and three sections (Friends, DMs and Lobbies). DMs and Lobbies each have a list page and
 * a detail page. All section, page, draft and focus state is remembered inside key(stateKey). From
 * that state the host derives rowActions, one entry per focusable row of the page on screen. The
 * D-pad and A/B handler moves focusedIndex through that list and runs its entries, while the
 * content composables draw the same rows in the same order and highlight focusedIndex.
 * LaunchedEffects keep focus valid and scrolled into view as pages, conversations and list lengths
 * change. Closing fades the dialog out over 300 ms before calling onDismiss.
 */
package com.calnovik.launcher.ui.home.dialog.discord

import android.Manifest
import android.content.Context
import android.content.pm.PackageManager
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.compose.rememberLauncherForActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.Chat
import androidx.compose.material.icons.automirrored.filled.Login
import androidx.compose.material.icons.filled.Groups
import androidx.compose.material.icons.filled.Mic
import androidx.compose.material.icons.filled.People
import androidx.compose.material.icons.filled.Person
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.material3.surfaceColorAtElevation
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.core.content.ContextCompat
import coil.compose.AsyncImage
import com.calnovik.R
import com.calnovik.discord.DiscordChannel
import com.calnovik.discord.DiscordConnectionState
import com.calnovik.discord.DiscordFriend
import com.calnovik.discord.DiscordLobby
import com.calnovik.discord.DiscordLobbyMember
import com.calnovik.discord.DiscordOverlayState
import com.calnovik.discord.DiscordPresenceStatus
import com.calnovik.discord.DiscordUiState
import com.calnovik.launcher.ui.home.ContentKeyHandler
import com.calnovik.launcher.ui.home.DialogNavigationState
import com.calnovik.launcher.ui.home.DialogScaffoldWithNavBar
import com.calnovik.launcher.ui.home.NavigationBarOrientation
import com.calnovik.launcher.ui.home.NavigationSection
import com.calnovik.launcher.ui.home.dialog.SettingsActionItem
import java.text.SimpleDateFormat
import java.util.Locale

/**
 * The Discord social dialog: friends with search and a DM action, DM channels with one open
 * conversation, and lobbies with an open lobby's members and voice call. It is composed only
 * while [overlayState] says the overlay is visible; Back leaves an open conversation or lobby
 * first and then closes the dialog through [onDismiss]. [stateKey] keeps the state of this host
 * apart from any host on another display.
 */
@Composable
internal fun DiscordSocialDialogHost(
    uiState: DiscordUiState,
    overlayState: DiscordOverlayState,
    onDismiss: () -> Unit,
    onLogin: () -> Unit,
    onRefresh: () -> Unit,
    onRefreshDmChannels: () -> Unit,
    onOpenChannel: (String) -> Unit,
    onRefreshMessages: (String) -> Unit,
    onSendMessage: (String, String) -> Unit,
    onRefreshLobbies: () -> Unit,
    onCreateOrJoinLobby: (String) -> Unit,
    onOpenLobby: (String) -> Unit,
    onCloseLobby: () -> Unit,
    onLeaveLobby: (String) -> Unit,
    onRefreshLobbyMembers: (String) -> Unit,
    onRefreshLobbyVoiceParticipantIds: (String) -> Unit,
    onStartLobbyVoiceCall: (String) -> Unit,
    onEndLobbyVoiceCall: (String) -> Unit,
    stateKey: String,
) {
    // Returning before key(...) takes the whole block out of composition. Every remembered value
    // is dropped, so each showing of the overlay starts fresh in the section named by
    // openToSectionId.
    if (!overlayState.isVisible) return
    key(stateKey) {
        val context = LocalContext.current
        // The id is matched against section names ignoring case, so "dms" selects Dms. A null or
        // unknown id falls back to Friends.
        val initialSection = remember(overlayState.openToSectionId) {
            DiscordDialogSection.entries.firstOrNull {
                it.name.equals(overlayState.openToSectionId, ignoreCase = true)
            } ?: DiscordDialogSection.Friends
        }
        // This is keyed on initialSection, so a new openToSectionId while the dialog is visible
        // resets the selected section. It stores an ordinal, which is read back through
        // DiscordDialogSection.entries.
        val selectedSectionIndex = remember(initialSection) { mutableIntStateOf(initialSection.ordinal) }
        val focusedIndex = remember { FocusedIndexState() }
        val activeTextInputId = remember { mutableStateOf<String?>(null) }
        val friendsSearchQuery = remember { FriendsSearchQueryState() }
        val dmsPage = remember { DmsPageState() }
        val lobbiesPage = remember { LobbiesPageStateFactory() }
        val lobbySecretDraft = remember { LobbySecretDraftStateFactory() }
        val messageDraft = remember { mutableStateOf("") }
        val dmConversationReturnSection = remember { DmConversationReturnSectionState() }
        val lastConversationChannelId = remember { LastConversationChannelIdState() }
        val conversationFocusedRowId = remember { ConversationFocusedRowIdState() }
        val dismissRequested = remember { DismissRequestedState() }
        // An empty string means no voice join is waiting on the permission answer; the callback
        // below checks for this.
        val pendingVoiceJoinLobbyId = remember { mutableStateOf("") }
        val onDismissUpdated = rememberUpdatedState(onDismiss)
        val onStartLobbyVoiceCallUpdated = rememberUpdatedState(onStartLobbyVoiceCall)

        // The callback reads the pending lobby id and clears it before acting, so a later
        // permission result cannot start a call for a stale lobby. The call starts only when
        // permission was granted and an id had been stored. It goes through the updated-state
        // holder so it reaches the newest onStartLobbyVoiceCall, not the one captured at
        // registration.
        val requestMicrophonePermission = rememberLauncherForActivityResult(
            ActivityResultContracts.RequestPermission(),
        ) { granted ->
            val lobbyId = pendingVoiceJoinLobbyId.value
            pendingVoiceJoinLobbyId.value = ""
            if (granted && lobbyId.isNotEmpty()) onStartLobbyVoiceCallUpdated.value(lobbyId)
        }

        // The handlers are remembered on the state holders they write, so the same instances go to
        // the content composables on every recomposition.
        val onActivateTextInput = remember(activeTextInputId) { ActiveTextInputIdChangedHandler(activeTextInputId) }
        val onDeactivateTextInput = remember(activeTextInputId) { ActiveTextInputClearHandler(activeTextInputId) }
        val onFriendsSearchQueryChange = remember(friendsSearchQuery) { FriendsSearchQueryChangedHandler(friendsSearchQuery) }
        val onLobbySecretDraftChange = remember(lobbySecretDraft) { LobbySecretDraftChangedHandler(lobbySecretDraft) }
        val onMessageDraftChange = remember(messageDraft) { MessageDraftChangedHandler(messageDraft) }
        val onSelectFriend = remember(onOpenChannel) {
            FriendDmHandler(onOpenChannel, dmConversationReturnSection, selectedSectionIndex, dmsPage)
        }
        val onSelectDmChannel = remember(onOpenChannel) {
            DmsDmHandler(onOpenChannel, dmConversationReturnSection, selectedSectionIndex, dmsPage)
        }
        val onLobbyCreateOrJoin = remember(onCreateOrJoinLobby) { LobbyCreateOrJoinHandler(onCreateOrJoinLobby, lobbiesPage) }
        val onLobbyOpened = remember(onOpenLobby) { LobbyOpenedHandler(onOpenLobby, lobbiesPage) }
        val onLobbyClosed = remember(onCloseLobby) { LobbyCloseHandler(onCloseLobby, lobbiesPage) }
        val onLobbyLeave = remember(onLeaveLobby, onCloseLobby) { LobbyLeaveHandler(onLeaveLobby, onCloseLobby, lobbiesPage) }
        val onVoiceCallStart = remember(context, onStartLobbyVoiceCall) {
            VoiceCallStartHandler(context, onStartLobbyVoiceCall, requestMicrophonePermission, pendingVoiceJoinLobbyId)
        }
        // onSend is not remembered; it is rebuilt on each recomposition with the current uiState.
        val onSend = SendMessageHandler(uiState, onSendMessage, messageDraft)

        // The nav bar's onNavigate stores its own index here, and the index is read back as an
        // entries position. The order of the three NavigationSections below must therefore match
        // the order of DiscordDialogSection.entries.
        val section = DiscordDialogSection.entries[selectedSectionIndex.intValue]
        val isConnected = uiState.connectionState == DiscordConnectionState.Connected
        // The same filtered, sorted list feeds rowActions and DiscordFriendsContent, so focus
        // index i+2 and the friend drawn at list position i always agree.
        val friends = remember(uiState.friends, friendsSearchQuery.value) {
            filterFriends(uiState.friends, friendsSearchQuery.value)
        }
        // These are the ids of friends who are online while not isIiSuActive. The DM views check
        // channel ids against this set to show the badge dot.
        val onlineElsewhereUserIds = remember(uiState.friends) {
            uiState.friends.filter { it.isOnline && !it.isIiSuActive }.map { it.id }.toSet()
        }
        val conversationStrings = ConversationItemStrings(
            reloadMessagesLabel = stringResource(R.string.discord_reload_messages),
            messageLabel = stringResource(R.string.discord_message),
            composeMessageDescription = stringResource(R.string.discord_compose_message_description),
            sendLabel = stringResource(R.string.discord_send),
        )
        // The rows are built here, not inside the conversation content, so the key handler and the
        // drawn list share one list and agree on what each index is.
        val conversationRows = buildConversationRows(
            uiState = uiState,
            strings = conversationStrings,
            onReloadMessages = DiscordRefreshMessagesAction(uiState.activeChannelId, onRefreshMessages),
            onActivateCompose = ActivateMessageComposeInput(onActivateTextInput),
            onSendMessage = onSend,
        )
        val lobbyId = uiState.activeLobbyId
        // This is true only when the current user is known and their id is among the lobby's voice
        // participants; a null user gives false.
        val inVoice = uiState.currentUser?.id?.let { it in uiState.activeLobbyVoiceParticipantIds } == true

        // One action per focus index of the page on screen; null rows take focus but do nothing.
        val rowActions: List<(() -> Unit)?> = when {
            // While disconnected there is a single row, the connect button, whichever section is
            // selected.
            !isConnected -> listOf(onLogin)
            // Friends: index 0 is refresh, 1 is the search field and friend i is at i+2. With
            // three friends, A on index 4 opens a DM with friends[2].
            section == DiscordDialogSection.Friends ->
                listOf(onRefresh, ActivateFriendsSearchInput(onActivateTextInput)) +
                    friends.map { friend -> { onSelectFriend(friend.id) } }
            // Conversation: index i runs conversationRows[i].onActivate, so focus and drawn rows
            // line up one to one.
            section == DiscordDialogSection.Dms && dmsPage.value == DmsPage.Conversation ->
                conversationRows.map { it.onActivate }
            // DM list: index 0 is refresh and channel i is at i+1.
            section == DiscordDialogSection.Dms ->
                listOf(onRefreshDmChannels) +
                    uiState.dmChannels.map { channel -> { onSelectDmChannel(channel.id) } }
            // Only the Lobbies section reaches this branch, so no section test is needed. In an
            // open lobby the rows are 0 refresh, 1 leave, 2 voice, then one null per member,
            // matching membersOffset = 3 below. The lobby list in the else branch is 0 refresh, 1
            // secret field, 2 submit with the current draft, then lobby i at i+3.
            lobbiesPage.value == LobbiesPage.Lobby ->
                listOf<(() -> Unit)?>(
                    RefreshLobbyAction(lobbyId, onRefreshLobbyMembers, onRefreshLobbyVoiceParticipantIds, onRefreshMessages),
                    { if (lobbyId != null) onLobbyLeave(lobbyId) },
                    {
                        // The voice row toggles: it ends the call when the user is already in it,
                        // else it starts one through the permission check. With no active lobby it
                        // does nothing.
                        if (lobbyId != null) {
                            if (inVoice) onEndLobbyVoiceCall(lobbyId) else onVoiceCallStart(lobbyId)
                        }
                    },
                ) + uiState.activeLobbyMembers.map { null }
            else ->
                listOf(
                    onRefreshLobbies,
                    ActivateSecretInputAction(onActivateTextInput),
                    SubmitLobbySecretAction(lobbySecretDraft.value, onLobbyCreateOrJoin, onLobbySecretDraftChange),
                ) + uiState.lobbies.map { lobby -> OpenLobbyAction(onLobbyOpened, lobby) }
        }
        // This needs a live connection, so a dropped connection stops conversation focus handling
        // and conversation Back even while dmsPage still says Conversation.
        val isConversation = isConnected && section == DiscordDialogSection.Dms && dmsPage.value == DmsPage.Conversation
        // Gives -1 if there is no text-input row. buildConversationRows always adds compose after
        // reload and the messages, so with 5 messages this is 6.
        val composeRowIndex = conversationRows.indexOfFirst { it.isTextInput }

        // A new section or page starts at its first row; a newly opened conversation starts at
        // the compose field.
        LaunchedEffect(section, dmsPage.value, lobbiesPage.value, isConnected) {
            // Conversation pages are skipped here because the next effect places focus on the
            // compose row instead of row 0.
            if (!isConversation) focusedIndex.intValue = 0
        }
        LaunchedEffect(isConversation, uiState.activeChannelId) {
            // lastConversationChannelId makes the jump to compose happen once per opened channel,
            // not on every recomposition. closeConversation clears it, so reopening the same
            // channel jumps again.
            if (isConversation && lastConversationChannelId.value != uiState.activeChannelId) {
                lastConversationChannelId.value = uiState.activeChannelId
                // The compose row's id is stored too, so the row-shift effect below can keep
                // tracking it.
                conversationFocusedRowId.value = conversationRows.getOrNull(composeRowIndex)?.id
                focusedIndex.intValue = composeRowIndex.coerceAtLeast(0)
            }
        }
        // Incoming messages shift the rows: focus follows the row it was on.
        LaunchedEffect(conversationRows.map { it.id }) {
            if (isConversation) {
                // When a message arrives above the focused row, compose moves from index 6 to 7;
                // finding it by id keeps focus on it. A missing id (-1) leaves focus unchanged.
                val index = conversationRows.indexOfFirst { it.id == conversationFocusedRowId.value }
                if (index >= 0) focusedIndex.intValue = index
            }
        }
        LaunchedEffect(rowActions.size) {
            // This clamps focus when the page gets shorter: focus 9 with 5 actions moves to 4, and
            // an empty list gives 0. It runs only when the size changes.
            if (focusedIndex.intValue > rowActions.lastIndex) focusedIndex.intValue = rowActions.lastIndex.coerceAtLeast(0)
        }

        // The target is clamped to [0, lastIndex], so Up on the first row stays at 0. It always
        // returns true, so D-pad up and down are always consumed. In a conversation it also
        // records the row id for the row-shift effect.
        val moveFocus: (Int) -> Boolean = { delta ->
            val target = (focusedIndex.intValue + delta).coerceIn(0, rowActions.lastIndex.coerceAtLeast(0))
            focusedIndex.intValue = target
            if (isConversation) conversationFocusedRowId.value = conversationRows.getOrNull(target)?.id
            true
        }
        // This clears text input and returns to the channel list. It restores the section the
        // conversation was opened from, as recorded by startDmConversation, and clears the channel
        // id so the next open refocuses compose.
        val closeConversation: () -> Unit = {
            setActiveTextInputId(activeTextInputId, null)
            dmsPage.value = DmsPage.Channels
            val returnSection = dmConversationReturnSection.value
            dmConversationReturnSection.value = null
            lastConversationChannelId.value = null
            if (returnSection != null) selectedSectionIndex.intValue = returnSection.ordinal
        }
        val contentKeyHandler = ContentKeyHandler(
            onDpadUp = { moveFocus(-1) },
            onDpadDown = { moveFocus(1) },
            onDpadLeft = ContentKeyHandlerFalse7,
            onDpadRight = ContentKeyHandlerTrue4,
            onButtonA = {
                rowActions.getOrNull(focusedIndex.intValue)?.invoke()
                true
            },
            onButtonB = {
                when {
                    // Back unwinds one level at a time: first an active text field, then an open
                    // conversation, then an open lobby. Returning false leaves the key to the
                    // scaffold.
                    activeTextInputId.value != null -> {
                        setActiveTextInputId(activeTextInputId, null)
                        true
                    }
                    isConversation -> {
                        closeConversation()
                        true
                    }
                    isConnected && section == DiscordDialogSection.Lobbies && lobbiesPage.value == LobbiesPage.Lobby -> {
                        // This branch repeats the connection and section checks because
                        // lobbiesPage keeps its value while another section is shown.
                        onLobbyClosed()
                        true
                    }
                    else -> false
                }
            },
            onButtonR2 = ContentKeyHandlerFalse8,
            onButtonL2 = ContentKeyHandlerFalse8,
        )

        // One list state is shared by every page; the effect below scrolls it whenever the page or
        // the focus changes.
        val listState = rememberLazyListState()
        LaunchedEffect(focusedIndex.intValue, section, dmsPage.value, lobbiesPage.value) {
            // This re-runs on page changes as well as focus changes, so a newly shown page scrolls
            // to its focused row even when the index stays 0.
            scrollToFocused(listState, focusedIndex.intValue)
        }

        // The same lambda is given to all three nav entries. It picks its page from the host's own
        // section and page state, not from which entry hosts it.
        val sectionContent: @Composable () -> Unit = {
            if (!isConnected) {
                DiscordConnectContent(uiState, focusedIndex.intValue, onLogin, listState)
            } else {
                when (section) {
                    DiscordDialogSection.Friends -> DiscordFriendsContent(
                        uiState = uiState,
                        friends = friends,
                        focusedIndex = focusedIndex.intValue,
                        onRefresh = onRefresh,
                        friendsSearchQuery = friendsSearchQuery.value,
                        onFriendsSearchQueryChange = onFriendsSearchQueryChange,
                        activeTextInputId = activeTextInputId.value,
                        onDeactivateTextInput = onDeactivateTextInput,
                        onActivateTextInput = onActivateTextInput,
                        onSelectFriend = onSelectFriend,
                        listState = listState,
                    )
                    DiscordDialogSection.Dms -> if (dmsPage.value == DmsPage.Conversation) {
                        DiscordConversationContent(
                            uiState = uiState,
                            rows = conversationRows,
                            focusedIndex = focusedIndex.intValue,
                            messageDraft = messageDraft.value,
                            onMessageDraftChange = onMessageDraftChange,
                            activeTextInputId = activeTextInputId.value,
                            onDeactivateTextInput = onDeactivateTextInput,
                            onActivateTextInput = onActivateTextInput,
                            onSendMessage = onSend,
                            onRefreshMessages = onRefreshMessages,
                            onlineElsewhereUserIds = onlineElsewhereUserIds,
                            listState = listState,
                        )
                    } else {
                        DiscordDmChannelsContent(
                            channels = uiState.dmChannels,
                            onlineElsewhereUserIds = onlineElsewhereUserIds,
                            focusedIndex = focusedIndex.intValue,
                            onRefreshDmChannels = onRefreshDmChannels,
                            onSelectDmChannel = onSelectDmChannel,
                            listState = listState,
                        )
                    }
                    DiscordDialogSection.Lobbies -> if (lobbiesPage.value == LobbiesPage.Lobby) {
                        DiscordLobbyContent(
                            uiState = uiState,
                            inVoice = inVoice,
                            focusedIndex = focusedIndex.intValue,
                            onRefreshLobbyMembers = onRefreshLobbyMembers,
                            onRefreshLobbyVoiceParticipantIds = onRefreshLobbyVoiceParticipantIds,
                            onRefreshMessages = onRefreshMessages,
                            onLeaveLobby = onLobbyLeave,
                            onStartLobbyVoiceCall = onVoiceCallStart,
                            onEndLobbyVoiceCall = onEndLobbyVoiceCall,
                            listState = listState,
                        )
                    } else {
                        DiscordLobbiesContent(
                            uiState = uiState,
                            focusedIndex = focusedIndex.intValue,
                            onRefreshLobbies = onRefreshLobbies,
                            lobbySecretDraft = lobbySecretDraft.value,
                            onLobbySecretDraftChange = onLobbySecretDraftChange,
                            onCreateOrJoinLobby = onLobbyCreateOrJoin,
                            activeTextInputId = activeTextInputId.value,
                            onDeactivateTextInput = onDeactivateTextInput,
                            onActivateTextInput = onActivateTextInput,
                            onOpenLobby = onLobbyOpened,
                            listState = listState,
                        )
                    }
                }
            }
        }
        // The ids and order here must follow DiscordDialogSection.entries, since the selected
        // index is shared between the two.
        val navigationState = DialogNavigationState(
            sections = listOf(
                NavigationSection(
                    id = "friends",
                    label = stringResource(R.string.discord_section_friends),
                    icon = Icons.Default.People,
                    content = sectionContent,
                ),
                NavigationSection(
                    id = "dms",
                    label = stringResource(R.string.discord_section_dms),
                    icon = Icons.AutoMirrored.Filled.Chat,
                    content = sectionContent,
                ),
                NavigationSection(
                    id = "lobbies",
                    label = stringResource(R.string.discord_section_lobbies),
                    icon = Icons.Default.Groups,
                    content = sectionContent,
                ),
            ),
            selectedSectionIndex = selectedSectionIndex.intValue,
        )

        // The flag only goes from false to true, so repeated close requests, such as a scrim tap
        // and a dismiss together, start a single fade-out.
        val requestClose: () -> Unit = { if (!dismissRequested.value) dismissRequested.value = true }
        val animProgress = remember { Animatable(0f) }
        // Runs once per composition of this key block, fading the dialog in from 0 to 1 over 300
        // ms.
        LaunchedEffect(Unit) {
            animProgress.animateTo(1f, animationSpec = tween(300))
        }
        // onDismiss runs only after the 300 ms fade-out finishes, through the updated-state
        // holder. The flag is never reset here, so the dialog stays faded until overlayState hides
        // it.
        LaunchedEffect(dismissRequested.value) {
            if (dismissRequested.value) {
                animProgress.animateTo(0f, animationSpec = tween(300))
                onDismissUpdated.value.invoke()
            }
        }

        // The scrim's clickable has no ripple, and a tap anywhere on it requests close.
        Box(
            modifier = Modifier
                .fillMaxSize()
                .graphicsLayer { alpha = animProgress.value }
                .background(Color.Black.copy(alpha = 0.6f))
                .clickable(
                    interactionSource = remember { MutableInteractionSource() },
                    indication = null,
                    onClick = requestClose,
                ),
            contentAlignment = Alignment.Center,
        ) {
            // The scaffold is given its own pointerInput with detectTapGestures so taps inside the
            // dialog are consumed there and never close it through the scrim. scaffoldKey changes
            // with section and page. preventBackClose keeps Back from closing the dialog while a
            // text field is active.
            DialogScaffoldWithNavBar(
                navigationState = navigationState,
                onNavigate = { index ->
                    setActiveTextInputId(activeTextInputId, null)
                    selectedSectionIndex.intValue = index
                },
                onDismiss = requestClose,
                focusKey = stateKey,
                modifier = Modifier.pointerInput(Unit) { detectTapGestures() },
                orientation = NavigationBarOrientation.Vertical,
                scaffoldKey = "${stateKey}_${section.name}_${dmsPage.value.name}_${lobbiesPage.value.name}",
                contentKeyHandler = contentKeyHandler,
                preventBackClose = { activeTextInputId.value != null },
                preserveFocusOnRecomposition = DiscordSocialDialogHostLambda12,
            )
        }
    }
}

@Composable
private fun DiscordConnectContent(
    uiState: DiscordUiState,
    focusedIndex: Int,
    onLogin: () -> Unit,
    listState: LazyListState,
) {
    // Connecting and Authorizing get their own status text; every other state shows the prompt to
    // connect.
    val status = when (uiState.connectionState) {
        DiscordConnectionState.Connecting -> stringResource(R.string.discord_connecting)
        DiscordConnectionState.Authorizing -> stringResource(R.string.discord_authorizing)
        else -> stringResource(R.string.discord_connect_to_view_friends)
    }
    // Remembered on focus and callback, so the item content is rebuilt only when the focus or the
    // callback changes.
    val connectItem = remember(focusedIndex, onLogin) { ConnectButtonItemContent(focusedIndex, onLogin) }
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        DiscordStatusText(status)
        LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item(key = "connect") { connectItem(this) }
        }
    }
}

@Composable
private fun DiscordFriendsContent(
    uiState: DiscordUiState,
    friends: List<DiscordFriend>,
    focusedIndex: Int,
    onRefresh: () -> Unit,
    friendsSearchQuery: String,
    onFriendsSearchQueryChange: (String) -> Unit,
    activeTextInputId: String?,
    onDeactivateTextInput: () -> Unit,
    onActivateTextInput: (String) -> Unit,
    onSelectFriend: (String) -> Unit,
    listState: LazyListState,
) {
    val refreshItem = remember(focusedIndex, onRefresh) { RefreshItemContent(focusedIndex, onRefresh) }
    val friendItem = FriendsItemContent(friends, focusedIndex, onSelectFriend)
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        // Shown only before the first hydration, so later refreshes leave the list in place
        // without a loading line.
        if (uiState.isLoadingOnlineFriends && !uiState.hasHydratedFriends) {
            DiscordStatusText(stringResource(R.string.discord_loading_friends))
        }
        LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item(key = "refresh") { refreshItem(this) }
            item(key = "search") {
                FriendsSearchItem(
                    friendsSearchQuery = friendsSearchQuery,
                    onFriendsSearchQueryChange = onFriendsSearchQueryChange,
                    focusedIndex = focusedIndex,
                    activeTextInputId = activeTextInputId,
                    onDeactivateTextInput = onDeactivateTextInput,
                    onActivateTextInput = onActivateTextInput,
                )
            }
            // The "friend_" prefix keeps friend keys apart from the fixed "refresh" and "search"
            // keys in the same list.
            items(
                count = friends.size,
                key = FriendsItemKey({ _, friend -> "friend_" + friend.id }, friends),
                contentType = FriendsContentType(friends),
            ) { index -> friendItem(this, index) }
        }
    }
}

@Composable
private fun DiscordDmChannelsContent(
    channels: List<DiscordChannel>,
    onlineElsewhereUserIds: Set<String>,
    focusedIndex: Int,
    onRefreshDmChannels: () -> Unit,
    onSelectDmChannel: (String) -> Unit,
    listState: LazyListState,
) {
    // The refresh row comes first, so channel i is drawn at list index i+1, matching rowActions.
    val refreshItem = RefreshDmChannelsItem(focusedIndex, onRefreshDmChannels)
    val channelItem = DmChannelItemContent(channels, onlineElsewhereUserIds, focusedIndex, onSelectDmChannel)
    LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item(key = "refresh") { refreshItem(this) }
        items(
            count = channels.size,
            key = DmChannelItemKey({ _, channel -> "channel_" + channel.id }, channels),
            contentType = DmChannelContentType(channels),
        ) { index -> channelItem(this, index) }
    }
}

@Composable
private fun DiscordConversationContent(
    uiState: DiscordUiState,
    rows: List<ConversationRow>,
    focusedIndex: Int,
    messageDraft: String,
    onMessageDraftChange: (String) -> Unit,
    activeTextInputId: String?,
    onDeactivateTextInput: () -> Unit,
    onActivateTextInput: (String) -> Unit,
    onSendMessage: () -> Unit,
    onRefreshMessages: (String) -> Unit,
    onlineElsewhereUserIds: Set<String>,
    listState: LazyListState,
) {
    val activeChannelId = uiState.activeChannelId
    // Remembered once per composition of this page. HH:mm gives 24-hour time formatted in the
    // device's default locale.
    val timeFormatter = remember { SimpleDateFormat("HH:mm", Locale.getDefault()) }
    // The title is the DM channel's name when non-blank. Otherwise it is the friend whose id
    // equals the channel id, shown by displayName or else username. When neither is found, no
    // title is drawn.
    val title = uiState.dmChannels.firstOrNull { it.id == activeChannelId }?.name?.takeIf { it.isNotBlank() }
        ?: uiState.friends.firstOrNull { it.id == activeChannelId }?.let { it.displayName ?: it.username }
    // The badge flag compares the active channel id with the ids of friends online elsewhere.
    val rowContent = ConversationItemsContent(
        items = rows,
        focusedIndex = focusedIndex,
        onReloadMessages = remember(activeChannelId, onRefreshMessages) {
            DiscordRefreshMessagesAction(activeChannelId, onRefreshMessages)
        },
        messageDraft = messageDraft,
        onMessageDraftChange = onMessageDraftChange,
        activeTextInputId = activeTextInputId,
        onDeactivateTextInput = onDeactivateTextInput,
        onActivateTextInput = onActivateTextInput,
        onSendMessage = onSendMessage,
        showDiscordBadgeForActiveChannel = activeChannelId != null && activeChannelId in onlineElsewhereUserIds,
        activeChannelId = activeChannelId,
        currentUserId = uiState.currentUser?.id,
        timeFormatter = timeFormatter,
    )
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (!title.isNullOrBlank()) {
            Text(
                text = title,
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            // Row ids double as list keys, so an inserted message does not reuse another message's
            // item.
            items(
                count = rows.size,
                key = IndexedItemKey({ _, row -> row.id }, rows),
                contentType = IndexedNullContentType(rows),
            ) { index -> rowContent(this, index) }
        }
    }
}

@Composable
private fun DiscordLobbiesContent(
    uiState: DiscordUiState,
    focusedIndex: Int,
    onRefreshLobbies: () -> Unit,
    lobbySecretDraft: String,
    onLobbySecretDraftChange: (String) -> Unit,
    onCreateOrJoinLobby: (String) -> Unit,
    activeTextInputId: String?,
    onDeactivateTextInput: () -> Unit,
    onActivateTextInput: (String) -> Unit,
    onOpenLobby: (String) -> Unit,
    listState: LazyListState,
) {
    val lobbies = uiState.lobbies
    val refreshItem = RefreshLobbiesItem(focusedIndex, onRefreshLobbies)
    LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
        item(key = "refresh") { refreshItem(this) }
        // Refresh, secret and join are drawn in the same order as the first three lobby-list
        // rowActions.
        item(key = "secret") {
            DiscordSecretInputItem(
                lobbySecretDraft = lobbySecretDraft,
                onLobbySecretDraftChange = onLobbySecretDraftChange,
                focusedIndex = focusedIndex,
                activeTextInputId = activeTextInputId,
                onDeactivateTextInput = onDeactivateTextInput,
                onActivateTextInput = onActivateTextInput,
            )
        }
        // The join row receives the draft and its change callback, the same as the submit action
        // in rowActions.
        item(key = "join") {
            DiscordJoinOrCreateItem(
                focusedIndex = focusedIndex,
                lobbySecretDraft = lobbySecretDraft,
                onCreateOrJoinLobby = onCreateOrJoinLobby,
                onLobbySecretDraftChange = onLobbySecretDraftChange,
            )
        }
        items(
            count = lobbies.size,
            key = LobbyKeyLookup({ _, lobby -> "lobby_" + (lobby as DiscordLobby).id }, lobbies),
            contentType = LobbyContentTypeLookup(lobbies),
        ) { index ->
            LobbyItemContent(
                index = index,
                items = lobbies,
                focusedIndex = focusedIndex,
                onOpenLobby = onOpenLobby,
            )
        }
    }
}

@Composable
private fun DiscordLobbyContent(
    uiState: DiscordUiState,
    inVoice: Boolean,
    focusedIndex: Int,
    onRefreshLobbyMembers: (String) -> Unit,
    onRefreshLobbyVoiceParticipantIds: (String) -> Unit,
    onRefreshMessages: (String) -> Unit,
    onLeaveLobby: (String) -> Unit,
    onStartLobbyVoiceCall: (String) -> Unit,
    onEndLobbyVoiceCall: (String) -> Unit,
    listState: LazyListState,
) {
    val lobbyId = uiState.activeLobbyId
    val members = uiState.activeLobbyMembers
    val refreshItem = DiscordRefreshLobbyItem(
        focusedIndex,
        lobbyId,
        onRefreshLobbyMembers,
        onRefreshLobbyVoiceParticipantIds,
        onRefreshMessages,
    )
    val leaveItem = DiscordLeaveLobbyItem(focusedIndex, lobbyId, onLeaveLobby)
    val voiceItem = DiscordVoiceCallItem(inVoice, focusedIndex, lobbyId, onEndLobbyVoiceCall, onStartLobbyVoiceCall)
    // Refresh, leave and voice take indices 0 to 2, so member i has focus index i+3. This offset
    // must match the three leading lobby actions in rowActions.
    val memberItem = DiscordMemberItem(members, membersOffset = 3, focusedIndex = focusedIndex)
    Column(verticalArrangement = Arrangement.spacedBy(12.dp)) {
        if (lobbyId != null) {
            Text(
                text = stringResource(R.string.discord_lobby_label, lobbyId),
                style = MaterialTheme.typography.titleMedium,
                fontWeight = FontWeight.SemiBold,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The fixed keys "refresh", "leave" and "voice" come first; the members follow under
        // "member_" keys.
        LazyColumn(state = listState, verticalArrangement = Arrangement.spacedBy(8.dp)) {
            item(key = "refresh") { refreshItem(this) }
            item(key = "leave") { leaveItem(this) }
            item(key = "voice") { voiceItem(this) }
            items(
                count = members.size,
                key = DiscordMemberKey({ _, member -> "member_" + member.id }, members),
                contentType = DiscordMemberContentType(members),
            ) { index -> memberItem(this, index) }
        }
    }
}

@Composable
private fun DiscordStatusText(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.bodyLarge,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
    )
}

/** Connect row shown while Discord is not connected. */
@Composable
internal fun DiscordConnectButtonItem(
    label: String,
    isSelected: Boolean,
    onClick: () -> Unit,
) {
    // The focus state is passed straight through as isFocused.
    SettingsActionItem(
        title = label,
        icon = Icons.AutoMirrored.Filled.Login,
        isFocused = isSelected,
        onClick = onClick,
    )
}

/** A friend with avatar, status, activity and the DM action. */
@Composable
internal fun DiscordFriendItem(
    friend: DiscordFriend,
    isFocused: Boolean,
    onClick: () -> Unit,
) {
    DiscordRowSurface(isFocused = isFocused, onClick = onClick) {
        DiscordAvatar(url = friend.avatarUrl, statusColor = discordStatusColor(friend.status))
        Column(modifier = Modifier.weight(1f)) {
            DiscordRowTitle(friend.displayName ?: friend.username, isFocused)
            // The detail is the activity when non-blank. Otherwise it is the last message preview,
            // prefixed with "author: " when an author name is known, so author "A" and preview
            // "hi" give "A: hi". With none of these, no detail line is drawn.
            val detail = friend.activity?.takeIf { it.isNotBlank() }
                ?: friend.lastMessagePreview?.takeIf { it.isNotBlank() }?.let { preview ->
                    friend.lastMessageAuthorName?.takeIf { it.isNotBlank() }?.let { "$it: $preview" } ?: preview
                }
            if (detail != null) DiscordRowDetail(detail)
        }
        // The DM pill swaps to primary colours when its row is focused.
        Surface(
            shape = RoundedCornerShape(8.dp),
            color = if (isFocused) MaterialTheme.colorScheme.primary else MaterialTheme.colorScheme.secondaryContainer,
        ) {
            Text(
                text = stringResource(R.string.discord_dm_action),
                modifier = Modifier.padding(horizontal = 10.dp, vertical = 4.dp),
                style = MaterialTheme.typography.labelLarge,
                color = if (isFocused) MaterialTheme.colorScheme.onPrimary else MaterialTheme.colorScheme.onSecondaryContainer,
            )
        }
    }
}

/** A DM channel with the preview of its last message. */
@Composable
internal fun DiscordDmChannelItem(
    channel: DiscordChannel,
    isOnlineElsewhere: Boolean,
    isFocused: Boolean,
    onClick: () -> Unit,
) {
    DiscordRowSurface(isFocused = isFocused, onClick = onClick) {
        // DM channels pass no avatar URL, so the placeholder person icon always shows; the dot
        // appears only when isOnlineElsewhere is true.
        DiscordAvatar(url = null, statusColor = if (isOnlineElsewhere) DiscordBlurple else null)
        Column(modifier = Modifier.weight(1f)) {
            DiscordRowTitle(channel.name, isFocused)
            val preview = channel.lastMessagePreview?.takeIf { it.isNotBlank() }
            if (preview != null) {
                DiscordRowDetail(
                    channel.lastMessageAuthorName?.takeIf { it.isNotBlank() }?.let { "$it: $preview" } ?: preview,
                )
            }
        }
    }
}

/** One chat message; the user's own messages are tinted and the author may carry a Discord badge. */
@Composable
internal fun DiscordMessageItem(
    author: String,
    content: String,
    timeText: String?,
    showBadge: Boolean,
    isOwn: Boolean,
    avatarUrl: String?,
    isSelected: Boolean,
) {
    val colors = MaterialTheme.colorScheme
    // Own messages get a tinted background. Selection is shown only by a 2 dp primary border.
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = if (isOwn) colors.primaryContainer.copy(alpha = 0.5f) else colors.surfaceColorAtElevation(2.dp),
        border = if (isSelected) BorderStroke(2.dp, colors.primary) else null,
        modifier = Modifier.fillMaxWidth(),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 8.dp),
            horizontalArrangement = Arrangement.spacedBy(12.dp),
        ) {
            DiscordAvatar(url = avatarUrl, statusColor = if (showBadge) DiscordBlurple else null)
            Column(modifier = Modifier.weight(1f)) {
                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(8.dp),
                ) {
                    Text(
                        text = author,
                        style = MaterialTheme.typography.labelLarge,
                        fontWeight = FontWeight.SemiBold,
                        color = colors.onSurface,
                        maxLines = 1,
                        overflow = TextOverflow.Ellipsis,
                    )
                    if (timeText != null) {
                        Text(text = timeText, style = MaterialTheme.typography.labelSmall, color = colors.onSurfaceVariant)
                    }
                }
                Text(text = content, style = MaterialTheme.typography.bodyMedium, color = colors.onSurface)
            }
        }
    }
}

/** A lobby member; a microphone marks members in the lobby's voice call. */
@Composable
internal fun DiscordLobbyMemberItem(
    member: DiscordLobbyMember,
    isFocused: Boolean,
) {
    // Members pass a null onClick, so their rows are not clickable, in line with their null
    // entries in rowActions.
    DiscordRowSurface(isFocused = isFocused, onClick = null) {
        DiscordAvatar(url = member.avatarUrl, statusColor = null)
        Column(modifier = Modifier.weight(1f)) {
            DiscordRowTitle(member.displayName ?: member.username, isFocused)
        }
        if (member.isInVoice) {
            Icon(imageVector = Icons.Default.Mic, contentDescription = null, tint = MaterialTheme.colorScheme.primary)
        }
    }
}

@Composable
private fun DiscordRowSurface(
    isFocused: Boolean,
    onClick: (() -> Unit)?,
    content: @Composable androidx.compose.foundation.layout.RowScope.() -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // The clip comes before clickable, so the touch ripple follows the rounded corners.
    Surface(
        shape = RoundedCornerShape(12.dp),
        color = if (isFocused) colors.primaryContainer.copy(alpha = 0.3f) else colors.surfaceColorAtElevation(2.dp),
        border = if (isFocused) BorderStroke(2.dp, colors.primary) else null,
        modifier = Modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(12.dp))
            .then(if (onClick != null) Modifier.clickable(onClick = onClick) else Modifier),
    ) {
        Row(
            modifier = Modifier.padding(horizontal = 12.dp, vertical = 10.dp),
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy(12.dp),
            content = content,
        )
    }
}

@Composable
private fun DiscordRowTitle(text: String, isFocused: Boolean) {
    Text(
        text = text,
        style = MaterialTheme.typography.bodyLarge,
        fontWeight = FontWeight.Medium,
        color = if (isFocused) MaterialTheme.colorScheme.onPrimaryContainer else MaterialTheme.colorScheme.onSurface,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun DiscordRowDetail(text: String) {
    Text(
        text = text,
        style = MaterialTheme.typography.bodySmall,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
    )
}

@Composable
private fun DiscordAvatar(url: String?, statusColor: Color?) {
    // The outer 40 dp box lets the status dot sit on the avatar's bottom-end corner, outside the
    // circular clip.
    Box(modifier = Modifier.size(40.dp)) {
        Box(
            modifier = Modifier
                .size(40.dp)
                .clip(CircleShape)
                .background(MaterialTheme.colorScheme.surfaceVariant),
            contentAlignment = Alignment.Center,
        ) {
            // The placeholder icon is drawn first and the image on top of it, so the icon shows
            // until the image draws.
            Icon(imageVector = Icons.Default.Person, contentDescription = null, tint = MaterialTheme.colorScheme.onSurfaceVariant)
            if (!url.isNullOrBlank()) {
                AsyncImage(model = url, contentDescription = null, modifier = Modifier.size(40.dp).clip(CircleShape))
            }
        }
        if (statusColor != null) {
            Box(
                modifier = Modifier
                    .align(Alignment.BottomEnd)
                    .size(12.dp)
                    .clip(CircleShape)
                    .background(statusColor),
            )
        }
    }
}

private val DiscordBlurple = Color(0xFF5865F2)

/**
 * Unknown maps to null, which DiscordAvatar treats as no status dot.
 */
private fun discordStatusColor(status: DiscordPresenceStatus): Color? = when (status) {
    DiscordPresenceStatus.Online -> Color(0xFF23A55A)
    DiscordPresenceStatus.Idle -> Color(0xFFF0B232)
    DiscordPresenceStatus.Dnd -> Color(0xFFF23F43)
    DiscordPresenceStatus.Offline -> Color(0xFF80848E)
    DiscordPresenceStatus.Unknown -> null
}

/** Sort rank of a presence status: online friends first, unknown last. */
internal fun discordSocialDialogHostStatusRank(status: DiscordPresenceStatus): Int = when (status) {
    DiscordPresenceStatus.Online -> 0
    DiscordPresenceStatus.Idle -> 1
    DiscordPresenceStatus.Dnd -> 2
    DiscordPresenceStatus.Offline -> 3
    DiscordPresenceStatus.Unknown -> 4
}

/**
 * The query is trimmed, so "  al " searches for "al", and a blank query keeps every friend. A
 * friend matches when username or displayName contains the query, ignoring case. The result is
 * always sorted by the two selectors, whatever the query.
 */
private fun filterFriends(friends: List<DiscordFriend>, query: String): List<DiscordFriend> {
    val trimmed = query.trim()
    val matching = if (trimmed.isEmpty()) {
        friends
    } else {
        friends.filter { friend ->
            friend.username.contains(trimmed, ignoreCase = true) ||
                friend.displayName?.contains(trimmed, ignoreCase = true) == true
        }
    }
    return matching.sortedWith(compareBy(FriendStatusRankSelector, FriendDisplayNameSelector))
}

/** Conversation rows: reload, the messages oldest first, the compose field and send. */
private fun buildConversationRows(
    uiState: DiscordUiState,
    strings: ConversationItemStrings,
    onReloadMessages: () -> Unit,
    onActivateCompose: () -> Unit,
    onSendMessage: () -> Unit,
): List<ConversationRow> = buildList {
    // Row order is reload, the messages, compose, send. So compose sits at 1 + message count and
    // send is always last.
    add(ConversationRow(id = "reload", label = strings.reloadMessagesLabel, onActivate = onReloadMessages))
    // sortedBy is stable, so messages with equal timestamps keep their incoming order. Message
    // rows get no onActivate here.
    uiState.activeMessages.sortedBy { it.timestampMs }.forEach { message ->
        add(
            ConversationRow(
                id = "message_" + message.id,
                label = message.authorName,
                authorId = message.authorId,
                authorAvatarUrl = message.authorAvatarUrl,
                timestampMs = message.timestampMs,
                description = message.content,
            ),
        )
    }
    add(
        ConversationRow(
            id = "compose",
            label = strings.messageLabel,
            description = strings.composeMessageDescription,
            onActivate = onActivateCompose,
            isTextInput = true,
        ),
    )
    add(ConversationRow(id = "send", label = strings.sendLabel, onActivate = onSendMessage))
}

private suspend fun scrollToFocused(listState: LazyListState, index: Int) {
    // The first and last visible items count as not fully visible, since either may be cut off at
    // an edge.
    val visible = listState.layoutInfo.visibleItemsInfo
    val fullyVisible = visible.any { it.index == index } &&
        index != visible.firstOrNull()?.index && index != visible.lastOrNull()?.index
    // Indexes past totalItemsCount are skipped, such as when the list for a new page is not laid
    // out yet.
    if (!fullyVisible && index < listState.layoutInfo.totalItemsCount) {
        // Scrolls so one row shows above the focused row: focus 7 scrolls to item 6, and focus 0
        // stays at item 0.
        listState.animateScrollToItem((index - 1).coerceAtLeast(0))
    }
}

/**
 * These setters only assign the value; they let code outside the host write its state holders.
 */
internal fun setActiveTextInputId(state: MutableState<String?>, value: String?) {
    state.value = value
}

internal fun setFriendsSearchQuery(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun setLobbySecretDraft(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun setMessageDraft(state: MutableState<String>, value: String) {
    state.value = value
}

internal fun getMessageDraft(state: MutableState<String>): String = state.value

internal fun setLobbiesPage(state: MutableState<LobbiesPage>, page: LobbiesPage) {
    state.value = page
}

/**
 * Opens the conversation, shows it in the DMs section and records the section Back returns to.
 */
internal fun startDmConversation(
    onOpenChannel: (String) -> Unit,
    dmConversationReturnSection: MutableState<DiscordDialogSection?>,
    selectedSectionIndex: MutableIntState,
    dmsPage: MutableState<DmsPage>,
    conversationId: String,
    returnSection: DiscordDialogSection,
) {
    // Records the section to return to, then switches to the DMs section and the conversation
    // page, then asks for the channel to open.
    dmConversationReturnSection.value = returnSection
    selectedSectionIndex.intValue = DiscordDialogSection.Dms.ordinal
    dmsPage.value = DmsPage.Conversation
    onOpenChannel(conversationId)
}

/**
 * Starts the voice call at once when the microphone may be used; otherwise asks for it and keeps
 * the lobby id until the answer comes.
 */
internal fun startLobbyVoiceCallWithPermission(
    context: Context,
    onStartLobbyVoiceCall: (String) -> Unit,
    requestMicrophonePermission: ManagedActivityResultLauncher<String, Boolean>,
    pendingVoiceJoinLobbyId: MutableState<String>,
    lobbyId: String,
) {
    // Permission is checked on every call, so a permission revoked since the last call is caught.
    val granted = ContextCompat.checkSelfPermission(context, Manifest.permission.RECORD_AUDIO) ==
        PackageManager.PERMISSION_GRANTED
    if (granted) {
        onStartLobbyVoiceCall(lobbyId)
    } else {
        // The lobby id is stored before launching the request, so the result callback can find it.
        pendingVoiceJoinLobbyId.value = lobbyId
        requestMicrophonePermission.launch(Manifest.permission.RECORD_AUDIO)
    }
}
