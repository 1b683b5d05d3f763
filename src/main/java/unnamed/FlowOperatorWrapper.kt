/*
 * Collects an upstream flow, or an array of flows, in a way picked by switchId, with separate
 * branches for 0 to 10 and a fallback for every other value. Each branch casts source and delegate
 * to the types it needs. Most branches wrap the downstream collector together with delegate and
 * pass it on, either to the upstream's a or, for the array branches, to zo3.u. Each then turns any
 * non-suspended outcome into Unit, so callers see only COROUTINE_SUSPENDED or Unit. Branches 2, 3
 * and 5 keep their progress in a frame object: its m field holds the resume label, and its o, p
 * and q fields carry locals across a suspension.
 */
package unnamed

/**
 * Flow whose collection behaviour is chosen by [switchId].
 */
class FlowOperatorWrapper : ag2 {
    /**
     * Picks the branch that a takes on every collection and never changes after construction.
     * Values outside 0 to 10, including negatives, all go to the w30(14, ...) branch.
     */
    val switchId: Int

    /** The upstream flow, or the array of upstream flows. */
    val source: Any?

    /** The action, transform or handler applied while collecting. */
    val delegate: Any?

    constructor(delegate: h91, source: p93) {
        // This constructor always yields branch 2, which casts delegate to h91 and source to ag2
        // when the flow is collected.
        this.switchId = 2
        this.delegate = delegate
        this.source = source
    }

    /**
     * source and delegate must match the casts of the branch that switchId selects. A mismatch is
     * not caught here; it fails with ClassCastException only when a is called.
     */
    constructor(switchId: Int, source: Any?, delegate: Any?) {
        this.switchId = switchId
        this.source = source
        this.delegate = delegate
    }

