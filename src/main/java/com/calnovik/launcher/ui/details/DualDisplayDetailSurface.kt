/*
 * Builds a detail screen for one app, ROM or category, and keeps it in step with the main display
 * through DualDisplayController. DualDisplayDetailSurface measures its constraints against an
 * 853×480 dp reference to derive scale factors, and reports them to the controller. It resolves
 * image sources from state paths, disk assets and previews, then passes them to
 * DashboardBackground, HeroLogo and MediaCard, which stack under glass pills that blur the same
 * haze state. Disk assets come from loadDetailAssets, which checks a process-wide LRU cache
 * guarded by detailCacheLock, then a ROM index, then filename patterns in the asset directories.
 * Every image request folds the AssetReloadSignal epoch into its cache keys, so a reload forces
 * fresh entries. The background and hero composables keep their last successful painter and draw
 * it while the next image loads.
 */
package com.calnovik.launcher.ui.details

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.net.Uri
import android.util.Log
import android.view.Display
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBarsPadding
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.EmojiEvents
import androidx.compose.material3.ripple
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.produceState
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.CacheDrawScope
import androidx.compose.ui.draw.DrawResult
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.focus.focusProperties
import androidx.compose.ui.geometry.CornerRadius
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.CompositingStrategy
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.drawscope.ContentDrawScope
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.drawscope.scale
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.graphics.luminance
import androidx.compose.ui.graphics.painter.ColorPainter
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.boundsInRoot
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.DpSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.zIndex
import androidx.core.view.WindowCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.WindowInsetsControllerCompat
import coil.compose.AsyncImagePainter
import coil.compose.rememberAsyncImagePainter
import coil.request.ImageRequest
import com.calnovik.R
import com.calnovik.discord.DiscordFriend
import com.calnovik.discord.DiscordOverlayOrigin
import com.calnovik.discord.DiscordPresenceStatus
import com.calnovik.launcher.ui.common.AssetSignature
import com.calnovik.launcher.ui.common.BackgroundVideo
import com.calnovik.launcher.ui.common.rememberHeroMusicPlayer
import com.calnovik.launcher.ui.common.rememberUiSoundController
import com.calnovik.launcher.ui.home.AppIcon
import com.calnovik.launcher.ui.home.RetroAchievementsSummaryOverlay
import com.calnovik.launcher.ui.home.shared.homeGlassShapeEffect
import com.calnovik.launcher.ui.theme.LairLauncherTheme
import com.calnovik.launcher.ui.theme.ThemePreviewController
import com.calnovik.launcher.ui.theme.customThemeImageExtensions
import com.calnovik.launcher.ui.theme.customThemeVideoExtensions
import com.calnovik.launcher.ui.theme.findCustomThemeAsset
import com.calnovik.launcher.ui.theme.findCustomThemeAssetByPrefix
import com.calnovik.media.AssetReloadSignal
import com.calnovik.media.RomAssetIndexStore
import com.calnovik.media.prepareAssetDirectories
import com.calnovik.notifications.BackgroundTaskNotifications
import com.calnovik.retroachievements.RetroAchievementsUiState
import com.calnovik.retroachievements.RetroRomAchievementState
import com.calnovik.retroachievements.previewRetroAchievementsSummaryUiState
import com.calnovik.retroachievements.previewRetroAchievementsUiState
import com.calnovik.retroachievements.rememberRetroAchievementArtworkFile
import com.calnovik.settings.ThemeMode
import dev.chrisbanes.haze.HazeState
import dev.chrisbanes.haze.haze
import java.io.File
import java.time.ZoneId
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter
import java.util.Locale
import kotlin.math.max
import kotlin.math.min
import kotlin.math.roundToInt
import kotlin.ranges.coerceIn
import kotlin.text.startsWith
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

private const val HeroWidthFraction = 0.62f

/**
 * A 20% black tint laid over the whole background. It is used in dark theme, and in light theme
 * only when there is a visual to darken; otherwise the overlay is transparent.
 */
private val OverlayColor = Color.Black.copy(alpha = 0.20f)

/**
 * Shape of the button-hint glass panel drawn by ActionPanel.
 */
private val PanelShape = RoundedCornerShape(20.dp)

/**
 * Clip shape for the hero box in the standard (non-console) hero layout.
 */
private val HeroShape = RoundedCornerShape(32.dp)

private val HeroFallbackHeight = 360.dp

/**
 * Incremented by each loadDetailAssets call that misses the cache. Only calls where the old value
 * is a multiple of DETAIL_ASSET_LOG_SAMPLE_RATE write debug logs, so with 16 the first miss logs
 * and then every sixteenth one.
 */
@Volatile
private var detailAssetLogCounter = 0

/**
 * Layout size at which the scale factors in DualDisplayDetailSurface equal 1. For example, a
 * 1280×720 dp surface gives a width scale of 1280/853 ≈ 1.50 and a height scale of 720/480 = 1.5.
 */
private val DetailSurfaceReferenceSize = DpSize(width = 853.dp, height = 480.dp)

/**
 * Upper bound on the number of request keys kept in detailAssetCache. The same value is passed as
 * the map's initial capacity.
 */
private const val DETAIL_ASSET_CACHE_MAX_ENTRIES = 320

private const val DETAIL_ASSET_LOG_SAMPLE_RATE = 16

private const val DETAIL_ASSET_LOG_TAG = "DetailAssetLoader"

/**
 * Base avatar diameter in ConnectedFriendsPill. In normal mode it is multiplied by the tuning
 * scale and clamped to 32..78 dp.
 */
private val FriendsAvatarSize = 55.dp

/**
 * Base step between avatars in ConnectedFriendsPill. It is scaled like FriendsAvatarSize and then
 * handed to FriendsAvatarRow as its overlap.
 */
private val FriendsOverlap = 30.dp

// Access-ordered map that drops the least recently used entry once the limit is exceeded.
private val detailAssetCache = object : LinkedHashMap<String, DetailAssetCacheEntry>(
    DETAIL_ASSET_CACHE_MAX_ENTRIES,
    0.75f,
    true,
) {
    // LinkedHashMap calls this after each put, and returning true evicts the eldest entry, so the
    // map never holds more than 320 keys. Because the third constructor argument turns on access
    // order, a plain get also reorders the map. That is why reads go through detailCacheLock just
    // like writes.
    override fun removeEldestEntry(
        eldest: MutableMap.MutableEntry<String, DetailAssetCacheEntry>?,
    ): Boolean = size > DETAIL_ASSET_CACHE_MAX_ENTRIES
}

/**
 * Monitor taken for every read and write of detailAssetCache. peekDetailAssetsCache reads on the
 * composition thread, while loadDetailAssets runs under rememberDetailAssets on Dispatchers.IO and
 * directly inside preloadDetailAssets.
 */
private val detailCacheLock = Any()

fun detailImageSourceFromPath(path: String?): DetailImageSource? {
    if (path.isNullOrBlank()) return null
    // If parsing throws, uri becomes null and the string is handled by the plain-path branch at
    // the end.
    val uri = runCatching { Uri.parse(path) }.getOrNull()
    if (uri != null && !uri.scheme.isNullOrEmpty()) {
        if (uri.scheme == "file") {
            val file = uri.path?.let(::File)
            // A file URI whose path is missing or does not exist is kept as a URI source rather
            // than being dropped.
            return if (file != null && file.exists()) FileDetailImageSource(file) else UriDetailImageSource(uri)
        }
        return UriDetailImageSource(uri)
    }
    // No scheme: the string is treated as a filesystem path, and a path that does not exist
    // resolves to nothing.
    val file = File(path)
    return if (file.exists()) FileDetailImageSource(file) else null
}

/**
 * Filter used by AssetSlideshow before it cycles images. A file source counts only if the file
 * exists at the moment of the check, and a URI source counts whenever it has a scheme.
 */
private fun DetailImageSource.isUsable(): Boolean {
    return when (this) {
        is FileDetailImageSource -> file.exists()
        is UriDetailImageSource -> uri.scheme != null
    }
}

/**
 * Console-layout hero visual, filling its parent anchored top-start. It draws the hero painter,
 * else the title painter, else HeroFallbackContent, following the prefix of the renderPath chosen
 * by HeroLogo. A branch needs both the matching prefix and a non-null painter, so an unexpected
 * combination lands on the fallback.
 */
@Composable
private fun ConsoleHeroLogo(
    payload: HeroVisualPayload,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier
            .fillMaxSize()
            .background(Color.Transparent),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier = Modifier.background(Color.Transparent),
            contentAlignment = Alignment.TopStart,
        ) {
            when {
                payload.renderPath.startsWith("hero") && payload.heroPainter != null -> {
                    Image(
                        painter = payload.heroPainter,
                        contentDescription = payload.appName,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }

                payload.renderPath.startsWith("title") && payload.titlePainter != null -> {
                    Image(
                        painter = payload.titlePainter,
                        contentDescription = payload.appName,
                        modifier = Modifier.fillMaxSize(),
                        contentScale = ContentScale.Fit,
                    )
                }

                else -> {
                    HeroFallbackContent(
                        modifier = Modifier.fillMaxSize(),
                        appId = payload.appId,
                        appName = payload.appName,
                        fallbackIcon = payload.fallbackIcon,
                    )
                }
            }
        }
    }
}

/**
 * Read from the current MaterialTheme at each access, so hint and label text follow theme changes
 * without being passed a colour.
 */
private val PrimaryContentColor: Color
    @Composable
    get() = MaterialTheme.colorScheme.onSurface

// Logs the rendered detail path whenever it differs from the last logged path
// for the current scope and app.
@Composable
private fun DetailRenderPathLogger(
    scope: String,
    appId: String?,
    path: String
) {
    // The remembered path is keyed on scope and app, so switching apps resets it to null. The
    // first path for the new app is therefore always logged.
    val lastPath = remember(scope, appId) { mutableStateOf<String?>(null) }
    LaunchedEffect(path, appId, scope) {
        if (path != lastPath.value) {
            Log.d(
                "DetailRenderPath",
                "scope=${scope} appId=${appId ?: "null"} path=${path}"
            )
            lastPath.value = path
        }
    }
}

/**
 * At scale 1 the modifier is returned unchanged, so no graphics layer is added. Otherwise it
 * scales drawing uniformly around origin; for example, TransformOrigin(0, 1) keeps the bottom-left
 * corner in place. Layout size is not affected, only how the content is drawn.
 */
fun Modifier.scaleFromOrigin(
    scale: Float,
    origin: TransformOrigin
): Modifier {
    if (scale == 1f) return this
    return graphicsLayer {
        scaleX = scale
        scaleY = scale
        this.transformOrigin = origin
    }
}

