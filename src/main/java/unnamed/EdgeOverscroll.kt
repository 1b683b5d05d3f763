/*
 * Drives the edge glow and stretch effects of a scrolling container from sizes, pull deltas and
 * fling velocities, each passed as a Long that packs two floats: x or width in the high 32 bits, y
 * or height in the low 32 bits. updateSize has to run before any pull, because every pull divides
 * by the stored size, and fling leaves the edges alone while that size is empty. Pulls and flings
 * feed the shared EdgeEffectSet. Whenever an edge may still be animating, requestRedraw writes
 * redrawState.
 */
package unnamed

import android.content.Context
import android.os.Build

class EdgeOverscroll1(context: Context, val density: ScreenDensity, glowColor: Long, colorRef: SettableValue) {
    var size: Long = 0
    val enabled = true

    // Sentinel for "no position set"; scaledOffset() then falls back to the center of size
    var pendingOffset: Long = 0x7FC000007FC00000L

    var pendingSize: Long = -1

    /**
     * glowColor is converted to ARGB once, here at construction, and is not kept as a field.
     */
    val edgeEffects = EdgeEffectSet(context, ColorConversions.toArgb(glowColor))

    val redrawState = MutableState2(Unit, StatePolicy.neverEqual)

    /**
     * Stores the new size and, if it differs, resizes every effect in whole pixels. The primary
     * edges are released only when a size that was not 0 changes, so the first size taken from 0
     * leaves them as they are.
     */
    fun updateSize(newSize: Long) {
        val sizeEmpty = FloatUtils.sizeEquals(size, 0)
        val sizeEqual = FloatUtils.sizeEquals(newSize, size)

        size = newSize

        if (!sizeEqual) {
            val sizeX = ComposeRenderer2.roundToInt(Float.fromBits((newSize shr 32).toInt()))
            val sizeY = ComposeRenderer2.roundToInt(Float.fromBits((newSize and 0x00000000FFFFFFFF).toInt()))

            // width in the high 32 bits, height in the low 32 bits
            val roundedSize = ((sizeY.toLong() and 0x00000000FFFFFFFF) or (sizeX.toLong() shl 32))

            // The 0xFFFFFFFF mask keeps a negative height from sign-extending into the width half;
            // for example, width 300 and height 200 pack to (300 shl 32) or 200.
            edgeEffects.containerSize = roundedSize

            edgeEffects.topEffect?.setSize((roundedSize shr 32).toInt(), (roundedSize and 0x00000000FFFFFFFF).toInt())
            edgeEffects.bottomEffect?.setSize((roundedSize shr 32).toInt(), (roundedSize and 0x00000000FFFFFFFF).toInt())
            // Side edges take the dimensions swapped, height first and width second, while top and
            // bottom take width then height.
            edgeEffects.leftEffect?.setSize((roundedSize and 0x00000000FFFFFFFF).toInt(), (roundedSize shr 32).toInt())
            edgeEffects.rightEffect?.setSize((roundedSize and 0x00000000FFFFFFFF).toInt(), (roundedSize shr 32).toInt())
            edgeEffects.secondaryTopEffect?.setSize((roundedSize shr 32).toInt(), (roundedSize and 0x00000000FFFFFFFF).toInt())
            edgeEffects.secondaryBottomEffect?.setSize((roundedSize shr 32).toInt(), (roundedSize and 0x00000000FFFFFFFF).toInt())
            edgeEffects.secondaryLeftEffect?.setSize((roundedSize and 0x00000000FFFFFFFF).toInt(), (roundedSize shr 32).toInt())
            edgeEffects.secondaryRightEffect?.setSize((roundedSize and 0x00000000FFFFFFFF).toInt(), (roundedSize shr 32).toInt())
        }

        if (sizeEmpty || sizeEqual) return
        releaseEdges()
    }

    var flinging: Boolean = false

