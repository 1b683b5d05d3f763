package com.calnovik.launcher.ui.home.dialog.iisuSettings

import androidx.compose.material.icons.Icons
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
import androidx.compose.material.icons.filled.Public
import androidx.compose.material.icons.filled.Storage
import androidx.compose.material.icons.filled.Sync
import androidx.compose.material.icons.filled.Unarchive
import androidx.compose.ui.graphics.vector.ImageVector
import com.calnovik.launcher.ui.home.dialog.SettingsItem

// Builds the About section items: the app version row, the project repository link,
// and the open source libraries group.

fun buildAboutSettingsItems(
    callbacks: IisuSettingsCallbacks,
    appVersion: String
): List<SettingsItem> {
    // Local holder for one credited library; it exists only to feed the Link rows built below and
    // is not visible outside this function.
    class OpenSourceLibrary(
        val id: String,
        val name: String,
        val license: String,
        val url: String,
        val icon: ImageVector
    )

    // Order in this list is the display order inside the "Open Source Libraries" group. Each id
    // becomes the Link id, so ids should stay unique across this list and must not collide with
    // "about_version", "github" or "open_source_libraries". The license string is shown verbatim
    // after "License: ", e.g. "License: Apache-2.0".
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

    // The result always has exactly three top-level entries, in this order: version, repository
    // link, then the libraries group. Callers that index or match by position depend on this
    // order.
    return buildList {
            // The value is passed as a lambda that returns appVersion, so the row reads the string
            // given to this call; an empty appVersion shows an empty value rather than hiding the
            // row.
            add(SettingsItem.Info("about_version", "App Version", Icons.Default.Info, { appVersion }))
            // Opening the repository goes through callbacks.onOpenUrl, the same path the library
            // links use, so URL handling stays in one place.
            add(SettingsItem.Link(
                id = "github",
                title = "iiSU-android (Project Repo)",
                subtitle = "GitHub",
                icon = Icons.Default.Code,
                onClick = { callbacks.onOpenUrl("https://code.example/sample-team/sample-repo") }
            ))

            // The group's children are supplied as a lambda, so the Link rows are built from
            // ossLibraries each time the group invokes it rather than once here; every call yields
            // fresh SettingsItem.Link instances in the same order as the list.
            add(SettingsItem.Group(
                id = "open_source_libraries",
                title = "Open Source Libraries",
                icon = Icons.Default.LibraryBooks,
                items = {
                    ossLibraries.map { lib ->
                        SettingsItem.Link(
                            id = lib.id,
                            title = lib.name,
                            subtitle = "License: ${lib.license}",
                            icon = lib.icon,
                            onClick = { callbacks.onOpenUrl(lib.url) }
                        )
                    }
                }
            ))

    }
}
