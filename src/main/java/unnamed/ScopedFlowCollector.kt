/*
 * Collects emitted values in one of three ways chosen by caseIndex, reading its four untyped
 * fields as different types per case. Case 0 keeps one child job per value: it cancels and joins
 * the previous job, then launches a new one for the value and stores it for the next emission.
 * Case 1 calls jb.m0 or jb.M depending on an emitted Boolean. Any other caseIndex counts press,
 * hover and focus starts and ends, then pushes the resulting flags into a node.
 */
package unnamed

/**
 * first to fourth are cast per case: an6, nb1, wo0 and cg2 for case 0; av4, kb8, ta8 and s94 for
 * case 1; three ym6 counters and a gh1 node otherwise.
 */
class ScopedFlowCollector(
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?,
    @JvmField val fourth: Any?,
    @JvmField val caseIndex: Int
) : cg2 {

    override fun k(m: Any?, p: p91?): Any? {
        var emitted = m
        var self: ScopedFlowCollector = this
        val unit = gq8.a
        when (caseIndex) {
            0 -> {
                // A uo0 whose p has the sign bit set is reused after clearing that bit. Any other
                // p is wrapped in a new uo0 together with this.
                val continuation: uo0 = if (p is uo0 && (p.p and Int.MIN_VALUE) != 0) {
                    p.p = p.p - Int.MIN_VALUE
                    p
                } else {
                    uo0(this, p)
                }

                val result = continuation.n
                val label = continuation.p
                if (label != 0) {
                    if (label != 1) {
                        CoroutineLog.logErrorsDebugOnly("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    emitted = continuation.m
                    self = continuation.l
                    kl2.R(result)
                } else {
                    kl2.R(result)
                    // Cancels the job started for the previous value and waits for it to finish
                    val previous = (first as an6).i as fg4?
                    if (previous != null) {
                        previous.d(mp0("Child of the scoped flow was cancelled"))
                        // this and the emitted value are saved before joining and restored on the
                        // resume, because the launch below needs both.
                        continuation.l = this
                        continuation.m = emitted
                        continuation.p = 1
                        val joined = previous.Y(continuation)
                        val suspended = ob1.COROUTINE_SUSPENDED
                        if (joined === suspended) {
                            return suspended
                        }
                    }
                }

                val previousRef = self.first as an6
                val scope = self.second as nb1
                val block = to0(self.third as wo0, self.fourth as cg2, emitted, null)
                // The new job replaces first.i, so the next emission cancels and joins this one.
                previousRef.i = xe4.n0(scope, null, qb1.UNDISPATCHED, block, 1)
                return unit
            }

            1 -> {
                val focused = emitted as Boolean
                val textValue = third as ta8
                val state = first as av4
                if (focused && state.b()) {
                    jb.m0(second as kb8, state, textValue.n(), fourth as s94, textValue.b)
                } else {
                    jb.M(state)
                }
                return unit
            }
        }

        val interaction = emitted as be4
        val focusCount = third as ym6
        val hoverCount = second as ym6
        val pressCount = first as ym6
        if (interaction is ee6) {
            pressCount.i++
        } else if (interaction is fe6) {
            pressCount.i--
        } else if (interaction is de6) {
            pressCount.i--
        } else if (interaction is tz3) {
            hoverCount.i++
        } else if (interaction is uz3) {
            hoverCount.i--
        } else if (interaction is di2) {
            focusCount.i++
        } else if (interaction is ei2) {
            focusCount.i--
        }

        // A count at zero or below reads as false. For example, two ee6 events followed by one fe6
        // leave pressCount at 1, so pressed stays true.
        val pressed = pressCount.i > 0
        val hovered = hoverCount.i > 0
        val focusedNow = focusCount.i > 0
        val node = fourth as gh1
        var invalidateNeeded = false
        if (node.x != pressed) {
            node.x = pressed
            invalidateNeeded = true
        }
        if (node.y != hovered) {
            node.y = hovered
            invalidateNeeded = true
        }
        if (node.z != focusedNow) {
            node.z = focusedNow
            invalidateNeeded = true
        }
        // zz1.M runs at most once per event, and only when at least one of x, y or z changed.
        if (invalidateNeeded) {
            zz1.M(node)
        }
        return unit
    }
}
