package com.calnovik.retroachievements

/**
 * Details of one game with its achievements; image URLs are remote, the local paths point at the
 * downloaded copies when present.
 */
data class RetroAchievementsGameDetails(
    val gameId: Long,
    val title: String,
    val consoleName: String,
    val publishedAchievements: Long,
    val totalPoints: Long,
    val imageIconUrl: String?,
    val imageTitleUrl: String?,
    val imageInGameUrl: String?,
    val imageBoxArtUrl: String?,
    val localImageIconPath: String?,
    val localImageTitlePath: String?,
    val localImageInGamePath: String?,
    val localImageBoxArtPath: String?,
    val achievements: List<RetroAchievement>,
)
