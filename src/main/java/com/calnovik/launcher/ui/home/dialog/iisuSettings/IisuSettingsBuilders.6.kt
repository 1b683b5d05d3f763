package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.OpenInNew
import androidx.compose.material.icons.filled.AccountCircle
import androidx.compose.material.icons.filled.Clear
import androidx.compose.material.icons.filled.CloudOff
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.ErrorOutline
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.Home
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.SportsEsports
import androidx.compose.material.icons.filled.Sync

import com.calnovik.discord.DiscordConnectionState
import com.calnovik.launcher.ui.home.dialog.SettingsItem

/**
 * Builds the settings rows for the Discord integration pages. `pageId` selects the page, and each
 * row's `key` is expected to stay stable across builds.
 */
fun buildIntegrationsSubPageItems(
    pageId: String,
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks,
    onNavigateToSubPage: (String, String, String) -> Unit
): List<SettingsItem> {
    val integrations = settings.discordIntegration
        // The first `when` has no else branch and is used as a statement, so any pageId that
        // matches neither branch falls through to the second `when` below. The two Discord
        // sub-pages return early from inside `buildList`.
        when (pageId) {
            /** Integrations > Log in (Discord) */
            "integrations_discord_login" -> {
                val discordUi = settings.discordUiState
                // This `when` is exhaustive over `DiscordConnectionState` with no else branch, so
                // adding a state to that type stops this from compiling until a label is added
                // here.
                val statusLabel = when (discordUi.connectionState) {
                    DiscordConnectionState.Disabled -> "Disabled"
                    DiscordConnectionState.SdkUnavailable -> "SDK Unavailable"
                    DiscordConnectionState.NotConfigured -> "Not Configured"
                    DiscordConnectionState.Connecting -> "Connecting…"
                    DiscordConnectionState.Connected -> "Connected"
                    DiscordConnectionState.Disconnected -> "Disconnected"
                    DiscordConnectionState.Authorizing -> "Authorizing…"
                    DiscordConnectionState.Error -> "Error"
                }
                // The display name is preferred, then the username. With no current user, or both
                // names null, the row reads "Not logged in". An empty display name is not null, so
                // it is still shown instead of falling back.
                val userLabel = discordUi.currentUser?.displayName
                    ?: discordUi.currentUser?.username
                    ?: "Not logged in"

                return buildList {
                        add(SettingsItem.Info(key = "discord_login_status", title = "Status", icon = Icons.Default.Info, value = { statusLabel }))
                        add(SettingsItem.Info(key = "discord_login_user", title = "User", icon = Icons.Default.AccountCircle, value = { userLabel }))

                        add(
                            SettingsItem.Toggle(
                                key = "discord_use_profile_picture", title = "Use Discord Profile Picture", icon = Icons.Default.AccountCircle,
                                isChecked = { settings.discordIntegration.useDiscordProfilePicture },
                                onToggle = { callbacks.onDiscordUseProfilePictureChange(!settings.discordIntegration.useDiscordProfilePicture) }
                            )
                        )

                        val sdkVersion = discordUi.sdkVersion
                        if (!sdkVersion.isNullOrBlank()) {
                            // The lambda reads `discordUi.sdkVersion` again instead of using the
                            // captured local. `orEmpty()` keeps it non-null, although the row is
                            // added only when the version was non-blank at build time.
                            add(SettingsItem.Info(key = "discord_sdk_version", title = "SDK Version", icon = Icons.Default.Code, value = { discordUi.sdkVersion.orEmpty() }))
                        }
                        val lastError = discordUi.lastErrorMessage
                        // Null, empty and whitespace-only errors produce no row at all. The raw
                        // text is passed through `discordLastErrorFormatter` for display.
                        if (!lastError.isNullOrBlank()) {
                            add(
                                SettingsItem.Info(
                                    key = "discord_last_error",
                                    title = "Last error",
                                    icon = Icons.Default.ErrorOutline,
                                    value = { lastError },
                                    valueTransformer = OptionValueTransformers.discordLastErrorFormatter
                                )
                            )
                        }

                        // Exactly one of Connect or Disconnect appears. Every state other than
                        // Connected offers Connect, including Connecting, Authorizing and Error.
                        // The Social Experience entry is offered only while connected.
                        if (discordUi.connectionState != DiscordConnectionState.Connected) {
                            add(SettingsItem.Action(key = "discord_login_connect", title = "Connect to Discord", icon = Icons.Default.Public, onClick = callbacks.onDiscordLogin))
                        } else {
                            add(SettingsItem.Action(key = "discord_login_disconnect", title = "Disconnect", icon = Icons.Default.CloudOff, onClick = callbacks.onDiscordDisconnect))
                            add(SettingsItem.Action(key = "discord_social_experience", title = "Discord Social Experience", icon = Icons.AutoMirrored.Filled.OpenInNew, onClick = callbacks.onOpenDiscordSocialExperience))
                        }
                        add(SettingsItem.Action(key = "discord_login_refresh", title = "Refresh", icon = Icons.Default.Refresh, onClick = callbacks.onDiscordRefresh))
                    }
            }

            /** Integrations > Manage presence (Discord) */
            "integrations_discord_presence" -> {
                    val discordUi = settings.discordUiState

                    return buildList {
                        add(
                            SettingsItem.Info(
                                key = "discord_presence_enabled",
                                title = "Rich Presence",
                                icon = Icons.Default.SportsEsports,
                                value = { if (settings.discordIntegration.richPresenceEnabled) "Enabled" else "Disabled" }
                            )
                        )

                        // Like the last error, this row is added only when the status is
                        // non-blank, so the list length varies between builds.
                        val last = discordUi.lastPresenceStatus
                        if (!last.isNullOrBlank()) {
                            add(SettingsItem.Info(key = "discord_presence_last_status", title = "Last presence", icon = Icons.Default.Info, value = { last }))
                        }

                        add(SettingsItem.Toggle(
                            key = "discord_presence_show_current_console_category", title = "Show Current Console/Category", icon = Icons.Default.GridView,
                            isChecked = { settings.discordIntegration.showPresenceCurrentConsoleCategory },
                            onToggle = { callbacks.onDiscordPresenceShowCurrentConsoleCategoryChange(!settings.discordIntegration.showPresenceCurrentConsoleCategory) }
                        ))
                        add(SettingsItem.Toggle(
                            key = "discord_presence_show_current_rom_app", title = "Show Current ROM/App", icon = Icons.Default.SportsEsports,
                            isChecked = { settings.discordIntegration.showPresenceCurrentRomApp },
                            onToggle = { callbacks.onDiscordPresenceShowCurrentRomAppChange(!settings.discordIntegration.showPresenceCurrentRomApp) }
                        ))
                        add(SettingsItem.Toggle(
                            key = "discord_presence_show_browsing_iisu", title = "Show \"Browsing iiSU\"", icon = Icons.Default.Home,
                            isChecked = { settings.discordIntegration.showPresenceBrowsingIiSu },
                            onToggle = { callbacks.onDiscordPresenceShowBrowsingIiSuChange(!settings.discordIntegration.showPresenceBrowsingIiSu) }
                        ))

                        // This sets a fixed presence string with a null second argument. It
                        // ignores the three "Show …" toggles above.
                        add(SettingsItem.Action(key = "discord_presence_default", title = "Set Presence: Browsing iiSU Launcher", icon = Icons.Default.SportsEsports,
                            onClick = { callbacks.onDiscordSetPresence("Browsing iiSU Launcher", null) }
                        ))
                        add(SettingsItem.Action(key = "discord_presence_clear", title = "Clear Presence", icon = Icons.Default.Clear,
                            onClick = callbacks.onDiscordClearPresence
                        ))
                    }
            }
        }

        // Only the Discord root page is produced here. Any other pageId, including unknown ones,
        // yields an empty list rather than an error.
        return when (pageId) {
            /** Integrations > Discord */
            "integrations_discord" -> listOf(
                SettingsItem.Toggle(
                    key = "discord_enabled", title = "Enable Discord Integration", icon = Icons.Default.Link,
                    isChecked = { integrations.enabled },
                    onToggle = { callbacks.onDiscordIntegrationEnabledChange(!integrations.enabled) }
                ),
                SettingsItem.Toggle(
                    key = "discord_auto_connect", title = "Auto-connect", icon = Icons.Default.Sync,
                    isChecked = { integrations.autoConnect },
                    onToggle = { callbacks.onDiscordAutoConnectChange(!integrations.autoConnect) }
                ),
                SettingsItem.Toggle(
                    key = "discord_rich_presence", title = "Enable Rich Presence", icon = Icons.Default.SportsEsports,
                    isChecked = { integrations.richPresenceEnabled },
                    onToggle = { callbacks.onDiscordRichPresenceEnabledChange(!integrations.richPresenceEnabled) }
                ),

                SettingsItem.SubPage(
                    key = "discord_login_options", title = "Login options", subtitle = "Connect and manage Discord Social SDK", icon = Icons.Default.Person,
                    targetPageId = "integrations_discord_login", pageTitle = "Login options"
                ) { onNavigateToSubPage("integrations_discord_login", "Login options", "integrations_discord") },

                SettingsItem.SubPage(
                    key = "discord_presence_page", title = "Presence", subtitle = "Manage Rich Presence", icon = Icons.Default.SportsEsports,
                    targetPageId = "integrations_discord_presence", pageTitle = "Presence"
                ) { onNavigateToSubPage("integrations_discord_presence", "Presence", "integrations_discord") }
            )

            else -> emptyList()
        }
    }
