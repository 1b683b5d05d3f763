/*
 * Declares the controls for a hero-area music player: one file source, playback state changes, an
 * enabled flag, volume fades and a completion callback.
 */
package com.calnovik.launcher.ui.common

import java.io.File

/**
 * 大屏英雄区音乐播放抽象接口（MediaPlayer 实现）。
 */
interface HeroMusicPlayer {

    var isEnabled: Boolean

    fun setDataSource(file: File?)

    fun start()

    fun pause()

    fun stop()

    fun release()

    fun isPlaying(): Boolean

    fun hasFile(): Boolean

    /** 淡入/淡出音量控制 */
    fun setVolume(volume: Float, durationMs: Long = 0L)

    /** 设置播放完成回调 */
    fun setOnCompletionListener(listener: (() -> Unit)?)

}
