package com.calnovik.launcher.ui.home.dialog.contextMenu.specialized

import com.calnovik.retroachievements.RetroAchievementRomHash
import com.calnovik.roms.RomItem
import com.calnovik.scrapers.ScraperDefinition
import com.calnovik.settings.RomArtworkAlignment

/**
 * Shared callback bundle for the specialized Simple console menus.
 */
internal class SimpleConsoleMenuCallbacks(
    val addTab: () -> Unit,
    val editTab: (String) -> Unit,
    val setZoomedArtwork: (String, Boolean) -> Unit,
    val setArtworkAlignment: (String, RomArtworkAlignment) -> Unit,
    val setTrophyAlpha: (String, Float) -> Unit,
    val showTrophyEditor: (String) -> Unit,
    val pushMenuState: () -> Unit,
    val hideMenu: () -> Unit,
    val scrapeTab: (ScraperDefinition, List<RomItem>, String, Boolean) -> Unit,
    val scrapeAll: (ScraperDefinition, List<Pair<String, List<RomItem>>>, Boolean) -> Unit,
    val registerHashes: (Int, Map<String, RetroAchievementRomHash>) -> Unit,
    val preloadRetroData: (Int, String, List<RomItem>, (Int, Int) -> Unit, () -> Unit) -> Unit,
)
