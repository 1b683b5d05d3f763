package com.calnovik.launcher.ui.details

import android.util.Log
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.TransformOrigin
import androidx.compose.ui.graphics.graphicsLayer

// Logs the rendered detail path whenever it differs from the last logged path
// for the current scope and app.
@Composable
private fun DetailRenderPathLogger(
    scope: String,
    appId: String?,
    path: String
) {
    // Keyed on scope and appId, so switching either starts a fresh last-logged value and the first
    // path for the new key is always logged.
    val lastPath = remember(scope, appId) { mutableStateOf<String?>(null) }
    LaunchedEffect(path, appId, scope) {
        if (path != lastPath.value) {
            Log.d(
                "DetailRenderPath",
                "scope=${scope} appId=${appId ?: "null"} path=${path}"
            )
            lastPath.value = path
        }
    }
}

fun Modifier.scaleFromOrigin(
    scale: Float,
    origin: TransformOrigin
): Modifier {
    // Returning the receiver unchanged avoids adding a graphics layer when no scaling is applied.
    if (scale == 1f) return this
    return graphicsLayer {
        scaleX = scale
        scaleY = scale
        // The origin decides which point stays fixed while scaling.
        this.transformOrigin = origin
    }
}
