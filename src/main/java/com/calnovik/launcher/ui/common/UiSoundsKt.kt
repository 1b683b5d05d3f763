/*
 * Exposes the sound controller to plain code and to Compose. Both paths go through
 * UiSoundControllerHolder with the application context, while LocalUiSoundController falls back to
 * the no-op controller until a real one is provided.
 */
package com.calnovik.launcher.ui.common

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.staticCompositionLocalOf
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalInspectionMode

const val LAUNCH_SOUND_DELAY_MS = 350L

val LocalUiSoundController = staticCompositionLocalOf<UiSoundController> { NoOpUiSoundController }

/**
 * Obtiene la instancia del controlador de sonidos de UI sin depender de Composable.
 */
fun getUiSoundController(context: Context): UiSoundController {
    val appContext = context.applicationContext
    return UiSoundControllerHolder.getInstance(appContext)
}

@Composable
fun rememberUiSoundController(): UiSoundController {
    val context = LocalContext.current
    val appContext = context.applicationContext
    val isPreview = LocalInspectionMode.current
    // Keying remember on appContext and inspection mode recomputes the result if either changes;
    // previews get the no-op controller, so they never create the real one.
    return remember(appContext, isPreview) {
        if (isPreview) NoOpUiSoundController else UiSoundControllerHolder.getInstance(appContext)
    }
}
