/*
 * Runs one step chosen by index and, if the runner is invoked, finishes after that step. A
 * negative index or a zero count3 runs nothing. Otherwise the index passes through Math2.clamp
 * with bounds 0 and count3 - 1, and the result picks firstStep, one of headSteps, middleStep or
 * one of tailSteps. A failure of the firstStep jump is rethrown. A failure of any other step is
 * swallowed, whether it is thrown at once or delivered on resume at label 2.
 */
package unnamed

class StepRunner(
    @JvmField val index: Int,
    @JvmField val count3: Int,
    @JvmField val firstStep: StepHost,
    @JvmField val headSteps: List<*>,
    @JvmField val headCount: Int,
    @JvmField val middleStep: StepAction,
    @JvmField val tailSteps: List<*>,
    completion: Continuation2?
) : CoroutineLambda(2, completion), CoroutinePhase {
    @JvmField
    var label: Int = 0
    /**
     * Holds the second argument given to create. It is set to null before a step starts, and
     * invokeSuspend does nothing else with it.
     */
    @JvmField
    var scope: Any? = null

    override fun create(completion: Continuation2, suspendCoroutine: Any?): Continuation2 {
        val gg = StepRunner(index, count3, firstStep, headSteps, headCount, middleStep, tailSteps, completion)
        gg.scope = suspendCoroutine
        return gg
    }

    override fun invoke(scope: Any?, suspendCoroutine: Any?): Any? {
        val nb = scope as CoroutineScope2?
        return (create(suspendCoroutine as Continuation2, nb) as StepRunner).invokeSuspend(Unit)
    }

    override fun invokeSuspend(result: Any?): Any? {
        val scope = this.scope as CoroutineScope2?
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        when (label) {
            0 -> {
                ResultKt.throwOnFailure(result)
                val o1 = index
                // When this fails, control leaves the switch and reaches return Unit without
                // running any step.
                if (o1 >= 0 && count3 != 0) {
                    val i = Math2.clamp(o1, 0, count3 - 1)
                    // Index 0 is sent to firstStep at position 0.
                    if (i == 0) {
                        this.scope = null
                        label = 1
                        // Unit is returned here when jumpTo did not suspend; otherwise control
                        // reaches return suspended, and a resume at label 1 rethrows any failure.
                        if (StepHost.jumpTo(firstStep, 0, this) !== suspended) return Unit
                    } else {
                        // Indices 1 and 2 use headSteps at i. Other indices below
                        // headCount use middleStep, and the rest use tailSteps at i - headCount (i
                        // 7 with headCount 5 gives tailSteps[2]).
                        val r = if (i < 3) {
                            headSteps.get(i) as StepAction
                        } else if (i < headCount) {
                            middleStep
                        } else {
                            tailSteps.get(i - headCount) as StepAction
                        }
                        // A step that throws before it suspends ends the runner with Unit, so the
                        // caller never sees that exception.
                        try {
                            this.scope = null
                            label = 2
                            if (r.run(null, this) !== suspended) return Unit
                        } catch (e: Throwable) {
                            return Unit
                        }
                    }
                    // Reached only when jumpTo or the chosen step suspended.
                    return suspended
                }
            }
            1 -> ResultKt.throwOnFailure(result)
            2 -> {
                try {
                    ResultKt.throwOnFailure(result)
                } catch (e: Throwable) {
                    // a failed step is ignored
                }
            }
            else -> {
                CoroutineErrors.illegalState("call to 'resume' before 'invoke' with coroutine")
                return null
            }
        }
        return Unit
    }
}
