package com.calnovik.retroachievements

/**
 * Everything the RetroAchievements screens show: session, profile, game progress, the game and
 * achievement detail dialogs and the achievement state of the active ROM.
 */
data class RetroAchievementsUiState(
    val username: String? = null,
    val hasCredentials: Boolean = false,
    val showLogin: Boolean = false,
    val isSubmittingLogin: Boolean = false,
    val loginError: String? = null,
    val profile: RetroAchievementsProfile? = null,
    val profileErrorMessage: String? = null,
    val isLoadingProfile: Boolean = false,
    val gameProgress: List<RetroAchievementsGameProgress> = emptyList(),
    val gameProgressErrorMessage: String? = null,
    val isLoadingProgress: Boolean = false,
    val highlightedProgress: RetroAchievementsGameProgress? = null,
    val highlightedGameArtwork: RetroAchievementsGameArtwork? = null,
    val isGameDetailsDialogVisible: Boolean = false,
    val isLoadingGameDetails: Boolean = false,
    val gameDetailsErrorMessage: String? = null,
    val gameDetailsSource: RetroAchievementsGameProgress? = null,
    val activeGameDetails: RetroAchievementsGameDetails? = null,
    val isAchievementDetailsVisible: Boolean = false,
    val highlightedAchievement: RetroAchievement? = null,
    val activeRomState: RetroRomAchievementState = RetroRomAchievementState(),
    val romGameIds: Map<String, Long> = emptyMap(),
    val romsWithoutAchievements: Set<String> = emptySet(),
)
