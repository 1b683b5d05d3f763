package com.calnovik.launcher.ui.home

import android.content.Context
import com.calnovik.retroachievements.RetroAchievementConsoleGameList
import com.calnovik.retroachievements.loadRetroAchievementConsoleGameList
import kotlinx.coroutines.CoroutineScope

private class LoadConsoleGameList(
    private val context: Context,
    private val consoleId: Int?,
) : suspend (CoroutineScope) -> RetroAchievementConsoleGameList? {
    /**
     * Passes a possibly null console id straight through; the result is nullable, so callers must
     * handle a missing game list.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): RetroAchievementConsoleGameList? =
        loadRetroAchievementConsoleGameList(context, consoleId)
}
