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
     * A missing console id gives no game list; the result is nullable, so callers must handle a
     * missing game list.
     */
    override suspend fun invoke(coroutineScope: CoroutineScope): RetroAchievementConsoleGameList? =
        consoleId?.let { loadRetroAchievementConsoleGameList(context, it) }
}
