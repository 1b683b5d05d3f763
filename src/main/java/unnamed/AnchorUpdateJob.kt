/*
 * Runs one of two jobs chosen by the constructor used, and invoke branches on pageIndex. The
 * public position constructor builds an anchor update: it finds the stored anchor entry with the
 * matching id in MutablePreferences, rewrites its anchor and timestamp, reports the size, logs the
 * change, writes the list back and syncs anchor keys. The focus constructor builds a retry loop
 * that asks a FocusRequester for focus across frames until a shared MutableIntState leaves 0. Each
 * mode fills only the nullable fields its branch dereferences.
 */
package unnamed

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.withFrameNanos
import androidx.compose.ui.focus.FocusRequester
import androidx.datastore.preferences.core.MutablePreferences
import kotlinx.coroutines.delay

class AnchorUpdateJob private constructor(
    val pageIndex: Int,
    val baseX: Float?,
    val baseY: Float?,
    val id: String?,
    val orientation: Int,
    val rotation: Int,
    val isRotation: Boolean,
    val svgAnchorKeys: List<String>?,
    val focusState: MutableIntState?,
    val focusRequesters: List<FocusRequester>?,
    val fallbackRequester: FocusRequester?,
) {
    /**
     * Builds the anchor-update mode with pageIndex 1 and no focus objects, so invoke takes the
     * else branch and its receiver must be MutablePreferences.
     */
    constructor(
        baseX: Float?,
        baseY: Float?,
        id: String,
        orientation: Int,
        rotation: Int,
        isRotation: Boolean,
        svgAnchorKeys: List<String>?,
    ) : this(1, baseX, baseY, id, orientation, rotation, isRotation, svgAnchorKeys, null, null, null)

    /**
     * Builds the focus mode with pageIndex 0 and zero coordinates, orientation and rotation; the
     * !! reads in branch 0 rely on these non-null arguments.
     */
    constructor(
        isRotation: Boolean,
        svgAnchorKeys: List<String>,
        focusState: MutableIntState,
        focusRequesters: List<FocusRequester>,
        fallbackRequester: FocusRequester,
    ) : this(0, null, null, null, 0, 0, isRotation, svgAnchorKeys, focusState, focusRequesters, fallbackRequester)

    // pageIndex 0 retries focus requests, any other value updates the stored image anchors.
    suspend operator fun invoke(receiver: Any?) {
        when (this.pageIndex) {
            0 -> {
                val focusState = this.focusState!!
                // When isRotation is true but the key list is empty, neither branch runs and the
                // state is left unchanged.
                if (this.isRotation && this.svgAnchorKeys!!.isNotEmpty()) {
                    // Resetting to 0 lets another writer stop the loop by setting any other value;
                    // with 14 tries the delays alone add up to 280 ms.
                    focusState.intValue = 0
                    // Request focus once per frame until the state changes, at most 14 times.
                    var n = 0
                    while (focusState.intValue == 0 && n < 14) {
                        withFrameNanos { }
                        try {
                            // A throwing request is swallowed and still counts as one of the 14
                            // attempts.
                            this.focusRequesters!!.first().requestFocus()
                        } catch (e: Throwable) {
                        }
                        delay(20L)
                        n++
                    }
                } else if (!this.isRotation) {
                    // Without rotation, focus is tried once on the fallback requester after the
                    // state is set to -1, with no retry.
                    focusState.intValue = -1
                    try {
                        this.fallbackRequester!!.requestFocus()
                    } catch (e: Throwable) {
                    }
                }
            }
            else -> {
                // The cast throws if the receiver is not MutablePreferences.
                val scope = receiver as MutablePreferences
                val anchors = scope[AnchorsKey]
                val list = parseAnchors(anchors).toMutableList()
                val key = this.id
                var index = -1

                // The first entry with a matching id wins; if none matches, index stays -1 and the
                // preferences are left unwritten.
                for (i in list.indices) {
                    if (list[i].id == key) {
                        index = i
                        break
                    }
                }
                if (index >= 0) {
                    val previous = list[index]
                    val anchor = list[index]
                    val width = previous.width
                    val height = previous.height
                    // A null base coordinate keeps the stored anchor, which is still passed
                    // through normalizeAnchor; with baseX null and a stored anchorX of 0.3, the
                    // new X is normalizeAnchor(0.3).
                    val x = baseX?.toFloat() ?: list[index].anchorX
                    val newX = normalizeAnchor(x)
                    val y = baseY?.toFloat() ?: list[index].anchorY
                    val myLogger = anchor.copy(
                        width = width,
                        height = height,
                        anchorX = newX,
                        anchorY = normalizeAnchor(y),
                        updatedAt = System.currentTimeMillis(),
                    )
                    list[index] = myLogger
                    // The size report runs before the log and before the list is written back.
                    updateImageSize(scope, key, orientation, rotation, myLogger.width, myLogger.height, isRotation)
                    val key2 = previous.width
                    val oldHeight = previous.height
                    // With isRotation true, orientation 2 and rotation 1, the log's new size reads
                    // 2 by 1; otherwise it shows the entry's width and height.
                    val index3 = if (isRotation) orientation else myLogger.width
                    val index4 = if (isRotation) rotation else myLogger.height
                    val x1 = previous.anchorX
                    val y1 = previous.anchorY
                    val x2 = myLogger.anchorX
                    val y2 = myLogger.anchorY
                    logImageChange("image", key, key2, oldHeight, index3, index4, "external=$isRotation anchors=$x1,$y1->$x2,$y2")
                    // The list is re-encoded as a whole, so every other entry is written back as
                    // parsed.
                    scope[AnchorsKey] = encodeAnchors(list)
                    // Key syncing is skipped when no keys were given, and it receives isRotation
                    // together with its negation.
                    this.svgAnchorKeys?.let { syncAnchorKeys(scope, it.toSet(), isRotation, !isRotation) }
                }
            }
        }
    }
}
