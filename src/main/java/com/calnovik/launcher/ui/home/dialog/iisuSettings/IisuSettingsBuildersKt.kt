/*
 * Turns an IisuSettingsSnapshot and an IisuSettingsCallbacks into lists of SettingsItem rows for
 * the data-source section and the About section of the home settings dialog.
 * buildDataSettingsItems builds the top-level data rows, most of them SubPage entries. Their page
 * ids are later handed back to buildDataSubPageItems, which builds the rows for that page. Every
 * row lambda reads the settings object captured when the list was built and reports changes only
 * through the callbacks. The credential pages also share a caller-owned textInputDrafts map: it is
 * read for the sibling field's pending text and cleared once a pair is committed or cleared.
 */
package com.calnovik.launcher.ui.home.dialog.iisuSettings

import android.content.Context
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Bolt
import androidx.compose.material.icons.filled.FolderOpen
import androidx.compose.material.icons.filled.GridView
import androidx.compose.material.icons.filled.ImageSearch
import androidx.compose.material.icons.filled.Key
import androidx.compose.material.icons.filled.Language
import androidx.compose.material.icons.filled.Link
import androidx.compose.material.icons.filled.Public
import com.calnovik.R
import com.calnovik.launcher.ui.home.dialog.SettingsItem
import kotlin.math.round
import androidx.compose.material.icons.filled.LinkOff
import androidx.compose.material.icons.filled.Password
import androidx.compose.material.icons.filled.Person
import androidx.compose.material.icons.filled.Photo
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material.icons.filled.AccountTree
import androidx.compose.material.icons.filled.Android
import androidx.compose.material.icons.filled.AutoAwesome
import androidx.compose.material.icons.filled.Code
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Forum
import androidx.compose.material.icons.filled.Http
import androidx.compose.material.icons.filled.Image
import androidx.compose.material.icons.filled.Info
import androidx.compose.material.icons.filled.LibraryBooks
import androidx.compose.material.icons.filled.Movie
import androidx.compose.material.icons.filled.NetworkCheck
import androidx.compose.material.icons.filled.Palette
import androidx.compose.material.icons.filled.PlayCircle
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.ui.graphics.vector.ImageVector

/**
 * Turns a stored region string into the text shown on the parent row and on the region radio
 * buttons. Matching is case-insensitive and ignores surrounding spaces, so several aliases
 * collapse onto one display label.
 */
private fun regionLabel(raw: String): String {
    // Examples: " EU " trims and lowercases to "eu" and gives "EU"; "na" gives "USA". An empty or
    // all-space value matches no branch, so the else branch returns "World". Any other value, such
    // as "br", is returned as given, untrimmed and in its original case.
    return when (raw.trim().lowercase(java.util.Locale.ROOT)) {
        "wor", "world" -> "World"
        "us", "usa", "na" -> "USA"
        "eu", "europe" -> "EU"
        "jp", "japan" -> "JP"
        else -> if (raw.isBlank()) "World" else raw
    }
}

/**
 * Produces the language code that is shown on the parent row and compared against the radio
 * options. For example, " es " becomes "ES", and an empty or blank value falls back to "EN".
 */
private fun languageLabel(raw: String): String {
    val normalized = raw.trim().uppercase(java.util.Locale.ROOT)
    return normalized.ifBlank { "EN" }
}

/**
 * Builds the ES-DE status line used by the parent row and by the link-folder row. The when
 * branches are checked in order, so the first matching state decides which string resource is
 * used.
 */
private fun esDeDescription(settings: IisuSettingsSnapshot, context: Context): String {
    val rootPath = settings.esDeRootPath
    return when {
        // A missing or blank root path counts as not linked, whatever the sync flags say. That is
        // why every later branch can pass rootPath as a format argument.
        rootPath.isNullOrBlank() ->
            context.getString(R.string.settings_esde_not_linked)

        // A running sync is reported ahead of any stored sync message. While a sync runs, the
        // previous result text stays hidden.
        settings.esDeSyncInProgress ->
            context.getString(R.string.settings_esde_linked_syncing, rootPath)

        // A non-blank last-sync message is shown with the path even when the folder is currently
        // accessible. The accessible check below is reached only when no such message exists.
        !settings.esDeLastSyncMessage.isNullOrBlank() ->
            context.getString(R.string.settings_esde_linked_with_status, rootPath, settings.esDeLastSyncMessage)

        // With a path, no sync running and no message, this flag picks between the linked text and
        // the linked-but-unavailable text in the else branch.
        settings.esDeLinkedAndAccessible ->
            context.getString(R.string.settings_esde_linked, rootPath)

        else ->
            context.getString(R.string.settings_esde_linked_unavailable, rootPath)
    }
}

