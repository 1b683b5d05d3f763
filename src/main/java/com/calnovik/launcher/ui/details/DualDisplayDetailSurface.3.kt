package com.calnovik.launcher.ui.details

import android.app.Activity
import android.view.Display
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.widthIn
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.key
import androidx.compose.runtime.remember
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import com.calnovik.discord.DiscordFriend
import com.calnovik.discord.DiscordOverlayOrigin
import com.calnovik.launcher.ui.common.rememberHeroMusicPlayer
import com.calnovik.launcher.ui.common.rememberUiSoundController
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.retroachievements.rememberRetroAchievementArtworkFile
import com.calnovik.settings.ThemeMode
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze
import java.time.format.DateTimeFormatter
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt

@Composable
fun DualDisplayDetailSurface(
    state: DualDisplayDetailState,
    onShowRetroAchievements: () -> Unit = {},
    retroAchievementsUiState: RetroAchievementsUiState? = null,
    contentHazeState: HazeState,
    modifier: Modifier = Modifier,
    themeMode: ThemeMode = ThemeMode.SYSTEM,
    disableThemeVideos: Boolean = false,
    customThemeName: String? = null,
    backgroundSkrimOpacity: Float = 0.6f,
    isImmersive: Boolean = true,
    discordOnlineFriends: List<DiscordFriend> = emptyList(),
    onConnectedFriendsPillOriginChanged: (DiscordOverlayOrigin) -> Unit = {}
) {
    val view = LocalView.current
    val context = LocalContext.current
    if (isImmersive) {
        DisposableEffect(Unit) {
            // Without an Activity there is no window to change, so the immersive setup is skipped.
            // Disposal does not restore the system bars.
            val window = (context as? Activity)?.window ?: return@DisposableEffect onDispose {}
            val controller = WindowCompat.getInsetsController(window, view)
            WindowCompat.setDecorFitsSystemWindows(window, false)
            controller.hide(WindowInsetsCompat.Type.systemBars())
            controller.systemBarsBehavior =
                WindowInsetsControllerCompat.BEHAVIOR_SHOW_TRANSIENT_BARS_BY_SWIPE
            onDispose {}
        }
    }
    BoxWithConstraints(
        modifier = modifier
            .fillMaxSize()
            .focusProperties { canFocus = false }
    ) {
        val detailDisplayId = view.display?.displayId ?: Display.INVALID_DISPLAY
        val currentLocale = rememberCurrentLocale()
        val formatter = remember(currentLocale) {
            DateTimeFormatter.ofPattern("HH:mm", currentLocale)
        }
        val dateFormatter = remember(currentLocale) {
            DateTimeFormatter.ofPattern("MM/dd", currentLocale)
        }
        val timeText = remember(state.dateTime, currentLocale) {
            state.dateTime.format(formatter)
        }
        // Keying on the local date rather than the full date-time re-formats the date text only
        // when the day changes, not every minute.
        val dateText = remember(state.dateTime.toLocalDate(), currentLocale) {
            state.dateTime.format(dateFormatter)
        }
        val density = LocalDensity.current
        val heroRequestWidthPx = remember(maxWidth, density) {
            // The size is null while constraints report zero, and at least 1px otherwise, so the
            // painter never requests an empty bitmap.
            maxWidth.takeIf { it > 0.dp }?.let { with(density) { it.toPx() } }?.roundToInt()?.coerceAtLeast(1)
        }
        val heroRequestHeightPx = remember(maxHeight, density) {
            maxHeight.takeIf { it > 0.dp }?.let { with(density) { it.toPx() } }?.roundToInt()?.coerceAtLeast(1)
        }
        val backgroundPainter = rememberBackgroundPainter(
            heroPath = if (state.hideHeroBackgrounds) null else state.heroUri,
            appId = state.appId,
            requestWidthPx = heroRequestWidthPx,
            requestHeightPx = heroRequestHeightPx
        )
        val heroAssets = if (state.skipAssetFallbacks) null
        else rememberDetailAssets(state.detailAssetRequest)
        val currentRetroGameTitleArtwork = if (state.skipAssetFallbacks) null
        else rememberRetroAchievementArtworkFile(
            gameId = state.retroAchievementsState.gameId,
            elementName = "ImageTitle"
        )
        val detailTitlePreview =
            DetailTitlePreviewController.preview.collectAsState().value
        // Explicit hero URIs win only when at least one parses. Otherwise asset-derived
        // backgrounds are used, then an empty list. Hidden backgrounds always yield an empty list.
        val resolvedHeroImages = remember(state.hideHeroBackgrounds, state.heroBackgroundUris, heroAssets) {
            if (state.hideHeroBackgrounds) emptyList<DetailImageSource>()
            else state.heroBackgroundUris
                .mapNotNull { detailImageSourceFromPath(it) }
                .takeIf { it.isNotEmpty() }
                ?: heroAssets?.heroBackgrounds
                    ?.map { FileDetailImageSource(it) }
                ?: emptyList<DetailImageSource>()
        }
        // Priority order: live preview, asset title image, state title URI, then RetroAchievements
        // title artwork.
        val resolvedTitleSource = remember(state.titleImageUri, heroAssets, currentRetroGameTitleArtwork, detailTitlePreview) {
            detailTitlePreview?.uri?.toString()
                ?.let { detailImageSourceFromPath(it) }
                ?: heroAssets?.titleImage?.let { FileDetailImageSource(it) }
                ?: detailImageSourceFromPath(state.titleImageUri)
                ?: currentRetroGameTitleArtwork?.let { FileDetailImageSource(it) }
        }
        val resolvedSlideImages = remember(state.slideImageUris, heroAssets) {
            state.slideImageUris
                .mapNotNull { detailImageSourceFromPath(it) }
                .takeIf { it.isNotEmpty() }
                ?: heroAssets?.slideImages?.map { FileDetailImageSource(it) }
                ?: emptyList<DetailImageSource>()
        }
        val detailMusicPlayer = rememberHeroMusicPlayer()
        val controller = rememberUiSoundController()
        val themeVolume = controller.themeVolume
        // Theme music replaces all UI sounds when present. A missing track releases the player, so
        // a previous game's music does not carry over.
        LaunchedEffect(state.appId, heroAssets?.heroMusic) {
            val heroMusic = heroAssets?.heroMusic
            if (heroMusic != null) {
                controller.stopAll()
                detailMusicPlayer.play(heroMusic, themeVolume)
            } else {
                detailMusicPlayer.release()
            }
        }
        // Releasing on disposal stops playback when the surface leaves composition, since the
        // effect above only reacts to key changes.
        DisposableEffect(Unit) {
            onDispose {
                detailMusicPlayer.release()
            }
        }
        val isDarkTheme = when (themeMode) {
            ThemeMode.DARK -> true
            ThemeMode.LIGHT -> false
            ThemeMode.SYSTEM -> isSystemInDarkTheme()
        }
        
        // A custom theme counts as a visual even without hero images.
        val showCustomThemeBackground = customThemeName != null
        val hasVisuals = backgroundPainter != null || resolvedHeroImages.isNotEmpty() || showCustomThemeBackground
        
        // The dim overlay is applied in dark theme always, and in light theme only when there is a
        // background to dim.
        val backgroundOverlayColor = if (isDarkTheme) {
            OverlayColor
        } else if (hasVisuals) {
            OverlayColor
        } else {
            Color.Transparent
        }
        // Scales fall back to 1 when the constraints are unbounded or empty.
        val hasWidth = DetailSurfaceReferenceSize.width > 0.dp && maxWidth.value.isFinite() && maxWidth > 0.dp
        val hasHeight = DetailSurfaceReferenceSize.height > 0.dp && maxHeight.value.isFinite() && maxHeight > 0.dp
        // Division of Dp by Dp yields a plain Float ratio. The 0.01 floor keeps later products and
        // clamps away from zero.
        val widthScale = if (hasWidth) (maxWidth / DetailSurfaceReferenceSize.width).coerceAtLeast(0.01f) else 1f
        val surfaceHeightScale = if (hasHeight) (maxHeight / DetailSurfaceReferenceSize.height).coerceAtLeast(0.01f) else 1f
        // The larger of the two axis scales drives content size, clamped to 0.85..1.6. With a
        // 1280x720dp surface both scales are 1.5, so content is drawn at 1.5x the 853x480
        // reference.
        val contentScale = max(widthScale, surfaceHeightScale).coerceIn(0.85f, 1.6f)
        val overlayWidthScale = if (hasWidth) (maxWidth / DetailSurfaceReferenceSize.width).coerceAtMost(1f) else 1f
        val overlayHeightScale = if (hasHeight) (maxHeight / DetailSurfaceReferenceSize.height).coerceAtMost(1f) else 1f
        // Overlay sizing is capped at 1 so the pills only shrink on small surfaces, never grow.
        // With a 640x360dp surface both scales are 0.75, so the result is 0.75 * 0.92 = 0.69, just
        // above the 0.68 floor.
        val overlayScale = (min(widthScale, surfaceHeightScale).coerceAtMost(1f) * 0.92f)
            .coerceIn(0.68f, 1f)
        // Unlike overlayScale, this uses the per-axis scales already capped at 1, then clamps to
        // 0.72..1. A 426dp-wide surface gives 0.5, which lifts to 0.72, so the pill gap becomes
        // 5.76dp.
        val overlayFrameScale = min(overlayWidthScale, overlayHeightScale).coerceIn(0.72f, 1f)
        // Gap shared by the top and bottom pills: 8dp scaled by the frame scale, floored at 5dp.
        val pillsVerticalGap = (8.dp * overlayFrameScale).coerceIn(5.dp, 8.dp)

        val isGameDetailsDialogVisible = retroAchievementsUiState?.isGameDetailsDialogVisible == true

        // Keying on display id and size discards these effects and the whole subtree when the
        // surface moves to another display or is resized, so the launch transition and size report
        // restart for the new bounds.
        key(detailDisplayId, maxWidth, maxHeight) {
            LaunchedEffect(
                detailDisplayId,
                maxWidth,
                maxHeight,
                state.appId,
                isGameDetailsDialogVisible
            ) {
                // The transition flag is raised before deciding which main-display path to take,
                // on every relaunch of this effect.
                DualDisplayController.setLaunchTransitionVisible(detailDisplayId, true)
                // While the game details dialog is open the main display content stays hidden,
                // whichever display this surface is on.
                if (isGameDetailsDialogVisible) {
                    DualDisplayController.hideMainDisplayContent()
                } else if (detailDisplayId != Display.INVALID_DISPLAY && detailDisplayId != Display.DEFAULT_DISPLAY) {
                    DualDisplayController.showMainDisplayContent(
                        delayMillis = 0L,
                        waitForDetailExitDisplayId = detailDisplayId
                    )
                } else {
                    DualDisplayController.showMainDisplayContent()
                }
            }

            LaunchedEffect(
                detailDisplayId,
                maxWidth,
                maxHeight,
                contentScale,
                pillsVerticalGap,
                state.appId
            ) {
                // The raw width and height ratios are passed here, not the clamped contentScale,
                // so the controller sees the unclamped per-axis scale next to the clamped one.
                DualDisplayController.reportDetailContentSize(
                    displayId = detailDisplayId,
                    width = widthScale,
                    height = surfaceHeightScale,
                    scale = contentScale,
                    scaledGapDp = pillsVerticalGap.value
                )
            }
            
            // Console hero layout is used when set explicitly, or when the title is enlarged
            // and no media card is shown.
            val isConsoleHeroLayout = state.useConsoleHeroLayout || (!state.showMediaCard && state.makeTitleBigger)

            val heroTopInset = if (isConsoleHeroLayout) {
                (64.dp * contentScale).coerceIn(64.dp, 94.dp)
            } else {
                (90.dp * contentScale).coerceIn(60.dp, 160.dp)
            }
            val heroBottomInset = if (isConsoleHeroLayout) {
                (50.dp * contentScale).coerceIn(50.dp, 76.dp)
            } else {
                (140.dp * contentScale).coerceIn(100.dp, 220.dp)
            }
            // This is the space left between the insets, never less than 240dp, so very short
            // surfaces still get a usable logo area even if it overflows the padding.
            val availableHeroHeight = (maxHeight - heroTopInset - heroBottomInset)
                .coerceAtLeast(240.dp)
                
            val baseHeroHeight = if (isConsoleHeroLayout) {
                // The upper bound is never below the 320dp lower bound, which keeps coerceIn from
                // throwing when maxHeight * 0.82 is under 320dp.
                availableHeroHeight.coerceIn(320.dp, maxOf(320.dp, maxHeight * 0.82f))
            } else {
                availableHeroHeight.coerceIn(220.dp, 420.dp)
            }
            // Without the title section the logo gets extra height, capped at the available space.
            val heroHeight = if (!state.showTitleSection) {
                (baseHeroHeight + 56.dp).coerceAtMost(availableHeroHeight)
            } else {
                baseHeroHeight
            }
            val heroMaxWidth = maxWidth * if (isConsoleHeroLayout) 0.92f else 0.72f

            // In console layout the logo scale is 1.35 * 0.62 * contentScale, so contentScale 1
            // gives 0.837. Hiding the title section multiplies it by 1.08, and the clamp below
            // caps the result at 1.
            val heroLogoScale = if (isConsoleHeroLayout) {
                (1.35f * (contentScale * 0.62f)).coerceIn(0.78f, 0.98f)
            } else {
                (0.62f * contentScale).coerceIn(0.5f, 0.88f)
            }.let { if (state.showTitleSection) it else it * 1.08f }
            
            // The maximum of 1 bounds the 1.08 boost. The minimum repeats the per-layout floor so
            // the boost never leaves the range.
            val clampedHeroLogoScale = heroLogoScale.coerceIn(
                if (isConsoleHeroLayout) 0.78f else 0.5f,
                1f
            )

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding()
            ) {
                // Backdrop that the pills blur through via the shared haze state.
                Box(modifier = Modifier.fillMaxSize().haze(contentHazeState)) {
                    DashboardBackground(
                        appId = state.appId,
                        prewarmedHeroPainter = backgroundPainter,
                        heroImageUri = state.heroUri,
                        appName = state.appName,
                        heroBackgroundSources = resolvedHeroImages,
                        themeMode = themeMode,
                        customThemeName = customThemeName,
                        disableThemeVideos = disableThemeVideos,
                        backgroundSkrimOpacity = backgroundSkrimOpacity,
                        modifier = Modifier.fillMaxSize()
                    )

                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(backgroundOverlayColor)
                    )
                }

                if (state.showConnectedFriends) {
                    ConnectedFriendsPill(
                        onlineFriends = discordOnlineFriends,
                        onPillOriginChanged = onConnectedFriendsPillOriginChanged,
                        hazeState = contentHazeState,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(top = 10.dp)
                            .offset(x = (-16).dp),
                        contentScale = contentScale,
                        horizontalOffset = 0.dp,
                        pillsVerticalGap = pillsVerticalGap
                    )
                } else {
                    // Report an origin while the pill is hidden.
                    LaunchedEffect(Unit) {
                        // The fixed origin keeps the overlay anchored at a default spot when no
                        // pill exists to measure.
                        onConnectedFriendsPillOriginChanged(DiscordOverlayOrigin(x = 24.dp, y = 62.dp))
                    }
                }

                if (state.showSystemStatus) {
                    SystemStatusPill(
                        timeText = timeText,
                        dateText = dateText,
                        status = state.status,
                        hazeState = contentHazeState,
                        modifier = Modifier
                            .align(Alignment.TopEnd)
                            .padding(top = 10.dp)
                            .offset(x = 16.dp),
                        contentScale = contentScale,
                        pillsVerticalGap = pillsVerticalGap
                    )
                }

                Column(
                    modifier = Modifier
                        .align(Alignment.TopCenter)
                        .padding(horizontal = 24.dp)
                        .padding(top = heroTopInset, bottom = heroBottomInset)
                        .widthIn(max = heroMaxWidth),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    // A blank emulator info is dropped, so no trailing separator appears after the
                    // app name.
                    val combinedTitle = listOfNotNull(
                        state.appName,
                        state.emulatorInfo?.takeIf { it.isNotBlank() }
                    ).joinToString(" · ")

                    if (state.showTitleSection && combinedTitle.isNotBlank()) {
                        TitleSection(
                            title = combinedTitle,
                            hazeState = contentHazeState,
                            pillsVerticalGap = pillsVerticalGap
                        )
                    }
                    HeroLogo(
                        state = state,
                        heroLogoScale = clampedHeroLogoScale,
                        heroHeight = heroHeight,
                        maxWidth = maxWidth,
                        resolvedTitleSource = resolvedTitleSource
                    )
                }
                
                // The media card requires an app or ROM asset key and at least one slide image.
                // Skipping asset fallbacks hides it entirely.
                val showMedia = !state.skipAssetFallbacks &&
                                                        state.showMediaCard && 
                                                        (state.detailAssetRequest?.key?.let {
                                                            it.startsWith("app-") || it.startsWith("rom-")
                                                        } == true) &&
                                                        resolvedSlideImages.isNotEmpty()
                
                if (showMedia) {
                    MediaCard(
                        state = state,
                        slideImages = resolvedSlideImages,
                        modifier = Modifier.align(Alignment.BottomStart),
                        contentScale = contentScale
                    )
                }

                val retroState = state.retroAchievementsState
                val hasRetroCredentials = retroAchievementsUiState?.hasCredentials == true
                val isRomDetail = state.detailAssetRequest?.key?.startsWith("rom-") == true
                // A ROM counts as partnered while achievement data is loading or has failed, not
                // just when it is supported, so the button does not flicker during loading.
                val retroPartnered = isRomDetail &&
                    (retroState.supportsAchievements ||
                        retroState.isLoading ||
                        retroState.errorMessage != null)
                val showAchievementsCta = state.showAchievementsSummary && hasRetroCredentials && retroPartnered

                val showBottomPills = state.showButtonHint
                
                val showControls = showAchievementsCta || showBottomPills
                
                if (showControls) {
                    val controlGap = (12.dp * contentScale).coerceIn(8.dp, 24.dp)
                    Column(
                        modifier = Modifier
                            .align(Alignment.BottomEnd)
                            .padding(bottom = 8.dp)
                            .offset(x = 6.dp),
                        verticalArrangement = Arrangement.spacedBy(controlGap),
                        horizontalAlignment = Alignment.End
                    ) {
                        if (showAchievementsCta) {
                            AchievementsButton(
                                state = state,
                                retroState = retroState,
                                hazeState = contentHazeState,
                                onShowRetroAchievements = onShowRetroAchievements,
                                contentScale = contentScale,
                                pillsVerticalGap = pillsVerticalGap,
                                modifier = Modifier.padding(bottom = 1.dp)
                            )
                        }

                        if (showBottomPills) {
                            ActionPanel(
                                hazeState = contentHazeState,
                                overlayScale = overlayScale,
                                horizontalPadding = 7.dp,
                                pillsVerticalGap = pillsVerticalGap,
                                modifier = Modifier.padding(bottom = 0.5.dp)
                            )
                        }
                    }
                }

            }
        }
    }
}

private val OverlayColor = Color.Black.copy(alpha = 0.20f)
private val DetailSurfaceReferenceSize = DpSize(853.dp, 480.dp)
