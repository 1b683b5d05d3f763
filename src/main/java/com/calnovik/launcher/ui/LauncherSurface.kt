package com.calnovik.launcher.ui

/**
 * Which surface the launcher is presenting.
 */
enum class LauncherSurface { Home, Detail }
