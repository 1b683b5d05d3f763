/*
 * Composition-local flag for XMB mode, false unless a provider supplies it. Being static, changing
 * it recomposes the whole provided subtree.
 */
package com.calnovik.launcher.ui.home.shared

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.staticCompositionLocalOf

internal val LocalHomeXmbEnabled: ProvidableCompositionLocal<Boolean> = staticCompositionLocalOf { false }
