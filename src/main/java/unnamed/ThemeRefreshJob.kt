/*
 * Runs one of two jobs chosen by the constructor used. Kind 0 records a theme name in the writer's
 * store, using successCode while the given flag is still false and failureCode once it is set.
 * Kind 1 transcodes a theme, shows a toast if that fails, then bumps a counter and notifies
 * ThemeLockHolder.
 */
package unnamed

import android.widget.Toast
import com.calnovik.R

class ThemeRefreshJob {
    val kind: Int
    val owner: Any
    val callback: Any
    val themeName: String
    var step: Int = 0
    val successCode: Int
    val failureCode: Int

    constructor(flag: BooleanHolder, writer: CacheWriter, name: String, index: Int, firstCode: Int, repeatCode: Int) {
        kind = 0
        owner = flag
        callback = writer
        themeName = name
        step = index
        successCode = firstCode
        failureCode = repeatCode
    }

    constructor(provider: ContextProvider, name: String, firstCode: Int, secondCode: Int, counter: Counter) {
        kind = 1
        owner = provider
        themeName = name
        successCode = firstCode
        failureCode = secondCode
        callback = counter
    }

    suspend fun run() {
        if (kind == 0) {
            val flag = owner as BooleanHolder
            val writer = callback as CacheWriter
            val index = step
            // Flipping the flag here means any later job given the same holder records failureCode
            // instead.
            if (!flag.value) {
                flag.value = true
                writer.store.record(index, successCode, themeName)
            } else {
                writer.store.record(index, failureCode, themeName)
            }
            return
        }
        val provider = owner as ContextProvider
        val counter = callback as Counter
        (ThemeRepository.transcodeTheme(provider.context(), themeName, successCode, failureCode)
                as? ResultFailure)?.let { failure ->
            val error = ResultWrapper.exceptionOf(failure)
            Toast.makeText(
                provider.context(),
                error?.message ?: provider.context().getString(R.string.theme_transcode_failed_generic),
                Toast.LENGTH_SHORT
            ).show()
        }
        // The counter is bumped and the notification sent whether or not transcoding failed.
        CounterOps.update(counter, 1)
        ThemeLockHolder.notifyUpdated()
    }
}
