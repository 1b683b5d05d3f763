package com.calnovik.launcher.ui.home.dialog.iisuSettings

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.filled.Password
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Refresh
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsItem

/**
 * Builds the item list for one data settings sub-page; any unknown pageId gives an empty list.
 * textInputDrafts is shared across the paired credential fields and is mutated by their callbacks.
 */
fun buildDataSubPageItems(
    context: Context,
    pageId: String,
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks,
    textInputDrafts: MutableMap<String, String>,
    onNavigateToSubPage: (subPageId: String, label: String, parentPageId: String) -> Unit
): List<SettingsItem> {
    return when (pageId) {
        "data_esde" -> {
            val base: MutableList<SettingsItem> = mutableListOf(
                SettingsItem.SubPage(
                    id = "esde_link_folder",
                    label = context.getString(R.string.settings_esde_link_folder),
                    description = buildDataSubPageItemsEsDeStatusDescription(settings, context),
                    icon = Icons.Default.Link,
                    navigateTo = "data_esde_link_options",
                    navigateLabel = context.getString(R.string.settings_esde_link_folder),
                    onNavigate = {
                        onNavigateToSubPage(
                            "data_esde_link_options",
                            context.getString(R.string.settings_esde_link_folder),
                            "data_esde"
                        )
                    }
                ),
                SettingsItem.Action(
                    id = "esde_reload",
                    label = context.getString(R.string.settings_esde_reload_folder),
                    icon = Icons.Default.Refresh,
                    onClick = callbacks.onReloadEsDeFolder
                )
            )

            // The physical-media icon toggle is only offered once a folder is linked; a blank path
            // counts as not linked.
            if (!settings.esDeRootPath.isNullOrBlank()) {
                base += SettingsItem.Toggle(
                    id = "esde_use_physicalmedia_icon",
                    label = context.getString(R.string.settings_esde_use_physicalmedia_as_icon),
                    description = context.getString(R.string.settings_esde_use_physicalmedia_description),
                    icon = Icons.Default.Photo,
                    isChecked = { settings.esDeUsePhysicalMediaAsIcon },
                    onToggle = {
                        callbacks.onEsDeUsePhysicalMediaAsIconChange(!settings.esDeUsePhysicalMediaAsIcon)
                    }
                )
            }
            base
        }

        "data_esde_link_options" -> {
            buildList {
                // The same action both links and relinks; only its label changes with whether a
                // non-blank root path is set.
                val linkLabel = if (!settings.esDeRootPath.isNullOrBlank()) {
                    context.getString(R.string.settings_esde_relink_folder)
                } else {
                    context.getString(R.string.settings_esde_link_folder)
                }

                add(
                    SettingsItem.Action(
                        id = "esde_relink",
                        label = linkLabel,
                        icon = Icons.Default.FolderOpen,
                        onClick = callbacks.onRequestEsDeFolderLink
                    )
                )

                // Unlink is shown only when there is something to unlink.
                if (!settings.esDeRootPath.isNullOrBlank()) {
                    add(
                        SettingsItem.Action(
                            id = "esde_unlink",
                            label = context.getString(R.string.settings_esde_unlink_folder),
                            icon = Icons.Default.LinkOff,
                            onClick = callbacks.onUnlinkEsDeFolder
                        )
                    )
                }
            }
        }

        "data_screen_scraper" -> {
            listOf(
                SettingsItem.TextInput(
                    id = "screenscraper_user",
                    label = "User",
                    icon = Icons.Default.Person,
                    value = { settings.screenScraperCredentials.user ?: "" },
                    onValueChange = { newUser ->
                        // Credentials are saved only when both fields are filled or both are cleared
                        val newPass = textInputDrafts["screenscraper_password"] ?: settings.screenScraperCredentials.userPassword ?: ""
                        val u = newUser.ifBlank { null }
                        val p = newPass.ifBlank { null }

                        if (u == null && p == null) {
                            callbacks.onScreenScraperCredentialsChange(null, null)
                            textInputDrafts.remove("screenscraper_user")
                            textInputDrafts.remove("screenscraper_password")
                        } else if (u != null && p != null) {
                            callbacks.onScreenScraperCredentialsChange(u, p)
                            textInputDrafts.remove("screenscraper_user")
                            textInputDrafts.remove("screenscraper_password")
                        }
                    },
                    placeholder = "Enter user"
                ),
                SettingsItem.TextInput(
                    id = "screenscraper_password",
                    label = "Password",
                    icon = Icons.Default.Password,
                    isSecret = true,
                    value = { settings.screenScraperCredentials.userPassword ?: "" },
                    onValueChange = { newPass ->
                        val newUser = textInputDrafts["screenscraper_user"] ?: settings.screenScraperCredentials.user ?: ""
                        val u = newUser.ifBlank { null }
                        val p = newPass.ifBlank { null }

                        if (u == null && p == null) {
                            callbacks.onScreenScraperCredentialsChange(null, null)
                            textInputDrafts.remove("screenscraper_user")
                            textInputDrafts.remove("screenscraper_password")
                        } else if (u != null && p != null) {
                            callbacks.onScreenScraperCredentialsChange(u, p)
                            textInputDrafts.remove("screenscraper_user")
                            textInputDrafts.remove("screenscraper_password")
                        }
                    },
                    placeholder = "Enter password"
                )
            )
        }

        "data_thegamesdb" -> {
            listOf(
                SettingsItem.TextInput(
                    id = "thegamesdb_api_key",
                    label = "Api Key",
                    icon = Icons.Default.Key,
                    value = { settings.theGamesDbCredentials.apiKey ?: "" },
                    onValueChange = { newKey ->
                        callbacks.onTheGamesDbApiKeyChange(newKey.ifBlank { null })
                    },
                    placeholder = "Using Public Key"
                )
            )
        }

        "data_steamgriddb" -> {
            listOf(
                SettingsItem.TextInput(
                    id = "steamgriddb_api_key",
                    label = "Api Key",
                    icon = Icons.Default.Key,
                    value = { settings.steamGridDbCredentials.apiKey ?: "" },
                    onValueChange = { newKey ->
                        callbacks.onSteamGridDbApiKeyChange(newKey.ifBlank { null })
                    },
                    placeholder = "Enter api key"
                )
            )
        }

        "data_igdb" -> {
            listOf(
                SettingsItem.TextInput(
                    id = "igdb_client_id",
                    label = "Client id",
                    icon = Icons.Default.Key,
                    value = { settings.igdbCredentials.clientId ?: "" },
                    onValueChange = { newId ->
                        // Credentials are saved only when both fields are filled or both are cleared
                        val newSecret = textInputDrafts["igdb_client_secret"] ?: settings.igdbCredentials.clientSecret ?: ""
                        val id = newId.ifBlank { null }
                        val secret = newSecret.ifBlank { null }
                        
                        if (id == null && secret == null) {
                            callbacks.onIgdbCredentialsChange(null, null)
                            textInputDrafts.remove("igdb_client_id")
                            textInputDrafts.remove("igdb_client_secret")
                        } else if (id != null && secret != null) {
                            callbacks.onIgdbCredentialsChange(id, secret)
                            textInputDrafts.remove("igdb_client_id")
                            textInputDrafts.remove("igdb_client_secret")
                        }
                    },
                    placeholder = "Enter client id"
                ),
                SettingsItem.TextInput(
                    id = "igdb_client_secret",
                    label = "Client secret",
                    icon = Icons.Default.Password,
                    isSecret = true,
                    value = { settings.igdbCredentials.clientSecret ?: "" },
                    onValueChange = { newSecret ->
                        val newId = textInputDrafts["igdb_client_id"] ?: settings.igdbCredentials.clientId ?: ""
                        val id = newId.ifBlank { null }
                        val secret = newSecret.ifBlank { null }

                        if (id == null && secret == null) {
                            callbacks.onIgdbCredentialsChange(null, null)
                            textInputDrafts.remove("igdb_client_id")
                            textInputDrafts.remove("igdb_client_secret")
                        } else if (id != null && secret != null) {
                            callbacks.onIgdbCredentialsChange(id, secret)
                            textInputDrafts.remove("igdb_client_id")
                            textInputDrafts.remove("igdb_client_secret")
                        }
                    },
                    placeholder = "Enter client secret"
                )
            )
        }

        "data_preferred_language" -> {
            // Codes are compared against the label derived from the stored language, so each entry
            // here must match a value that buildDataSubPageItemsLanguageLabel can return, or no
            // option shows as selected.
            val options = listOf("EN", "ES", "FR", "DE", "IT", "JP")
            options.map { code ->
                SettingsItem.Radio(
                    id = "scraper_lang_${code.lowercase()}",
                    label = code,
                    icon = Icons.Default.Language,
                    isSelected = {
                        val currentLabel = buildDataSubPageItemsLanguageLabel(settings.scraperPreferredLanguage)
                        currentLabel == code
                    },
                    onSelect = { callbacks.onScraperPreferredLanguageChange(code) }
                )
            }
        }

        "data_preferred_region" -> {
            // Codes are stored as given and must already be lowercase, because isSelected
            // lowercases only the stored setting before comparing.
            val options = listOf("world", "usa", "eu", "jp")
            options.map { code ->
                val label = buildDataSubPageItemsRegionLabel(code)
                SettingsItem.Radio(
                    id = "scraper_region_${code.lowercase()}",
                    label = label,
                    icon = Icons.Default.Public,
                    isSelected = {
                        settings.scraperPreferredRegion.trim().lowercase() == code
                    },
                    onSelect = { callbacks.onScraperPreferredRegionChange(code) }
                )
            }
        }

        else -> emptyList()
    }
}
