/*
 * Lazily builds one HeroMusicPlayerImpl from the application context and hands that same object to
 * every caller.
 */
package com.calnovik.launcher.ui.common

import android.content.Context

/**
 * 持有进程内唯一的 HeroMusicPlayerImpl 实例（基于 applicationContext 懒创建）。
 */
internal object HeroMusicPlayerHolder {

    @Volatile
    private var instance: HeroMusicPlayerImpl? = null

    fun getInstance(context: Context): HeroMusicPlayerImpl {
        // The volatile read skips the lock once the instance is set, and the second check inside
        // the lock keeps two threads from both constructing one.
        return instance ?: synchronized(this) {
            instance ?: HeroMusicPlayerImpl(context.applicationContext).also {
                instance = it
            }
        }
    }
}
