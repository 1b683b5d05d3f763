/*
 * Drives a slider's animated value toward a target as a resumable suspend block tied to a drag
 * scope. Each pass of the loop in invokeSuspend compares the target in ArtifactGallerySheetState
 * with the current AnimatedValue in CollectionsState. If the slider is not being dragged and the
 * gap is at least AvailableAppsState, it jumps by that amount and animates the rest; otherwise it
 * applies the whole gap at once. Either way it then waits through SnapController.waitForTarget,
 * and the Boolean from that wait, or from callbacks holding the same flag, decides whether another
 * pass runs.
 */
package unnamed

class SliderSnapJob(
    @JvmField val ArtifactGallerySheetState: FloatRef,
    @JvmField val CollectionsState: ByteStream,
    @JvmField val ItemDetailState: ByteStream,
    @JvmField val AvailableAppsState: Float,
    @JvmField val controller: SnapController,
    @JvmField val unitSize: Float,
    @JvmField val seekController: SeekController,
    completion: TaskContinuation?
) : SuspendBlock(2, completion), TwoArgFunction {
    /**
     * The loop flag, saved across suspensions; it is the holder read at the top of each pass.
     */
    @JvmField
    var flagHolder: BooleanHolder? = null
    /**
     * Receives the result of a waitForTarget resumed at label 1 or 3; it is set to the loop flag
     * before those waits and to null during the animation.
     */
    @JvmField
    var pendingFlagHolder: BooleanHolder? = null
    /**
     * Duration of the current animated step, kept so the wait after a resumed animation uses 50
     * minus it.
     */
    @JvmField
    var stepDuration: Int = 0
    @JvmField
    var label: Int = 0
    /**
     * The DragScope passed to invoke, kept so every resume applies steps to the same scope.
     */
    @JvmField
    var scope: Any? = null

    override fun invoke(o: Any?, o1: Any?): Any? {
        val dragScope = o as DragScope?
        return (create(o1 as TaskContinuation, dragScope) as SliderSnapJob).invokeSuspend(UnitValue.instance)
    }

    /**
     * Copies all constructor values into a new job with label 0 and stores the passed value, the
     * drag scope, as its scope.
     */
    override fun create(completion: TaskContinuation, value: Any?): TaskContinuation {
        val unitSize = this.unitSize
        val seekController = this.seekController
        val job = SliderSnapJob(ArtifactGallerySheetState, CollectionsState, ItemDetailState, AvailableAppsState, controller, unitSize, seekController, completion)
        job.scope = value
        return job
    }

    // Moves the animated value towards the target: large distances are covered in animated
    // steps of at most AvailableAppsState, then it waits for the target to settle and repeats.
    override fun invokeSuspend(o: Any?): Any? {
        // Labels 1 and 3 resume after a waitForTarget and label 2 after the animation; label 0 is
        // the first entry.
        val state = this.label
        val stateRef = this.ItemDetailState
        val target = this.ArtifactGallerySheetState
        val valueRef = this.CollectionsState
        val suspended = SuspendMarker.COROUTINE_SUSPENDED
        val dragScope: DragScope?
        var flag: BooleanHolder
        if (state != 0) {
            if (state != 1) {
                if (state != 2) {
                    if (state != 3) {
                        Errors.illegalState("call to 'resume' before 'invoke' with coroutine")
                        return null
                    }
                    // On a resume at label 3 the wait's Boolean goes into the pending holder,
                    // which is the loop flag, so the loop goes on only if the wait returned true.
                    flag = this.pendingFlagHolder!!
                    val saved = this.flagHolder
                    dragScope = this.scope as DragScope?
                    ResultUtils.throwOnFailure(o)
                    flag.value = o as Boolean
                    flag = saved!!
                } else {
                    val duration = this.stepDuration
                    flag = this.flagHolder!!
                    dragScope = this.scope as DragScope?
                    ResultUtils.throwOnFailure(o)
                    // On a resume at label 2, if the flag is still false after the animation, the
                    // job waits for the target with what remains of 50 after the step's duration.
                    if (!flag.value) {
                        this.scope = dragScope
                        this.flagHolder = flag
                        this.pendingFlagHolder = flag
                        this.label = 3
                        val settled = SnapController.waitForTarget(this.controller, stateRef, target, this.seekController, valueRef, 50L - duration, this)
                        if (settled === suspended) {
                            return suspended
                        }
                        flag.value = settled as Boolean
                    }
                }
            } else {
                val resumedFlag = this.pendingFlagHolder!!
                val saved = this.flagHolder
                dragScope = this.scope as DragScope?
                ResultUtils.throwOnFailure(o)
                resumedFlag.value = o as Boolean
                flag = saved!!
            }
        } else {
            ResultUtils.throwOnFailure(o)
            dragScope = this.scope as DragScope?
            flag = BooleanHolder(0)
            flag.value = true
        }
        while (true) {
            val running = flag.value
            val unit = UnitValue.instance
            if (!running) {
                return unit
            }
            // The flag is cleared at the start of each pass; only a true result from the wait or a
            // callback keeps the loop going, otherwise the next check returns unit.
            flag.value = false
            val delta = target.value - ((valueRef.value as AnimatedValue).state.value as Number).toFloat()
            val dragging = (stateRef.value as SliderState).isDragging
            val activeController = this.controller
            if (!dragging) {
                val distance = Math.abs(delta)
                val maxStep = this.AvailableAppsState
                // The stepped path runs only when not dragging and the gap is at least the maximum
                // step. For example, target 10, value 2, maximum 3 and unitSize 0.5 give a step of
                // 3, a stepped value of 5 and a duration of round(5 / 0.5) = 10.
                if (!(distance < maxStep)) {
                    val step = Math.signum(delta) * maxStep
                    activeController.applyStep(dragScope, step)
                    val current = valueRef.value as AnimatedValue
                    val stepped = Utils.copyWithValue(current, (current.state.value as Number).toFloat() + step)
                    valueRef.value = stepped
                    var duration = Extensions.roundToInt(Math.abs(target.value - (stepped.state.value as Number).toFloat()) / unitSize)
                    // The duration is capped at 100, so a long remaining distance never gives a
                    // longer tween.
                    if (duration > 100) {
                        duration = 100
                    }
                    val animated = valueRef.value as AnimatedValue
                    val endValue = target.value
                    val onEnd = SnapCallback(this.controller, stateRef, target, this.seekController, flag, 17)
                    this.scope = dragScope
                    this.flagHolder = flag
                    this.pendingFlagHolder = null
                    this.stepDuration = duration
                    this.label = 2
                    // start holds the value at the beginning of the animation and is handed to
                    // UpdateCallback together with the controller and the drag scope.
                    val start = FloatRef()
                    start.value = (animated.state.value as Number).toFloat()
                    val spec = AnimationSpecs.tween(duration, 2, Easings.defaultEasing)
                    val onFrame = UpdateCallback(start, this.controller, dragScope, onEnd, 28)
                    var result = Animations.animate(animated, endValue, spec, true, onFrame, this)
                    if (result !== suspended) {
                        result = unit
                    }
                    if (result === suspended) {
                        break
                    }
                    // The flag is also handed to SnapCallback; if it is already true after the
                    // animation, the wait is skipped and the next pass runs.
                    if (!flag.value) {
                        this.scope = dragScope
                        this.flagHolder = flag
                        this.pendingFlagHolder = flag
                        this.label = 3
                        val settled = SnapController.waitForTarget(this.controller, stateRef, target, this.seekController, valueRef, 50L - duration, this)
                        if (settled === suspended) {
                            break
                        }
                        flag.value = settled as Boolean
                        continue
                    }
                    continue
                }
            }
            // When dragging, or when the gap is below the maximum step (for example 0.2 with a
            // maximum of 3), the whole delta is applied at once and the wait gets the full 50.
            activeController.applyStep(dragScope, delta)
            this.scope = dragScope
            this.flagHolder = flag
            this.pendingFlagHolder = flag
            this.label = 1
            val settled = SnapController.waitForTarget(this.controller, stateRef, target, this.seekController, valueRef, 50L, this)
            if (settled === suspended) {
                break
            }
            flag.value = settled as Boolean
        }
        // Reached only by break, after one of the three suspending calls returned the suspended
        // marker.
        return suspended
    }
}
