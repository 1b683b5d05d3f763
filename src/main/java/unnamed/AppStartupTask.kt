/*
 * Runs one of three startup jobs chosen by variant: two keep passing the performance-optimization
 * setting from a settings state to the owner on every emission, and the third starts the owner
 * after a short delay.
 */
package unnamed

import kotlinx.coroutines.delay

class AppStartupTask(
    private val variant: Int,
    private val owner: StartupOwner
    ) {
        suspend fun run() {
            when (variant) {
                0 -> AppScope.settings.state.collect { prefs -> owner.applyPerformanceOptimizations(prefs.performanceOptimizationsEnabled) }
                1 -> {
                    ScreenUtils.get(owner.context).settings.state.collect { prefs ->
                        owner.applyPerformanceOptimizations(prefs.performanceOptimizationsEnabled)
                    }
                }
                else -> {
                    // The owner is started only if it has not already started by the end of the
                    // 300 ms wait, so a start made elsewhere is not repeated.
                    delay(300)
                    if (!owner.started) owner.start()
                }
            }
        }
    }