/**
 * Entry composable of the detail surface. It derives time and date text, scale factors and image
 * sources from state and its constraints, then drives DualDisplayController and per-app music. It
 * stacks the background, status and friends pills, the title and hero column, the media card and
 * the bottom controls. contentHazeState is set as the haze source on the background and also
 * handed to every glass element, so all of them blur the same content.
 */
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
    // When immersive, the window draws under the system bars, the bars are hidden, and a swipe
    // shows them only transiently. The effect is keyed on Unit, so it runs once when this
    // composable enters composition. A context that is not an Activity turns it into a no-op.
    if (isImmersive) {
        DisposableEffect(Unit) {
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
        // INVALID_DISPLAY is used while the view has no display. The controller effect below
        // handles that value together with the default display.
        val detailDisplayId = view.display?.displayId ?: Display.INVALID_DISPLAY
        val currentLocale = rememberCurrentLocale()
        // The formatters are rebuilt only when the locale changes. Their patterns are fixed, so
        // the clock is always 24-hour and the date always month first, for example "15:01" and
        // "10/07".
        val formatter = remember(currentLocale) {
            DateTimeFormatter.ofPattern("HH:mm", currentLocale)
        }
        val dateFormatter = remember(currentLocale) {
            DateTimeFormatter.ofPattern("MM/dd", currentLocale)
        }
        val timeText = remember(state.time, currentLocale) {
            state.time.format(formatter)
        }
        // Keyed on the local date rather than the full time, so the date string is only recomputed
        // when the day changes, not every minute.
        val dateText = remember(state.time.toLocalDate(), currentLocale) {
            state.time.format(dateFormatter)
        }
        val density = LocalDensity.current
        // Pixel size for the background request is the full constraint size, rounded and at least
        // 1. It is null when a dimension is zero, which makes rememberBackgroundPainter return
        // null. Example: 853 dp at density 2 gives 1706 px.
        val heroRequestWidthPx = remember(maxWidth, density) {
            maxWidth.takeIf { it > 0.dp }?.let { with(density) { it.toPx() } }?.roundToInt()?.coerceAtLeast(1)
        }
        val heroRequestHeightPx = remember(maxHeight, density) {
            maxHeight.takeIf { it > 0.dp }?.let { with(density) { it.toPx() } }?.roundToInt()?.coerceAtLeast(1)
        }
        // The background comes from the portrait image path and is skipped entirely when hero
        // backgrounds are hidden. state.id is mixed into its cache keys.
        val backgroundPainter = rememberBackgroundPainter(
            assetKey = if (state.hideHeroBackgrounds) null else state.portraitImagePath,
            backgroundKey = state.id,
            width = heroRequestWidthPx,
            height = heroRequestHeightPx
        )
        // Category details skip the disk asset lookup and the achievement artwork. For other
        // details, rememberDetailAssets starts from a cache peek or empty assets and updates once
        // the IO load finishes.
        val heroAssets = if (state.isCategoryDetail) null
        else rememberDetailAssets(state.request)
        val currentRetroGameTitleArtwork = if (state.isCategoryDetail) null
        else rememberRetroAchievementArtworkFile(
            gameId = state.activeRomState.gameId,
            assetName = "ImageTitle"
        )
        // A non-null preview from DetailTitlePreviewController outranks every other title source
        // below.
        val detailTitlePreview =
            DetailTitlePreviewController.preview.collectAsState().value
        // Hero image priority: slide paths that resolve, then hero background files from disk
        // assets, else an empty list. takeIf turns an all-unresolvable slide list into null, so
        // disk assets are tried instead of showing nothing.
        val resolvedHeroImages = remember(state.hideHeroBackgrounds, state.slides, heroAssets) {
            if (state.hideHeroBackgrounds) emptyList<DetailImageSource>()
            else state.slides
                .mapNotNull { detailImageSourceFromPath(it) }
                .takeIf { it.isNotEmpty() }
                ?: heroAssets?.heroBackgrounds
                    ?.map { FileDetailImageSource(it) }
                ?: emptyList<DetailImageSource>()
        }
        // Title priority: the preview URI, then the disk title asset, then state.titleImagePath,
        // then the achievement title artwork. A preview or path that fails to resolve falls
        // through to the next candidate.
        val resolvedTitleSource = remember(state.titleImagePath, heroAssets, currentRetroGameTitleArtwork, detailTitlePreview) {
            detailTitlePreview?.uri?.toString()
                ?.let { detailImageSourceFromPath(it) }
                ?: heroAssets?.titleImage?.let { FileDetailImageSource(it) }
                ?: detailImageSourceFromPath(state.titleImagePath)
                ?: currentRetroGameTitleArtwork?.let { FileDetailImageSource(it) }
        }
        // Same fallback pattern as the hero images: media paths that resolve, otherwise slide
        // files found among the disk assets.
        val resolvedSlideImages = remember(state.mediaImagePaths, heroAssets) {
            state.mediaImagePaths
                .mapNotNull { detailImageSourceFromPath(it) }
                .takeIf { it.isNotEmpty() }
                ?: heroAssets?.slideImages?.map { FileDetailImageSource(it) }
                ?: emptyList<DetailImageSource>()
        }
        val detailMusicPlayer = rememberHeroMusicPlayer()
        val controller = rememberUiSoundController()
        val themeVolume = controller.themeVolume
        // Restarts when the app or its music file changes. With a track, the UI theme sound is
        // disabled and the track plays at the theme volume; without one, the player is released.
        // themeVolume is captured when the effect starts, so a later volume change alone does not
        // reach a running track.
        LaunchedEffect(state.id, heroAssets?.musicTrack) {
            val heroMusic = heroAssets?.musicTrack
            if (heroMusic != null) {
                controller.setThemeEnabled(false)
                detailMusicPlayer.setDataSource(heroMusic)
                detailMusicPlayer.setVolume(themeVolume)
                detailMusicPlayer.start()
            } else {
                detailMusicPlayer.release()
            }
        }
        // Releases the player when the surface leaves composition, whichever branch the music
        // effect last took.
        DisposableEffect(Unit) {
            onDispose {
                detailMusicPlayer.release()
            }
        }
        // Resolved the same way again inside DashboardBackground. SYSTEM follows the device
        // dark-mode setting.
        val isDarkTheme = when (themeMode) {
            ThemeMode.DARK -> true
            ThemeMode.LIGHT -> false
            ThemeMode.SYSTEM -> isSystemInDarkTheme()
        }
        
        val showCustomThemeBackground = customThemeName != null
        val hasVisuals = backgroundPainter != null || resolvedHeroImages.isNotEmpty() || showCustomThemeBackground
        
        // Dark theme always gets the tint. Light theme gets it only over real visuals (a
        // background painter, hero images or a custom theme), so the plain light placeholder is
        // left untinted.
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
        // Example at 1280×720 dp: width scale 1280/853 ≈ 1.50 and height scale 1.5, so
        // contentScale is their maximum, 1.5, which lies within 0.85..1.6. At 640×360 both scales
        // are 0.75, so contentScale is clamped up to 0.85.
        val widthScale = if (hasWidth) (maxWidth / DetailSurfaceReferenceSize.width).coerceAtLeast(0.01f) else 1f
        val surfaceHeightScale = if (hasHeight) (maxHeight / DetailSurfaceReferenceSize.height).coerceAtLeast(0.01f) else 1f
        val contentScale = max(widthScale, surfaceHeightScale).coerceIn(0.85f, 1.6f)
        // The overlay scales never exceed 1, so overlay elements shrink on small surfaces but
        // never grow past their reference size.
        val overlayWidthScale = if (hasWidth) (maxWidth / DetailSurfaceReferenceSize.width).coerceAtMost(1f) else 1f
        val overlayHeightScale = if (hasHeight) (maxHeight / DetailSurfaceReferenceSize.height).coerceAtMost(1f) else 1f
        // Example at 640×360: min(0.75, 0.75) × 0.92 = 0.69, which lies within 0.68..1. At or
        // above the reference size the value is 0.92.
        val overlayScale = (min(widthScale, surfaceHeightScale).coerceAtMost(1f) * 0.92f)
            .coerceIn(0.68f, 1f)
        // At 640×360 this is 0.75. It floors at 0.72 below about 614 dp of width or 346 dp of
        // height.
        val overlayFrameScale = min(overlayWidthScale, overlayHeightScale).coerceIn(0.72f, 1f)
        // Gap shared by the top and bottom pills: 8dp scaled by the frame scale, floored at 5dp.
        val pillsVerticalGap = (8.dp * overlayFrameScale).coerceIn(5.dp, 8.dp)

        // Only an explicit true counts; a null achievements UI state means the dialog is not
        // shown.
        val isGameDetailsDialogVisible = retroAchievementsUiState?.isGameDetailsDialogVisible == true

        // Keying on display and size discards and recreates the effects inside whenever the
        // surface moves to another display or is resized.
        key(detailDisplayId, maxWidth, maxHeight) {
            // Marks the launch transition visible for this display each time the app, the size or
            // the dialog visibility changes. With the game details dialog open, the main display
            // content is hidden. On a known non-default display it is shown with no delay, passing
            // this display's id as waitForDetailExitDisplayId; otherwise it is shown with the
            // controller's default arguments.
            LaunchedEffect(
                detailDisplayId,
                maxWidth,
                maxHeight,
                state.id,
                isGameDetailsDialogVisible
            ) {
                DualDisplayController.setLaunchTransitionVisible(detailDisplayId, true)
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

            // Sends the raw width and height scales, the clamped content scale and the pill gap in
            // dp to the controller for this display id. They are re-sent whenever any of those
            // values or the app changes.
            LaunchedEffect(
                detailDisplayId,
                maxWidth,
                maxHeight,
                contentScale,
                pillsVerticalGap,
                state.id
            ) {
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
            val isConsoleHeroLayout = state.usePortraitLayout || (!state.showMediaCard && state.makeTitleBigger)

            // Space kept above and below the hero column. Example at contentScale 1.5: console
            // layout gets 96 → 94 dp on top and 75 dp at the bottom; standard layout gets 135 dp
            // on top and 210 dp at the bottom.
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
            // Never below 240 dp, even when the insets leave less. Example: 720 − 135 − 210 = 375
            // dp.
            val availableHeroHeight = (maxHeight - heroTopInset - heroBottomInset)
                .coerceAtLeast(240.dp)
                
            // Console layout clamps to 320 dp up to 82% of the height (720 dp gives 590 dp); maxOf
            // keeps that upper bound from falling below 320, which would make coerceIn throw.
            // Standard layout clamps to 220..420 dp, so 375 dp stays 375.
            val baseHeroHeight = if (isConsoleHeroLayout) {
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
            // Cap on the hero column's content width: 92% of the surface in console layout, 72%
            // otherwise. It applies inside the column's 24 dp side padding.
            val heroMaxWidth = maxWidth * if (isConsoleHeroLayout) 0.92f else 0.72f

            // Width fraction for the hero logo. Console layout uses 1.35 × 0.62 × contentScale
            // clamped to 0.78..0.98, so scale 1.0 gives 0.837. Standard layout uses 0.62 ×
            // contentScale clamped to 0.5..0.88, so scale 1.5 gives 0.88. Without a title section
            // the result is enlarged by 8%.
            val heroLogoScale = if (isConsoleHeroLayout) {
                (1.35f * (contentScale * 0.62f)).coerceIn(0.78f, 0.98f)
            } else {
                (0.62f * contentScale).coerceIn(0.5f, 0.88f)
            }.let { if (state.showTitleSection) it else it * 1.08f }
            
            // The 8% boost can lift a console value above 1 (0.98 × 1.08 ≈ 1.06), so this clamps
            // it back to at most 1. The lower bounds stay 0.78 for console layout and 0.5
            // otherwise.
            val clampedHeroLogoScale = heroLogoScale.coerceIn(
                if (isConsoleHeroLayout) 0.78f else 0.5f,
                1f
            )

            // System-bar padding is applied here, inside BoxWithConstraints, so every scale factor
            // above was computed from the full size including the bars.
            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .statusBarsPadding()
                    .navigationBarsPadding()
            ) {
                // Backdrop that the pills blur through via the shared haze state.
                Box(modifier = Modifier.fillMaxSize().haze(contentHazeState)) {
                    // heroImageKey and appId feed the background's transition key, and
                    // fallbackName becomes the image's content description.
                    DashboardBackground(
                        appId = state.id,
                        painter = backgroundPainter,
                        heroImageKey = state.portraitImagePath,
                        fallbackName = state.title,
                        assetImages = resolvedHeroImages,
                        themeMode = themeMode,
                        customThemeName = customThemeName,
                        disableThemeVideos = disableThemeVideos,
                        backgroundSkrimOpacity = backgroundSkrimOpacity,
                        modifier = Modifier.fillMaxSize()
                    )

                    // Tint chosen by backgroundOverlayColor. It sits inside the haze source, so
                    // the glass pills blur the already tinted background.
                    Box(
                        modifier = Modifier
                            .fillMaxSize()
                            .background(backgroundOverlayColor)
                    )
                }

                // The pill reports its bounds on every layout and null when it leaves composition.
                // Nulls are dropped here, so the callback only ever receives real origins. The
                // pill is shifted 16 dp left past the container's start edge.
                if (state.showConnectedFriends) {
                    ConnectedFriendsPill(
                        onlineFriends = discordOnlineFriends,
                        onOriginChanged = { origin -> origin?.let(onConnectedFriendsPillOriginChanged) },
                        hazeState = contentHazeState,
                        modifier = Modifier
                            .align(Alignment.TopStart)
                            .padding(top = 10.dp)
                            .offset(x = (-16).dp),
                        scaleFactor = contentScale,
                    )
                } else {
                    // Report an origin while the pill is hidden.
                    LaunchedEffect(Unit) {
                        // A fixed point 24 dp from the left and 62 dp from the top with zero size,
                        // converted with the current density. Keyed on Unit, it is sent once each
                        // time this branch enters composition.
                        onConnectedFriendsPillOriginChanged(
                            with(density) {
                                DiscordOverlayOrigin(
                                    centerXpx = 24.dp.toPx(),
                                    centerYpx = 62.dp.toPx(),
                                    widthPx = 0f,
                                    heightPx = 0f,
                                )
                            }
                        )
                    }
                }

                // Anchored top-end and shifted 16 dp right, beyond the container's end edge,
                // mirroring the friends pill on the left.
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
                        scaleFactor = contentScale,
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
                    // Joins the title and a non-blank subtitle with a middle dot, for example
                    // "Title · Core". A blank or null subtitle leaves the title alone, and the
                    // title section is skipped when even the title is blank.
                    val combinedTitle = listOfNotNull(
                        state.title,
                        state.subtitle?.takeIf { it.isNotBlank() }
                    ).joinToString(" · ")

                    if (state.showTitleSection && combinedTitle.isNotBlank()) {
                        TitleSection(
                            appName = combinedTitle,
                            hazeState = contentHazeState,
                        )
                    }
                    // availableWidth is the outer constraint width, not the column's capped width.
                    // The image request width is therefore the full surface width times
                    // widthFraction.
                    HeroLogo(
                        state = state,
                        widthFraction = clampedHeroLogoScale,
                        maxHeight = heroHeight,
                        availableWidth = this@BoxWithConstraints.maxWidth,
                        titleImage = resolvedTitleSource
                    )
                }
                
                // The media card appears only for non-category details whose request key starts
                // with "app-" or "rom-", and only when at least one slide image resolved. A null
                // request or key hides it.
                val showMedia = !state.isCategoryDetail &&
                                                        state.showMediaCard && 
                                                        (state.request?.key?.let {
                                                            it.startsWith("app-") || it.startsWith("rom-")
                                                        } == true) &&
                                                        resolvedSlideImages.isNotEmpty()
                
                if (showMedia) {
                    MediaCard(
                        state = state,
                        slideImages = resolvedSlideImages,
                        modifier = Modifier.align(Alignment.BottomStart),
                        scaleFactor = contentScale
                    )
                }

                // A ROM detail counts as partnered when its achievement state is supported, still
                // loading or in error. The card then shows only if the summary is enabled and
                // credentials exist, so it can show loading and error text as well as progress.
                val retroState = state.activeRomState
                val hasRetroCredentials = retroAchievementsUiState?.hasCredentials == true
                val isRomDetail = state.request?.key?.startsWith("rom-") == true
                val retroPartnered = isRomDetail &&
                    (retroState.supportsAchievements ||
                        retroState.isLoading ||
                        retroState.errorMessage != null)
                val showAchievementsCta = state.showAchievementsSummary && hasRetroCredentials && retroPartnered

                // Both controls stack at the bottom-end, the achievements card above the hint
                // panel. The gap between them is 12 dp × contentScale clamped to 8..24 dp, so 18
                // dp at scale 1.5.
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
                                achievements = retroState,
                                hazeState = contentHazeState,
                                onShowRetroAchievements = onShowRetroAchievements,
                                scaleFactor = contentScale,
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

/**
 * Returns the first locale of the current configuration, falling back to the JVM default when the
 * list is empty. It is recomputed only when the configuration object changes.
 */
@Composable
private fun rememberCurrentLocale(): Locale {

    val configuration = LocalContext.current.resources.configuration

    return remember(configuration) {

        val locales = configuration.locales

        if (locales.isEmpty) {
            Locale.getDefault()
        } else {
            locales[0]
        }
    }
}

/**
 * Returns null without building a request when there is no key, no pixel size, or a path that does
 * not resolve. The request is sized to the surface, and both cache keys combine the background
 * key, the source cache key and the reload epoch. A reload therefore creates a new entry instead
 * of reusing an earlier bitmap.
 */
@Composable
private fun rememberBackgroundPainter(
    assetKey: String?,
    backgroundKey: String,
    width: Int?,
    height: Int?,
): AsyncImagePainter? {

    if (
        assetKey.isNullOrBlank() ||

        width == null ||
        height == null
    ) {
        return null
    }

    val context = LocalContext.current

    // Bumped whenever assets are reloaded, so the image is re-resolved and re-cached.
    val epoch by AssetReloadSignal.epoch.collectAsState()

    // Re-resolved when the epoch changes, because a file's existence decides between a file
    // source, a URI source and null.
    val source = remember(
        assetKey,
        epoch,
    ) {
        detailImageSourceFromPath(assetKey)
    } ?: return null

    val cacheKey = source.cacheKey

    val request = remember(
        cacheKey,
        backgroundKey,
        width,
        height,
        epoch,
    ) {
        ImageRequest.Builder(context)
            .data(source.data)
            .size(width, height)
            .memoryCacheKey(
                "detail-background-$backgroundKey-$cacheKey-$epoch",
            )
            .diskCacheKey(
                "detail-background-$backgroundKey-$cacheKey-$epoch",
            )
            .crossfade(false)
            .build()
    }

    return rememberAsyncImagePainter(
        model = request,
    )
}

/**
 * Chooses and animates the full-screen background. A video wins first (preview, then theme draft,
 * then theme file unless theme videos are disabled), then a slideshow of asset images, then a
 * single image (preview, draft, theme image, app painter), then the placeholder dots. A new
 * transition key crossfades over 350 ms while the new content settles from a 1.08 zoom. The last
 * successful painter lives in frameState and is drawn while the next image loads, and a dimming
 * layer with a radial cutout is added when the scrim opacity is positive.
 */
@Composable
private fun DashboardBackground(
    appId: String?,
    painter: AsyncImagePainter?,
    heroImageKey: String?,
    fallbackName: String?,
    assetImages: List<DetailImageSource>,
    themeMode: ThemeMode,
    customThemeName: String?,
    disableThemeVideos: Boolean,
    backgroundSkrimOpacity: Float,
    modifier: Modifier = Modifier,
) {
    val context = LocalContext.current
    val preview by DetailBackgroundPreviewController.preview.collectAsState()
    // An active background preview, image or video, empties the carousel, so the preview is never
    // hidden behind the asset slideshow.
    val previewCarousel = remember(preview, assetImages) {
        if (preview != null) emptyList() else assetImages
    }
    val previewDraft by ThemePreviewController.previewThemeDraft.collectAsState()
    val previewName by ThemePreviewController.previewThemeName.collectAsState()
    val effectiveDraft = previewDraft
    val effectiveName = previewName ?: customThemeName
    val isDarkTheme = when (themeMode) {
        ThemeMode.DARK -> true
        ThemeMode.LIGHT -> false
        ThemeMode.SYSTEM -> isSystemInDarkTheme()
    }

    val placeholderPainter = painterResource(
        id = if (isDarkTheme) R.drawable.detaildarkdots else R.drawable.detaildots
    )
    val previewVideoUri = preview?.takeIf { it.isVideo }?.uri
    val previewImageSource = preview?.takeIf { !it.isVideo }
    val previewImagePainter = previewImageSource?.let { source ->
        rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(source.uri)
                .crossfade(false)
                .build()
        )
    }
    // Dark theme prefers detail dark, then home dark, then the light variants. Light theme never
    // falls back to the dark variants.
    val draftSelection = remember(effectiveDraft, isDarkTheme) {
        effectiveDraft?.let {
            if (isDarkTheme) {
                it.detailDark ?: it.homeDark ?: it.detailLight ?: it.homeLight
            } else {
                it.detailLight ?: it.homeLight
            }
        }
    }
    // Draft and theme videos honour disableThemeVideos; the preview video chosen below is used
    // either way.
    val draftVideoUri = draftSelection?.takeIf { it.isVideo && !disableThemeVideos }?.uri
    val draftImageSource = draftSelection?.takeIf { !it.isVideo }
    val draftImagePainter = draftImageSource?.let { source ->
        rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(source.uri)
                .crossfade(false)
                .build()
        )
    }
    // Searches the named theme by file-name prefix for a video, in the listed order, with dark
    // names first in dark theme. The image search below only considers detail_background names,
    // not home ones.
    val themeVideoAsset = remember(context, effectiveName, isDarkTheme) {
        findCustomThemeAssetByPrefix(
            context,
            effectiveName,
            if (isDarkTheme) {
                listOf(
                    "detail_background_dark",
                    "home_background_dark",
                    "detail_background",
                    "home_background"
                )
            } else {
                listOf("detail_background", "home_background")
            },
            customThemeVideoExtensions()
        )
    }
    val themeVideoUri = themeVideoAsset?.let(Uri::fromFile)
    val themeImageAsset = remember(context, effectiveName, isDarkTheme) {
        findCustomThemeAssetByPrefix(
            context,
            effectiveName,
            if (isDarkTheme) {
                listOf("detail_background_dark", "detail_background")
            } else {
                listOf("detail_background")
            },
            customThemeImageExtensions()
        )
    }
    val themeImagePainter = themeImageAsset?.let { assetFile ->
        rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(assetFile)
                .crossfade(false)
                .build()
        )
    }
    // A static thumbnail file from the theme. It is only used as a source for the dimming layer,
    // never as the main background.
    val themeThumbnailAsset = remember(context, effectiveName, isDarkTheme) {
        findCustomThemeAsset(
            context,
            effectiveName,
            *if (isDarkTheme) {
                arrayOf("thumbnails/detail_background_dark.png", "thumbnails/detail_background.png")
            } else {
                arrayOf("thumbnails/detail_background.png")
            }
        )
    }
    val themeThumbnailPainter = themeThumbnailAsset?.let { assetFile ->
        rememberAsyncImagePainter(
            ImageRequest.Builder(context)
                .data(assetFile)
                .crossfade(false)
                .build()
        )
    }
    // Clamped once here to 0..1. A value of 0 leaves out the dimming layer entirely.
    val dimAlpha = remember(backgroundSkrimOpacity) { backgroundSkrimOpacity.coerceIn(0f, 1f) }
    // Frame memory shared by all payload branches. Only the current transition writes to it,
    // through rememberPainter and rememberUri.
    var frameState by remember { mutableStateOf(DetailVisualFrameState()) }

    // Fallback for the slideshow: the last good background if there is one, otherwise the
    // placeholder dots.
    val fallbackPainter = frameState.lastSuccessfulBackgroundPainter ?: placeholderPainter

    Box(modifier = modifier) {
        val isSlideshowActive = previewCarousel.isNotEmpty()
        // Video order is preview, then draft, then theme file. The theme file is skipped when
        // theme videos are disabled.
        val backgroundVideoUri = previewVideoUri
            ?: draftVideoUri
            ?: themeVideoUri.takeIf { !disableThemeVideos }

        // Image order mirrors the video order, with the app's own background painter last.
        val liveImagePainter = previewImagePainter
            ?: draftImagePainter
            ?: themeImagePainter
            ?: painter
        val backgroundSourceState = liveImagePainter?.state
        // For an image, a Loading or Empty live painter is replaced by the last good painter when
        // one exists, so no blank frame appears. An Error shows the placeholder, and any other
        // state draws the live painter. renderPath records which case applied, for the logger.
        val dashboardPayload = when {
            backgroundVideoUri != null -> DashboardVisualPayload.Video(
                uri = backgroundVideoUri,
                cachedPainter = frameState.lastSuccessfulBackgroundPainter
            )
            isSlideshowActive -> DashboardVisualPayload.Slideshow(
                images = previewCarousel,
                fallbackPainter = fallbackPainter,
                renderPath = if (frameState.lastSuccessfulBackgroundPainter != null) {
                    "slideshow_cached"
                } else {
                    "slideshow_live"
                }
            )
            liveImagePainter != null -> DashboardVisualPayload.Image(
                painter = when {
                    (backgroundSourceState is AsyncImagePainter.State.Loading ||
                        backgroundSourceState is AsyncImagePainter.State.Empty) &&
                        frameState.lastSuccessfulBackgroundPainter != null -> {
                        frameState.lastSuccessfulBackgroundPainter!!
                    }
                    else -> when (backgroundSourceState) {
                        is AsyncImagePainter.State.Success -> liveImagePainter
                        is AsyncImagePainter.State.Error -> placeholderPainter
                        else -> liveImagePainter
                    }
                },
                renderPath = when {
                    backgroundSourceState is AsyncImagePainter.State.Success -> "image_live"
                    backgroundSourceState is AsyncImagePainter.State.Loading &&
                        frameState.lastSuccessfulBackgroundPainter != null -> "image_cached_loading"
                    backgroundSourceState is AsyncImagePainter.State.Empty &&
                        frameState.lastSuccessfulBackgroundPainter != null -> "image_cached_loading"
                    backgroundSourceState is AsyncImagePainter.State.Loading -> "image_loading_fallback"
                    backgroundSourceState is AsyncImagePainter.State.Empty -> "image_loading_fallback"
                    backgroundSourceState is AsyncImagePainter.State.Error -> "image_error_fallback"
                    else -> "image_static"
                }
            )
            else -> DashboardVisualPayload.Fallback(painter = placeholderPainter)
        }

        // Identifies the image source independent of its load state. An image moving from loading
        // to success keeps the same key and therefore does not crossfade.
        val dashboardSourceKey = when {
            previewImagePainter != null -> "override-image:${previewImageSource?.uri}"
            draftImagePainter != null -> "draft-image:${draftImageSource?.uri}"
            themeImagePainter != null -> "theme-image:${themeImageAsset?.absolutePath}"
            liveImagePainter != null -> {
                "hero-image:${heroImageKey ?: appId}"
            }
            else -> null
        }
        // Videos key on their URI and slideshows on the joined cache keys of all images, for
        // example "slideshow:a|b". With no source the key is "fallback:true" or "fallback:false",
        // so a theme switch still crossfades the placeholder.
        val dashboardTransitionKey = when {
            backgroundVideoUri != null -> "video:$backgroundVideoUri"
            isSlideshowActive -> "slideshow:${previewCarousel.joinToString(separator = "|") { it.cacheKey }}"
            else -> dashboardSourceKey ?: "fallback:$isDarkTheme"
        }
        // Remembered per key and payload, so recompositions with an unchanged pair hand Crossfade
        // the same object.
        val dashboardTransition = remember(dashboardTransitionKey, dashboardPayload) {
            DashboardVisualTransition(key = dashboardTransitionKey, payload = dashboardPayload)
        }

        DetailRenderPathLogger(
            scope = "DashboardBackground",
            appId = appId,
            path = "${dashboardPayload.renderPath}|$dashboardTransitionKey"
        )

        Crossfade(
            targetState = dashboardTransition,
            animationSpec = tween(350),
            label = "detailDashboardBackground"
        ) { transition ->
            val payload = transition.payload
            // Crossfade keeps composing the outgoing transition while it fades. Only the
            // transition whose key matches the current target may update frameState, so an
            // outgoing image cannot overwrite the last good frame.
            val isCurrentTransition = transition.key == dashboardTransition.key
            // Each new key starts zoomed to 1.08 and settles to 1 with animateTo's default spring.
            // A recomposition with the same key does not restart the zoom.
            val visualScale = remember(transition.key) { Animatable(1.08f) }

            LaunchedEffect(transition.key) {
                visualScale.animateTo(1f)
            }

            val imageContentModifier = Modifier
                .fillMaxSize()
                .graphicsLayer {
                    scaleX = visualScale.value
                    scaleY = visualScale.value
                }

            when (payload) {
                is DashboardVisualPayload.Image -> {
                    if (isCurrentTransition) {
                        // Hands the painter being drawn and its render path to
                        // frameState.rememberPainter. The returned state replaces frameState.
                        LaunchedEffect(payload.painter, payload.renderPath) {
                            frameState = frameState.rememberPainter(
                                painter = payload.painter,
                                renderPath = payload.renderPath
                            )
                        }
                    }
                    Image(
                        painter = payload.painter,
                        contentDescription = fallbackName,
                        modifier = imageContentModifier,
                        contentScale = ContentScale.Crop
                    )
                }
                is DashboardVisualPayload.Slideshow -> {
                    AssetSlideshow(
                        images = payload.images,
                        contentDescription = fallbackName.orEmpty(),
                        modifier = imageContentModifier,
                        contentScale = ContentScale.Crop,
                        fallbackPainter = payload.fallbackPainter,
                        onFrameReady = { painter ->
                            if (isCurrentTransition) {
                                frameState = frameState.rememberPainter(
                                    painter = painter,
                                    renderPath = payload.renderPath
                                )
                            }
                        }
                    )
                }
                is DashboardVisualPayload.Video -> {
                    // Records the video URI in the frame state. When the payload carried a cached
                    // painter, that painter is kept as the last background painter so it survives
                    // the switch to video.
                    if (isCurrentTransition) {
                        LaunchedEffect(payload.uri) {
                            val nextFrameState = frameState.rememberUri(payload.uri)
                            frameState = if (payload.cachedPainter == null) {
                                nextFrameState
                            } else {
                                nextFrameState.copy(
                                    lastSuccessfulBackgroundPainter = payload.cachedPainter
                                )
                            }
                        }
                    }
                    // The cached still image is drawn underneath the video, and BackgroundVideo
                    // also shows its own thumbnail while loading.
                    if (payload.cachedPainter != null) {
                        Image(
                            painter = payload.cachedPainter,
                            contentDescription = null,
                            modifier = Modifier.fillMaxSize(),
                            contentScale = ContentScale.Crop
                        )
                    }
                    // Keyed on the URI and the theme mode, so a theme switch recreates
                    // BackgroundVideo even when the URI is unchanged.
                    key(payload.uri to themeMode) {
                        BackgroundVideo(
                            uri = payload.uri,
                            modifier = Modifier.fillMaxSize(),
                            showThumbnailWhileLoading = true
                        )
                    }
                }
                is DashboardVisualPayload.Fallback -> {
                    Image(
                        painter = payload.painter,
                        contentDescription = fallbackName,
                        modifier = imageContentModifier,
                        contentScale = ContentScale.Crop
                    )
                }
            }
        }

        // Offscreen compositing isolates this layer. The DstIn cutout drawn last then only removes
        // the dimming content, not the background beneath it.
        if (dimAlpha > 0f) {
            val normalizedDim = dimAlpha.coerceIn(0f, 1f)
            // The dimming content is theme art (draft image, theme image, theme thumbnail) or the
            // placeholder dots at 90% over the theme background colour. The live app image is
            // never used here.
            val dimSourcePainter = draftImagePainter
                ?: themeImagePainter
                ?: themeThumbnailPainter
                ?: placeholderPainter

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .graphicsLayer { compositingStrategy = CompositingStrategy.Offscreen }
            ) {
                Box(
                    modifier = Modifier
                        .matchParentSize()
                        .background(MaterialTheme.colorScheme.background)
                )
                Image(
                    painter = dimSourcePainter,
                    contentDescription = null,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop,
                    alpha = 0.9f
                )
                val dimCutoutModifier = remember(normalizedDim) {
                    Modifier.drawWithCache {
                        val center = Offset(size.width / 2f, size.height / 2f)
                        // Stretches the circular mask horizontally by the aspect ratio, capped at
                        // 1.75, so wide surfaces get an elliptical opening.
                        val aspectScale = (size.width / size.height).coerceIn(1f, 1.75f)
                        val radius = min(size.width, size.height) * 0.85f
                        // Inside clearStop the overlay is cut away; it ramps up to opaque at solidStop.
                        val clearStop = (1f - normalizedDim).coerceIn(0f, 1f)
                        // Example at scrim 0.6: clearStop is 0.4 and solidStop is 0.4 + 0.14 =
                        // 0.54, so the ramp is 0.14. The 25% and 70% white stops then fall at
                        // 0.446 and 0.492 of the radius.
                        val solidStop = ((0.35f * clearStop).coerceIn(0f, 1f) + clearStop)
                            .coerceIn(clearStop, 1f)
                        val ramp = solidStop - clearStop
                        // At full scrim clearStop is 0, so a uniform white mask is used instead of
                        // a gradient with coincident stops. The dimming then covers the whole
                        // surface.
                        val maskBrush = if (clearStop <= 0.001f) {
                            Brush.radialGradient(
                                0f to Color.White,
                                1f to Color.White,
                                center = center,
                                radius = radius
                            )
                        } else {
                            Brush.radialGradient(
                                0f to Color.Transparent,
                                clearStop to Color.Transparent,
                                clearStop + ramp * 0.33f to Color.White.copy(alpha = 0.25f),
                                clearStop + ramp * 0.66f to Color.White.copy(alpha = 0.7f),
                                solidStop to Color.White,
                                1f to Color.White,
                                center = center,
                                radius = radius
                            )
                        }
                        onDrawBehind {
                            scale(scaleX = aspectScale, scaleY = 1f, pivot = center) {
                                // DstIn keeps the dimming layer only where the mask is opaque. The
                                // transparent centre lets the background show through, and the
                                // white edge keeps the dimming.
                                drawRect(brush = maskBrush, blendMode = BlendMode.DstIn)
                            }
                        }
                    }
                }
                Box(
                    modifier = Modifier
                        .fillMaxSize()
                        .then(dimCutoutModifier)
                )
            }
        }
    }
}

/**
 * Glass pill showing how many friends are online, up to four avatars, and a button glyph at its
 * top end. Every size derives from scaleFactor (clamped 0.7..1.6) and heightScaleMultiplier.
 * compactMode shrinks the avatars, narrows the pill and shortens the label. The pill box reports
 * its centre and size in root coordinates whenever it is laid out, and null when the composable
 * leaves composition.
 */
@Composable
fun ConnectedFriendsPill(
    onlineFriends: List<DiscordFriend>,
    onOriginChanged: (DiscordOverlayOrigin?) -> Unit,
    hazeState: HazeState,
    modifier: Modifier = Modifier,
    scaleFactor: Float = 1f,
    heightScaleMultiplier: Float = 1f,
    compactMode: Boolean = false,
    compactWidthScaleOverride: Float? = null,
    panelStartPaddingOverride: Dp? = null,
    glassBlurRadius: Dp = 8.dp
) {
    DisposableEffect(Unit) { onDispose { onOriginChanged(null) } }
    val isLightSurface = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    // Width-to-height ratio of the pill: 5.3 normally, and 5.3 × 0.78 ≈ 4.13 in compact mode
    // unless overridden. An override is clamped to 0.35..1 before multiplying.
    val effectivePanelWidthScale = 5.3f * (if (compactMode) (compactWidthScaleOverride ?: 0.78f).coerceIn(0.35f, 1f) else 1f)
    val tuningScale = scaleFactor.coerceIn(0.7f, 1.6f)
    val pillHeightScale = (heightScaleMultiplier.coerceIn(0.6f, 1.2f) * tuningScale).coerceIn(0.55f, 1.6f)
    // Example at scaleFactor 1.5 with the default multiplier: pillHeightScale is 1.5, the pill is
    // 72 dp tall, and its width is 72 × 5.3 ≈ 382 dp.
    val basePillHeight = (48.dp * pillHeightScale).coerceIn(30.dp, 86.dp).value
    val panelShape = remember { RoundedCornerShape(topEndPercent = 50, bottomEndPercent = 50) }
    val internalScale = if (compactMode) 0.7f else tuningScale
    // At scale 1.5 in normal mode the avatar is 82.5 → 78 dp and the overlap 45 → 44 dp. In
    // compact mode the internal scale is fixed at 0.7, giving a 55 × 0.7 × 0.82 ≈ 31.6 dp avatar
    // and a 30 × 0.7 × 0.72 ≈ 15.1 dp overlap.
    val baseFriendsAvatarSize = if (compactMode) (FriendsAvatarSize * internalScale * 0.82f).coerceIn(24.dp, 34.dp).value else (FriendsAvatarSize * tuningScale).coerceIn(32.dp, 78.dp).value
    val baseFriendsOverlap = if (compactMode) (FriendsOverlap * internalScale * 0.72f).coerceIn(12.dp, 24.dp).value else (FriendsOverlap * tuningScale).coerceIn(16.dp, 44.dp).value
    // Room for the avatar stack: three overlap steps plus one full avatar.
    val friendsRowWidth = (baseFriendsOverlap * 3f).dp.value + baseFriendsAvatarSize
    // Only friends whose status is Online are counted or shown; every other presence status is
    // excluded.
    val visibleFriends = remember(onlineFriends) { onlineFriends.filter { it.status == DiscordPresenceStatus.Online } }
    val visibleFriendCount = visibleFriends.size
    val previewFriends = remember(visibleFriends) {visibleFriends.take(4)}
    val previewCount = previewFriends.size
    // Example: 7 online gives 4 avatars and "+3 more" (or "+3" in compact mode); 3 online gives "3
    // online". Only the compact label caps its number at 99.
    val overflowCount = (visibleFriendCount - previewCount).coerceAtLeast(0)
    val overflowLabel = overflowCount.coerceAtMost(99)
    val rowLabel = remember(visibleFriendCount, overflowCount, compactMode) {
        when {
            visibleFriendCount <= 0 -> "0 online"
            overflowCount > 0 -> if (compactMode) "+$overflowLabel" else "+$overflowCount more"
            else -> "$visibleFriendCount online"
        }
    }
    val glassBorderWidth = (7.dp * pillHeightScale).coerceIn(3.dp, 10.dp).value
    val ltButtonSize = (28.dp * pillHeightScale).coerceIn(20.dp, 40.dp).value
    val ltButtonXOffset = (if (compactMode) (4.dp * tuningScale).coerceIn(2.dp, 12.dp).value else (8.dp * tuningScale).coerceIn(4.dp, 18.dp).value)
    val ltButtonYOffset = (-9.dp * pillHeightScale).coerceIn(-14.dp, 8.dp).value
    val panelTopPadding = (10.dp * pillHeightScale).coerceIn(4.dp, 16.dp).value
    val panelStartPadding = panelStartPaddingOverride?.value ?: (6.dp * tuningScale).coerceIn(4.dp, 12.dp).value
    val labelStartPadding = if (compactMode) (13.dp * tuningScale).coerceIn(9.dp, 20.dp).value else (17.dp * tuningScale).coerceIn(12.dp, 28.dp).value
    val labelTopPadding = (3.dp * pillHeightScale).coerceIn(0.dp, 8.dp).value
    val labelTrailingSpace = if (compactMode) 2.dp.value else (20.dp * tuningScale).coerceIn(12.dp, 30.dp).value
    val friendsXOffset = if (compactMode) (34.dp * internalScale).coerceIn(20.dp, 34.dp).value + 4.dp.value else (62.dp * tuningScale).coerceIn(40.dp, 108.dp).value
    val friendsYOffset = if (compactMode) 0.dp.value else (-3.dp * tuningScale).coerceIn(-8.dp, 2.dp).value
    val labelSpacing = if (compactMode) (5.dp * tuningScale).coerceIn(2.dp, 8.dp).value else (8.dp * tuningScale).coerceIn(4.dp, 14.dp).value
    Box(modifier = modifier, contentAlignment = Alignment.Center) {
        Box(modifier = Modifier.padding(start = panelStartPadding.dp, top = panelTopPadding.dp)) {
            // Reports the centre and size in root coordinates on every layout pass. The modifier
            // sits before the glass effect and right after the size modifiers, so the bounds are
            // those of the pill box itself.
            Box(
                modifier = Modifier.height(basePillHeight.dp).aspectRatio(effectivePanelWidthScale).onGloballyPositioned { coordinates -> val rect = coordinates.boundsInRoot(); onOriginChanged(DiscordOverlayOrigin(centerXpx = rect.left + rect.width / 2f, centerYpx = rect.top + rect.height / 2f, widthPx = rect.width, heightPx = rect.height)) }
                    .homeGlassShapeEffect(
                        useDarkBackground = !isLightSurface,
                        shape = panelShape,
                        hazeState = hazeState,
                        blurRadius = glassBlurRadius,
                        borderWidth = glassBorderWidth.dp
                    )
            ) {
                Row(
                    modifier = Modifier.fillMaxSize().padding(start = labelStartPadding.dp, top = labelTopPadding.dp),
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.spacedBy(labelSpacing.dp)
                ) {
                    Text(
                        text = rowLabel,
                        style = MaterialTheme.typography.titleMedium,
                        color = PrimaryContentColor,
                        fontWeight = FontWeight.Medium
                    )
                    Spacer(modifier = Modifier.width(labelTrailingSpace.dp))
                }
            }
            // The avatar row is drawn above the glass pill (zIndex 1) and shifted right by
            // friendsXOffset. In compact mode it is also vertically centred at the start.
            FriendsAvatarRow(
                previewFriends,
                Modifier.then(if (compactMode) Modifier.align(Alignment.CenterStart) else Modifier).offset(x = friendsXOffset.dp, y = friendsYOffset.dp).width(friendsRowWidth.dp).height(baseFriendsAvatarSize.dp).zIndex(1f),
                baseFriendsOverlap.dp
            )
            // Glyph pinned to the top end of the padded area and pushed outward and upward by the
            // offsets computed above.
            Image(
                painter = painterResource(com.calnovik.R.drawable.lt_button),
                contentDescription = null,
                modifier = Modifier.size(ltButtonSize.dp).align(Alignment.TopEnd).offset(x = ltButtonXOffset.dp, y = ltButtonYOffset.dp)
            )
        }
    }
}

/**
 * Draws the avatar, then a ring inset by half of its 1.5 dp stroke width, so the whole stroke
 * stays inside the circular clip.
 */
private fun ContentDrawScope.friendsStroke(strokeColor: Color) {
    drawContent()
    drawCircle(
        color = strokeColor,
        radius = size.minDimension / 2f - 0.75f.dp.toPx(),
        style = Stroke(width = 1.5f.dp.toPx()),
    )
}

/** Horizontal offset per avatar position. */
private val FRIENDS_OVERLAP = 30.dp

/**
 * Friends strip: up to four overlapping circular avatars with a translucent ring.
 */
@Composable
private fun FriendsAvatarRow(
    friends: List<DiscordFriend>,
    modifier: Modifier = Modifier,
    overlap: Dp = FRIENDS_OVERLAP,
) {
    Box(modifier = modifier) {
        // Avatar i is offset by overlap × (i + 1), so even the first one sits one step in; with a
        // 30 dp overlap the offsets are 30, 60, 90 and 120 dp. A fifth or later friend is ignored.
        friends.take(4).forEachIndexed { idx, f ->
            // Generic icon as the no-avatar fallback.
            val model = f.avatarUrl?.takeIf { it.isNotBlank() }
            val strokeColor = Color.White.copy(alpha = 0.5f)
            // The draw lambda is remembered, so drawWithCache receives the same instance on every
            // recomposition. Its captured stroke colour is the same constant each time.
            Image(
                painter = if (model != null) rememberAsyncImagePainter(model) else painterResource(R.drawable.friends_icon),
                contentDescription = null,
                // Later avatars stack on top of earlier ones.
                modifier = Modifier
                    .fillMaxHeight()
                    .aspectRatio(1f)
                    .align(Alignment.CenterStart)
                    .offset(x = overlap * (idx + 1))
                    .clip(CircleShape)
                    .drawWithCache(
                        remember<CacheDrawScope.() -> DrawResult> {
                            { onDrawWithContent { friendsStroke(strokeColor) } }
                        }
                    )
                    .zIndex(idx + 1f),
                contentScale = ContentScale.Crop,
            )
        }
    }
}

/** A controller glyph followed by a hint text, both scaled by [scaleFactor]. */
/**
 * The button hints of the detail surface in one glass pill: select, menu and details.
 */
@Composable
private fun ActionPanel(
    hazeState: HazeState,
    overlayScale: Float,
    horizontalPadding: Dp,
    pillsVerticalGap: Dp,
    modifier: Modifier = Modifier,
) {
    // Horizontal padding is 7 dp × overlayScale + 8 dp, so 14.4 dp at 0.92. Vertical padding is
    // half the pill gap, so an 8 dp gap gives 4 dp.
    val isDark = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    Row(
        modifier = modifier
            .homeGlassShapeEffect(
                useDarkBackground = isDark,
                shape = PanelShape,
                hazeState = hazeState,
            )
            .padding(horizontal = horizontalPadding * overlayScale + 8.dp, vertical = pillsVerticalGap / 2),
        horizontalArrangement = Arrangement.spacedBy(12.dp * overlayScale),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Each hint receives overlayScale, which ActionHint and ControllerGlyph clamp again to
        // 0.65..1.2.
        ActionHint("A", stringResource(R.string.dual_detail_action_select), scaleFactor = overlayScale)
        ActionHint("+", stringResource(R.string.dual_detail_action_menu), scaleFactor = overlayScale)
        ActionHint("-", stringResource(R.string.dual_detail_action_details), scaleFactor = overlayScale)
    }
}

/**
 * Glyph and text scale together. The factor is clamped to 0.65..1.2, the gap is 5 dp × factor
 * within 3..8 dp, and font size and line height are multiplied by the same factor. Example at
 * 0.92: the gap is 4.6 dp and a 16 sp style becomes 14.72 sp.
 */
@Composable
fun ActionHint(glyph: String, text: String, scaleFactor: Float = 1f, modifier: Modifier = Modifier) {
    val s = scaleFactor.coerceIn(0.65f, 1.2f)
    val gap = (5.dp * s).coerceIn(3.dp, 8.dp)
    val style = MaterialTheme.typography.titleMedium
    val textScale = style.copy(fontSize = style.fontSize * s, lineHeight = style.lineHeight * s)
    Row(
        horizontalArrangement = Arrangement.spacedBy(gap),
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier,
    ) {
        ControllerGlyph(glyph, s)
        Text(text, style = textScale, color = PrimaryContentColor,
            fontWeight = FontWeight.Medium,
            modifier = Modifier.padding(top = (2.dp * s).coerceAtLeast(0.dp)))
    }
}

// Glass status pill showing the time, the date, the battery and the background task badges.
@Composable
fun SystemStatusPill(
    timeText: String,
    dateText: String,
    status: DualDisplayDetailStatus,
    hazeState: HazeState,
    modifier: Modifier = Modifier,
    scaleFactor: Float = 1f,
    heightScaleMultiplier: Float = 1f,
    horizontalStretch: Float = 1f,
    trailingContentPadding: Dp = 19.dp,
    glassBlurRadius: Dp = 8.dp,
) {
    // The background task summary drives the leading slot: a spinner with an optional attention
    // count while tasks are active, otherwise a bell.
    val taskSummary by BackgroundTaskNotifications.uiSummary.collectAsState()
    val colorScheme = MaterialTheme.colorScheme
    val currentLayoutIsLightMode = colorScheme.surface.luminance() >= 0.5f
    val pillShape = remember { RoundedCornerShape(50, 0, 0, 50) }
    val safeScale = scaleFactor.coerceIn(0.7f, 1.6f)
    val safeHorizontalStretch = horizontalStretch.coerceIn(0.55f, 1.2f)
    val safeHeightMultiplier = heightScaleMultiplier.coerceIn(0.6f, 1.2f)
    val pillScale = ((safeHeightMultiplier * safeScale).coerceIn(0.55f, 1.6f))
    // Horizontal stretch can only shrink the content, never widen it.
    val horizontalScale = ((if (safeHorizontalStretch < 1f) safeHorizontalStretch else 1f) * safeScale).coerceIn(0.42f, 1.6f)
    // At scaleFactor 1.5 with default arguments: the bar is 72 dp tall, the leading slot 69 dp
    // wide and the battery icon 40.5 dp, while the badge is capped at 22 dp.
    val barHeight = (48.dp * pillScale).coerceIn(30.dp, 86.dp)
    val leadingWidth = (46.dp * horizontalScale).coerceIn(14.dp, 86.dp)
    val statusIconSize = (27.dp * horizontalScale).coerceIn(12.dp, 42.dp)
    val badgeSize = (18.dp * horizontalScale).coerceIn(10.dp, 22.dp)
    val statusBorderWidth = (7.dp * pillScale).coerceIn(3.dp, 10.dp)
    val buttonSize = (28.dp * pillScale).coerceIn(20.dp, 40.dp)
    val buttonOutset = (8.dp * safeScale).coerceIn(4.dp, 18.dp)
    val buttonOffsetY = (-9.dp * pillScale).coerceIn(-14.dp, -5.dp)
    val topMargin = (10.dp * pillScale).coerceIn(4.dp, 16.dp)
    val pillEndOverlap = (6.dp * safeScale).coerceIn(4.dp, 12.dp)
    val progressSize = (22.dp * horizontalScale).coerceIn(10.dp, 28.dp)
    val activeBadgeSize = badgeSize
    val activeIconStart = (20.dp * horizontalScale).coerceIn(6.dp, 30.dp)
    val activeIconTop = (7.dp * horizontalScale).coerceIn(1.dp, 12.dp)
    val inactiveIconStart = (12.dp * horizontalScale).coerceIn(4.dp, 18.dp)
    val inactiveIconTop = (3.dp * horizontalScale).coerceIn(1.dp, 8.dp)
    val bellImageSize = (50.dp * horizontalScale).coerceIn(18.dp, 62.dp)
    val contentStart = leadingWidth
    val contentTop = (4.dp * horizontalScale).coerceIn(1.dp, 10.dp)
    val contentSpacing = (6.dp * horizontalScale).coerceIn(2.dp, 12.dp)
    // Font size and line height follow horizontalScale but never go below 10 sp and 12 sp. For
    // example, a 16 sp font at scale 0.5 becomes 10 sp instead of 8 sp.
    val tightTextStyle = colorScheme.run {
        val base = MaterialTheme.typography.titleMedium
        val scaledFontSize = (base.fontSize.value * horizontalScale).coerceAtLeast(10f)
        val scaledLineHeight = (base.lineHeight.value * horizontalScale).coerceAtLeast(12f)
        base.copy(fontSize = scaledFontSize.sp, lineHeight = scaledLineHeight.sp)
    }

    Box(
        modifier = modifier,
        contentAlignment = Alignment.CenterEnd,
    ) {
        Box(
            modifier = Modifier
                .padding(top = topMargin, end = pillEndOverlap),
            contentAlignment = Alignment.TopStart,
        ) {
            Box(
                modifier = Modifier
                    .height(barHeight)
                    .wrapContentWidth()
                    .homeGlassShapeEffect(
                        useDarkBackground = !currentLayoutIsLightMode,
                        shape = pillShape,
                        hazeState = hazeState,
                        blurRadius = glassBlurRadius,
                        tintAlpha = 0.08f,
                        borderWidth = statusBorderWidth,
                    ).drawWithContent {
                        drawContent()
                        // Clear half the border width along the right edge.
                        val roundingBleedPx = statusBorderWidth.toPx() / 2f
                        // BlendMode.Clear erases that strip. For example, a 7 dp border at density
                        // 2 clears a 7 px strip along the right edge of the pill.
                        drawRect(
                            color = Color.Black,
                            topLeft = Offset(x = size.width - roundingBleedPx, y = 0f),
                            size = Size(width = roundingBleedPx, height = size.height),
                            blendMode = BlendMode.Clear,
                        )
                    },
                contentAlignment = Alignment.TopStart,
            ) {
                // The leading slot has a fixed width, leadingWidth, in both branches, so switching
                // between spinner and bell never shifts the text row.
                if (taskSummary.activeCount > 0) {
                    val interactionSource = remember { MutableInteractionSource() }
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(leadingWidth)
                            .align(Alignment.CenterStart)
                            .padding(start = activeIconStart, top = activeIconTop),
                        contentAlignment = Alignment.Center,
                    ) {
                        CircularProgressIndicator(
                            modifier = Modifier.size(progressSize),
                            color = colorScheme.onSurfaceVariant,
                            strokeWidth = 3.dp,
                        )
                        if (taskSummary.attentionCount > 0) {
                            Box(
                                modifier = Modifier
                                    .align(Alignment.TopEnd)
                                    .size(activeBadgeSize)
                                    .clip(CircleShape)
                                    .background(colorScheme.error)
                                    .clickable(
                                        interactionSource = interactionSource,
                                        indication = null,
                                        onClick = {},
                                    )
                                    .focusProperties {
                                        canFocus = false
                                    },
                                contentAlignment = Alignment.Center,
                            ) {
                                Text(
                                    text = taskSummary.attentionCount.coerceAtLeast(1).toString(),
                                    color = colorScheme.onError,
                                    fontWeight = FontWeight.Bold,
                                    style = MaterialTheme.typography.labelLarge,
                                )
                            }
                        }
                    }
                } else {
                    Box(
                        modifier = Modifier
                            .fillMaxHeight()
                            .width(leadingWidth)
                            .align(Alignment.CenterStart)
                            .padding(start = inactiveIconStart, top = inactiveIconTop),
                        contentAlignment = Alignment.Center,
                    ) {
                        Image(
                            painter = painterResource(R.drawable.bell_icon),
                            contentDescription = null,
                            modifier = Modifier.size(bellImageSize),
                        )
                    }
                }

                // The row starts after the leading slot's width, so time, date and battery text
                // never overlap the spinner or bell. The trailing padding keeps them clear of the
                // square end.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterStart)
                        .padding(
                            start = contentStart,
                            top = contentTop,
                            end = trailingContentPadding,
                        )
                        .wrapContentWidth(),
                    horizontalArrangement = Arrangement.spacedBy(contentSpacing),
                    verticalAlignment = Alignment.CenterVertically,
                ) {
                    Text(
                        text = timeText,
                        color = colorScheme.onSurface,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        style = tightTextStyle,
                    )
                    Text(
                        text = stringResource(R.string.status_separator_pipe),
                        color = colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        style = tightTextStyle,
                    )
                    Text(
                        text = dateText,
                        color = colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        style = tightTextStyle,
                    )
                    Text(
                        text = stringResource(R.string.status_separator_pipe_no_space),
                        color = colorScheme.onSurfaceVariant,
                        maxLines = 1,
                        style = tightTextStyle,
                    )
                    Text(
                        text = stringResource(R.string.status_battery_percent_short, status.batteryLevel),
                        color = colorScheme.onSurfaceVariant,
                        fontWeight = FontWeight.Medium,
                        maxLines = 1,
                        style = tightTextStyle,
                    )
                    // Charging icons keep their own colours through an Unspecified tint; other
                    // icons are tinted with onSurfaceVariant.
                    Icon(
                        painter = painterResource(
                            batteryVector(
                                percent = status.batteryLevel,
                                isCharging = status.isCharging,
                                isLightMode = currentLayoutIsLightMode,
                            ),
                        ),
                        contentDescription = if (status.isCharging) {
                            stringResource(R.string.dual_detail_status_battery_charging_description, status.batteryLevel)
                        } else {
                            stringResource(R.string.dual_detail_status_battery_description, status.batteryLevel)
                        },
                        modifier = Modifier.size(statusIconSize),
                        tint = if (status.isCharging) Color.Unspecified else colorScheme.onSurfaceVariant,
                    )
                }
            }
            // Placed at the pill's top start and pulled outward by buttonOutset and upward by
            // buttonOffsetY (−9 dp × scale, clamped to −14..−5 dp).
            Image(
                painter = painterResource(R.drawable.rt_button),
                contentDescription = null,
                modifier = Modifier
                    .size(buttonSize)
                    .align(Alignment.TopStart)
                    .offset(x = -buttonOutset, y = buttonOffsetY),
            )
        }
    }
}

