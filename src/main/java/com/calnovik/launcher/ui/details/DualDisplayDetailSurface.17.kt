package com.calnovik.launcher.ui.details

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import com.calnovik.R
import com.calnovik.launcher.ui.home.RetroAchievementsSummaryOverlay
import com.calnovik.launcher.ui.theme.LairLauncherTheme
import com.calnovik.retroachievements.previewRetroAchievementsSummaryUiState
import com.calnovik.retroachievements.previewRetroAchievementsUiState
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze

@Composable
private fun DualDisplayDetailRetroachievementsSurfacePreview() {
    val retroState = previewRetroAchievementsSummaryUiState()
    val previewDetailState = previewRetroAchievementsDetailState()
    // Remembered so the overlay and the source share one state across recompositions.
    val hazeState = remember { HazeState() }
    LairLauncherTheme {
        Box(modifier = Modifier.fillMaxSize()) {
            // The surface is the haze source that the summary overlay blurs.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .haze(hazeState)
            ) {
                DualDisplayDetailSurface(
                    state = previewDetailState,
                    retroAchievements = retroState,
                    hazeState = hazeState
                )
            }
            // Drawn after the haze-source Box so it sits on top and blurs the surface beneath
            // through the shared hazeState.
            RetroAchievementsSummaryOverlay(
                data = retroState,
                progress = retroState.highlightedProgress,
                hazeState = hazeState
            )
        }
    }
}

@Composable
private fun DualDisplayDetailRetroachievementsGameSurfacePreview() {
    val retroState = previewRetroAchievementsUiState()
    val previewDetailState = previewRetroAchievementsDetailState()
    LairLauncherTheme {
        // No haze modifier is applied here, so this HazeState has no source; it only satisfies the
        // surface's parameter.
        val hazeState = remember { HazeState() }
        DualDisplayDetailSurface(
            state = previewDetailState,
            retroAchievements = retroState,
            hazeState = hazeState
        )
    }
}

@Composable
private fun DualDisplayDetailConsoleHeroPreview() {
    val context = LocalContext.current
    // Keyed on context so the URI is rebuilt only when the context changes; it points at the
    // packaged drawable as an android.resource URI, so the hero loads through the same path a real
    // URL would.
    val previewHeroUrl = remember(context) {
        "android.resource://${context.packageName}/${R.drawable.rom}"
    }
    // Disabling RetroAchievements support exercises the console hero layout without the
    // achievements panel, even though achievements state is still passed.
    val previewDetailState = previewDualDisplayDetailState().copy(
        consoleName = "PlayStation Portable",
        marqueePath = previewHeroUrl,
        heroUrl = previewHeroUrl,
        retroAchievementsSupported = false
    )

    LairLauncherTheme {
        val hazeState = remember { HazeState() }
        DualDisplayDetailSurface(
            state = previewDetailState,
            retroAchievements = previewRetroAchievementsUiState(),
            hazeState = hazeState
        )
    }
}
