/*
 * Animates the float to zero and then invokes the callback held in dismissHolder, but only when
 * the visibility flag is already set as run starts; mode 0 uses a 300 ms tween and every other
 * mode 150 ms.
 */
package unnamed

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.tween
import androidx.compose.runtime.MutableState

class ShimmerEffect(
    private val animatable: Animatable<Float, AnimationVector1D>,
    private val visibleState: MutableState<Boolean>,
    private val dismissHolder: MutableState<() -> Unit>,
    private val mode: Int,
) {
    suspend fun run() {
        if (!visibleState.value) return
        animatable.animateTo(0f, tween(if (mode == 0) 300 else 150))
        // The callback is read only after the animation finishes, so one stored in dismissHolder
        // during the animation is the one invoked.
        dismissHolder.value.invoke()
        // Mode 0 leaves the visibility flag untouched
        if (mode != 0) {
            visibleState.value = false
        }
    }
}
