/*
 * Tells a single press from a double press in pointer input, running as a resumable state machine
 * with a TimeoutScope as receiver. For each down it launches tracker work in scope and, unless
 * action is noAction, an ActionBlock after that work. Without onData it simply waits for the
 * release. With onData it waits for a WaitOutcome, where an elapsed outcome calls onData and
 * consumes the rest of the gesture. A first release calls onEmpty at once when onNull is unset.
 * Otherwise it waits up to the configured timeout for a second down, calling onNull if that press
 * is released and onEmpty if it never arrives or is cancelled. Each ending launches a
 * TrackerReleaseBlock through launchAfter on the job of the press it ends.
 */
package unnamed

class RemoteLoadCoroutine(
    scope: CoroutineScope,
    val action: ActionHandler,
    val onData: Function1<Any?, Any?>?,
    val onNull: Function1<Any?, Any?>?,
    val onEmpty: Function1<Any?, Any?>,
    val tracker: ErrorHandler,
    completion: Continuation<*>?
) : RestrictedSuspendLambda(completion), Function2<Any?, Any?, Any?> {
    /**
     * Scope in which the tracker, action and release blocks are launched; it is separate from the
     * TimeoutScope receiver that delivers the pointer events.
     */
    val scope: CoroutineScope
    /**
     * With saved0, these slots hold different values depending on state. Label 3 uses receiver,
     * down and reset job; labels 4 and 8 use only the job. Label 5 uses receiver, first release
     * and release job. Label 7 uses receiver, second job, first release, and savedChange.
     */
    var saved1: Any? = null
    var saved2: Any? = null
    var savedChange: PointerInputChange? = null
    /**
     * Labels: 0 fresh, 1 first down, 2 first release, 3 first outcome, 4 consuming after the first
     * elapsed, 5 waiting for the second down, 6 second release, 7 second outcome, 8 consuming
     * after the second elapsed.
     */
    var state: Int = 0
    var saved0: Any? = null

    init {
        this.scope = scope
    }

    /**
     * p1 is the TimeoutScope receiver; create puts it in saved0 of a new instance, which is then
     * run from label 0.
     */
    override fun invoke(p1: Any?, p2: Any?): Any? {
        val pointerScope = p1 as TimeoutScope
        return (this.create(p2 as Continuation<*>, pointerScope) as RemoteLoadCoroutine).invokeSuspend(Unit.INSTANCE)
    }

    /**
     * Only the receiver is carried over in saved0; the other slots and state start empty in the
     * new instance.
     */
    override fun create(completion: Continuation<*>, value: Any?): Continuation<*> {
        val onEmpty = this.onEmpty
        val tracker = this.tracker
        val task = RemoteLoadCoroutine(
            this.scope,
            this.action,
            this.onData,
            this.onNull,
            onEmpty,
            tracker,
            completion
        )
        task.saved0 = value
        return task
    }

    // Each labeled block is left to continue at the step that follows it; state records where to resume,
    // saved0..saved2 and savedChange hold the locals kept across a suspension.
    override fun invokeSuspend(result: Any?): Any? {
        // The label is read once; each resumption re-enters through the when below and leaves its
        // block with return@lN. Execution then continues at the code right after that block, as if
        // the suspended call had just returned.
        val label = this.state
        val start = CoroutineStart.UNDISPATCHED
        val pass = PointerEventPass.Main
        val scope = this.scope
        val onNull = this.onNull
        val elapsed = WaitElapsed.INSTANCE
        val action = this.action
        val onEmpty = this.onEmpty
        val unit = Unit.INSTANCE
        val onData = this.onData
        val tracker = this.tracker
        val suspended = CoroutineSingletons.COROUTINE_SUSPENDED
        lateinit var secondJob: Job
        var secondUp: PointerInputChange? = null
        var firstUp: PointerInputChange? = null
        // Leaving l1 or l2 reaches the tail at the end: a non-null secondUp there means a double
        // press, and a null one falls back to onEmpty.
        run l1@{
            run l2@{
                run l3@{
                    var secondOutcome: Any? = null
                    var second: PointerInputChange? = null
                    lateinit var pointerScope: TimeoutScope
                    run l4@{
                        var secondRelease: Any? = null
                        run l5@{
                            lateinit var firstReleaseJob: Job
                            var secondDownResult: Any? = null
                            run l6@{
                                lateinit var firstJob: Job
                                run l7@{
                                    run l8@{
                                        lateinit var down: PointerInputChange
                                        var firstOutcome: Any? = null
                                        run l9@{
                                            var firstRelease: Any? = null
                                            run l10@{
                                                val downResult: Any?
                                                when (label) {
                                                    0 -> {
                                                        ResultKt.throwOnFailure(result)
                                                        // saved0 already holds the receiver from create;
                                                        // writing it back keeps it for resumption under
                                                        // label 1.
                                                        pointerScope = this.saved0 as TimeoutScope
                                                        this.saved0 = pointerScope
                                                        this.state = 1
                                                        // If awaitFirstDown suspends, the down change comes
                                                        // back later as result under label 1.
                                                        downResult = SuspendUtils.awaitFirstDown(pointerScope, this, 3)
                                                        if (downResult === suspended) {
                                                            return suspended
                                                        }
                                                    }
                                                    1 -> {
                                                        pointerScope = this.saved0 as TimeoutScope
                                                        ResultKt.throwOnFailure(result)
                                                        downResult = result
                                                    }
                                                    // Label 2 resumes awaitUp from the first press when
                                                    // onData is null; result is the release change or
                                                    // null.
                                                    2 -> {
                                                        firstJob = this.saved1 as Job
                                                        pointerScope = this.saved0 as TimeoutScope
                                                        ResultKt.throwOnFailure(result)
                                                        firstRelease = result
                                                        return@l10
                                                    }
                                                    // Label 3 resumes awaitOutcome from the first press;
                                                    // result is a WaitOutcome handled after l9.
                                                    3 -> {
                                                        firstJob = this.saved2 as Job
                                                        down = this.saved1 as PointerInputChange
                                                        pointerScope = this.saved0 as TimeoutScope
                                                        ResultKt.throwOnFailure(result)
                                                        firstOutcome = result
                                                        return@l9
                                                    }
                                                    // Label 4 resumes after consuming up to release
                                                    // following an elapsed first outcome; control goes
                                                    // to release block 2 and returns.
                                                    4 -> {
                                                        firstJob = this.saved0 as Job
                                                        ResultKt.throwOnFailure(result)
                                                        return@l8
                                                    }
                                                    // Label 5 resumes withTimeoutOrNull; a null result
                                                    // means no second down came within the timeout.
                                                    5 -> {
                                                        firstReleaseJob = this.saved2 as Job
                                                        firstUp = this.saved1 as PointerInputChange?
                                                        pointerScope = this.saved0 as TimeoutScope
                                                        ResultKt.throwOnFailure(result)
                                                        secondDownResult = result
                                                        return@l6
                                                    }
                                                    // Label 6 resumes awaitUp from the second press when
                                                    // onData is null.
                                                    6 -> {
                                                        firstUp = this.saved1 as PointerInputChange?
                                                        secondJob = this.saved0 as Job
                                                        ResultKt.throwOnFailure(result)
                                                        secondRelease = result
                                                        return@l5
                                                    }
                                                    // Label 7 resumes awaitOutcome from the second
                                                    // press; savedChange supplies the second down for a
                                                    // later onData call.
                                                    7 -> {
                                                        second = this.savedChange
                                                        firstUp = this.saved2 as PointerInputChange?
                                                        secondJob = this.saved1 as Job
                                                        pointerScope = this.saved0 as TimeoutScope
                                                        ResultKt.throwOnFailure(result)
                                                        secondOutcome = result
                                                        return@l4
                                                    }
                                                    // Label 8 resumes after consuming up to release
                                                    // following an elapsed second outcome; control goes
                                                    // to release block 7.
                                                    8 -> {
                                                        secondJob = this.saved0 as Job
                                                        ResultKt.throwOnFailure(result)
                                                        return@l3
                                                    }
                                                    else -> {
                                                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                                                        return null
                                                    }
                                                }
                                                down = downResult as PointerInputChange
                                                // The first down is consumed before any callback or
                                                // launched work sees it.
                                                down.consume()
                                                // UNDISPATCHED starts the reset block at once on the
                                                // current thread until it first suspends, so it is
                                                // under way before the action block is launched
                                                // after its job.
                                                val resetJob = CoroutineBuilders.launch(scope, null, start, TrackerResetBlock(tracker, null, 1), 1)
                                                // When action is the shared noAction value, no
                                                // ActionBlock is launched at all.
                                                if (action !== SuspendUtils.noAction) {
                                                    SuspendUtils.launchAfter(scope, resetJob, ActionBlock(action, tracker, down, null, 1))
                                                }
                                                // With onData set, the wait must tell elapsed,
                                                // released and cancelled apart; without it, only the
                                                // release matters.
                                                if (onData != null) {
                                                    this.saved0 = pointerScope
                                                    this.saved1 = down
                                                    this.saved2 = resetJob
                                                    this.state = 3
                                                    firstOutcome = SuspendUtils.awaitOutcome(pointerScope, pass, this)
                                                    if (firstOutcome === suspended) {
                                                        return suspended
                                                    }
                                                    // The immediate path sets firstJob here; on
                                                    // resumption it is restored from saved2 under label
                                                    // 3.
                                                    firstJob = resetJob
                                                    return@l9
                                                }
                                                this.saved0 = pointerScope
                                                this.saved1 = resetJob
                                                this.state = 2
                                                firstRelease = SuspendUtils.awaitUp(pointerScope, pass, this)
                                                if (firstRelease === suspended) {
                                                    return suspended
                                                }
                                                firstJob = resetJob
                                            }
                                            // A null release is handled below the same way as a
                                            // cancelled first press.
                                            firstUp = firstRelease as PointerInputChange?
                                            return@l7
                                        }
                                        val firstWait = firstOutcome as WaitOutcome
                                        // An elapsed wait means onData gets the down position, the
                                        // rest is consumed until up, and the gesture ends with
                                        // release block 2 and no tap callback.
                                        if (firstWait != elapsed) {
                                            if (firstWait is WaitReleased) {
                                                firstUp = firstWait.change
                                                return@l7
                                            }
                                            if (firstWait is WaitCancelled) {
                                                firstUp = null
                                                return@l7
                                            }
                                            // Any other WaitOutcome subtype ends the call with a
                                            // no-branch-matched error.
                                            Errors.noWhenBranchMatched()
                                            return null
                                        }
                                        onData!!.invoke(Offset(down.position))
                                        // Label 4 needs only firstJob on resumption, so the other
                                        // slots are cleared.
                                        this.saved0 = firstJob
                                        this.saved1 = null
                                        this.saved2 = null
                                        this.state = 4
                                        if (SuspendUtils.consumeUntilUp(pointerScope, this) === suspended) {
                                            return suspended
                                        }
                                    }
                                    SuspendUtils.launchAfter(scope, firstJob, TrackerReleaseBlock(tracker, null, 2))
                                    return unit
                                }
                                // A missing release launches release block 3. A present release is
                                // consumed first and launches block 4. Either way the new job
                                // becomes firstReleaseJob.
                                if (firstUp == null) {
                                    firstReleaseJob = SuspendUtils.launchAfter(scope, firstJob, TrackerReleaseBlock(tracker, null, 3))
                                } else {
                                    firstUp!!.consume()
                                    firstReleaseJob = SuspendUtils.launchAfter(scope, firstJob, TrackerReleaseBlock(tracker, null, 4))
                                }
                                // A cancelled or null first release ends the gesture here with no
                                // callback.
                                if (firstUp == null) {
                                    return unit
                                }
                                // Without onNull there is no double press to wait for, so onEmpty
                                // fires at once with the release position.
                                if (onNull == null) {
                                    onEmpty.invoke(Offset(firstUp!!.position))
                                    return unit
                                }
                                this.saved0 = pointerScope
                                this.saved1 = firstUp
                                this.saved2 = firstReleaseJob
                                this.state = 5
                                // withTimeoutOrNull gives null if SecondDownBlock does not finish
                                // in time; with a timeoutMillis of 300, no second down within 300
                                // ms yields null.
                                secondDownResult = pointerScope.withTimeoutOrNull(
                                    pointerScope.configuration().timeoutMillis(),
                                    SecondDownBlock(firstUp!!, null),
                                    this
                                )
                                if (secondDownResult === suspended) {
                                    return suspended
                                }
                            }
                            // A null second means the first press stands alone, so onEmpty gets
                            // the first release position.
                            second = secondDownResult as PointerInputChange?
                            if (second == null) {
                                onEmpty.invoke(Offset(firstUp!!.position))
                                return unit
                            }
                            // The second press's job runs AwaitJobBlock with firstReleaseJob and
                            // tracker, and later release blocks for this press launch after this
                            // job.
                            secondJob = CoroutineBuilders.launch(scope, null, start, AwaitJobBlock(firstReleaseJob, tracker, null, 15), 1)
                            if (action !== SuspendUtils.noAction) {
                                SuspendUtils.launchAfter(scope, secondJob, ActionBlock(action, tracker, second!!, null, 2))
                            }
                            // This repeats the first press's choice for the second down: an
                            // outcome wait when onData is set, otherwise a plain release wait.
                            if (onData != null) {
                                this.saved0 = pointerScope
                                this.saved1 = secondJob
                                this.saved2 = firstUp
                                this.savedChange = second
                                this.state = 7
                                secondOutcome = SuspendUtils.awaitOutcome(pointerScope, pass, this)
                                if (secondOutcome === suspended) {
                                    return suspended
                                }
                                return@l4
                            }
                            // Label 6 reads only saved0 and saved1, so saved2 is cleared.
                            this.saved0 = secondJob
                            this.saved1 = firstUp
                            this.saved2 = null
                            this.state = 6
                            secondRelease = SuspendUtils.awaitUp(pointerScope, pass, this)
                            if (secondRelease === suspended) {
                                return suspended
                            }
                        }
                        secondUp = secondRelease as PointerInputChange?
                        return@l2
                    }
                    // Released moves to the double-press tail. Cancelled leaves l1 with secondUp
                    // null, giving release block 6 and onEmpty.
                    val secondWait = secondOutcome as WaitOutcome
                    if (secondWait != elapsed) {
                        if (secondWait is WaitReleased) {
                            secondUp = secondWait.change
                            return@l2
                        }
                        if (secondWait is WaitCancelled) {
                            secondUp = null
                            return@l1
                        }
                        Errors.noWhenBranchMatched()
                        return null
                    }
                    // An elapsed second press calls onData with the second down position, consumes
                    // up to release, then ends with release block 7 and neither onNull nor
                    // onEmpty.
                    onData!!.invoke(Offset(second!!.position))
                    this.saved0 = secondJob
                    this.saved1 = null
                    this.saved2 = null
                    this.savedChange = null
                    this.state = 8
                    if (SuspendUtils.consumeUntilUp(pointerScope, this) === suspended) {
                        return suspended
                    }
                }
                SuspendUtils.launchAfter(scope, secondJob, TrackerReleaseBlock(tracker, null, 7))
                return unit
            }
        }
        // A released second press is consumed, release block 5 is launched, and onNull gets the
        // second release position.
        if (secondUp != null) {
            secondUp!!.consume()
            SuspendUtils.launchAfter(scope, secondJob, TrackerReleaseBlock(tracker, null, 5))
            onNull!!.invoke(Offset(secondUp!!.position))
            return unit
        }
        // This point is reached when the second press ends without a release change: release block
        // 6 runs and onEmpty gets the first release position.
        SuspendUtils.launchAfter(scope, secondJob, TrackerReleaseBlock(tracker, null, 6))
        onEmpty.invoke(Offset(firstUp!!.position))
        return unit
    }
}