    /**
     * Both branches share one redraw delegate bound to requestRedraw; only below API 31 does the
     * node also receive colorRef.
     */
    val nestedScrollNode: DelegatingModifierNode = run {
        val redrawDelegate = StateFactory.create(::requestRedraw)

        if (Build.VERSION.SDK_INT >= 31)
            OverscrollNode(redrawDelegate, this, edgeEffects)
        else
            OverscrollNode(redrawDelegate, this, edgeEffects, colorRef)
    }

    /**
     * Returns pendingOffset, or GeometryUtils.center(size) when it is unset, as a fraction of size
     * on each axis, packed like the inputs; for example, offset (50, 25) in size (200, 100) gives
     * (0.25, 0.25).
     */
    fun scaledOffset(): Long {
        // Masking off both sign bits means a sign-flipped copy of the sentinel also counts as
        // unset.
        val pendingOffsetDefined = (0x7FFFFFFF7FFFFFFFL and pendingOffset) != 0x7FC000007FC00000L
        var newPendingOffset = pendingOffset
        if (!pendingOffsetDefined) {
            newPendingOffset = GeometryUtils.center(size)
        }
        val newX = Float.fromBits((newPendingOffset shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
        val newY = Float.fromBits((newPendingOffset and 0b0000000000000000_0000000000000000_1111111111111111_1111111111111111).toInt()) / Float.fromBits((size and 0b0000000000000000_0000000000000000_1111111111111111_1111111111111111).toInt())
        return ((newY.toRawBits().toLong() and 0xFFFFFFFF) or (newX.toRawBits().toLong() shl 32))
    }

    /**
     * Releases only the four primary edges, not the secondary ones, and asks for a redraw if any
     * of them has not finished.
     */
    fun releaseEdges() {
        var isAnimating = false

        edgeEffects.topEffect?.let {
            it.onRelease()
            isAnimating = !it.isFinished
        }
        edgeEffects.bottomEffect?.let {
            it.onRelease()
            isAnimating = isAnimating || !it.isFinished
        }
        edgeEffects.leftEffect?.let {
            it.onRelease()
            isAnimating = isAnimating || !it.isFinished
        }
        edgeEffects.rightEffect?.let {
            it.onRelease()
            isAnimating = isAnimating || !it.isFinished
        }
        if (isAnimating) {
            requestRedraw()
        }
    }

    /**
     * Splits a fling's velocity in three steps: first, velocity that works against an already
     * stretched edge goes to that edge; the rest goes to performFling; whatever performFling
     * reports as unused is absorbed by an edge chosen by its sign.
     */
    suspend fun fling(velocity: Long, performFling: suspend (PackedVelocity) -> PackedVelocity) {
        val effects = edgeEffects

        // With an empty size the whole velocity goes to performFling unchanged, and no edge
        // absorbs or is released.
        if (FloatUtils.isEmpty(size)) {
            performFling(PackedVelocity(velocity))
            return
        }

        // Per axis at most one edge takes velocity: left only for negative x, right only for
        // positive x, top for negative y, bottom for positive y. Right and bottom receive the
        // velocity negated and their result is negated back, so consumed keeps the sign of
        // velocity.
        val currentDensity = density

        // Velocity taken up by edges that are currently stretched
        val consumed = VelocityUtils.pack(
            if (EdgeEffectSet.isStretched(effects.leftEffect) && PackedVelocity.x(velocity) < 0f)
                SpringMath.absorbVelocity(effects.getOrCreateLeftEffect(), PackedVelocity.x(velocity), Float.fromBits((size shr 32).toInt()), currentDensity)
            else if (EdgeEffectSet.isStretched(effects.rightEffect) && PackedVelocity.x(velocity) > 0f)
                -SpringMath.absorbVelocity(effects.getOrCreateRightEffect(), -PackedVelocity.x(velocity), Float.fromBits((size shr 32).toInt()), currentDensity)
            else 0f,
            if (EdgeEffectSet.isStretched(effects.topEffect) && PackedVelocity.y(velocity) < 0f)
                SpringMath.absorbVelocity(effects.getOrCreateTopEffect(), PackedVelocity.y(velocity), Float.fromBits((size and 0xFFFFFFFF).toInt()), currentDensity)
            else if (EdgeEffectSet.isStretched(effects.bottomEffect) && PackedVelocity.y(velocity) > 0f)
                -SpringMath.absorbVelocity(effects.getOrCreateBottomEffect(), -PackedVelocity.y(velocity), Float.fromBits((size and 0xFFFFFFFF).toInt()), currentDensity)
            else 0f
        )

        if (consumed != 0L) {
            requestRedraw()
        }

        val remaining = PackedVelocity.minus(velocity, consumed)
        val consumedByFling = performFling(PackedVelocity(remaining)).packedValue

        // For example, an x velocity of 1200 with nothing consumed goes to performFling; if 800
        // comes back as used, 400 remains here and the left effect absorbs it.
        val overscrollVelocity = PackedVelocity.minus(remaining, consumedByFling)

        flinging = false

        if (PackedVelocity.x(overscrollVelocity) > 0f) {
            val edge = effects.getOrCreateLeftEffect()

            val left = ComposeRenderer2.roundToInt(PackedVelocity.x(overscrollVelocity))
            // From API 31 onAbsorb is always called; below that, only an edge whose previous
            // animation is finished absorbs.
            if (Build.VERSION.SDK_INT >= 31) {
                edge.onAbsorb(left)
            } else {
                if (edge.isFinished) edge.onAbsorb(left)
            }
        } else if (PackedVelocity.x(overscrollVelocity) < 0f) {
            val edge = effects.getOrCreateRightEffect()
            // Negating turns the leftover into a positive value for the right effect; the y
            // branches do the same for top and bottom.
            val right = -ComposeRenderer2.roundToInt(PackedVelocity.x(overscrollVelocity))

            if (Build.VERSION.SDK_INT >= 31) {
                edge.onAbsorb(right)
            } else {
                if (edge.isFinished) edge.onAbsorb(right)
            }
        }
        if (PackedVelocity.y(overscrollVelocity) > 0f) {
            val edge = effects.getOrCreateTopEffect()
            val top = ComposeRenderer2.roundToInt(PackedVelocity.y(overscrollVelocity))

            if (Build.VERSION.SDK_INT >= 31) {
                edge.onAbsorb(top)
            } else {
                if (edge.isFinished) edge.onAbsorb(top)
            }
        } else if (PackedVelocity.y(overscrollVelocity) < 0f) {
            val edge = effects.getOrCreateBottomEffect()
            val bottom = -ComposeRenderer2.roundToInt(PackedVelocity.y(overscrollVelocity))

            if (Build.VERSION.SDK_INT >= 31) {
                edge.onAbsorb(bottom)
            } else {
                if (edge.isFinished) edge.onAbsorb(bottom)
            }
        }

        // Releasing last lets edges held by earlier pulls start returning, with a redraw if any is
        // still animating.
        releaseEdges()
    }

    /**
     * Pulls the top edge by delta y as a fraction of height, at the x fraction from scaledOffset,
     * and returns the consumed y in pixels.
     */
    fun pullTop(delta: Long): Float {
        val location = Float.fromBits((scaledOffset() shr 32).toInt())

        var dy = Float.fromBits((delta and 0b0000000000000000_0000000000000000_1111111111111111_1111111111111111).toInt()) / Float.fromBits((size and 0b0000000000000000_0000000000000000_1111111111111111_1111111111111111).toInt())
        val edge = edgeEffects.getOrCreateTopEffect()

        if (Build.VERSION.SDK_INT >= 31) {
            dy = EdgeEffectApi31.pullDistance(edge, dy, location)
        } else {
            edge.onPull(dy, location)
        }

        // For example, height 1000 and delta y 50 give dy 0.05; if pullDistance returns 0.03, dv
        // is 30.
        val dv = dy * Float.fromBits((size and 0b0000000000000000_0000000000000000_1111111111111111_1111111111111111).toInt())

        // Below API 31 the distance counts as 0, so dv is returned, which equals delta y apart
        // from float rounding. From API 31 an edge still stretched reports the whole delta y, and
        // only an edge back at distance 0 reports dv.
        return if ((if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.distance(edge) else 0f) == 0f)
            dv
        else
            Float.fromBits((delta and 0b0000000000000000_0000000000000000_1111111111111111_1111111111111111).toInt())
    }

    /**
     * Bottom mirror of pullTop: delta y is negated before the pull, the location is taken from the
     * far side as 1 - x, and dv is negated back to the delta's sign.
     */
    fun pullBottom(delta: Long): Float {
        val location = Float.fromBits((scaledOffset() shr 32).toInt())

        var dy = -Float.fromBits((delta and 0b0000000000000000_0000000000000000_1111111111111111_1111111111111111).toInt()) / Float.fromBits((size and 0b0000000000000000_0000000000000000_1111111111111111_1111111111111111).toInt())
        val edge = edgeEffects.getOrCreateBottomEffect()

        if (Build.VERSION.SDK_INT >= 31) {
            dy = EdgeEffectApi31.pullDistance(edge, dy, 1 - location)
        } else {
            edge.onPull(dy, 1 - location)
        }

        val dv = -dy * Float.fromBits((0b0000000000000000_0000000000000000_1111111111111111_1111111111111111 and size).toInt())

        return if ((if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.distance(edge) else 0f) == 0f)
            dv
        else
            Float.fromBits((delta and 0b0000000000000000_0000000000000000_1111111111111111_1111111111111111).toInt())
    }

    /**
     * Pulls the right effect with the negated x delta as a fraction of width, at the y fraction,
     * and returns pixels in the delta's sign.
     */
    fun pullStart(delta: Long): Float {
        val location = Float.fromBits((scaledOffset() and 0b0000000000000000_0000000000000000_1111111111111111_1111111111111111).toInt())

        var dx = -Float.fromBits((delta shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
        val edge = edgeEffects.getOrCreateRightEffect()

        if (Build.VERSION.SDK_INT >= 31) {
            dx = EdgeEffectApi31.pullDistance(edge, dx, location)
        } else {
            edge.onPull(dx, location)
        }

        val dh = -dx * Float.fromBits((size shr 32).toInt())

        return if ((if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.distance(edge) else 0f) == 0f)
            dh
        else
            Float.fromBits((delta shr 32).toInt())
    }

    /**
     * Pulls the left effect with the x delta unnegated, at 1 - y; the return follows pullTop's
     * rule.
     */
    fun pullEnd(delta: Long): Float {
        val location = Float.fromBits((scaledOffset() and 0b0000000000000000_0000000000000000_1111111111111111_1111111111111111).toInt())

        var dx = Float.fromBits((delta shr 32).toInt()) / Float.fromBits((size shr 32).toInt())
        val edge = edgeEffects.getOrCreateLeftEffect()

        if (Build.VERSION.SDK_INT >= 31) {
            dx = EdgeEffectApi31.pullDistance(edge, dx, 1 - location)
        } else {
            edge.onPull(dx, 1 - location)
        }

        val dh = dx * Float.fromBits((size shr 32).toInt())

        return if ((if (Build.VERSION.SDK_INT >= 31) EdgeEffectApi31.distance(edge) else 0f) == 0f)
            dh
        else
            Float.fromBits((delta shr 32).toInt())
    }

    /**
     * enabled is fixed to true, so every call assigns redrawState, even when its value is already
     * Unit.
     */
    fun requestRedraw() {
        if (enabled) {
            redrawState.value = Unit
        }
    }
}
