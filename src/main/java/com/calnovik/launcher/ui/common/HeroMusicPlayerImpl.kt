/*
 * Plays one local audio file through a MediaPlayer that setDataSource rebuilds on each call, tied
 * to transient audio focus and to LauncherAudioGate. start checks the enabled flag and the gate,
 * requests focus, then starts playback. pause, stop, release, completion and focus loss all give
 * focus back. Player state is guarded by locking on this instance. Volume fades run as coroutines
 * on the main dispatcher and record progress in currentVolume, so a later fade begins where the
 * last one stopped. A gate value of false pauses playback, and clearing isEnabled releases the
 * player.
 */
package com.calnovik.launcher.ui.common

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * 大屏英雄区音乐播放实现（MediaPlayer）。
 */
internal class HeroMusicPlayerImpl(context: Context) : HeroMusicPlayer {

    private val appContext = context.applicationContext
    private val audioManager = appContext.getSystemService(Context.AUDIO_SERVICE) as AudioManager

    /**
     * Null when no file is set, the file is missing or preparation failed; playback calls then do
     * nothing.
     */
    private var player: MediaPlayer? = null
    /**
     * Holds the argument even when no player could be built, so hasFile also checks that player is
     * non-null.
     */
    private var currentFile: File? = null
    private var onCompletionListener: (() -> Unit)? = null
    /**
     * Lets requestAudioFocus skip repeat requests and abandonAudioFocus skip the system call when
     * nothing is held.
     */
    private var hasAudioFocus: Boolean = false
    /**
     * Built on the first request and reused, so the same object is later passed to
     * abandonAudioFocusRequest.
     */
    private var audioFocusRequest: AudioFocusRequest? = null

    override var isEnabled: Boolean = true
        set(value) {
            field = value
            // Disabling tears the player down but keeps currentFile, so hasFile reports false
            // until setDataSource runs again; re-enabling does not rebuild the player.
            if (!value) {
                stopHeroMusic()
            }
        }

    override fun setDataSource(file: File?) {
        synchronized(this) {
            // The old player is released first, so passing null or a missing file also ends
            // current playback.
            player?.run {
                runCatching { if (isPlaying) stop() }
                runCatching { release() }
            }
            player = null
            currentFile = file

            if (file == null || !file.exists()) return

            val mp = MediaPlayer()
            runCatching {
                mp.setAudioAttributes(
                    AudioAttributes.Builder()
                        .setUsage(AudioAttributes.USAGE_GAME)
                        .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                        .build()
                )
                mp.setDataSource(file.absolutePath)
                mp.isLooping = false
                // Looping is off, so this fires once per play-through, and focus is returned
                // before the caller's callback runs.
                mp.setOnCompletionListener {
                    abandonAudioFocus()
                    onCompletionListener?.invoke()
                }
                // Synchronous prepare blocks the calling thread until the player is ready.
                mp.prepare()
                // Each new file starts at 0.42 on both channels, and currentVolume matches so the
                // next fade starts from 0.42.
                mp.setVolume(0.42f, 0.42f)
                currentVolume = 0.42f
            }.onSuccess {
                player = mp
            }.onFailure {
                // Any exception during setup releases the half-built player and leaves player
                // null.
                mp.release()
            }
        }
    }

    override fun start() {
        if (!isEnabled) return

        // 统一音频门控 — 确保音频被允许
        if (!gateAllowsAudio) return

        synchronized(this) {
            // Playback starts only after focus is granted; a refused request leaves the player
            // untouched.
            if (!requestAudioFocus()) return
            val p = player ?: return
            if (!p.isPlaying) {
                runCatching { p.start() }
            }
        }
    }

    override fun pause() {
        synchronized(this) {
            player?.takeIf { it.isPlaying }?.let {
                runCatching { it.pause() }
            }
        }
        // Focus is given back outside the lock, even when nothing was playing.
        abandonAudioFocus()
    }

    override fun stop() {
        synchronized(this) {
            player?.takeIf { it.isPlaying }?.let {
                runCatching { it.stop() }
            }
        }
        abandonAudioFocus()
    }

    override fun release() {
        synchronized(this) {
            player?.run {
                runCatching { if (isPlaying) stop() }
                runCatching { release() }
            }
            player = null
            currentFile = null
            // 注意：不释放 volumeScope，因为单例实例应保持存活以处理后续播放请求
        }
        abandonAudioFocus()
    }

    override fun isPlaying(): Boolean = synchronized(this) {
        // A player in an error state can throw from isPlaying; that case reads as not playing.
        player?.let { runCatching { it.isPlaying }.getOrDefault(false) } ?: false
    }

    override fun hasFile(): Boolean = synchronized(this) {
        currentFile?.exists() == true && player != null
    }

    /**
     * A SupervisorJob keeps one failed fade or the gate collector from cancelling the others.
     */
    private val volumeScope = CoroutineScope(SupervisorJob() + Dispatchers.Main)
    private var volumeFadeJob: Job? = null
    /**
     * This is the last volume applied. It stays 1.0 until setDataSource sets 0.42.
     */
    private var currentVolume = 1.0f

