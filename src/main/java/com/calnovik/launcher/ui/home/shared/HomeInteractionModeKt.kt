/*
 * Provides the interaction mode to composables through a static composition local, defaulting to
 * controller input with token zero.
 */
@file:JvmName("HomeInteractionModeKt")

package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalHomeInteractionMode: ProvidableCompositionLocal<HomeInteractionMode> =
    staticCompositionLocalOf { HomeInteractionMode() }