/**
 * Glass card that opens achievements through the X-hinted action. Its text is chosen in this
 * order: loading, then error (the state's own message), then earned and total counts with percent,
 * then not supported. Clicking is enabled only when achievements are supported and not loading.
 * Artwork comes from imageUrl and falls back to the app icon.
 */
@Composable
fun AchievementsButton(
  state: DualDisplayDetailState,
  achievements: RetroRomAchievementState,
  onShowRetroAchievements: () -> Unit,
  hazeState: HazeState,
  modifier: Modifier = Modifier,
  scaleFactor: Float = 1f,
  glassBlurRadius: Dp = 8.dp,
) {
  val interactionSource = remember { MutableInteractionSource() }
  // completionPercent is a 0..1 fraction turned into 0..100, so 0.9 becomes 90. Out-of-range
  // values are clamped.
  val completionPercent = (achievements.completionPercent * 100f).coerceIn(0f, 100f)
  val progressText = when {
    achievements.isLoading -> stringResource(R.string.dual_detail_achievements_loading)
    achievements.errorMessage != null -> achievements.errorMessage
      ?: stringResource(R.string.dual_detail_achievements_error)
    achievements.supportsAchievements -> stringResource(
      R.string.home_retroachievements_progress_entry_count,
      achievements.earnedAchievements,
      achievements.totalAchievements,
      completionPercent,
    )

    else -> stringResource(R.string.dual_detail_achievements_not_supported)
  }
  val buttonLabel = stringResource(R.string.dual_detail_achievements_label)
  val enabled = achievements.supportsAchievements && !achievements.isLoading

  // Example at scale 1.5: the corner radius is 30 → 28 dp, the card is 375 → 360 dp wide, and the
  // minimum height is 126 → 120 dp.
  val shape = RoundedCornerShape((20.dp * scaleFactor).coerceIn(14.dp, 28.dp))
  val imageUrl = achievements.imageUrl?.takeIf { it.isNotBlank() }
  val imagePainter = imageUrl?.let { url ->
    rememberAsyncImagePainter(
      ImageRequest.Builder(LocalContext.current)
        .data(url)
        .size(coil.size.Size.ORIGINAL)
        .build()
    )
  }

  val cardWidth = (250.dp * scaleFactor).coerceIn(220.dp, 360.dp)
  val minHeight = (84.dp * scaleFactor).coerceIn(64.dp, 120.dp)
  val horizontalPadding = (16.dp * scaleFactor).coerceIn(8.dp, 24.dp)
  val innerHorizontalPadding = (12.dp * scaleFactor).coerceIn(8.dp, 20.dp)
  val innerVerticalPadding = (10.dp * scaleFactor).coerceIn(6.dp, 18.dp)
  val gap = (12.dp * scaleFactor).coerceIn(8.dp, 20.dp)
  val iconSize = (64.dp * scaleFactor).coerceIn(48.dp, 96.dp)
  val iconShape = RoundedCornerShape(10.dp)

  val isDarkTheme = MaterialTheme.colorScheme.surface.luminance() < 0.5f

  Box(
    modifier = modifier
      .padding(horizontal = horizontalPadding),
    contentAlignment = Alignment.TopStart,
  ) {
    Box(
      modifier = Modifier
        .width(cardWidth)
        .defaultMinSize(minHeight = minHeight)
        .homeGlassShapeEffect(
          useDarkBackground = isDarkTheme,
          shape = shape,
          hazeState = hazeState,
          blurRadius = glassBlurRadius,
        ),
      contentAlignment = Alignment.TopStart,
    ) {
      Row(
        modifier = Modifier
          .clip(shape)
          .clickable(
            interactionSource = interactionSource,
            indication = ripple(bounded = true),
            enabled = enabled,
            role = Role.Button,
            onClick = { onShowRetroAchievements() },
          )
          .padding(horizontal = innerHorizontalPadding, vertical = innerVerticalPadding),
        horizontalArrangement = Arrangement.spacedBy(gap),
        verticalAlignment = Alignment.CenterVertically,
      ) {
        // The app icon replaces the artwork only when there is no URL or the load has failed.
        // While loading, the remote painter is drawn even though it is still empty.
        if (imagePainter == null || imagePainter.state is AsyncImagePainter.State.Error) {
          AppIcon(
            packageName = state.id,
            label = state.title,
            size = iconSize,
            shape = iconShape,
          )
        } else {
          Image(
            painter = imagePainter,
            contentDescription = buttonLabel,
            modifier = Modifier
              .size(iconSize)
              .clip(iconShape),
            contentScale = ContentScale.Fit,
          )
        }
        Column(
          verticalArrangement = Arrangement.spacedBy((6.dp * scaleFactor).coerceIn(4.dp, 14.dp)),
          horizontalAlignment = Alignment.Start,
        ) {
          Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy((8.dp * scaleFactor).coerceIn(4.dp, 14.dp)),
          ) {
            if (achievements.isLoading) {
              CircularProgressIndicator(
                modifier = Modifier
                  .size((18.dp * scaleFactor).coerceIn(12.dp, 26.dp))
                  .offset(x = (-1).dp),
                strokeWidth = 2.dp,
              )
            } else {
              Icon(
                imageVector = Icons.Outlined.EmojiEvents,
                contentDescription = null,
                modifier = Modifier
                  .offset(x = (-1).dp),
                tint = MaterialTheme.colorScheme.onSurfaceVariant,
              )
            }
            // Error text uses the error colour and supported progress the primary content colour;
            // loading or unsupported states use onSurfaceVariant.
            val textColor = when {
              achievements.errorMessage != null -> MaterialTheme.colorScheme.error
              achievements.supportsAchievements -> PrimaryContentColor
              else -> MaterialTheme.colorScheme.onSurfaceVariant
            }
            Text(
              text = progressText,
              modifier = Modifier
                .offset(x = (-1).dp),
              style = MaterialTheme.typography.titleSmall,
              color = textColor,
              fontWeight = FontWeight.SemiBold,
              maxLines = 1,
              overflow = TextOverflow.Ellipsis,
            )
          }
          Row(
            verticalAlignment = Alignment.CenterVertically,
            horizontalArrangement = Arrangement.spacedBy((8.dp * scaleFactor).coerceIn(4.dp, 16.dp)),
          ) {
            ControllerGlyph("X")
            Text(
              text = buttonLabel,
              style = MaterialTheme.typography.bodyMedium,
              color = PrimaryContentColor,
              fontWeight = FontWeight.SemiBold,
              maxLines = 1,
              overflow = TextOverflow.Ellipsis,
            )
          }
        }
      }
    }
  }
}

