/*
 * Moves a controller's dimension value to a target, or hands a packed two-float position to a
 * shared runner. When kind is 0, it returns early if the controller already holds the target and
 * snaps when animation is off. Otherwise it picks a spec from the previous target, or from a
 * marker chosen by comparing the current value with zero and the level setting, and snaps when no
 * spec matches. Any other kind unpacks x and y from a held packed long, reads a packed pair from a
 * second holder and passes both to AnimationRunner.runAnimation.
 */
package unnamed

class FloatAnimationJob(
    private val owner: Any?,
    private val targetValue: Float,
    private val animate: Boolean,
    private val state: Any?,
    private val extra: Any?,
    private val kind: Int,
) {
    /**
     * The parameter is unused; kind decides which types owner, state and extra are cast to, so a
     * mismatch throws ClassCastException.
     */
    suspend operator fun invoke(_coroutineScope: Any? = null) {
        if (kind == 0) {
            val controller = owner as AnimationController
            val levels = state as LevelSettings
            val previousTarget = extra as AnimationTarget?
            val current = (controller.targetState.getValue() as DimensionValue).value
            if (!DimensionValue.areEqual(current, targetValue)) {
                if (!animate) {
                    controller.snapTo(DimensionValue(targetValue))
                    return
                }
                val current = (controller.targetState.getValue() as DimensionValue).value
                // A current value of 0 yields ZeroDimension and one equal to levels.level yields
                // DimensionPixels; any other value leaves target null.
                val target: Any? = when {
                    DimensionValue.areEqual(current, 0f) -> ZeroDimension(0L)
                    DimensionValue.areEqual(current, levels.level) -> DimensionPixels()
                    DimensionValue.areEqual(current, 0f) -> DimensionDp()
                    else -> null
                }
                val byDp = AnimationSpecs.defaultSpec
                val byPx = AnimationSpecs.previousTargetSpec
                // A known previous target decides the spec; otherwise the target picked from the current value does
                val spec = when {
                    // A non-null previousTarget of an unmatched type gives a null spec rather than
                    // falling through to the target check.
                    previousTarget != null -> when (previousTarget) {
                        is ZeroDimension, is DimensionMarker, is DimensionPixels, is DimensionDp -> byPx
                        else -> null
                    }
                    target != null -> when (target) {
                        is ZeroDimension, is DimensionMarker -> byDp
                        is DimensionPixels -> AnimationSpecs.pixelsSpec
                        is DimensionDp -> byDp
                        else -> null
                    }
                    else -> null
                }
                // A null spec still ends at the target value, just without animation.
                if (spec != null) {
                    controller.animateTo(
                        DimensionValue(targetValue),
                        spec,
                    )
                } else {
                    controller.snapTo(DimensionValue(targetValue))
                }
            }
        } else {
            val holder = state as ValueState
            val host = owner as AnimationHost
            val baseValue = AnimationRunner.baseValue
            // The held value packs two floats: the high 32 bits and the low 32 bits
            val x = java.lang.Float.intBitsToFloat(((holder.getValue() as DelayRequest).packed shr 32).toInt())
            // toInt keeps only the low 32 bits, and intBitsToFloat reads them as float bits.
            val y = java.lang.Float.intBitsToFloat(((holder.getValue() as DelayRequest).packed and 0xFFFFFFFF).toInt())
            val packedPair = ((extra as ValueState).getValue() as PackedIntPair).packed
            AnimationRunner.runAnimation(host, x, y, targetValue, animate, packedPair, ConstantSpecFactory())
        }
    }
}
