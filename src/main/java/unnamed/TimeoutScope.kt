/*
 * Adapts a node into a DensityContext and a Continuation: most context members forward to that
 * node, and a resume goes on to a separate Event. h starts a job built from l and this object on
 * the node's scope, then runs the block with this object as receiver. i calls h and turns a
 * RectValue escaping from it into null. b records a new Event as the pending continuation, and h
 * fails that Event with a RectValue when l is zero or negative.
 */
package unnamed

import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext

class TimeoutScope(
    val node: s58,
    val resumeTarget: Event
) : DensityContext, Continuation<Any?> {

    override val context: CoroutineContext
        get() = baseContext

    var continuation: Event? = null

    public var layoutDirection: ContinuationJob = ContinuationJob.Main

    val delegate: s58 = node
    val baseContext: t62 = t62.i

    override fun K(f: Float): Long {
        return this.delegate.K(f)
    }

    override fun N(i: Int): Float {
        return this.delegate.N(i)
    }

    /**
     * Q and b0 are inverses over delegate.a(): with a() returning 2, Q(10f) is 5f and b0(5f) is
     * 10f.
     */
    override fun Q(f: Float): Float {
        return f / this.delegate.a()
    }

    override fun U(): Float {
        return this.delegate.U()
    }

    override fun a(): Float {
        return this.delegate.a()
    }

    /**
     * The fields are set before mm.q() is returned, so a later call to h can reach the stored
     * Event.
     */
    public fun b(l: ContinuationJob, kx: Continuation<Any?>): Any? {
        val mm = Event(
            1, ScreenFactory.w(kx))
        mm.r()
        this.layoutDirection = l
        this.continuation = mm

        return mm.q()
    }

    override fun b0(f: Float): Float {
        return this.delegate.a() * f
    }

    override fun n0(f: Float): Int {
        return this.delegate.n0(f)
    }

    override fun o(f: Float): Long {
        return this.delegate.o(f)
    }

    override fun p(l: Long): Long {
        return this.delegate.p(l)
    }

    override fun w(l: Long): Float {
        return this.delegate.w(l)
    }

    override fun w0(l: Long): Long {
        return this.delegate.w0(l)
    }

    override fun y0(l: Long): Float {
        return this.delegate.y0(l)
    }

    public fun e(): uw8 {
        return ActivityCallbackHolder.d0(this.node).J
    }

    public fun c(): Long {
        val node = this.node
        val w0 = node.w0(ActivityCallbackHolder.d0(node).J.d())
        val l = node.G

        // Half of the non-negative difference on each axis, packed as two float bit patterns.
        val horizontalBits =
            java.lang.Float.floatToRawIntBits(
                Math.max(0.0f, java.lang.Float.intBitsToFloat((w0 shr 32).toInt()) - (l shr 32).toInt()) / 2.0f
            ).toLong() shl 32
        // For example, a lower-half float of 100.0 from w0 and a lower-half int of 60 from l give
        // 20.0; 50.0 and 60 give 0.0.
        val vertical = kotlin.math.max(
            0.0f,
            java.lang.Float.intBitsToFloat((w0 and 4294967295L).toInt()) - (l and 4294967295L).toInt()
        ) / 2.0f
        // The mask keeps the converted bits from sign-extending into the horizontal half.
        val packed =
            (java.lang.Float.floatToRawIntBits(vertical).toLong() and 4294967295L) or
                    horizontalBits
        return packed
    }

    override fun resumeWith(result: Result<Any?>) {
        val node = this.node
        synchronized(node.D) {
            node.C.k(this)
        }

        // resumeTarget is called after the synchronized block ends, so it does not run while this
        // call holds node.D.
        this.resumeTarget.g(result)
    }

    public suspend fun h(l: Long, ks: suspend TimeoutScope.() -> Any?): Any? {
        if (l <= 0L) {
            val pending = this.continuation
            if (pending != null) {
                val rectValue = RectValue(l)
                pending.g(ResultFailure(rectValue))
            }
        }
        val job = CoroutineLauncher.n0(
            this.node.I0(),
            null,
            null,
            MgHelper(l, this, null, 6),
            3
        )
        // The timeout job is cancelled once the block finishes, normally or with an error.
        try {
            return ks.invoke(this)
        } finally {
            job.d(CoroutineErrorsHolder.j)
        }
    }

    public suspend fun i(l: Long, ks: suspend TimeoutScope.() -> Any?): Any? {
        return try {
            h(l, ks)
        } catch (rectValue: RectValue) {
            null
        }
    }
}
