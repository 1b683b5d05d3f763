/*
 * Picks how a ROM card's artwork is scaled and aligned, then draws it through RomArtwork at the
 * full size of the given modifier. A custom icon size overrides both the zoom preference and the
 * configured alignment, so the derived scale, zoom flag and alignment stay consistent with each
 * other.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp

import com.calnovik.roms.RomItem

private class RomBrowserCardArtwork(private val useCustomIconSize: Boolean, private val preferZoomedRomArtwork: Boolean, private val artworkAlignment: Alignment, private val retroAchievementStatus: RetroAchievementStatus, private val rom: RomItem, private val shape: RoundedCornerShape, private val tileCornerRadius: Float, private val retroAchievementGameId: Long?, private val artworkLoadingEnabled: Boolean, private val isFolder: Boolean) {
  @Composable
  operator fun invoke(contentModifier: Modifier, showContent: Boolean) {
    // A custom icon size wins: FillBounds stretches the image to the tile. Otherwise Crop fills
    // and trims when zoom is preferred, and Fit keeps the whole image visible.
    val artworkContentScale = when {
        useCustomIconSize -> ContentScale.FillBounds
        preferZoomedRomArtwork -> ContentScale.Crop
        else -> ContentScale.Fit
    }
    // Zoom applies only without a custom icon size. For example, useCustomIconSize=true with
    // preferZoomedRomArtwork=true gives false here, so no zoomed crop is requested alongside
    // FillBounds.
    val useZoomedArtworkPresentation = if (useCustomIconSize) false else preferZoomedRomArtwork
    val resolvedArtworkAlignment = if (useCustomIconSize) Alignment.Center else artworkAlignment

    RomArtwork(
        item = rom,
        modifier = contentModifier.fillMaxSize(),
        shape = shape,
        tileCornerRadius = tileCornerRadius,
        backgroundTint = MaterialTheme.colorScheme.primary.copy(alpha = 0.12f),
        iconSize = 36.dp,
        contentScale = artworkContentScale,
        achievementIconGameId = retroAchievementGameId,
        showAchievementIconWhileLoading = retroAchievementStatus == RetroAchievementStatus.Available,
        fillParentHeight = useZoomedArtworkPresentation,
        boxAlignment = resolvedArtworkAlignment,
      zoomedContentScale = if (useZoomedArtworkPresentation) ContentScale.Crop else null,
        loadArtwork = artworkLoadingEnabled,
        isFolder = isFolder,
      imageContentDescription = rom.displayName,
      artworkKey = "RomBrowserGrid-${rom.id}",
    )
  }
}
