/*
 * Runs one of six small suspending launcher actions, chosen by caseIndex, each built from one
 * stored argument and one Int. q is the entry point: it asks w for a fresh instance with the same
 * arg, intArg and caseIndex plus the given completion, then drives that copy's z with gq8.a. z is
 * a two-state machine keyed on label. Label 0 does the work up to a single suspending call, label
 * 1 is the resume after it, and any other label logs an error and returns null. Each case returns
 * the suspension marker when its call suspends, otherwise gq8.a.
 */
package unnamed

import com.calnovik.launcher.SecondaryHomeActivity

class LaunchSequenceCoroutine : m58, ks2 {
    /**
     * Stays 0 until the single suspending call is issued, then becomes 1. z sets it before that
     * call so that a later resume lands in the resume branch.
     */
    @JvmField
    var label: Int = 0

    /**
     * Selects the action. 0 is ConfigIntUpdate on the HomeConfig store, 1 is Pager.scrollToPage, 2
     * toggles the lh5 flag, 3 is seekTo on the PlaybackState controller, 4 posts a SwapEvent, and
     * any other value is the AutoAdvanceController step.
     */
    @JvmField
    val caseIndex: Int

    @JvmField
    val intArg: Int

    /**
     * Its runtime type must match caseIndex: HomeConfig, Pager, lh5, PlaybackState,
     * SecondaryHomeActivity, then AutoAdvanceController for 0 to 5. w and z cast it and throw
     * ClassCastException on a mismatch.
     */
    @JvmField
    val arg: Any?

    constructor(intArg: Int, arg: Any?, completion: p91?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.intArg = intArg
        this.arg = arg
    }

    /**
     * Differs from the constructor above only in parameter order. w uses the Int-first form for
     * cases 2 and 5 and this form for the others.
     */
    constructor(arg: Any?, intArg: Int, completion: p91?, caseIndex: Int) : super(2, completion) {
        this.caseIndex = caseIndex
        this.arg = arg
        this.intArg = intArg
    }

    override fun q(o: Any?, o1: Any?): Any? {
        val unit = gq8.a
        val scope = o as nb1
        val completion = o1 as p91
        // Every branch, including the fallthrough, does the same thing. It copies with this
        // completion and runs the copy, so q never runs z on the receiver.
        when (caseIndex) {
            0 -> return (w(completion, scope) as LaunchSequenceCoroutine).z(unit)
            1 -> return (w(completion, scope) as LaunchSequenceCoroutine).z(unit)
            2 -> return (w(completion, scope) as LaunchSequenceCoroutine).z(unit)
            3 -> return (w(completion, scope) as LaunchSequenceCoroutine).z(unit)
            4 -> return (w(completion, scope) as LaunchSequenceCoroutine).z(unit)
        }

        return (w(completion, scope) as LaunchSequenceCoroutine).z(unit)
    }

    override fun w(p: p91?, o: Any?): p91 {
        val arg = this.arg
        val intArg = this.intArg
        when (caseIndex) {
            0 -> return LaunchSequenceCoroutine(arg as HomeConfig, intArg, p, 0)
            1 -> return LaunchSequenceCoroutine(arg as Pager, intArg, p, 1)
            2 -> return LaunchSequenceCoroutine(intArg, arg as lh5, p, 2)
            3 -> return LaunchSequenceCoroutine(arg as PlaybackState, intArg, p, 3)
            4 -> return LaunchSequenceCoroutine(arg as SecondaryHomeActivity, intArg, p, 4)
        }

        // Any caseIndex outside 0 to 4 yields a copy with caseIndex 5.
        return LaunchSequenceCoroutine(intArg, arg as AutoAdvanceController, p, 5)
    }

    override fun z(o: Any?): Any? {
        var result: Any? = gq8.a
        val arg = this.arg
        val intArg = this.intArg
        val suspended = ob1.COROUTINE_SUSPENDED
        when (caseIndex) {
            0 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        kl2.R(o)
                    } else {
                        CoroutineLog.logErrorsDebugOnly("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    kl2.R(o)
                    val repository = (arg as HomeConfig).store
                    this.label = 1
                    val store = repository as ConfigStore
                    // Keeps the value within 2..5
                    val count = gk2.D(intArg, 2, 5)
                    // The returned value is only compared with the suspension marker below. When
                    // the call completes at once, z returns gq8.a rather than that value.
                    val value = ok2.u(store.ioContext, ConfigIntUpdate(count, null, 3), this)
                    if ((if (value !== suspended) result else value) === suspended) {
                        result = suspended
                    }
                }
                return result
            }

            1 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        kl2.R(o)
                    } else {
                        CoroutineLog.logErrorsDebugOnly("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    kl2.R(o)
                    val pager = arg as Pager
                    this.label = 1
                    if (Pager.scrollToPage(pager, intArg, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }

            2 -> {
                val indicatorVisible = arg as lh5
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineLog.logErrorsDebugOnly("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kl2.R(o)
                } else {
                    kl2.R(o)
                    // A zero or negative intArg just clears the flag and finishes without
                    // suspending.
                    if (intArg <= 0) {
                        indicatorVisible.setValue(false)
                        return result
                    }

                    indicatorVisible.setValue(true)
                    this.label = 1
                    if (zh4.s(560L, this) === suspended) {
                        return suspended
                    }
                }

                // Reached both when zh4.s returns without suspending and on the resume, so the
                // flag set true above is cleared at the end. For example, intArg 3 sets it true,
                // passes 560 to zh4.s, then sets it false.
                indicatorVisible.setValue(false)
                return result
            }

            3 -> {
                val label = this.label
                if (label != 0) {
                    if (label == 1) {
                        kl2.R(o)
                    } else {
                        CoroutineLog.logErrorsDebugOnly("call to 'resume' before 'invoke' with coroutine")
                        result = null
                    }
                } else {
                    kl2.R(o)
                    val controller = (arg as PlaybackState).controller
                    this.label = 1
                    if (controller.seekTo(intArg, this) === suspended) {
                        result = suspended
                    }
                }
                return result
            }

            4 -> {
                val activity = arg as SecondaryHomeActivity
                val label = this.label
                if (label != 0) {
                    if (label != 1) {
                        CoroutineLog.logErrorsDebugOnly("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    kl2.R(o)
                } else {
                    kl2.R(o)
                    this.label = 1
                    if (SecondaryHomeActivity.awaitSwapPhase(activity, SwapPhase.PreSwap, this) === suspended) {
                        return suspended
                    }
                }

                // The event is never posted before awaitSwapPhase for SwapPhase.PreSwap has
                // returned, whether it returned directly or through the resume.
                activity.swapEvents().post(SwapEvent(intArg))
                return result
            }
        }

        val label = this.label
        if (label != 0) {
            if (label != 1) {
                CoroutineLog.logErrorsDebugOnly("call to 'resume' before 'invoke' with coroutine")
                return null
            }
            kl2.R(o)
        } else {
            kl2.R(o)
            // Waits 800 ms per step, at most four steps
            val delayMillis = (if (intArg > 4) 4 else intArg) * 800L
            this.label = 1
            if (zh4.s(delayMillis, this) === suspended) {
                return suspended
            }
        }

        val controller = arg as AutoAdvanceController
        // The controller is read after the wait, so all four conditions are checked against its
        // state at that moment. If any one fails, advance is skipped and z still returns gq8.a.
        if (controller.isEnabled && controller.isActive && controller.progress > 0.0f && controller.isReady) {
            controller.advance()
        }
        return result
    }
}
