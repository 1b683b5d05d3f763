/*
 * Computes horizontal cursor positions from a text layout and remembers the last result under a
 * key built from the offset and the requested variant, so repeated queries skip the layout call.
 * When the instance wraps a float operation instead, the same accumulated field becomes a running
 * sum. Which methods work depends on the constructor used, since each method casts delegate to the
 * type it needs.
 */
package unnamed

class CursorOffsetCache private constructor(
    val delegate: Any,
    var cachedKey: Int,
) {
    var accumulated: Float = 0f

    constructor(layout: TextLayoutHolder) : this(layout, -1)

    constructor(cachedKey: Int, operation: FloatOperation) : this(operation, cachedKey)

    fun cursorOffset(offset: Int, upstream: Boolean, cache: Boolean, primary: Boolean): Float {
        val instance = delegate as TextLayoutHolder
        val atBoundary = if (upstream) {
            val adjusted = HomeComposeUtils.findAdjustedLine(instance.layout, offset, upstream)
            val start = instance.layout.getLineStart(adjusted)
            val end = instance.computeEnd(adjusted)
            offset == start || offset == end
        } else {
            false
        }
        val atBoundaryInt = if (atBoundary) 1 else 0
        // Key combines the offset with the requested variant (primary/secondary, boundary or not)
        val component = offset * 4 + when {
            primary -> if (atBoundaryInt != 0) 0 else 1
            atBoundaryInt != 0 -> 2
            else -> 3
        }
        val isCached = cachedKey == component
        return if (isCached) {
            accumulated
        } else {
            val nextValue = if (primary) {
                instance.primaryHorizontal(offset, upstream)
            } else {
                instance.secondaryHorizontal(offset, upstream)
            }
            if (cache) {
                cachedKey = component
                accumulated = nextValue
            }
            nextValue
        }
    }

    suspend fun accumulateAsync(value: Float) {
        val operation = delegate as FloatOperation
        val addend = (operation.compute(value) as Number).toFloat()
        accumulated += addend
    }
}