/**
 * Picks a battery drawable from the level clamped to 0..100, the charging flag and light mode.
 * Only exactly 100 selects a full icon, and each chain checks thresholds from high to low, so the
 * first match wins.
 */
private fun batteryVector(percent: Int, isCharging: Boolean, isLightMode: Boolean): Int {
    val level = percent.coerceIn(0, 100)
    if (isCharging) {
        if (isLightMode) {
            return when {
                level == 100 -> R.drawable.battery_charged_100_dark
                level >= 80  -> R.drawable.battery_charging_80_dark
                level >= 50  -> R.drawable.battery_charging_50_dark
                level >= 40  -> R.drawable.battery_charging_30_dark
                else         -> R.drawable.battery_charging_10_dark
            }
        }
        return when {
            level == 100 -> R.drawable.battery_100_charged
            level >= 80  -> R.drawable.battery_charging_80
            level >= 50  -> R.drawable.battery_charging_50
            level >= 30  -> R.drawable.battery_charging_30
            else         -> R.drawable.battery_charging_10
        }
    }
    return if (isLightMode) {
        when {
            level == 100 -> R.drawable.battery_100_dark
            level >= 80  -> R.drawable.battery_80_dark
            level >= 50  -> R.drawable.battery_50_dark
            level >= 20  -> R.drawable.battery_20_dark
            else         -> R.drawable.battery_10_dark
        }
    } else {
        when {
            level == 100 -> R.drawable.battery_100
            level >= 50  -> R.drawable.battery_80
            level >= 30  -> R.drawable.battery_50
            level >= 20  -> R.drawable.battery_20
            else         -> R.drawable.battery_10
        }
    }
}

