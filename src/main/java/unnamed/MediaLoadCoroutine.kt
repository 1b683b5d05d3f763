package unnamed

import android.content.Context
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

/**
 * Decodes the image at uri into a painter only when loading is requested and no painter exists
 * yet; in every other case the target is cleared to null.
 */
suspend fun loadPainterState(
    shouldLoad: Boolean,
    existingPainter: ImagePainter?,
    target: DelegatedState,
    context: Context,
    uri: Uri
) {
    if (!shouldLoad || existingPainter != null) {
        target.setValue(null)
        return
    }
    // Decoding runs on the IO dispatcher; an exception or a null stream yields a null bitmap, so
    // the target is set to null instead of the call failing.
    val bitmap = withContext(Dispatchers.IO) {
        runCatching { context.contentResolver.openInputStream(uri)?.use { stream -> BitmapFactory.decodeStream(stream) } }.getOrNull()
    }
    target.setValue(bitmap?.let { ImagePainterValue(BitmapBrush(it)) })
}

/**
 * Applies the viewport before the category viewport; config.store must be a ConfigStore or the
 * cast throws ClassCastException.
 */
suspend fun loadConfigState(config: HomeConfig, name: String, live: Boolean, snapshot: BrowserViewport, sanitizedSnapshot: CategoryViewport) {
    (config.store as ConfigStore).applyViewport(name, snapshot, live)
    (config.store as ConfigStore).applyCategoryViewport(sanitizedSnapshot, live)
}

suspend fun loadWebState(config: HomeConfig, live: Boolean, text: String, callback: ResultHandler, size: SizeSpec) {
    val store = config.store as ConfigStore
    val query = text.trim()
    // Blank input is ignored.
    if (!query.isBlank()) {
        val resolvedSize = resolveSize(size)
        // The callback runs on the store's own dispatcher, after the size has been resolved on the
        // caller's context.
        withContext(store.dispatcher) {
            callback.handle(query, live, resolvedSize)
        }
    }
}

suspend fun loadSpinnerState(
    active: Boolean,
    action: Any?,
    spinning: MutableState<Boolean>,
    connected: MutableState<Boolean>,
    connectTracker: MutableState<Any?>
) {
    // Without an active action the spinner stops at once.
    if (!active || action == null) {
        spinning.value = false
        return
    }

    spinning.value = true
    // The spinner stays on for at least 460 ms; it is cleared afterwards only if connected and the
    // tracker still holds this same action, otherwise it remains true.
    delay(460L)
    if (connected.value && connectTracker.value == action) {
        spinning.value = false
    }
}

suspend fun loadTitleState(active: Boolean, selection: RomSelection?, pendingTitle: MutableState<String?>, status: MutableState<Boolean>) {
    // The 300 ms wait before clearing happens only when a title is showing, so an already empty
    // state is cleared at once.
    if (!active || selection == null) {
        if (pendingTitle.value != null) {
            delay(300L)
        }
        pendingTitle.value = null
        status.value = false
        return
    }
    val nextTitle = selection.title
    // The first title appears immediately; only later changes wait.
    if (pendingTitle.value == null) {
        pendingTitle.value = nextTitle
        status.value = selection.enabled
        return
    }
    // An unchanged title also leaves status as it is.
    if (pendingTitle.value == nextTitle) return

    // A changed title is applied only after a short delay.
    delay(300L)
    pendingTitle.value = nextTitle
    status.value = selection.enabled
}

suspend fun loadCounterState(
    action: Counter,
    delaySource: Counter,
    active: Boolean,
    currentTitle: MutableState<Boolean>,
    animationFlag: MutableState<Boolean>
) {
    // Nothing happens when the count is zero or while active; otherwise it waits
    // delaySource.count() milliseconds, so 500 waits 500 ms, then clears both flags.
    if (action.count() == 0L || active) return
    delay(delaySource.count())
    currentTitle.value = false
    animationFlag.value = false
}
