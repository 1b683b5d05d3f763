/*
 * Lazily creates one UiSoundControllerImpl with double-checked locking. The volatile read skips
 * the lock once an instance is set, and the second check inside synchronized keeps two threads
 * from both constructing it; the first context passed wins.
 */
package com.calnovik.launcher.ui.common

import android.content.Context
import kotlin.jvm.Volatile

internal object UiSoundControllerHolder {
    @Volatile
    private var instance: UiSoundControllerImpl? = null

    fun getInstance(context: Context): UiSoundControllerImpl {
        return instance ?: synchronized(this) {
            instance ?: UiSoundControllerImpl(context).also { instance = it }
        }
    }
}