/**
 * Pill-shaped glass label above the hero. maxLines is 2, but with softWrap false a long title
 * stays on one line and ends in an ellipsis.
 */
@Composable
private fun TitleSection(
    appName: String,
    hazeState: HazeState,
    modifier: Modifier = Modifier,
    glassBlurRadius: Dp = 8.dp,
) {
    val shape = remember { RoundedCornerShape(percent = 50) }
    val isLightMode = MaterialTheme.colorScheme.surface.luminance() < 0.5f
    Text(
        text = appName,
        color = MaterialTheme.colorScheme.onSurfaceVariant,
        style = MaterialTheme.typography.titleLarge.copy(
            fontWeight = FontWeight.Medium,
            letterSpacing = 0.4.sp,
        ),
        maxLines = 2,
        softWrap = false,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center,
        modifier = modifier.homeGlassShapeEffect(
            useDarkBackground = !isLightMode,
            shape = shape,
            hazeState = hazeState,
            blurRadius = glassBlurRadius,
        ).padding(horizontal = 14.dp, vertical = 4.dp),
    )
}

// Picks the hero or title painter, keeps the last successful painters across reloads,
// and renders the matching visual (or the console layout / fallback content).
@Composable
private fun HeroLogo(
    state: DualDisplayDetailState,
    widthFraction: Float,
    maxHeight: Dp,
    availableWidth: Dp,
    titleImage: DetailImageSource?,
    modifier: Modifier = Modifier
) {
    // Both painters are requested at availableWidth × widthFraction wide by maxHeight tall.
    val baseHeroPainter = rememberHeroPainter(
        state = state,
        scale = widthFraction,
        height = maxHeight,
        width = availableWidth
    )
    val basePainterState = baseHeroPainter?.state
    val titlePainter = rememberTitlePainter(
        source = titleImage,
        scale = widthFraction,
        height = maxHeight,
        width = availableWidth
    )
    val titlePainterState = titlePainter?.state
    // Holds the last hero and title painters that reached Success. It is remembered per
    // composition, so it survives recompositions but not leaving composition.
    var frameState by remember { mutableStateOf(DetailVisualFrameState()) }

    // A painter is stored only on success, so it can be redrawn while a later request for the same
    // slot loads.
    LaunchedEffect(baseHeroPainter, basePainterState) {
        if (baseHeroPainter != null && basePainterState is AsyncImagePainter.State.Success) {
            frameState = frameState.copy(lastSuccessfulHeroPainter = baseHeroPainter)
        }
    }
    LaunchedEffect(titlePainter, titlePainterState) {
        if (titlePainter != null && titlePainterState is AsyncImagePainter.State.Success) {
            frameState = frameState.copy(lastSuccessfulTitlePainter = titlePainter)
        }
    }

    val baseHeroLoading = baseHeroPainter != null &&
        (basePainterState is AsyncImagePainter.State.Loading || basePainterState is AsyncImagePainter.State.Empty)
    val titleLoading = titlePainter != null &&
        (titlePainterState is AsyncImagePainter.State.Loading || titlePainterState is AsyncImagePainter.State.Empty)
    val baseHeroSuccess = basePainterState is AsyncImagePainter.State.Success
    // Cached painters stand in only while the live request is Loading or Empty. On Error the hero
    // slot is null, so drawing falls through to the title or the fallback rather than an outdated
    // image.
    val stableHeroPainter = when {
        baseHeroSuccess -> baseHeroPainter
        baseHeroLoading -> frameState.lastSuccessfulHeroPainter
        else -> null
    }
    val titleSuccess = titlePainterState is AsyncImagePainter.State.Success
    val stableTitlePainter = when {
        titleSuccess -> titlePainter
        titleLoading -> frameState.lastSuccessfulTitlePainter
        else -> null
    }
    // A live success beats a cached one, and hero beats title at the same level. For example, a
    // loading hero with an earlier hero success and a successful title gives "title_live".
    val renderPath = when {
        baseHeroSuccess -> "hero_live"
        titleSuccess -> "title_live"
        stableHeroPainter != null -> "hero_cached"
        stableTitlePainter != null -> "title_cached"
        else -> "fallback"
    }
    val payload = HeroVisualPayload(
        appId = state.id,
        appName = state.title,
        fallbackIcon = state.icon,
        heroPainter = stableHeroPainter,
        titlePainter = stableTitlePainter,
        renderPath = renderPath
    )
    // Same condition as isConsoleHeroLayout in DualDisplayDetailSurface, recomputed here from
    // state, so the two must change together.
    if (state.usePortraitLayout || (!state.showMediaCard && state.makeTitleBigger)) {
        DetailRenderPathLogger("ConsoleHero", state.id, payload.renderPath)
        ConsoleHeroLogo(payload = payload, modifier = modifier)
        return
    }
    DetailRenderPathLogger("HeroLogo", state.id, payload.renderPath)
    // Standard layout: a clipped box of widthFraction of the parent's width and maxHeight tall,
    // centring whichever visual the render path picks.
    Box(
        modifier = modifier
            .fillMaxWidth(widthFraction)
            .height(maxHeight)
            .clip(HeroShape)
            .background(Color.Transparent),
        contentAlignment = Alignment.Center
    ) {
        when {
            payload.renderPath.startsWith("hero") && payload.heroPainter != null -> {
                Image(
                    painter = payload.heroPainter,
                    contentDescription = payload.appName,
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Fit
                )
            }
            payload.renderPath.startsWith("title") && payload.titlePainter != null -> {
                Image(
                    painter = payload.titlePainter,
                    contentDescription = payload.appName,
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(maxHeight),
                    contentScale = ContentScale.Fit
                )
            }
            else -> {
                HeroFallbackContent(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(maxHeight)
                        .padding(32.dp),
                    appId = payload.appId,
                    appName = payload.appName,
                    fallbackIcon = payload.fallbackIcon
                )
            }
        }
    }
}

