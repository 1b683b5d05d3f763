/*
 * Waits for the launcher window to gain focus and starts background music once audio is allowed
 * and the volume is above zero. `monitorFocus` makes up to three timed checks and stops at the
 * first success. `showDual` animates a grid between two positions. `pulse` repeatedly highlights
 * and redraws the hero overlay.
 */
package unnamed

import com.calnovik.launcher.MainActivity
import kotlinx.coroutines.delay

class LauncherFocusMonitor {
    // Re-checks window focus after each of the first three delays and starts music once focus is there
    suspend fun monitorFocus(host: FocusHost) {
        // Both casts throw if the host supplies other types.
        val holder = host.configHolder as ConfigHolder
        val activity = host.activity as MainActivity
        // At least three delays must be present, or the loop below throws
        // `IndexOutOfBoundsException`.
        val delays = FocusHost.focusCheckDelays
        for (monitorIndex in 0 until 3) {
            val delayMs = delays[monitorIndex]
            delay(delayMs)
            // A finishing activity ends monitoring, so no later check runs.
            if (activity.isFinishing) return
            val hasFocus = activity.window.decorView.hasWindowFocus()
            val audioAvailable = FocusGate.update("main", hasFocus)
            val player = MusicPlayers.get(activity.applicationContext)
            // The player's foreground state is updated on every check, so it is set to false while
            // focus is missing.
            player.setForeground(audioAvailable)
            val settingsState = holder.settings.state.value
            // With a volume of 0f, music never starts, even when the window has focus. If all
            // three checks fail, the method simply returns.
            if (audioAvailable && settingsState.globalMusicVolume > 0f) {
                MusicFocus.request()
                MusicRouting.refresh()
                val engine = SoundEngines.forContext(activity.applicationContext)
                engine.prepare()
                engine.setEnabled(true)
                player.setActive(true)
                return
            }
        }
    }

    suspend fun showDual(source: HeroSource, gridState: GridLayoutState, start: Int, end: Int) {
        val callback = GridStepCallback(source, gridState, 1)
        val style = gridState.state.value.textStyle
        // Steps between `start` and `end` through the callback, passing 100 and the grid's current
        // text style.
        MathUtil.animateBetween(callback, start, end, 100, style)
    }

    suspend fun pulse(activity: MainActivity) {
        // Eight bursts with 24 ms delays take about 192 ms in total. The delays still run when
        // `heroOverlay` is null, because the safe calls only skip the overlay work.
        for (burst in 0 until 8) {
            activity.heroOverlay?.setHighlighted(true)
            activity.heroOverlay?.redraw()
            delay(24)
        }
    }
}
