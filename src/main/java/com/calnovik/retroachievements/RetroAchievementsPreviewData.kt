/*
 * Builds fixed RetroAchievementsUiState and game detail values for Compose tool previews, with no
 * shared or mutable state between calls. The full preview state defines three progress rows and
 * builds a details fixture from the first row. It turns that fixture's local image paths into
 * artwork and links a ROM state and ROM id map to the same rows. The summary variant copies the
 * full state with every details dialog field cleared, so both previews show the same profile,
 * progress and artwork. The login variant is built on its own. previewRetroAchievementsGameDetails
 * can also be called alone; its default progress has the same values as the first row here.
 */
package com.calnovik.retroachievements

/**
 * Returns preview fixtures for compose tool previews.
 */
fun previewRetroAchievementsUiState(): RetroAchievementsUiState {
    // Row order matters. Index 0 feeds the highlight, the details source, the details fixture and
    // the ROM state. The romGameIds map below pairs literal keys such as "rom-4321" with
    // progress[1].gameId by position, so reordering the rows would pair a key with a different
    // game id. Each row's completionPercent is a literal and is not computed from the achievement
    // counts, so editing a count leaves the displayed percentage unchanged.
    val progress = listOf(
        RetroAchievementsGameProgress(
            gameId = 1284,
            consoleName = "PlayStation",
            title = "Castlevania: Symphony of the Night",
            imageUrl = "https://media.retroachievements.org/Images/051563.png",
            earnedAchievements = 42,
            totalAchievements = 47,
            earnedHardcoreAchievements = 40,
            highestAward = "Mastery",
            mostRecentUnlock = "2024-05-18",
            highestAwardDate = "2024-05-18",
            completionPercent = 0.92f,
        ),
        RetroAchievementsGameProgress(
            gameId = 4321,
            consoleName = "Game Boy Advance",
            title = "Metroid Fusion",
            imageUrl = "https://media.retroachievements.org/Images/012345.png",
            earnedAchievements = 28,
            totalAchievements = 30,
            earnedHardcoreAchievements = 25,
            highestAward = "Gold",
            mostRecentUnlock = "2023-11-02",
            highestAwardDate = "2023-12-15",
            completionPercent = 0.87f,
        ),
        RetroAchievementsGameProgress(
            gameId = 9876,
            consoleName = "SNES",
            title = "The Legend of Zelda: A Link to the Past",
            imageUrl = "https://media.retroachievements.org/Images/078910.png",
            earnedAchievements = 36,
            totalAchievements = 50,
            earnedHardcoreAchievements = 32,
            highestAward = "Silver",
            mostRecentUnlock = "2022-08-21",
            highestAwardDate = "2024-03-10",
            completionPercent = 0.64f,
        ),
    )
    // first() throws on an empty list, so the progress list must keep at least one row. Passing
    // row 0 puts gameId 1284 into every local path, which gives a path ending in
    // retroachievements/1284/ImageIcon.png. The details fixture also drives highlightedAchievement
    // below, which resolves to its first achievement, id 1.
    val details = previewRetroAchievementsGameDetails(progress.first())
    // The artwork slots are filled crosswise rather than by matching names. The slide image takes
    // the in-game path, the secondary hero takes the title path, the title image takes the icon
    // path, and the hero takes the box art path. All four are local file paths from the details
    // fixture, not remote URLs, so the preview exercises the local-artwork branch of the UI.
    val localArtwork = RetroAchievementsGameArtwork(
        slideImagePath = details.localImageInGamePath,
        secondaryHeroImagePath = details.localImageTitlePath,
        titleImagePath = details.localImageIconPath,
        heroImagePath = details.localImageBoxArtPath,
    )

    // The ROM game id map and activeRomState reuse progress game ids, so the preview shows a
    // linked ROM whose counts match the first progress row.
    return RetroAchievementsUiState(
        username = "RetroFan",
        hasCredentials = true,
        profile = RetroAchievementsProfile(
            userId = 112233L,
            username = "RetroFan",
            avatarUrl = "https://media.retroachievements.org/UserPic/RetroFan.png",
            memberSince = "2016-04-12",
            motto = "Collect them all!",
            totalPoints = 12850,
            totalSoftcorePoints = 14200,
            totalTruePoints = 28450L,
        ),
        gameProgress = progress,
        isLoadingProfile = false,
        isLoadingProgress = false,
        isSubmittingLogin = false,
        highlightedProgress = progress.first(),
        highlightedGameArtwork = localArtwork,
        isGameDetailsDialogVisible = true,
        gameDetailsSource = progress.first(),
        activeGameDetails = details,
        highlightedAchievement = details.achievements.firstOrNull(),
        activeRomState = RetroRomAchievementState(
            romId = "rom-1284",
            consoleId = 1,
            gameId = progress.first().gameId,
            title = progress.first().title,
            imageUrl = progress.first().imageUrl,
            earnedAchievements = progress.first().earnedAchievements,
            earnedHardcoreAchievements = progress.first().earnedHardcoreAchievements,
            totalAchievements = progress.first().totalAchievements,
            completionPercent = progress.first().completionPercent,
            isLoading = false,
            supportsAchievements = true,
        ),
        romGameIds = mapOf(
            "rom-1284" to progress[0].gameId,
            "rom-4321" to progress[1].gameId,
            "rom-9876" to progress[2].gameId,
        ),
    )
}

