package com.calnovik.launcher.ui.details

import androidx.compose.ui.graphics.vector.ImageVector
import com.calnovik.retroachievements.RetroRomAchievementState
import java.time.ZonedDateTime

/**
 * What the second-screen detail surface shows for the focused entry: its id and title, the asset
 * request and image paths, the clock and system status, and which overlays are visible.
 * [slides] are hero background paths and [mediaImagePaths] the gameplay slides of the media card.
 */
data class DualDisplayDetailState(
    val id: String,
    val title: String,
    val request: DetailAssetRequest? = null,
    val portraitImagePath: String? = null,
    val slideImagePath: String? = null,
    val logoImagePath: String? = null,
    val time: ZonedDateTime,
    val status: DualDisplayDetailStatus = DualDisplayDetailStatus(),
    val icon: ImageVector? = null,
    val subtitle: String? = null,
    val slides: List<String> = emptyList(),
    val titleImagePath: String? = null,
    val mediaImagePaths: List<String> = emptyList(),
    val usePortraitLayout: Boolean = false,
    val isCategoryDetail: Boolean = false,
    val activeRomState: RetroRomAchievementState = RetroRomAchievementState(),
    val showSystemStatus: Boolean = true,
    val showConnectedFriends: Boolean = true,
    val showAchievementsSummary: Boolean = true,
    val showButtonHint: Boolean = true,
    val showMediaCard: Boolean = true,
    val showTitleSection: Boolean = true,
    val makeTitleBigger: Boolean = false,
    val hideHeroBackgrounds: Boolean = false,
)
