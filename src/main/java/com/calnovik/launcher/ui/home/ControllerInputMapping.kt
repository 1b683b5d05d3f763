/*
 * Provides a Boolean composition local whose value is false wherever no ancestor provides one.
 */
package com.calnovik.launcher.ui.home

import androidx.compose.runtime.ProvidableCompositionLocal
import androidx.compose.runtime.compositionLocalOf

val LocalSwapAbXy: ProvidableCompositionLocal<Boolean> = compositionLocalOf { false }