/**
 * Requests the portrait image at width × scale by height, in pixels; for example, 853 dp × 0.62 at
 * density 2 gives 1058 px wide. Returns null for a blank or unresolvable path, or when either size
 * is zero or not finite. The cache keys combine app id, source key and reload epoch.
 */
@Composable
private fun rememberHeroPainter(
    state: DualDisplayDetailState,
    scale: Float,
    height: Dp,
    width: Dp,
): AsyncImagePainter? {
    if (state.portraitImagePath.isNullOrBlank()) return null
    val context = LocalContext.current
    val assetEpoch by AssetReloadSignal.epoch.collectAsState()
    val source = remember(state.portraitImagePath, assetEpoch) {
        detailImageSourceFromPath(state.portraitImagePath)
    } ?: return null
    val density = LocalDensity.current
    val targetWidthPx = remember(width, scale, density) {
        if (width > 0.dp && width.value.isFinite()) {
            with(density) { (width.value * scale).dp.toPx().roundToInt().coerceAtLeast(1) }
        } else {
            0
        }
    }
    val targetHeightPx = remember(height, density) {
        if (height > 0.dp && height.value.isFinite()) {
            with(density) { height.toPx().roundToInt().coerceAtLeast(1) }
        } else {
            0
        }
    }
    if (targetWidthPx == 0 || targetHeightPx == 0) return null
    val heroRequest = remember(source.cacheKey, state.id, targetWidthPx, targetHeightPx, assetEpoch) {
        ImageRequest.Builder(context)
            .data(source.data)
            .size(targetWidthPx, targetHeightPx)
            .memoryCacheKey("hero-${state.id}-${source.cacheKey}-$assetEpoch")
            .diskCacheKey("hero-${state.id}-${source.cacheKey}-$assetEpoch")
            .crossfade(false)
            .build()
    }
    return rememberAsyncImagePainter(heroRequest)
}

/**
 * Same sizing rules as rememberHeroPainter, but for an already resolved source. The cache keys use
 * the hash of the source key together with the pixel size and epoch, in the form
 * "title-hash-width-height-epoch".
 */
@Composable
private fun rememberTitlePainter(
    source: DetailImageSource?,
    scale: Float,
    height: Dp,
    width: Dp,
): AsyncImagePainter? {
    if (source == null) return null
    val context = LocalContext.current
    val assetEpoch by AssetReloadSignal.epoch.collectAsState()
    val density = LocalDensity.current
    val targetWidthPx = remember(width, scale, density) {
        if (width > 0.dp && width.value.isFinite()) {
            with(density) { (width.value * scale).dp.toPx().roundToInt().coerceAtLeast(1) }
        } else 0
    }
    val targetHeightPx = remember(height, density) {
        if (height > 0.dp && height.value.isFinite()) {
            with(density) { height.toPx().roundToInt().coerceAtLeast(1) }
        } else 0
    }
    if (targetWidthPx == 0 || targetHeightPx == 0) return null
    val titleRequest = remember(source, targetWidthPx, targetHeightPx, assetEpoch) {
        ImageRequest.Builder(context)
            .data(source.data)
            .size(targetWidthPx, targetHeightPx)
            .memoryCacheKey("title-${source.cacheKey.hashCode()}-$targetWidthPx-$targetHeightPx-$assetEpoch")
            .diskCacheKey("title-${source.cacheKey.hashCode()}-$targetWidthPx-$targetHeightPx-$assetEpoch")
            .crossfade(false)
            .build()
    }
    return rememberAsyncImagePainter(titleRequest)
}

