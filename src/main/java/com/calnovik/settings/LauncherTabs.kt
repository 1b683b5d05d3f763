/*
 * Builds the built-in launcher tab list.
 */
package com.calnovik.settings

/**
 * Each call returns three visible tabs, apps, games and emulators, with orders 0, 1 and 2.
 */
fun defaultLauncherTabs(): List<LauncherTabConfig> = listOf(
    LauncherTabConfig(
        id = "apps",
        label = "APPS",
        filter = LauncherTabFilter.Apps,
        order = 0,
    ),
    LauncherTabConfig(
        id = "games",
        label = "GAMES",
        filter = LauncherTabFilter.Games,
        order = 1,
    ),
    LauncherTabConfig(
        id = "emulators",
        label = "EMULATORS",
        filter = LauncherTabFilter.Emulators,
        order = 2,
    ),
)
