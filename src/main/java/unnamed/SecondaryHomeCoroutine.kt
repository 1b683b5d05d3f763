/*
 * Drives the secondary home activity's coroutine work. One part keeps its settings applied while
 * the lifecycle is at least CREATED. The other moves the activity into the pre-swap phase.
 */
package unnamed

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import com.calnovik.launcher.SecondaryHomeActivity
import kotlinx.coroutines.launch

class SecondaryHomeCoroutine(
    private val activity: SecondaryHomeActivity
) {
    /**
     * Returns Nothing because collecting the updates flow never finishes normally. It ends only by
     * cancellation.
     */
    suspend fun collectSettings(): Nothing {
        activity.settingsModel.value.state.updates.collect { settings ->
            activity.applySettings(settings)
        }
    }

    suspend fun waitForCreated() {
        // Restarts the collection each time the lifecycle reaches CREATED and cancels it when the
        // lifecycle drops below that state.
        activity.repeatOnLifecycle(Lifecycle.State.CREATED) {
            collectSettings()
        }
    }

    suspend fun applyPreSwap() {
        val currentPhase = activity.swapViewModel().swapState.phase.value

        // The phase is set first, then hooks run, then the swap controller is deactivated and the
        // overlay is reset.
        SecondaryHomeActivity.applySwapPhase(activity, SwapPhase.PreSwap)

        activity.launcherViewModel()
        SwapHooks.run()
        SwapController.getInstance(activity.applicationContext).setActive(false)
        activity.overlayModel.value.reset()
        val launcherViewModel = activity.launcherViewModel()
        // The refresh is launched in the view model's scope, so this function returns without
        // waiting for it, and the refresh outlives this coroutine.
        launcherViewModel.viewModelScope.launch {
            launcherViewModel.refresh()
        }
    }
}