/**
 * With a vector icon, draws it inside a transparent 180 dp rounded surface with 24 dp padding;
 * without one, shows the app icon for appId at 180 dp.
 */
@Composable
private fun HeroFallbackContent(
    modifier: Modifier = Modifier,
    appId: String,
    appName: String,
    fallbackIcon: ImageVector? = null,
) {
    if (fallbackIcon != null) {
        Surface(
            modifier = modifier.size(180.dp),
            shape = RoundedCornerShape(28.dp),
            color = MaterialTheme.colorScheme.surfaceVariant.copy(alpha = 0f),
        ) {
            Icon(
                imageVector = fallbackIcon,
                contentDescription = appName,
                tint = MaterialTheme.colorScheme.onSurface,
                modifier = Modifier
                    .padding(24.dp)
                    .fillMaxSize(),
            )
        }
    } else {
        AppIcon(
            packageName = appId,
            label = appName,
            size = 180.dp,
            shape = RoundedCornerShape(28.dp),
            contentScale = ContentScale.Fit,
            modifier = modifier,
        )
    }
}

/**
 * Framed card at the bottom start showing the media slideshow. Two drawables are looked up by
 * resource name: the card art, and a frame that holds the slideshow, offset to line up with the
 * art. The whole card is scaled by scaleFactor, clamped to 0.5..1.25, around scaleOrigin without
 * changing its layout size. An empty image list draws nothing.
 */
@Composable
fun MediaCard(
    state: DualDisplayDetailState,
    slideImages: List<DetailImageSource>,
    modifier: Modifier = Modifier,
    scaleFactor: Float = 1.0f,
    // Bottom-left = card stays anchored to its bottom-left corner as scale changes.
    scaleOrigin: TransformOrigin = TransformOrigin(0f, 1f),
) {
    if (slideImages.isEmpty()) return
    val inspectionMode = LocalInspectionMode.current
    val context = LocalContext.current
    // Names are looked up in the package of the generated R class; context.packageName is used
    // only when that package is unknown.
    val buildResourcePackageName = remember { R::class.java.`package`?.name ?: context.packageName }
    // Use the dark card art when the theme surface is dark.
    val isDarkOutlineTheme = MaterialTheme.colorScheme.surface.luminance() < 0.5f

    @Composable
    fun resolveDrawablePainter(
        isDarkOutlineTheme: Boolean,
        context: Context,
        inspectionMode: Boolean,
        buildResourcePackageName: String,
        lightResourceName: String,
        darkResourceName: String,
        previewLightResource: () -> Int,
        previewDarkResource: () -> Int,
    ): Painter {
        // getIdentifier returns 0 for an unknown name, which selects the system placeholder
        // drawable below.
        val drawableResId = remember(isDarkOutlineTheme, inspectionMode, buildResourcePackageName, lightResourceName, darkResourceName) {
            if (inspectionMode) {
                0
            } else {
                context.resources.getIdentifier(
                    if (isDarkOutlineTheme) darkResourceName else lightResourceName,
                    "drawable",
                    buildResourcePackageName,
                )
            }
        }
        return if (inspectionMode) {
            // Previews can't look resources up by name, so use the direct ids.
            painterResource(if (isDarkOutlineTheme) previewDarkResource() else previewLightResource())
        } else if (drawableResId != 0) {
            painterResource(id = drawableResId)
        } else {
            painterResource(id = android.R.drawable.ic_menu_report_image)
        }
    }

    val cardDrawablePainter = resolveDrawablePainter(
        isDarkOutlineTheme = isDarkOutlineTheme,
        context = context,
        inspectionMode = inspectionMode,
        buildResourcePackageName = buildResourcePackageName,
        lightResourceName = "media_card_combined",
        darkResourceName = "media_card_dark_combined",
        previewLightResource = { R.drawable.media_card_combined },
        previewDarkResource = { R.drawable.media_card_dark_combined },
    )
    val framePainter = resolveDrawablePainter(
        isDarkOutlineTheme = isDarkOutlineTheme,
        context = context,
        inspectionMode = inspectionMode,
        buildResourcePackageName = buildResourcePackageName,
        lightResourceName = "media_card",
        darkResourceName = "media_card_dark",
        previewLightResource = { R.drawable.media_card },
        previewDarkResource = { R.drawable.media_card_dark },
    )
    val cornerRadius = 12.dp
    val cardShape = RoundedCornerShape(cornerRadius)
    // The card is 120 dp tall at 16:9, about 213 dp wide, and the slideshow frame is 111 dp tall,
    // about 197 dp wide. The frame is drawn over the card art.
    val mediaCardHeight = 120.dp
    val frameHeight = 111.dp
    val effectiveScaleFactor = scaleFactor.coerceIn(0.5f, 1.25f)
    Box(
        modifier = modifier
            .padding(start = 10.dp, bottom = 8.dp)
            .scaleFromOrigin(effectiveScaleFactor, scaleOrigin),
    ) {
        Box(
            modifier = Modifier
                .height(mediaCardHeight)
                .aspectRatio(16f / 9f),
        ) {
            Image(
                painter = cardDrawablePainter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
        }
        val mediaContentDescription = stringResource(R.string.dual_detail_media_preview_content_description, state.title)
        Box(
            modifier = Modifier
                .height(frameHeight)
                .aspectRatio(16f / 9f)
                // Asset-specific compositor offset.
                .offset(x = (-2.5).dp, y = (-15.5).dp),
        ) {
            Image(
                painter = framePainter,
                contentDescription = null,
                modifier = Modifier.fillMaxSize(),
                contentScale = ContentScale.Fit,
            )
            // Draws a 1 dp outline at 12% opacity over the clipped slideshow: white on dark
            // themes, black on light ones. The lambda is remembered per theme darkness.
            val drawMediaContent: CacheDrawScope.() -> DrawResult = remember(isDarkOutlineTheme) {
                {
                    onDrawWithContent {
                        drawContent()
                        drawRoundRect(
                            color = if (isDarkOutlineTheme) Color.White.copy(alpha = 0.12f) else Color.Black.copy(alpha = 0.12f),
                            cornerRadius = CornerRadius(cornerRadius.toPx()),
                            style = Stroke(width = 1.dp.toPx()),
                        )
                    }
                }
            }
            AssetSlideshow(
                slideImages,
                mediaContentDescription,
                Modifier
                    .matchParentSize()
                    .offset(x = 0.dp, y = 0.dp)
                    .clip(cardShape)
                    .drawWithCache(drawMediaContent),
                ContentScale.Crop,
            )
        }
    }
}


/**
 * Returns disk assets for a request: first the cached entry for the current epoch, or empty
 * assets, then the result of loadDetailAssets run on IO. produceState restarts when the request or
 * the epoch changes. The synchronous peek lets a cache hit appear on the first frame instead of
 * after the IO load.
 */
@Composable
fun rememberDetailAssets(
    request: DetailAssetRequest?
): DetailAssets {
    if (request == null) return DetailAssets(emptyList(), null, emptyList(), null)
    val context = LocalContext.current
    val appContext = remember(context) { context.applicationContext }
    val assetsEpoch by AssetReloadSignal.epoch.collectAsState()
    val cachedAssets = remember(request, assetsEpoch) {
        peekDetailAssetsCache(request, assetsEpoch)
    }
    return produceState(
        initialValue = cachedAssets ?: DetailAssets(emptyList(), null, emptyList(), null),
        request,
        assetsEpoch
    ) {
        value = withContext(Dispatchers.IO) {
            loadDetailAssets(appContext, request, assetsEpoch)
        }
    }.value
}

/**
 * Runs the full load synchronously on the caller's thread and fills the same cache. It uses the
 * current reload epoch unless one is given.
 */
fun preloadDetailAssets(
    context: Context,
    request: DetailAssetRequest?,
    assetEpoch: Long = AssetReloadSignal.epoch.value
): DetailAssets {
    if (request == null) return DetailAssets(emptyList(), null, emptyList(), null)
    val appContext = context.applicationContext
    return loadDetailAssets(appContext, request, assetEpoch)
}

/**
 * Looks up by request key only, and an entry from another epoch counts as a miss. It does not
 * compare the directory signature that loadDetailAssets checks.
 */
private fun peekDetailAssetsCache(
    request: DetailAssetRequest,
    assetsEpoch: Long
): DetailAssets? {
    val cached = synchronized(detailCacheLock) { detailAssetCache[request.key] } ?: return null
    if (cached.epoch != assetsEpoch) return null
    return cached.assets
}

@SuppressLint("DiscouragedApi", "LocalContextResourcesRead")
@Composable
private fun ResolveDrawablePainter(
    showAlt: Boolean,
    context: Context,
    sample: Boolean,
    packageName: String,
    resourceName: String,
    altResourceName: String,
    primaryResId: () -> Int,
    altResId: () -> Int
): Painter {
    val resolvedName = if (showAlt) altResourceName else resourceName
    val resolvedId = remember(resolvedName, context) {
        runCatching {
            context.resources.getIdentifier(
                resolvedName,
                "drawable",
                packageName
            )
        }.getOrDefault(0)
    }
    return when {
        sample && resolvedId != 0 -> painterResource(id = resolvedId)
        sample -> ColorPainter(MaterialTheme.colorScheme.surfaceVariant)
        else -> {
            val fallbackId = try {
                if (showAlt) altResId() else primaryResId()
            } catch (e: NoSuchFieldError) {
                resolvedId
            }
            if (fallbackId != 0) painterResource(id = fallbackId) else ColorPainter(MaterialTheme.colorScheme.surfaceVariant)
        }
    }
}

/**
 * Loads in order: prepare the directories and sign the existing ones, then return the cached entry
 * if its signature and epoch both match. Otherwise it uses the ROM index when tab and ROM ids are
 * present, or else scans the directories and feeds the result back to the index. Both paths store
 * the result in the cache under request.key.
 */
internal fun loadDetailAssets(
    context: Context,
    request: DetailAssetRequest,
    assetEpoch: Long
): DetailAssets {
    val preparedDirectories = if (request.directories.isNotEmpty()) {
        prepareAssetDirectoriesForDetail(request)
    } else {
        emptyList()
    }
    // Directories that do not exist are dropped before signing, so the signature covers only
    // existing directories.
    val newDirectories = preparedDirectories.filter { it.exists() }
    val signature = AssetSignature.fromDirectories(newDirectories)

    val cached = synchronized(detailCacheLock) { detailAssetCache[request.key] }
    if (cached != null && cached.signature == signature && cached.epoch == assetEpoch) {
        return cached.assets
    }

    // Decided only after a cache miss, so hits never advance the sampling counter.
    val shouldLog = detailAssetLogCounter++ % DETAIL_ASSET_LOG_SAMPLE_RATE == 0
    val romTabId = request.romTabId?.takeIf { it.isNotBlank() }
    val romId = request.romId?.takeIf { it.isNotBlank() }
    if (romTabId != null && romId != null) {
        // On an index hit, music still comes from a directory scan, and the portrait falls back to
        // the first hero file.
        val manifestAssets = RomAssetIndexStore.resolveDetailAssets(
            context = context,
            tabId = romTabId,
            romId = romId
        )
        if (manifestAssets != null) {
            val assets = DetailAssets(
                heroBackgrounds = manifestAssets.heroFiles,
                titleImage = manifestAssets.titleFile,
                slideImages = manifestAssets.slideFiles,
                heroPortrait = manifestAssets.portraitFile ?: manifestAssets.heroFiles.firstOrNull(),
                musicTrack = collectSingleAssets(newDirectories, "music", "mp3|ogg|wav|m4a|flac").firstOrNull()
            )
            if (shouldLog) {
                Log.d(
                    DETAIL_ASSET_LOG_TAG,
                    "[${request.key}] Loaded ROM assets from indexed detail tab=$romTabId " +
                        "hero=${describeFiles(assets.heroBackgrounds)} " +
                        "slides=${describeFiles(assets.slideImages)} " +
                        "title=${describeFile(assets.titleImage)} " +
                        "portrait=${describeFile(assets.heroPortrait)} " +
                        "known=${manifestAssets.hasDetail}"
                )
            }
            synchronized(detailCacheLock) {
                detailAssetCache[request.key] = DetailAssetCacheEntry(signature, assetEpoch, assets)
            }
            return assets
        }
    }
    val assets = loadDetailAssetsInternal(
        requestKey = request.key,
        newDirectories = newDirectories,
        logCandidates = shouldLog
    )
    if (romTabId != null && romId != null) {
        // Hands the scanned title, hero, slide and portrait files to the index for this tab and
        // ROM. Music is not passed.
        RomAssetIndexStore.recordDetailResult(
            context = context,
            tabId = romTabId,
            romId = romId,
            titleFile = assets.titleImage,
            heroFiles = assets.heroBackgrounds,
            slideFiles = assets.slideImages,
            portraitFile = assets.heroPortrait
        )
    }
    if (shouldLog) {
        Log.d(
            DETAIL_ASSET_LOG_TAG,
            "[${request.key}] Loaded assets " +
                "hero=${describeFiles(assets.heroBackgrounds)} " +
                "slides=${describeFiles(assets.slideImages)} " +
                "title=${describeFile(assets.titleImage)} " +
                "portrait=${describeFile(assets.heroPortrait)} " +
                "newDirs=[${preparedDirectories.joinToString(",") { newDirsLabel(it) }}]"
        )
    }
    synchronized(detailCacheLock) {
        detailAssetCache[request.key] = DetailAssetCacheEntry(signature, assetEpoch, assets)
    }
    return assets
}

private fun prepareAssetDirectoriesForDetail(
    request: DetailAssetRequest
): List<File> {
    // Migration through prepareAssetDirectories runs only when the request allows it; otherwise
    // the directories are used as given.
    return if (request.allowMigration) {
        prepareAssetDirectories(request.directories)
    } else {
        request.directories
    }
}

/**
 * Scans for indexed hero and slide files sorted by number, single title and hero files, and a
 * music file, all matched case-insensitively. The first title and music matches win in directory
 * order. If no plain hero file exists, the first indexed hero background doubles as the portrait.
 */
private fun loadDetailAssetsInternal(
    requestKey: String,
    newDirectories: List<File>,
    logCandidates: Boolean
): DetailAssets {
    val heroBackgrounds = collectIndexedAssets(newDirectories, "hero", "png|jpg|jpeg|webp|gif|json")
    val titleCandidates = collectSingleAssets(newDirectories, "title", "png|jpg|jpeg|webp|gif|json")
    val titleImage = titleCandidates.firstOrNull()
    val slideImages = collectIndexedAssets(newDirectories, "slide", "png|jpg|jpeg|webp|gif|json")
    val portraitCandidates = collectSingleAssets(newDirectories, "hero", "png|jpg|jpeg|webp|gif|json")
    val musicTrack = collectSingleAssets(newDirectories, "music", "mp3|ogg|wav|m4a|flac").firstOrNull()
    var heroPortrait = portraitCandidates.firstOrNull()
    if (logCandidates) {
        Log.d(
            DETAIL_ASSET_LOG_TAG,
            "[$requestKey] New assets " +
                "heroCandidates=${describeFiles(heroBackgrounds)} " +
                "titleCandidates=${describeFiles(titleCandidates)} " +
                "slideCandidates=${describeFiles(slideImages)} " +
                "portraitCandidates=${describeFiles(portraitCandidates)}"
        )
    }
    if (heroPortrait == null && heroBackgrounds.isNotEmpty()) {
        heroPortrait = heroBackgrounds.first()
        if (logCandidates) {
            Log.d(DETAIL_ASSET_LOG_TAG, "[$requestKey] Using first hero background as portrait fallback -> ${describeFile(heroPortrait)}")
        }
    }
    return DetailAssets(
        heroBackgrounds = heroBackgrounds,
        titleImage = titleImage,
        slideImages = slideImages,
        heroPortrait = heroPortrait,
        musicTrack = musicTrack
    )
}

private fun collectIndexedAssets(
    directories: List<File>,
    prefix: String,
    extension: String
): List<File> {
    if (directories.isEmpty()) return emptyList()
    // Example: hero_10.png, hero_2.jpg and HERO_1.webp across directories sort numerically as
    // HERO_1, hero_2, hero_10 rather than by name. A directory whose listing returns null
    // contributes nothing.
    val regex = Regex("^${prefix}_(\\d+)\\.(${extension})$", RegexOption.IGNORE_CASE)
    // Files are ordered by their numeric index; names without a readable index go last.
    return directories
        .flatMap { directory ->
            directory.listFiles { file -> regex.matches(file.name) }?.toList() ?: emptyList()
        }
        .sortedBy { file ->
            regex.matchEntire(file.name)?.groupValues?.getOrNull(1)?.toIntOrNull() ?: Int.MAX_VALUE
        }
}

/**
 * Log text for a file list: each entry shortened to its directory below the assets folder plus its
 * name, or "none" for an empty list.
 */
private fun describeFiles(files: List<File>): String {
    if (files.isEmpty()) return "none"
    return files.joinToString {
        "${sanitizeDirName(it.parentFile?.absolutePath ?: "unknown")}/${it.name}"
    }
}

private fun describeFile(file: File?): String = file?.absolutePath ?: "none"

private fun newDirsLabel(directory: File): String = sanitizeDirName(directory.absolutePath)

/**
 * Shortens an asset directory path for the logs to the part below the app's assets folder.
 */
private fun sanitizeDirName(path: String): String = path.substringAfter("/assets/", path)

// Lists the files in the given directories named "<baseName>.<extension>",
// where extension is a regex alternation such as "png|jpg".
private fun collectSingleAssets(
    directories: List<File>,
    baseName: String,
    extension: String,
): List<File> {
    if (directories.isEmpty()) return emptyList()
    // Example: baseName "music" with "mp3|ogg" matches Music.MP3 but not music_1.mp3. Directories
    // that cannot be listed are skipped.
    val singleRegex = "^$baseName\\.($extension)$".toRegex(RegexOption.IGNORE_CASE)
    return directories.mapNotNull { dir ->
        dir.listFiles { file -> singleRegex.matches(file.name) }?.toList()
    }.flatten()
}

// Cycles through the usable images, showing the last loaded frame or the
// fallback painter while the current image is not ready.
@Composable
private fun AssetSlideshow(
    images: List<DetailImageSource>,
    contentDescription: String,
    modifier: Modifier = Modifier,
    contentScale: ContentScale = ContentScale.Fit,
    slideDurationMillis: Long = 6_000L,
    fallbackPainter: Painter? = null,
    onFrameReady: ((Painter) -> Unit)? = null,
) {
    // Filtered once per list instance, so a file deleted later is not re-checked until a new list
    // arrives.
    val usableImages = remember(images) { images.filter { it.isUsable() } }
    if (usableImages.isEmpty()) {
        if (fallbackPainter != null) {
            Image(
                painter = fallbackPainter,
                contentDescription = contentDescription,
                modifier = modifier.fillMaxSize(),
                contentScale = contentScale,
            )
        } else {
            Box(modifier = modifier)
        }
        return
    }
    val reloadEpoch by AssetReloadSignal.epoch.collectAsState()
    val imageCount = usableImages.size
    // Both the index and the last good painter reset when the usable list changes. The last
    // painter restarts from fallbackPainter.
    var currentIndex by remember(usableImages) { mutableIntStateOf(0) }
    var lastSuccessfulPainter by remember(usableImages) { mutableStateOf(fallbackPainter) }
    // Advances every slideDurationMillis (6 s by default) and wraps around, so 3 images cycle 0,
    // 1, 2, 0. A single image never advances.
    LaunchedEffect(usableImages, slideDurationMillis) {
        val count = imageCount
        if (count <= 1) {
            currentIndex = 0
            return@LaunchedEffect
        }
        delay(slideDurationMillis)
        while (true) {
            currentIndex = (currentIndex + 1) % count
            delay(slideDurationMillis)
        }
    }
    val current = usableImages.getOrNull(currentIndex) ?: run {
        val fallback = lastSuccessfulPainter ?: fallbackPainter
        if (fallback != null) {
            Image(
                painter = fallback,
                contentDescription = contentDescription,
                modifier = modifier.fillMaxSize(),
                contentScale = contentScale,
            )
        } else {
            Box(modifier = modifier.fillMaxSize())
        }
        return
    }
    val context = LocalContext.current
    val key = reloadEpoch
    // Requests the original size. Cache keys combine the hash of the source key with the reload
    // epoch, so a reload creates new entries.
    val request = remember(current, key) {
        ImageRequest.Builder(context)
            .data(current.data)
            .size(coil.size.Size.ORIGINAL)
            .memoryCacheKey("asset-${current.cacheKey.hashCode()}-$reloadEpoch")
            .diskCacheKey("asset-${current.cacheKey.hashCode()}-$reloadEpoch")
            .crossfade(false)
            .build()
    }
    val painter = rememberAsyncImagePainter(model = request)
    val state = painter.state
    // Any state other than Success shows the last good frame or the fallback. Once something has
    // loaded, a slide change never flashes empty.
    val paintToShow = when (state) {
        is AsyncImagePainter.State.Success -> painter
        else -> lastSuccessfulPainter ?: fallbackPainter
    }
    // Runs once per painter and state pair. On success it records the painter and notifies
    // onFrameReady, which is how DashboardBackground learns the slideshow's last good frame.
    LaunchedEffect(painter, state) {
        val success = state
        if (success is AsyncImagePainter.State.Success) {
            lastSuccessfulPainter = painter
            onFrameReady?.invoke(painter)
        }
    }
    if (paintToShow != null) {
        Image(
            painter = paintToShow,
            contentDescription = contentDescription,
            modifier = modifier.fillMaxSize(),
            contentScale = contentScale,
        )
    } else {
        Box(modifier = modifier.fillMaxSize())
    }
}

/**
 * A circle outlined in onSurface around a bold label. Its size is 22 dp × scale within 15..24 dp
 * and its stroke 2.5 dp × scale within 1.5..3 dp, so scale 1.2 gives 26.4 → 24 dp. The minus label
 * uses the larger titleLarge style and is nudged furthest up; unknown labels get no offset.
 */
@Composable
private fun ControllerGlyph(
    label: String,
    scaleFactor: Float = 1f,
    modifier: Modifier = Modifier,
) {
    val normalizedScale = scaleFactor.coerceIn(0.65f, 1.2f)
    val size = (22.dp * normalizedScale).coerceIn(15.dp, 24.dp)
    val strokeWidth = (2.5.dp * normalizedScale).coerceIn(1.5.dp, 3.dp)

    // Label offset that grows and shrinks with the glyph.
    fun scaledOffset(x: Dp, y: Dp): Modifier =
        Modifier.offset(x * normalizedScale, y * normalizedScale)

    val labelBaseStyle =
        if (label == "-") MaterialTheme.typography.titleLarge else MaterialTheme.typography.titleMedium
    val labelStyle = labelBaseStyle.copy(
        fontSize = labelBaseStyle.fontSize * normalizedScale,
        lineHeight = labelBaseStyle.lineHeight * normalizedScale,
    )
    Box(
        modifier = modifier
            .size(size)
            .border(strokeWidth, MaterialTheme.colorScheme.onSurface, CircleShape),
        contentAlignment = Alignment.Center,
    ) {
        val labelModifier =
            when (label) {
                "-" -> scaledOffset((-0.5).dp, (-3).dp)
                "+" -> scaledOffset((-0.5).dp, (-0.5).dp)
                "A" -> scaledOffset((-0.5).dp, (-0.5).dp)
                "X" -> scaledOffset((-0.5).dp, 0.dp)
                else -> Modifier
            }
        Text(
            text = label,
            style = labelStyle,
            fontWeight = FontWeight.Bold,
            color = MaterialTheme.colorScheme.onSurface,
            textAlign = TextAlign.Center,
            modifier = labelModifier,
        )
    }
}

@Composable
private fun DualDisplayDetailSurfacePreview() {
    LairLauncherTheme { }
}

/**
 * Preview that places the achievements summary overlay over a surface built from the preview
 * detail state. The same haze state serves as the surface's contentHazeState and as the overlay's
 * blur source.
 */
@Composable
private fun DualDisplayDetailRetroachievementsSurfacePreview() {
    val retroState = previewRetroAchievementsSummaryUiState()
    val previewDetailState = previewRetroAchievementsDetailState()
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
                    retroAchievementsUiState = retroState,
                    contentHazeState = hazeState
                )
            }
            // Composed after the haze box, so it draws on top of the surface it blurs.
            RetroAchievementsSummaryOverlay(
                retroState,
                retroState.highlightedProgress,
                hazeState
            )
        }
    }
}