    /**
     * 音量淡入淡出。
     * @param volume 目标音量 0..1
     * @param durationMs 淡入淡出时长（毫秒）；传 0 表示立即设置
     */
    override fun setVolume(volume: Float, durationMs: Long) {
        val targetVolume = volume.coerceIn(0f, 1f)
        // With no player, the call returns before cancelling, so a running fade continues.
        val p = synchronized(this) { player } ?: return

        // A new fade or an immediate set replaces a running fade instead of racing it.
        volumeFadeJob?.cancel()

        if (durationMs <= 0L) {
            synchronized(this) { currentVolume = targetVolume }
            runCatching { p.setVolume(targetVolume, targetVolume) }
            return
        }

        val startVolume = synchronized(this) { currentVolume }
        // Makes 21 writes (i = 0..20) spaced durationMs / 20 apart: 0.42 to 0 over 1000 ms writes
        // 0.42, 0.399, and so on down to 0, every 50 ms. Integer division gives durations under 20
        // ms no delay at all.
        val steps = 20
        val stepDelay = durationMs / steps

        volumeFadeJob = volumeScope.launch {
            for (i in 0..steps) {
                val progress = i.toFloat() / steps
                val newVolume = startVolume + (targetVolume - startVolume) * progress

                // Written each step, so a cancelled fade leaves currentVolume at the last level
                // actually applied.
                synchronized(this@HeroMusicPlayerImpl) { currentVolume = newVolume }

                runCatching {
                    p.setVolume(newVolume, newVolume)
                }

                if (i < steps) {
                    delay(stepDelay)
                }
            }
            synchronized(this@HeroMusicPlayerImpl) { currentVolume = targetVolume }
        }
    }

    /**
     * 设置播放完成回调。
     */
    override fun setOnCompletionListener(listener: (() -> Unit)?) {
        synchronized(this) {
            onCompletionListener = listener
            // Replaces the handler installed in setDataSource on the current player, while the
            // stored field serves players built later.
            player?.setOnCompletionListener {
                abandonAudioFocus()
                listener?.invoke()
            }
        }
    }

    /**
     * Like release but keeps currentFile; it is reached only when isEnabled is set to false.
     */
    private fun stopHeroMusic() {
        synchronized(this) {
            player?.run {
                runCatching { if (isPlaying) stop() }
                runCatching { release() }
            }
            player = null
        }
        abandonAudioFocus()
    }

    private fun requestAudioFocus(): Boolean {
        // 统一音频门控 — 确保音频被允许才能请求焦点
        if (!gateAllowsAudio) return false

        // Returns early while focus is held, so repeated start calls make a single request.
        if (hasAudioFocus) return true

        val attributes = AudioAttributes.Builder()
            .setUsage(AudioAttributes.USAGE_GAME)
            .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
            .build()

        // Transient focus with delayed gain refused, so the answer is immediate: granted or not.
        val request = audioFocusRequest ?: AudioFocusRequest.Builder(
            AudioManager.AUDIOFOCUS_GAIN_TRANSIENT
        ).setAudioAttributes(attributes)
            .setOnAudioFocusChangeListener(audioFocusListener)
            .setAcceptsDelayedFocusGain(false)
            .setWillPauseWhenDucked(true)
            .build()
            .also { audioFocusRequest = it }

        val res = audioManager.requestAudioFocus(request)
        hasAudioFocus = res == AudioManager.AUDIOFOCUS_REQUEST_GRANTED
        return hasAudioFocus
    }

    private fun abandonAudioFocus() {
        // The flag is cleared before the system call, so a second call does nothing.
        if (hasAudioFocus) {
            hasAudioFocus = false
            audioFocusRequest?.let { request ->
                audioManager.abandonAudioFocusRequest(request)
            }
        }
    }

    private val audioFocusListener: AudioManager.OnAudioFocusChangeListener =
        AudioManager.OnAudioFocusChangeListener { change ->
            when (change) {
                // Both losses pause playback. The flag is cleared first, so the abandonAudioFocus
                // inside pause makes no system call.
                AudioManager.AUDIOFOCUS_LOSS_TRANSIENT,
                AudioManager.AUDIOFOCUS_LOSS -> {
                    synchronized(this) { hasAudioFocus = false }
                    pause()
                }

                // Regaining focus only restores the flag and does not resume playback.
                AudioManager.AUDIOFOCUS_GAIN -> {
                    synchronized(this) { hasAudioFocus = true }
                }

                else -> Unit
            }
        }

    /**
     * Last value from LauncherAudioGate; it stays true until the collector receives a value.
     */
    private var gateAllowsAudio: Boolean = true

    /** 统一音频门控初始化 */
    init {
        // Collected on the main thread for the life of the instance. A false value pauses playback
        // and gives up focus, and start refuses to play until true arrives again.
        volumeScope.launch {
            LauncherAudioGate.isAudioAllowed.collect { allowed ->
                gateAllowsAudio = allowed
                if (!allowed) {
                    pause()
                }
            }
        }
    }

}
