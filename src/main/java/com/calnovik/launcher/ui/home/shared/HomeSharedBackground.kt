/*
 * Chooses the home screen background as a video or an image, using the theme mode to pick dark or
 * light assets. A theme draft being previewed comes first, then the previewed or installed theme's
 * files found on disk, then a bundled dot pattern. Lookups are remembered against context, theme
 * name and darkness, so they rerun only when those change.
 */
package com.calnovik.launcher.ui.home.shared

import android.net.Uri
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnovik.R
import com.calnovik.launcher.ui.common.BackgroundMedia
import com.calnovik.launcher.ui.theme.ThemePreviewController
import com.calnovik.launcher.ui.theme.customThemeImageExtensions
import com.calnovik.launcher.ui.theme.customThemePrefixes
import com.calnovik.launcher.ui.theme.customThemeVideoExtensions
import com.calnovik.launcher.ui.theme.findCustomThemeAssetByPrefix
import com.calnovik.settings.ThemeMode

@Composable
fun rememberHomeBackgroundMedia(themeMode: ThemeMode, themeName: String?, disableVideo: Boolean): BackgroundMedia {
    val context = LocalContext.current
    val previewDraft by ThemePreviewController.previewThemeDraft.collectAsState()
    val previewName by ThemePreviewController.previewThemeName.collectAsState()
    // A previewed theme name replaces the given name for the file lookups below.
    val effectiveName = previewName ?: themeName
    val isDarkTheme =
        when (themeMode) {
            ThemeMode.DARK -> true
            ThemeMode.LIGHT -> false
            ThemeMode.SYSTEM -> isSystemInDarkTheme()
        }
    val fallbackPainter = painterResource(id = if (isDarkTheme) R.drawable.darkdots else R.drawable.dots)
    // A theme draft being previewed takes precedence over the installed theme's assets.
    val previewSelection =
        remember(previewDraft, isDarkTheme) {
            if (previewDraft != null) {
                // In dark mode a draft with no dark asset uses its light one, but light mode never
                // borrows the dark asset.
                if (isDarkTheme) {
                    previewDraft?.homeDark ?: previewDraft?.homeLight
                } else {
                    previewDraft?.homeLight
                }
            } else {
                null
            }
        }
    // With video disabled, a video draft gives neither a video nor an image here, so the choice
    // falls through to the theme files.
    val previewVideoUri =
        if (previewSelection?.isVideo == true && !disableVideo) {
            previewSelection.uri
        } else {
            null
        }
    val previewImage =
        if (previewSelection != null && !previewSelection.isVideo) {
            rememberAsyncImagePainter(ImageRequest.Builder(context).data(previewSelection.uri).crossfade(true).build())
        } else {
            null
        }
    // Preview results return early, before the theme file lookups run.
    if (previewVideoUri != null) {
        return BackgroundMedia.Video(previewVideoUri)
    }
    if (previewImage != null) {
        return BackgroundMedia.Image(previewImage)
    }
    // Video and image are looked up separately with the same prefixes, so a theme may supply both.
    val themeVideo =
        remember(context, effectiveName, isDarkTheme) {
            findCustomThemeAssetByPrefix(
                context = context,
                themeName = effectiveName,
                prefixes = customThemePrefixes(isDarkTheme, true),
                extensions = customThemeVideoExtensions(),
            )
        }
    // The found file is turned into a file Uri for video playback.
    val themeVideoUri = themeVideo?.let(Uri::fromFile)
    val themeImage =
        remember(context, effectiveName, isDarkTheme) {
            findCustomThemeAssetByPrefix(
                context = context,
                themeName = effectiveName,
                prefixes = customThemePrefixes(isDarkTheme, true),
                extensions = customThemeImageExtensions(),
            )
        }
    val themePainter =
        themeImage?.let {
            rememberAsyncImagePainter(ImageRequest.Builder(context).data(it).crossfade(true).build())
        }
    // Video outranks image unless it is disabled; for example, a theme with both files and
    // disableVideo set to true shows its image.
    return when {
        !disableVideo && themeVideoUri != null -> BackgroundMedia.Video(themeVideoUri)
        themePainter != null -> BackgroundMedia.Image(themePainter)
        else -> BackgroundMedia.Image(fallbackPainter)
    }
}
