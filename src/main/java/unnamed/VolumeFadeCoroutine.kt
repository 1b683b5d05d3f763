package unnamed

import android.media.MediaPlayer

/**
 * Ramps the player's volume from [startVolume] to [endVolume] in 20 linear steps,
 * waiting [delayMillis] between steps, and keeps [target]'s volume in sync.
 * The lock on [target] is held only while its volume is updated.
 */
suspend fun fadeVolume(
    startVolume: Float,
    endVolume: Float,
    target: HeroMusicPlayer,
    delayMillis: Long,
    player: MediaPlayer
) {
    var step = 0
    while (true) {
        // t runs from 0 to 1 in steps of 0.05; step 10 gives t = 0.5.
        val t = step / 20.0f
        val volume = StringBuilderUtils.lerp(endVolume, startVolume, t, startVolume)
        synchronized(target) {
            target.volume = volume
        }
        try {
            player.setVolume(volume, volume)
        } catch (_: Throwable) {
            // Errors from the player are ignored.
        }
        // No pause after the last step, so the fade takes 20 delays for 21 volume updates.
        if (step < 20) {
            CoroutineDelays.pause(delayMillis)
        }
        if (step == 20) break
        step++
    }
    // The end volume is written again after the loop, so [target] holds it exactly even if the
    // interpolation at t = 1 rounds slightly off.
    synchronized(target) {
        target.volume = endVolume
    }
}