    /**
     * Returns COROUTINE_SUSPENDED while collection is suspended and Unit once it finishes. In
     * branches 2, 3 and 5 an unknown resume label is logged through Logger.fail and the method
     * returns null.
     */
    override fun a(collector: cg2, continuation: p91): Any? {
        val done: Any = Unit
        val suspended = ob1.COROUTINE_SUSPENDED
        when (switchId) {
            0 -> {
                // Branches 0 and 1 differ only in the upstream type they cast to and the ef0
                // variant number, 1 versus 3, paired with the same xi0 delegate.
                val outcome = (source as ag2).a(ef0(collector, delegate as xi0, 1), continuation)
                return if (outcome === suspended) outcome else done
            }

            1 -> {
                val outcome = (source as ff0).a(ef0(collector, delegate as xi0, 3), continuation)
                return if (outcome === suspended) outcome else done
            }

            2 -> {
                // Runs the action through a safe collector, then collects the upstream flow.
                val frame: ng2
                // A frame passed back in with the sign bit of m set is this call's own frame being
                // resumed, so the bit is cleared to recover the label. Any other continuation
                // means a fresh call, so a new ng2 wraps it.
                if (continuation is ng2 && (continuation.m and Int.MIN_VALUE) != 0) {
                    frame = continuation
                    frame.m -= Int.MIN_VALUE
                } else {
                    frame = ng2(this, continuation)
                }
                val state = frame.l
                val self: FlowOperatorWrapper
                val safeCollector: q91
                var target = collector
                when (frame.m) {
                    0 -> {
                        kl2.R(state)
                        // started is built from the downstream collector and the frame's j. It
                        // must get A() on every exit path, which is why the throw path calls A()
                        // before rethrowing.
                        val started = s57(collector, frame.j)
                        val actionResult: Any?
                        try {
                            val action = delegate as h91
                            // this, the collector and started are saved in o, p and q with label 1
                            // before the call, because a suspension here loses the locals and the
                            // label-1 branch restores them from the frame.
                            frame.o = this
                            frame.p = collector
                            frame.q = started
                            frame.m = 1
                            actionResult = action.q(started, frame)
                        } catch (e: Throwable) {
                            started.A()
                            throw e
                        }
                        if (actionResult === suspended) {
                            return suspended
                        }
                        self = this
                        safeCollector = started
                    }

                    1 -> {
                        safeCollector = frame.q
                        target = frame.p
                        self = frame.o
                        // If kl2.R throws on the resumed state, A() still runs on started before
                        // the exception leaves.
                        try {
                            kl2.R(state)
                        } catch (e: Throwable) {
                            safeCollector.A()
                            throw e
                        }
                    }

                    2 -> {
                        kl2.R(state)
                        return done
                    }

                    else -> {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A() runs only after the action has finished and before the upstream is
                // collected, so the action always completes before any upstream value reaches
                // target.
                safeCollector.A()
                val upstream = self.source as ag2
                // The saved locals are cleared and the label moves to 2, so the frame holds no
                // references while upstream collection is pending; resuming at label 2 just
                // returns Unit.
                frame.o = null
                frame.p = null
                frame.q = null
                frame.m = 2
                if (upstream.a(target, frame) === suspended) {
                    return suspended
                }
                return done
            }

            3 -> {
                // Collects upstream and hands a caught exception to the handler.
                val frame: og2
                if (continuation is og2 && (continuation.m and Int.MIN_VALUE) != 0) {
                    frame = continuation
                    frame.m -= Int.MIN_VALUE
                } else {
                    frame = og2(this, continuation)
                }
                var state = frame.l
                var target = collector
                var self = this
                when (frame.m) {
                    0 -> {
                        kl2.R(state)
                        val upstream = source as ag2
                        frame.o = this
                        frame.p = collector
                        frame.m = 1
                        // The frame keeps this and the collector under label 1 so the handler
                        // branch can find them after a resume.
                        state = p65.A(upstream, collector, frame)
                        if (state === suspended) {
                            return suspended
                        }
                    }

                    1 -> {
                        target = frame.p
                        self = frame.o
                        kl2.R(state)
                    }

                    2 -> {
                        kl2.R(state)
                        return done
                    }

                    else -> {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                }
                // A non-suspended result is treated as Throwable?: null ends with Unit, while a
                // Throwable goes to handler.h together with the downstream collector. Example: a
                // state of X leads to handler.h(target, X, frame).
                val error = state as Throwable?
                if (error != null) {
                    val handler = self.delegate as ls2
                    frame.o = null
                    frame.p = null
                    frame.m = 2
                    if (handler.h(target, error, frame) === suspended) {
                        return suspended
                    }
                }
                return done
            }

            4 -> {
                // A fresh wm6(0) is made on each call, so separate collections of this flow never
                // share one.
                val holder = wm6(0)
                val outcome = (source as wo0).a(fi(holder, collector, delegate as e91, 1), continuation)
                return if (outcome === suspended) outcome else done
            }

            5 -> {
                // Ends collection when the wrapping collector aborts the flow.
                val frame: tg2
                if (continuation is tg2 && (continuation.m and Int.MIN_VALUE) != 0) {
                    frame = continuation
                    frame.m -= Int.MIN_VALUE
                } else {
                    frame = tg2(this, continuation)
                }
                val state = frame.l
                val wrapper: w30
                val abort: h
                if (frame.m != 0) {
                    if (frame.m != 1) {
                        Logger.fail("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    wrapper = frame.o
                    try {
                        kl2.R(state)
                        return done
                    } catch (e: h) {
                        abort = e
                    }
                } else {
                    kl2.R(state)
                    val upstream = source as ag2
                    // The wrapper is created for each collection, and its identity is what later
                    // tells a matching abort apart from any other h.
                    wrapper = w30(3, delegate as e91, collector)
                    try {
                        frame.o = wrapper
                        frame.m = 1
                        if (upstream.a(wrapper, frame) === suspended) {
                            return suspended
                        }
                        return done
                    } catch (e: h) {
                        abort = e
                    }
                }
                // Only an h whose i is this very wrapper ends collection quietly; an h raised for
                // any other owner is rethrown unchanged. Example: two branch-5 flows collected one
                // inside the other each have their own wrapper, so each stops only on its own
                // abort.
                if (abort.i !== wrapper) {
                    throw abort
                }
                // Reached only after a matching abort, because normal completion has already
                // returned Unit from label 0 or 1.
                val context = frame.j
                tj2.y(context)
                return done
            }

            6 -> {
                val outcome = (source as ag2).a(w30(5, collector, delegate as ks2), continuation)
                return if (outcome === suspended) outcome else done
            }

            7 -> {
                val flows = source as Array<ag2>
                // Branches 7, 8 and 9 combine every flow in the array through zo3.u. They differ
                // only in the delegate type and the vg2 variant number, 1, 2 or 3.
                val outcome = zo3.u(continuation, collector, ru.l, vg2(null, delegate as ms2, 1), flows)
                return if (outcome === suspended) outcome else done
            }

            8 -> {
                val flows = source as Array<ag2>
                val outcome = zo3.u(continuation, collector, ru.l, vg2(null, delegate as ns2, 2), flows)
                return if (outcome === suspended) outcome else done
            }

            9 -> {
                val flows = source as Array<ag2>
                val outcome = zo3.u(continuation, collector, ru.l, vg2(null, delegate as os2, 3), flows)
                return if (outcome === suspended) outcome else done
            }

            10 -> {
                val outcome = (source as ag2).a(ef0(collector, delegate as z24, 26), continuation)
                return if (outcome === suspended) outcome else done
            }

            else -> {
                // Every switchId not matched above lands here and casts delegate to vx8.
                val outcome = (source as ag2).a(w30(14, collector, delegate as vx8), continuation)
                return if (outcome === suspended) outcome else done
            }
        }
    }
}
