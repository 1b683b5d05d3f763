package com.calnovik.launcher.ui.details

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext
import com.calnovik.R
import com.calnovik.discord.DiscordOverlayOrigin
import com.calnovik.retroachievements.RetroRomAchievementState
import java.time.ZoneId
import java.time.ZonedDateTime

// This part of the file holds preview helpers for the dual display detail surface.
private fun previewDualDisplayDetailState(): DualDisplayDetailState {
    // The time is built in the system default zone, so the preview shows the same wall-clock time
    // on any device.
    return DualDisplayDetailState(
        title = "Google Chrome",
        packageName = "com.android.chrome",
        subtitle = "Retroarch: Gambatte core",
        time = ZonedDateTime.of(2024, 10, 7, 15, 1, 0, 0, ZoneId.systemDefault()),
        dualStatus = DualDisplayDetailStatus(
            active = true,
            sameSceneAsPrimary = true,
            profileOrdinal = 8,
            densityDpi = 68,
            hasPresentation = false
        )
    )
}

/**
 * This must be composable because LocalContext.current can only be read during composition.
 */
@Composable
private fun previewRetroAchievementsDetailState(): DualDisplayDetailState {
    // The context also keys the remember below, so the resource URI string is rebuilt only when
    // the context changes.
    val context = LocalContext.current
    // Bundled drawable used as a stand-in for every artwork URL in the preview.
    val backdropUri = remember(context) { "android.resource://${context.packageName}/${R.drawable.rom}" }
    // Only the listed fields are replaced; the time and dualStatus values still come from the base
    // preview state.
    return previewDualDisplayDetailState().copy(
        packageName = "1284",
        title = "Castlevania: Symphony of the Night",
        assets = DetailAssetRequest(detailKey = "rom-1284", emptyList()),
        backdropUrl = backdropUri,
        logoUrl = backdropUri,
        retroBoxArtUrl = backdropUri,
        screenshotUrls = listOf(backdropUri, backdropUri),
        fullBackgroundUrls = listOf(backdropUri),
        grayscaleHeroBackground = true,
        romAchievementState = RetroRomAchievementState(
            cacheKey = "1284",
            core = 23,
            gameId = 1284L,
            title = "Castlevania: Symphony of the Night",
            gameIconUrl = backdropUri,
            numAchievements = 42,
            numLeaderboards = 40,
            pointsTotal = 47,
            completionRatio = 0.9f,
            online = true
        )
    )
}

fun onOriginChanged(discordOverlayOrigin: DiscordOverlayOrigin) {
}
