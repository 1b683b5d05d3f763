/*
 * Both helpers take the application context and pass it to HeroMusicPlayerHolder.getInstance. The
 * composable variant wraps the lookup in remember, so recompositions reuse the first result.
 */
package com.calnovik.launcher.ui.common

import android.content.Context
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.platform.LocalContext

fun getHeroMusicPlayer(context: Context): HeroMusicPlayer {
    val appContext = context.applicationContext
    return HeroMusicPlayerHolder.getInstance(appContext)
}

@Composable
fun rememberHeroMusicPlayer(): HeroMusicPlayer {
    val context = LocalContext.current
    val appContext = context.applicationContext
    return remember { HeroMusicPlayerHolder.getInstance(appContext) }
}
