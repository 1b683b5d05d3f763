/*
 * Runs three suspending steps against the holder on a packed long value and resumes at the step
 * recorded in label. Starting from currentValue, it asks the holder's dispatcher for a pre value
 * and combines the two with PackedValue.minus. It passes that result to holder.perform, and passes
 * the remaining difference and the perform result to dispatchPost. The final value is currentValue
 * minus (perform result minus post result), wrapped in a new PackedValue. Before each suspension
 * currentValue and savedValue are written back, so that a resumed call can rebuild the locals it
 * needs.
 */
package unnamed

class DurationTracker(@JvmField val holder: PhasedHandler, completion: Continuation2?) : CoroutineLambda(2, completion), CoroutinePhase {
    @JvmField
    var label: Int = 0
    @JvmField
    var currentValue: Long = 0L
    @JvmField
    var savedValue: Long = 0L

    /**
     * The fresh instance starts at label 0 and seeds currentValue from the unpacked second
     * argument.
     */
    override fun create(completion: Continuation2, suspendCoroutine: Any?): Continuation2 {
        val gh = DurationTracker(holder, completion)
        gh.currentValue = (suspendCoroutine as PackedValue).value
        return gh
    }

    /**
     * Builds and starts a new instance instead of reusing this one, so one lambda object can be
     * invoked many times without sharing label or saved values.
     */
    override fun invoke(scope: Any?, suspendCoroutine: Any?): Any? {
        val a = (scope as PackedValue).value
        val gh = DurationTracker(holder, suspendCoroutine as Continuation2)
        gh.currentValue = a
        return gh.invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val p = holder
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        var m = 0L
        var m1 = 0L
        var o1 = 0L
        var value: Any? = result
        // resumedAt is captured before the switch, so the later "<= 1" and "<= 2" checks skip
        // steps that finished before the suspension and run each remaining step in order.
        val resumedAt = label
        when (resumedAt) {
            0 -> {
                ResultKt.throwOnFailure(result)
                o1 = currentValue
                val f = p.dispatcher
                currentValue = o1
                label = 1
                value = f.dispatchPre(o1, this)
                if (value === suspended) return suspended
            }
            1 -> {
                o1 = currentValue
                ResultKt.throwOnFailure(result)
            }
            2 -> {
                m1 = savedValue
                o1 = currentValue
                ResultKt.throwOnFailure(result)
            }
            3 -> {
                m = savedValue
                o1 = currentValue
                ResultKt.throwOnFailure(result)
            }
            else -> {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        // On a resume at label 1, value holds the dispatchPre result delivered by the resume.
        if (resumedAt <= 1) {
            m1 = PackedValue.minus(o1, (value as PackedValue).value)
            currentValue = o1
            savedValue = m1
            label = 2
            value = p.perform(m1, this)
            if (value === suspended) return suspended
        }
        // m1 is needed here, so it is restored from savedValue on a resume at label 2.
        if (resumedAt <= 2) {
            m = (value as PackedValue).value
            val f = p.dispatcher
            val d = PackedValue.minus(m1, m)
            currentValue = o1
            savedValue = m
            label = 3
            value = f.dispatchPost(d, m, this)
            if (value === suspended) return suspended
        }
        // On a resume at label 3, m comes from savedValue and value holds the dispatchPost result.
        val d = PackedValue.minus(o1, PackedValue.minus(m, (value as PackedValue).value))
        return PackedValue(d)
    }
}