@Composable
private fun DualDisplayDetailRetroachievementsGameSurfacePreview() {
    val retroState = previewRetroAchievementsUiState()
    val previewDetailState = previewRetroAchievementsDetailState()
    LairLauncherTheme {
        val hazeState = remember { HazeState() }
        DualDisplayDetailSurface(
            state = previewDetailState,
            retroAchievementsUiState = retroState,
            contentHazeState = hazeState
        )
    }
}

/**
 * Preview with the portrait layout forced on and one bundled drawable as both title and portrait.
 * It exercises the console hero path.
 */
@Composable
private fun DualDisplayDetailConsoleHeroPreview() {
    val context = LocalContext.current
    val previewHeroUrl = remember(context) {
        "android.resource://${context.packageName}/${R.drawable.rom}"
    }
    val previewDetailState = previewDualDisplayDetailState().copy(
        title = "PlayStation Portable",
        titleImagePath = previewHeroUrl,
        portraitImagePath = previewHeroUrl,
        usePortraitLayout = true
    )

    LairLauncherTheme {
        val hazeState = remember { HazeState() }
        DualDisplayDetailSurface(
            state = previewDetailState,
            retroAchievementsUiState = previewRetroAchievementsUiState(),
            contentHazeState = hazeState
        )
    }
}

// This part of the file holds preview helpers for the dual display detail surface.
internal fun previewDualDisplayDetailState(): DualDisplayDetailState {
    // The fixed time is in the system zone, so the status pill in previews always shows the same
    // clock and date text. The status uses its default values.
    return DualDisplayDetailState(
        id = "com.android.chrome",
        title = "Google Chrome",
        subtitle = "Retroarch: Gambatte core",
        time = ZonedDateTime.of(2024, 10, 7, 15, 1, 0, 0, ZoneId.systemDefault()),
        status = DualDisplayDetailStatus()
    )
}

@Composable
private fun previewRetroAchievementsDetailState(): DualDisplayDetailState {
    val context = LocalContext.current
    // Bundled drawable used as a stand-in for every artwork URL in the preview.
    val backdropUri = remember(context) { "android.resource://${context.packageName}/${R.drawable.rom}" }
    // Only the listed fields are replaced; the time and status values still come from the base
    // preview state.
    return previewDualDisplayDetailState().copy(
        id = "1284",
        title = "Castlevania: Symphony of the Night",
        request = DetailAssetRequest(key = "rom-1284", directories = emptyList()),
        portraitImagePath = backdropUri,
        titleImagePath = backdropUri,
        mediaImagePaths = listOf(backdropUri, backdropUri),
        slides = listOf(backdropUri),
        activeRomState = RetroRomAchievementState(
            romId = "1284",
            gameId = 1284L,
            title = "Castlevania: Symphony of the Night",
            imageUrl = backdropUri,
            totalAchievements = 42,
            completionPercent = 0.9f,
            supportsAchievements = true
        )
    )
}

fun onOriginChanged(discordOverlayOrigin: DiscordOverlayOrigin) {
}