/**
 * Builds the top-level data rows in a fixed order: the ES-DE page, four credential pages, the
 * language and region pages, the scraping toggle and the scan-depth slider. Each pageId given here
 * must equal a branch key in buildDataSubPageItems, or the page opens empty. The slider uses
 * kotlin.math.round, which rounds ties to even. For example, position 0.5 gives 0.5*19+1 = 10.5,
 * which rounds to 10, and a stored depth of 10 maps back to 9/19 ≈ 0.474. coerceIn keeps both the
 * slider path and the step buttons within 1..20.
 */
internal fun buildDataSettingsItems(
    context: Context,
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks,
    onNavigateToSubPage: (subPageId: String, title: String) -> Unit
): List<SettingsItem> = buildList {
    // The description is computed once, when the list is built, so a change in sync state shows
    // only after the list is rebuilt from a newer snapshot.
    add(
        SettingsItem.SubPage(
            itemId = "esde_settings",
            label = context.getString(R.string.settings_esde_metadata_label),
            description = esDeDescription(settings, context),
            icon = Icons.Default.Link,
            pageId = "data_esde",
            pageTitle = context.getString(R.string.settings_esde_metadata_label)
        ) {
            onNavigateToSubPage("data_esde", context.getString(R.string.settings_esde_metadata_label))
        }
    )
    // The label, pageTitle and navigation title are the same literal string. Whoever edits one of
    // them must keep the other two in step, or the page header will differ from the row.
    add(
        SettingsItem.SubPage(
            itemId = "igdb_settings",
            label = "IGDB Settings",
            description = "Configure IGDB credentials",
            icon = Icons.Default.Public,
            pageId = "data_igdb",
            pageTitle = "IGDB Settings"
        ) {
            onNavigateToSubPage("data_igdb", "IGDB Settings")
        }
    )
    add(
        SettingsItem.SubPage(
            itemId = "screenscraper_settings",
            label = "ScreenScrapper Settings",
            description = "Configure ScreenScrapper credentials",
            icon = Icons.Default.ImageSearch,
            pageId = "data_screen_scraper",
            pageTitle = "ScreenScrapper Settings"
        ) {
            onNavigateToSubPage("data_screen_scraper", "ScreenScrapper Settings")
        }
    )
    add(
        SettingsItem.SubPage(
            itemId = "thegamesdb_settings",
            label = "TheGamesDB Settings",
            description = "Configure TheGamesDB API key",
            icon = Icons.Default.Key,
            pageId = "data_thegamesdb",
            pageTitle = "TheGamesDB Settings"
        ) {
            onNavigateToSubPage("data_thegamesdb", "TheGamesDB Settings")
        }
    )
    add(
        SettingsItem.SubPage(
            itemId = "steamgriddb_settings",
            label = "SteamGridDB Settings",
            description = "Configure SteamGridDB API key",
            icon = Icons.Default.GridView,
            pageId = "data_steamgriddb",
            pageTitle = "SteamGridDB Settings"
        ) {
            onNavigateToSubPage("data_steamgriddb", "SteamGridDB Settings")
        }
    )
    // The description shows the normalized code from languageLabel, so a blank stored language
    // reads as "Current: EN".
    add(
        SettingsItem.SubPage(
            itemId = "preferred_language",
            label = "Preferred Language for Scrapers",
            description = "Current: ${languageLabel(settings.scraperPreferredLanguage)}",
            icon = Icons.Default.Language,
            pageId = "data_preferred_language",
            pageTitle = "Preferred Language"
        ) {
            onNavigateToSubPage("data_preferred_language", "Preferred Language")
        }
    )
    // The description goes through regionLabel, so stored aliases such as "na" or "world" are
    // shown as "USA" or "World".
    add(
        SettingsItem.SubPage(
            itemId = "preferred_region",
            label = "Preferred Region for Scrapers",
            description = "Current: ${regionLabel(settings.scraperPreferredRegion)}",
            icon = Icons.Default.Public,
            pageId = "data_preferred_region",
            pageTitle = "Preferred Region"
        ) {
            onNavigateToSubPage("data_preferred_region", "Preferred Region")
        }
    )
    // The toggle has no state of its own. It sends the negation of the snapshot's
    // igdbShowMoreMatches flag, and isChecked reads that same flag back.
    add(
        SettingsItem.Toggle(
            itemId = "aggressive_scraping",
            label = "Enable agresive scraping",
            icon = Icons.Default.Bolt,
            isChecked = { settings.igdbShowMoreMatches },
            onToggle = { callbacks.onIgdbShowMoreMatchesChange(!settings.igdbShowMoreMatches) }
        )
    )
    // The slider position 0..1 maps to a scan depth of 1..20.
    add(
        SettingsItem.Slider(
            itemId = "rom_scan_depth",
            label = "ROM folder scan depth",
            description = "How many folder levels deep to scan for ROMs",
            icon = Icons.Default.FolderOpen,
            value = {
                (settings.romScanDepth - 1) / 19f
            },
            valueLabel = { value ->
                round(value * 19 + 1).toInt().coerceIn(1, 20).toString()
            },
            onValueChange = { value ->
                val newDepth = round(value * 19 + 1).toInt().coerceIn(1, 20)
                callbacks.onRomScanDepthChange(newDepth)
            },
            onDecrease = {
                callbacks.onRomScanDepthChange((settings.romScanDepth - 1).coerceIn(1, 20))
            },
            onIncrease = {
                callbacks.onRomScanDepthChange((settings.romScanDepth + 1).coerceIn(1, 20))
            },
            "",
            false
        )
    )
}