/**
 * Returns preview state with the game details panel closed.
 */
fun previewRetroAchievementsSummaryUiState(): RetroAchievementsUiState {
    // Deriving from the full preview keeps the profile, progress rows, highlighted row, artwork,
    // ROM state and ROM id map identical between the two previews. Any edit to the full fixture
    // therefore carries over here as well.
    val base = previewRetroAchievementsUiState()
    // Every details-related field is reset together so the summary never pairs a closed dialog
    // with leftover details content. highlightedAchievement is cleared because it came from the
    // details fixture. isLoadingGameDetails and gameDetailsErrorMessage are not set by the full
    // state, so they are pinned here explicitly. That way this preview does not depend on whatever
    // the constructor defaults happen to be. highlightedProgress and highlightedGameArtwork are
    // kept, so the summary still shows the first game highlighted.
    return base.copy(
        isGameDetailsDialogVisible = false,
        isLoadingGameDetails = false,
        gameDetailsErrorMessage = null,
        gameDetailsSource = null,
        activeGameDetails = null,
        highlightedAchievement = null,
    )
}

/**
 * Returns preview state for the login form showing an error.
 */
fun previewRetroAchievementsLoginUiState(): RetroAchievementsUiState {
    // Only the fields a login form needs are set; hasCredentials is false and loginError is
    // filled so the error branch of the form renders, while everything else keeps its constructor
    // defaults.
    return RetroAchievementsUiState(
        username = "RetroFan",
        hasCredentials = false,
        isSubmittingLogin = false,
        showLogin = true,
        loginError = "Check your username and API key",
    )
}

/**
 * Returns preview fixture for achievement detail cards.
 */
fun previewRetroAchievementsGameDetails(
    progress: RetroAchievementsGameProgress = RetroAchievementsGameProgress(
        gameId = 1284,
        consoleName = "PlayStation",
        title = "Castlevania: Symphony of the Night",
        imageUrl = "https://media.retroachievements.org/Images/051563.png",
        earnedAchievements = 42,
        totalAchievements = 47,
        earnedHardcoreAchievements = 40,
        highestAward = "Mastery",
        mostRecentUnlock = "2024-05-18",
        highestAwardDate = "2024-05-18",
        completionPercent = 0.92f,
    ),
): RetroAchievementsGameDetails {
    // totalPoints and the title, in-game and box art URLs are fixed values, so passing a
    // different progress changes the id, title, console and local paths but not these images or
    // points.
    return RetroAchievementsGameDetails(
        gameId = progress.gameId,
        title = progress.title,
        consoleName = progress.consoleName,
        publishedAchievements = progress.totalAchievements,
        totalPoints = 350,
        imageIconUrl = progress.imageUrl,
        imageTitleUrl = "https://media.retroachievements.org/Images/051563-title.png",
        imageInGameUrl = "https://media.retroachievements.org/Images/051563-ingame.png",
        imageBoxArtUrl = "https://media.retroachievements.org/Images/051563-box.png",
        achievements = listOf(
            RetroAchievement(
                id = 1,
                title = "The Vampire Slayer",
                description = "Defeat Dracula with the holy water.",
                points = 10,
                trueRatio = 112,
                badgeName = "12345",
                badgeImageUrl = "https://media.retroachievements.org/Badge/12345.png",
                localBadgePath = null,
                numAwarded = 12874,
                numAwardedHardcore = 8654,
                displayOrder = 0,
                lastModifiedDate = "2024-01-10",
                isUnlocked = true,
            ),
            RetroAchievement(
                id = 2,
                title = "Bat Master",
                description = "Unlock all bat transformations.",
                points = 25,
                trueRatio = 280,
                badgeName = "67890",
                badgeImageUrl = "https://media.retroachievements.org/Badge/67890.png",
                localBadgePath = null,
                numAwarded = 9284,
                numAwardedHardcore = 5210,
                displayOrder = 1,
                lastModifiedDate = "2024-01-10",
                isUnlocked = true,
            ),
            RetroAchievement(
                id = 3,
                title = "Symphony Collector",
                description = "Collect every relic in Dracula's castle.",
                points = 50,
                trueRatio = 520,
                badgeName = "99999",
                badgeImageUrl = "https://media.retroachievements.org/Badge/99999.png",
                localBadgePath = null,
                numAwarded = 4823,
                numAwardedHardcore = 2401,
                displayOrder = 2,
                lastModifiedDate = "2024-02-14",
                isUnlocked = true,
            ),
        ),
        localImageIconPath = "/storage/emulated/0/Android/media/com.calnovik/calnoVik/assets/retroachievements/${progress.gameId}/ImageIcon.png",
        localImageTitlePath = "/storage/emulated/0/Android/media/com.calnovik/calnoVik/assets/retroachievements/${progress.gameId}/ImageTitle.png",
        localImageInGamePath = "/storage/emulated/0/Android/media/com.calnovik/calnoVik/assets/retroachievements/${progress.gameId}/ImageIngame.png",
        localImageBoxArtPath = "/storage/emulated/0/Android/media/com.calnovik/calnoVik/assets/retroachievements/${progress.gameId}/ImageBoxArt.png",
    )
}
