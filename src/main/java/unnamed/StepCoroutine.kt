/*
 * Runs a resumable state machine that plays one fixed animation sequence on a shared runner, with
 * the sequence chosen once by step at construction. q makes a fresh copy through w, bound to the
 * given continuation, and starts it by calling z with gq8.a. z branches on step and then on state.
 * Before each suspending call it sets state and returns COROUTINE_SUSPENDED if the callee did, so
 * a later z call resumes at the branch for the stored state. Every sequence ends by returning
 * gq8.a, and an unexpected state is reported and yields null.
 */
package unnamed

// Drives one of several animation sequences on [runner]; [step] selects which one.
class StepCoroutine(
    @JvmField val runner: yg,
    completion: p91?,
    @JvmField val step: Int
) : m58(2, completion), ks2 {

    /**
     * Resume point inside the current step's sequence: 0 before the first call, 1 after the first
     * suspending call, and 2 after the second in two-phase steps. It is written before each call
     * so that a suspension resumes at the right branch.
     */
    @JvmField
    var state: Int = 0

    /**
     * Entry point. Whatever the step, it builds a new instance through w and runs it from state 0
     * with gq8.a, so this instance's own state is left untouched.
     */
    override fun q(receiver: Any?, completion: Any?): Any? {
        val scope = receiver as nb1?
        val continuation = completion as p91?
        return when (step) {
            // The chosen sequence comes from the step that w copies onto the new instance, not
            // from this when.
            0 -> (w(continuation, scope) as StepCoroutine).z(gq8.a)
            1 -> (w(continuation, scope) as StepCoroutine).z(gq8.a)
            2 -> (w(continuation, scope) as StepCoroutine).z(gq8.a)
            3 -> (w(continuation, scope) as StepCoroutine).z(gq8.a)
            4 -> (w(continuation, scope) as StepCoroutine).z(gq8.a)
            5 -> (w(continuation, scope) as StepCoroutine).z(gq8.a)
            6 -> (w(continuation, scope) as StepCoroutine).z(gq8.a)
            7 -> (w(continuation, scope) as StepCoroutine).z(gq8.a)
            8 -> (w(continuation, scope) as StepCoroutine).z(gq8.a)
            else -> (w(continuation, scope) as StepCoroutine).z(gq8.a)
        }
    }

    /**
     * Copies runner and step onto a new instance with the given completion. A step outside 0 to 8
     * gives a copy with step 9, which z handles through its else branch.
     */
    override fun w(completion: p91?, value: Any?): p91 = when (step) {
        0 -> StepCoroutine(runner, completion, 0)
        1 -> StepCoroutine(runner, completion, 1)
        2 -> StepCoroutine(runner, completion, 2)
        3 -> StepCoroutine(runner, completion, 3)
        4 -> StepCoroutine(runner, completion, 4)
        5 -> StepCoroutine(runner, completion, 5)
        6 -> StepCoroutine(runner, completion, 6)
        7 -> StepCoroutine(runner, completion, 7)
        8 -> StepCoroutine(runner, completion, 8)
        else -> StepCoroutine(runner, completion, 9)
    }

    /**
     * Each call resumes the sequence with the previous call's outcome in result, which is passed
     * to kl2.R before any further work. Steps 0, 1 and 7 finish after a single animation; the rest
     * run two suspending calls in order and finish after the second.
     */
    override fun z(result: Any?): Any? {
        when (step) {
            0 -> {
                when (state) {
                    0 -> {
                        kl2.R(result)
                        val opacity = 0f
                        val animation = zo3.J0(1140, 2, Shapes.Primary)
                        state = 1
                        // If the animation call suspends, state is already 1, so the next z takes
                        // the state 1 branch and then returns gq8.a. If it completes at once,
                        // control falls straight through to the same return.
                        if (yg.c(runner, opacity, animation, null, this, 12) == ob1.COROUTINE_SUSPENDED)
                            return ob1.COROUTINE_SUSPENDED
                    }
                    // Resumed after the animation suspended: only the result is checked, then the
                    // sequence ends.
                    1 -> kl2.R(result)
                    else -> {
                        // Reached for any state other than 0 or 1 in this step; the sequence ends
                        // with null instead of gq8.a.
                        CoroutineErrors.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return gq8.a
            }
            // Same as step 0 except that the animation is built with Shapes.Secondary instead of
            // Shapes.Primary.
            1 -> {
                when (state) {
                    0 -> {
                        kl2.R(result)
                        val opacity = 0f
                        val animation = zo3.J0(1140, 2, Shapes.Secondary)
                        state = 1
                        if (yg.c(runner, opacity, animation, null, this, 12) == ob1.COROUTINE_SUSPENDED)
                            return ob1.COROUTINE_SUSPENDED
                    }
                    1 -> kl2.R(result)
                    else -> {
                        CoroutineErrors.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return gq8.a
            }
            // Two phases: the scale goes to 1.06f, then back to 1f with a shorter DefaultEasing
            // animation. Example: call 1 sets state 1 and suspends; call 2 takes the state 1
            // branch, leaves the when, sets state 2 and starts the second animation; call 3 takes
            // state 2 and returns gq8.a.
            2 -> {
                when (state) {
                    0 -> {
                        kl2.R(result)
                        val scale = 1.06f
                        val animation = zo3.J0(860, 2, Shapes.Primary)
                        state = 1
                        if (yg.c(runner, scale, animation, null, this, 12) == ob1.COROUTINE_SUSPENDED)
                            return ob1.COROUTINE_SUSPENDED
                    }
                    1 -> kl2.R(result)
                    // State 2 means the second animation already ran, so only the result needs
                    // checking.
                    2 -> {
                        kl2.R(result)
                        return gq8.a
                    }
                    else -> {
                        CoroutineErrors.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // Reached either from the state 1 branch or directly when the first animation
                // returned without suspending, so both phases may run within one call.
                val scale = 1f
                val animation = zo3.J0(280, 2, DefaultEasing)
                state = 2
                if (yg.c(runner, scale, animation, null, this, 12) == ob1.COROUTINE_SUSPENDED)
                    return ob1.COROUTINE_SUSPENDED
                return gq8.a
            }
            // Calls zh4.s with 540L before shrinking scale to 0f. That call is the first
            // suspension point, so state 1 here means it has finished.
            3 -> {
                when (state) {
                    0 -> {
                        kl2.R(result)
                        state = 1
                        if (zh4.s(540L, this) == ob1.COROUTINE_SUSPENDED)
                            return ob1.COROUTINE_SUSPENDED
                    }
                    1 -> kl2.R(result)
                    2 -> {
                        kl2.R(result)
                        return gq8.a
                    }
                    else -> {
                        CoroutineErrors.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val scale = 0f
                val animation = zo3.J0(520, 2, DefaultEasing)
                state = 2
                if (yg.c(runner, scale, animation, null, this, 12) == ob1.COROUTINE_SUSPENDED)
                    return ob1.COROUTINE_SUSPENDED
                return gq8.a
            }
            // Steps 4 and 5 are identical: runner.e is called with 0f first, and only after it
            // finishes is tick animated to 1f with J0(260, 2, DefaultEasing).
            4 -> {
                when (state) {
                    0 -> {
                        kl2.R(result)
                        state = 1
                        // runner.e is called on the instance, while animations go through the
                        // static yg.c with runner as its first argument.
                        if (runner.e(this, 0f) == ob1.COROUTINE_SUSPENDED)
                            return ob1.COROUTINE_SUSPENDED
                    }
                    1 -> kl2.R(result)
                    2 -> {
                        kl2.R(result)
                        return gq8.a
                    }
                    else -> {
                        CoroutineErrors.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val tick = 1f
                val animation = zo3.J0(260, 2, DefaultEasing)
                state = 2
                if (yg.c(runner, tick, animation, null, this, 12) == ob1.COROUTINE_SUSPENDED)
                    return ob1.COROUTINE_SUSPENDED
                return gq8.a
            }
            5 -> {
                when (state) {
                    0 -> {
                        kl2.R(result)
                        state = 1
                        if (runner.e(this, 0f) == ob1.COROUTINE_SUSPENDED)
                            return ob1.COROUTINE_SUSPENDED
                    }
                    1 -> kl2.R(result)
                    2 -> {
                        kl2.R(result)
                        return gq8.a
                    }
                    else -> {
                        CoroutineErrors.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val tick = 1f
                val animation = zo3.J0(260, 2, DefaultEasing)
                state = 2
                if (yg.c(runner, tick, animation, null, this, 12) == ob1.COROUTINE_SUSPENDED)
                    return ob1.COROUTINE_SUSPENDED
                return gq8.a
            }
            // Like step 4, but the second animation is J0(300, 6, null), passing null where other
            // steps pass an easing object.
            6 -> {
                when (state) {
                    0 -> {
                        kl2.R(result)
                        state = 1
                        if (runner.e(this, 0f) == ob1.COROUTINE_SUSPENDED)
                            return ob1.COROUTINE_SUSPENDED
                    }
                    1 -> kl2.R(result)
                    2 -> {
                        kl2.R(result)
                        return gq8.a
                    }
                    else -> {
                        CoroutineErrors.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val tick = 1f
                val animation = zo3.J0(300, 6, null)
                state = 2
                if (yg.c(runner, tick, animation, null, this, 12) == ob1.COROUTINE_SUSPENDED)
                    return ob1.COROUTINE_SUSPENDED
                return gq8.a
            }
            // One phase: opacity goes to 1f using Fades.Default, where steps 0 and 1 take it to
            // 0f.
            7 -> {
                when (state) {
                    0 -> {
                        kl2.R(result)
                        val opacity = 1f
                        val animation = zo3.J0(600, 2, Fades.Default)
                        state = 1
                        if (yg.c(runner, opacity, animation, null, this, 12) == ob1.COROUTINE_SUSPENDED)
                            return ob1.COROUTINE_SUSPENDED
                    }
                    1 -> kl2.R(result)
                    else -> {
                        CoroutineErrors.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                return gq8.a
            }
            // Same shape as step 6, with J0(220, 6, null) for the second animation.
            8 -> {
                when (state) {
                    0 -> {
                        kl2.R(result)
                        state = 1
                        if (runner.e(this, 0f) == ob1.COROUTINE_SUSPENDED)
                            return ob1.COROUTINE_SUSPENDED
                    }
                    1 -> kl2.R(result)
                    2 -> {
                        kl2.R(result)
                        return gq8.a
                    }
                    else -> {
                        CoroutineErrors.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val tick = 1f
                val animation = zo3.J0(220, 6, null)
                state = 2
                if (yg.c(runner, tick, animation, null, this, 12) == ob1.COROUTINE_SUSPENDED)
                    return ob1.COROUTINE_SUSPENDED
                return gq8.a
            }
            else -> {
                when (state) {
                    0 -> {
                        kl2.R(result)
                        state = 1
                        if (runner.e(this, 0f) == ob1.COROUTINE_SUSPENDED)
                            return ob1.COROUTINE_SUSPENDED
                    }
                    1 -> kl2.R(result)
                    2 -> {
                        kl2.R(result)
                        return gq8.a
                    }
                    else -> {
                        CoroutineErrors.report("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                val tick = 1f
                val animation = zo3.J0(150, 6, null)
                state = 2
                // As with every other call here, returning COROUTINE_SUSPENDED hands control back,
                // and the next z lands in the state 2 branch.
                if (yg.c(runner, tick, animation, null, this, 12) == ob1.COROUTINE_SUSPENDED)
                    return ob1.COROUTINE_SUSPENDED
                return gq8.a
            }
        }
    }
}