/**
 * Builds the rows for one sub-page, chosen by the pageId that a SubPage row passed to navigation.
 * Nested pages report their parent id through the third onNavigateToSubPage argument. Any unknown
 * id yields an empty list rather than an error.
 */
internal fun buildDataSubPageItems(
    context: Context,
    pageId: String,
    settings: IisuSettingsSnapshot,
    callbacks: IisuSettingsCallbacks,
    textInputDrafts: MutableMap<String, String>,
    onNavigateToSubPage: (subPageId: String, label: String, parentPageId: String) -> Unit
): List<SettingsItem> {
    // The branch keys must match the pageId strings used by buildDataSettingsItems and by the
    // nested SubPage row below. A mismatch is not caught here; the else branch silently returns an
    // empty list.
    return when (pageId) {
        "data_esde" -> {
            // The list is mutable so that the linked-only toggle can be appended after the two
            // rows that are always present. The link row reuses the parent's status description,
            // so both places show the same state.
            val base: MutableList<SettingsItem> = mutableListOf(
                SettingsItem.SubPage(
                    itemId = "esde_link_folder",
                    label = context.getString(R.string.settings_esde_link_folder),
                    description = esDeDescription(settings, context),
                    icon = Icons.Default.Link,
                    pageId = "data_esde_link_options",
                    pageTitle = context.getString(R.string.settings_esde_link_folder),
                    onNavigate = {
                        onNavigateToSubPage(
                            "data_esde_link_options",
                            context.getString(R.string.settings_esde_link_folder),
                            "data_esde"
                        )
                    }
                ),
                SettingsItem.Action(
                    itemId = "esde_reload",
                    label = context.getString(R.string.settings_esde_reload_folder),
                    icon = Icons.Default.Refresh,
                    onAction = callbacks.onReloadEsDeFolder
                )
            )

            // The physical-media icon toggle is offered only once a root path exists. With no
            // path, the page shows just the link and reload rows.
            if (!settings.esDeRootPath.isNullOrBlank()) {
                base += SettingsItem.Toggle(
                    itemId = "esde_use_physicalmedia_icon",
                    label = context.getString(R.string.settings_esde_use_physicalmedia_as_icon),
                    description = context.getString(R.string.settings_esde_use_physicalmedia_description),
                    icon = Icons.Default.Photo,
                    isChecked = { settings.esDeUsePhysicalMediaAsIcon },
                    onToggle = {
                        callbacks.onEsDeUsePhysicalMediaAsIconChange(!settings.esDeUsePhysicalMediaAsIcon)
                    }
                )
            }
            // Returning base as a List keeps the when expression typed as List<SettingsItem>, like
            // the read-only branches.
            base
        }

        "data_esde_link_options" -> {
            // The link row is always present. Only its label changes: it reads relink when a
            // folder is already set and link otherwise. Both cases call the same callback.
            buildList {
                // Blank and null paths are both treated as unlinked, the same test esDeDescription
                // applies.
                val linkLabel = if (!settings.esDeRootPath.isNullOrBlank()) {
                    context.getString(R.string.settings_esde_relink_folder)
                } else {
                    context.getString(R.string.settings_esde_link_folder)
                }

                add(
                    SettingsItem.Action(
                        itemId = "esde_relink",
                        label = linkLabel,
                        icon = Icons.Default.FolderOpen,
                        onAction = callbacks.onRequestEsDeFolderLink
                    )
                )

                // Unlinking is offered only while a path is stored, so an unlinked state shows a
                // single row.
                if (!settings.esDeRootPath.isNullOrBlank()) {
                    add(
                        SettingsItem.Action(
                            itemId = "esde_unlink",
                            label = context.getString(R.string.settings_esde_unlink_folder),
                            icon = Icons.Default.LinkOff,
                            onAction = callbacks.onUnlinkEsDeFolder
                        )
                    )
                }
            }
        }

        "data_screen_scraper" -> {
            // The user and password fields commit together. Each field's handler pairs its own new
            // text with the sibling's pending draft, or with the stored value when no draft
            // exists. Blank text is treated as null. If exactly one side is blank, no callback
            // fires and the drafts stay in place. For example, typing a user while the stored
            // password is null and no password draft exists saves nothing.
            listOf(
                SettingsItem.TextInput(
                    itemId = "screenscraper_user",
                    label = "User",
                    icon = Icons.Default.Person,
                    value = { settings.screenScraperCredentials.user ?: "" },
                    onValueChange = { newUser ->
                        // Credentials are saved only when both fields are filled or both are cleared
                        val newPass = textInputDrafts["screenscraper_password"] ?: settings.screenScraperCredentials.userPassword ?: ""
                        val u = newUser.ifBlank { null }
                        val p = newPass.ifBlank { null }

                        if (u == null && p == null) {
                            // Both sides are blank, so the stored credentials are cleared and both
                            // drafts are dropped. Stale text cannot then override the stored value
                            // on the next edit.
                            callbacks.onScreenScraperCredentialsChange(null, null)
                            textInputDrafts.remove("screenscraper_user")
                            textInputDrafts.remove("screenscraper_password")
                        } else if (u != null && p != null) {
                            // Both sides are filled, so the pair is saved at once and both drafts
                            // are removed. Later edits then fall back to the newly stored values.
                            callbacks.onScreenScraperCredentialsChange(u, p)
                            textInputDrafts.remove("screenscraper_user")
                            textInputDrafts.remove("screenscraper_password")
                        }
                    },
                    placeholder = "Enter user"
                ),
                SettingsItem.TextInput(
                    itemId = "screenscraper_password",
                    label = "Password",
                    icon = Icons.Default.Password,
                    isPassword = true,
                    value = { settings.screenScraperCredentials.userPassword ?: "" },
                    onValueChange = { newPass ->
                        val newUser = textInputDrafts["screenscraper_user"] ?: settings.screenScraperCredentials.user ?: ""
                        val u = newUser.ifBlank { null }
                        val p = newPass.ifBlank { null }

                        if (u == null && p == null) {
                            // This branch mirrors the user field's logic with the roles swapped.
                            // Both handlers must keep the same rules, or the two fields would
                            // commit under different conditions.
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
            // A single key field commits on every change with no pairing. Blank input is sent as
            // null, so clearing the field removes the stored key.
            listOf(
                SettingsItem.TextInput(
                    itemId = "thegamesdb_api_key",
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
            // This page follows the same single-field pattern: each change is forwarded at once,
            // and blank input becomes null.
            listOf(
                SettingsItem.TextInput(
                    itemId = "steamgriddb_api_key",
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
            // The client id and client secret use the same pair-commit rule as the user and
            // password fields above. A value is saved only when both sides are non-blank, and the
            // stored pair is cleared only when both are blank. One-sided input calls nothing and
            // leaves the drafts for the other field's handler to read.
            listOf(
                SettingsItem.TextInput(
                    itemId = "igdb_client_id",
                    label = "Client id",
                    icon = Icons.Default.Key,
                    value = { settings.igdbCredentials.clientId ?: "" },
                    onValueChange = { newId ->
                        // Credentials are saved only when both fields are filled or both are cleared
                        val newSecret = textInputDrafts["igdb_client_secret"] ?: settings.igdbCredentials.clientSecret ?: ""
                        val id = newId.ifBlank { null }
                        val secret = newSecret.ifBlank { null }
                        
                        if (id == null && secret == null) {
                            // Clearing both fields removes the stored pair and drops both drafts,
                            // so neither field keeps a stale pending value.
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
                    itemId = "igdb_client_secret",
                    label = "Client secret",
                    icon = Icons.Default.Password,
                    isPassword = true,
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
            // here must match a value that languageLabel can return, or no
            // option shows as selected.
            val options = listOf("EN", "ES", "FR", "DE", "IT", "JP")
            // Each radio's itemId lowercases the code, for example "scraper_lang_jp", while
            // onSelect stores the uppercase code itself. Selection is checked each time isSelected
            // runs, against the settings object captured here.
            options.map { code ->
                SettingsItem.Radio(
                    itemId = "scraper_lang_${code.lowercase()}",
                    label = code,
                    icon = Icons.Default.Language,
                    isSelected = {
                        val currentLabel = languageLabel(settings.scraperPreferredLanguage)
                        currentLabel == code
                    },
                    onSelect = { callbacks.onScraperPreferredLanguageChange(code) }
                )
            }
        }

        "data_preferred_region" -> {
            // These lowercase codes are both what gets stored on select and what isSelected
            // compares against. Their display text comes from regionLabel, so "usa" is shown as
            // "USA" and "world" as "World".
            val options = listOf("world", "usa", "eu", "jp")
            // The item ids use the code directly, for example "scraper_region_world". The
            // lowercase() call leaves these already-lowercase codes unchanged.
            options.map { code ->
                val label = regionLabel(code)
                // isSelected compares the stored value, trimmed and lowercased, with the exact
                // option code and not with regionLabel's output. A stored value therefore selects
                // a radio only if it equals one of these four codes.
                SettingsItem.Radio(
                    itemId = "scraper_region_${code.lowercase()}",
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

// Builds the About section items: the app version row, the project repository link,
// and the open source libraries group.

internal fun buildAboutSettingsItems(
    callbacks: IisuSettingsCallbacks,
    appVersion: String
): List<SettingsItem> {
    // A local holder for one library entry, visible only inside this function. Each entry becomes
    // one Link row in the group below.
    class OpenSourceLibrary(
        val id: String,
        val name: String,
        val license: String,
        val url: String,
        val icon: ImageVector
    )

    // The list order is the display order inside the group. Each id becomes the row's itemId, so
    // ids should stay distinct.
    val ossLibraries = listOf(
        OpenSourceLibrary(
            id = "lib_androidx",
            name = "Android Jetpack (Activity, Core KTX, Lifecycle, Navigation, Room, WorkManager, DataStore, DocumentFile, etc.)",
            license = "Apache-2.0",
            url = "https://github.com/androidx/androidx",
            icon = Icons.Default.Android
        ),
        OpenSourceLibrary(
            id = "lib_androidx_browser",
            name = "AndroidX Browser",
            license = "Apache-2.0",
            url = "https://developer.android.com/jetpack/androidx/releases/browser",
            icon = Icons.Default.Public
        ),
        OpenSourceLibrary(
            id = "lib_compose",
            name = "Jetpack Compose (UI, Material3, tooling, icons)",
            license = "Apache-2.0",
            url = "https://github.com/androidx/androidx/tree/androidx-main/compose",
            icon = Icons.Default.AutoAwesome
        ),
        OpenSourceLibrary(
            id = "lib_discord_social_sdk",
            name = "Discord Social SDK",
            license = "Proprietary (Discord)",
            url = "https://discord.com/developers/docs/social-sdk/",
            icon = Icons.Default.Forum
        ),
        OpenSourceLibrary(
            id = "lib_material_components",
            name = "Material Components for Android",
            license = "Apache-2.0",
            url = "https://github.com/material-components/material-components-android",
            icon = Icons.Default.Palette
        ),
        OpenSourceLibrary(
            id = "lib_kotlin_coroutines",
            name = "Kotlin Coroutines",
            license = "Apache-2.0",
            url = "https://github.com/Kotlin/kotlinx.coroutines",
            icon = Icons.Default.Sync
        ),
        OpenSourceLibrary(
            id = "lib_hilt",
            name = "Dagger / Hilt",
            license = "Apache-2.0",
            url = "https://github.com/google/dagger",
            icon = Icons.Default.AccountTree
        ),
        OpenSourceLibrary(
            id = "lib_retrofit",
            name = "Retrofit",
            license = "Apache-2.0",
            url = "https://github.com/square/retrofit",
            icon = Icons.Default.Http
        ),
        OpenSourceLibrary(
            id = "lib_okhttp",
            name = "OkHttp",
            license = "Apache-2.0",
            url = "https://github.com/square/okhttp",
            icon = Icons.Default.NetworkCheck
        ),
        OpenSourceLibrary(
            id = "lib_coil",
            name = "Coil (Image loading for Compose)",
            license = "Apache-2.0",
            url = "https://github.com/coil-kt/coil",
            icon = Icons.Default.Image
        ),
        OpenSourceLibrary(
            id = "lib_lottie",
            name = "Lottie Android (Airbnb)",
            license = "Apache-2.0",
            url = "https://github.com/airbnb/lottie-android",
            icon = Icons.Default.Movie
        ),
        OpenSourceLibrary(
            id = "lib_media3",
            name = "AndroidX Media3 / ExoPlayer",
            license = "Apache-2.0",
            url = "https://github.com/androidx/media",
            icon = Icons.Default.PlayCircle
        ),
        OpenSourceLibrary(
            id = "lib_rcheevos",
            name = "rcheevos (RetroAchievements hashing)",
            license = "MIT",
            url = "https://github.com/RetroAchievements/rcheevos",
            icon = Icons.Default.EmojiEvents
        ),
        OpenSourceLibrary(
            id = "lib_libchdr",
            name = "libchdr (CHD support for hashing)",
            license = "BSD-3-Clause",
            url = "https://github.com/rtisserand/libchdr",
            icon = Icons.Default.Storage
        ),
        OpenSourceLibrary(
            id = "lib_bzip2",
            name = "bzip2 / libbzip2",
            license = "bzip2 License (permissive)",
            url = "https://sourceware.org/bzip2/",
            icon = Icons.Default.Unarchive
        )
    )

    // The rows appear in this order: the version info, the repository link, then the collapsible
    // library group.
    return buildList {
            // Info is built with positional arguments, and the version text is supplied as a
            // lambda that returns the appVersion passed in.
            add(SettingsItem.Info("about_version", "App Version", Icons.Default.Info, { appVersion }))
            // The repository row does not open a browser itself. It hands a fixed address to
            // callbacks.onOpenUrl, which the caller handles.
            add(SettingsItem.Link(
                itemId = "github",
                label = "iiSU-android (Project Repo)",
                description = "GitHub",
                icon = Icons.Default.Code,
                onAction = { callbacks.onOpenUrl("https://code.example/sample-team/sample-repo") }
            ))

            // The group's items are given as a lambda, so the Link rows are mapped from
            // ossLibraries each time that lambda is invoked, not once here. Each row shows its
            // license in the description and opens its own url through onOpenUrl.
            add(SettingsItem.Group(
                groupId = "open_source_libraries",
                title = "Open Source Libraries",
                icon = Icons.Default.LibraryBooks,
                items = {
                    ossLibraries.map { lib ->
                        SettingsItem.Link(
                            itemId = lib.id,
                            label = lib.name,
                            description = "License: ${lib.license}",
                            icon = lib.icon,
                            onAction = { callbacks.onOpenUrl(lib.url) }
                        )
                    }
                }
            ))

    }
}
