/*
 * Turns a stream of pointer events into three gestures, chosen by kind: hover enter and exit,
 * click counting, and stylus movement that starts handwriting. The hover loop runs until the
 * coroutine is cancelled. The click path handles one event per call and keeps the previous change
 * and click count in a ClickState across calls. The handwriting path waits for a down, tracks that
 * pointer until it moves past touch slop, then focuses a focus node, signals slop exceeded, and
 * consumes that pointer until it is released.
 */
package unnamed

/**
 * Pointer input loop shared by three gestures, chosen by [kind]:
 * 0 reports hover enter and exit, 1 counts clicks and hands them on,
 * 2 reacts to a stylus or eraser that moves past the touch slop after going down.
 */
class PointerEventLoop(
    private val first: Any?,
    private val second: Any?,
    private val third: Any?,
    private val kind: Int,
) : suspend (TimeoutScope) -> Unit {

    /**
     * Only third is set here, which selects the handwriting path.
     */
    constructor(handwritingNode: HandwritingNode) : this(null, null, handwritingNode, 2)

    override suspend fun invoke(scope: TimeoutScope) {
        when (kind) {
            0 -> {
                // The loop has no break or return, so it ends only when awaitPointerEvent throws,
                // for example on cancellation.
                while (true) {
                    val event = scope.awaitPointerEvent(PointerEventPass.Main)
                    // 4: pointer entered, 5: pointer left
                    if (event.type == 4) {
                        // The hover value is read at event time, so a null value at that moment
                        // skips the enter call.
                        val hovered = (third as MutableValueHolder).value as HoverInfo?
                        if (hovered != null) {
                            (first as HoverEnterHandler).onEnter(hovered)
                        }
                    } else if (event.type == 5) {
                        (second as HoverExitHandler).onExit()
                    }
                }
            }
            1 -> {
                val state = first as ClickState
                val event = ClickGestures.awaitEvent(scope)
                val configuration = state.configuration as GestureConfiguration
                val previous = state.lastChange as PointerChange?
                val change = event.changes[0]
                // a press close in time and space to the previous one continues the click sequence
                if (previous != null && change.uptimeMillis - previous.uptimeMillis < configuration.doubleTapTimeoutMillis()) {
                    val slop = GestureSlop.slopFor(configuration, previous.pointerType)
                    if (OffsetMath.distance(OffsetMath.minus(previous.position, change.position)) < slop) {
                        state.clickCount++
                    } else {
                        state.clickCount = 1
                    }
                } else {
                    state.clickCount = 1
                }
                // The click count is updated for every event, including mouse events that return
                // early below.
                state.lastChange = change
                val fromMouse = PointerEventUtils.isFromMouse(event)
                // A mouse event with a button bit from 0x21 set and no consumed change goes to the
                // mouse handler instead of the tap handlers.
                if (fromMouse && (event.buttons and 0x21) != 0 && event.changes.none { it.isConsumed() }) {
                    ClickGestures.handleMouseDown(scope, second as MouseClickHandler, state, event)
                    return
                }
                // Other mouse events end the call without any tap handling.
                if (fromMouse) {
                    return
                }
                val count = state.clickCount
                val handler = third as TapHandler
                if (count == 1) {
                    ClickGestures.handleSingleTap(scope, handler, event)
                } else {
                    ClickGestures.handleMultiTap(scope, handler, event, count)
                }
            }
            else -> {
                val handwriting = third as HandwritingNode
                val down = DownGestures.awaitFirstDown(scope, true, PointerEventPass.Initial)
                // only pointer types 3 and 4 are handled
                if (down.pointerType != 3 && down.pointerType != 4) {
                    return
                }
                // The position packs the float bits of x in the high 32 bits and y in the low 32
                // bits; boundsSize packs the integer width and height the same way. A down at x =
                // -5 fails the first check and counts as out of bounds.
                val position = down.position
                val x = Float.fromBits((position shr 32).toInt())
                val inBounds = x >= 0.0f && x < (scope.inputNode.boundsSize shr 32).toInt() &&
                    Float.fromBits((position and 0xffffffffL).toInt()).let { y ->
                        y >= 0.0f && y < (0xffffffffL and scope.inputNode.boundsSize).toInt()
                    }
                // Events are read on the Initial pass when the node is focused or the down landed
                // inside its bounds, and otherwise on the Main pass.
                val pass = if (handwriting.focused || inBounds) PointerEventPass.Initial else PointerEventPass.Main
                var moved: PointerChange
                while (true) {
                    val event = scope.awaitPointerEvent(pass)
                    // The gesture ends without effect once the tracked pointer is lifted, missing
                    // or consumed by another handler.
                    moved = event.changes.firstOrNull { !it.isConsumed() && it.id == down.id && it.pressed } ?: return
                    // Holding past the long-press timeout, or an event with classification 2, also
                    // abandons the gesture before slop is reached.
                    if (moved.uptimeMillis - down.uptimeMillis >= scope.viewConfiguration().longPressTimeoutMillis() ||
                        event.classification == 2
                    ) {
                        return
                    }
                    // The loop ends on the first change farther than touch slop from the down, and
                    // moved keeps that change.
                    if (OffsetMath.distance(OffsetMath.minus(moved.position, down.position)) > scope.viewConfiguration().touchSlop()) {
                        break
                    }
                }
                if (!handwriting.focused) {
                    // request focus on the first node of kind 0x400 at or below this node
                    var node: ModifierNode? = handwriting.node
                    var stack: NodeVector? = null
                    while (true) {
                        if (node == null) {
                            // Walking children of a node that is not attached raises an illegal
                            // state error.
                            if (!handwriting.node.isAttached) {
                                Checks.illegalState("visitChildren called on an unattached node")
                            }
                            // Branches act as a stack with room for 16 at first, and the last one
                            // pushed is visited first, giving a depth-first order.
                            val branches = NodeVector(arrayOfNulls<ModifierNode>(16))
                            val root = handwriting.node
                            val child = root.child
                            // With no direct child, NodeTraversal.addChildren fills the stack from
                            // the root instead.
                            if (child == null) {
                                NodeTraversal.addChildren(branches, root)
                            } else {
                                branches.add(child)
                            }
                            branchLoop@ while (true) {
                                val size = branches.size
                                if (size == 0) {
                                    break
                                }
                                val branch = branches.removeAt(size - 1) as ModifierNode
                                // A branch whose aggregateChildKindSet lacks the 0x400 bit is not
                                // walked along its child chain here; its children are pushed to be
                                // visited later.
                                if ((branch.aggregateChildKindSet and 0x400) == 0) {
                                    NodeTraversal.addChildren(branches, branch)
                                    continue
                                }
                                var current: ModifierNode? = branch
                                // Only the first node on the child chain with the 0x400 bit is
                                // examined, and after it the search goes on to the next branch.
                                while (current != null) {
                                    if ((current.kindSet and 0x400) != 0) {
                                        var pending: NodeVector? = null
                                        var target: ModifierNode? = current
                                        while (target != null) {
                                            if (target is FocusNode) {
                                                FocusNode.requestFocus(target)
                                                break@branchLoop
                                            }
                                            if ((target.kindSet and 0x400) != 0 && target is DelegatingNode) {
                                                var delegate = target.delegate
                                                var count = 0
                                                while (delegate != null) {
                                                    if ((delegate.kindSet and 0x400) != 0) {
                                                        // A single matching delegate replaces the current
                                                        // target in place. A second one moves the target and
                                                        // each further match onto the pending stack.
                                                        count++
                                                        if (count == 1) {
                                                            target = delegate
                                                        } else {
                                                            if (pending == null) {
                                                                pending = NodeVector(arrayOfNulls<ModifierNode>(16))
                                                            }
                                                            if (target != null) {
                                                                pending.add(target)
                                                                target = null
                                                            }
                                                            pending.add(delegate)
                                                        }
                                                    }
                                                    delegate = delegate.child
                                                }
                                                if (count == 1) {
                                                    continue
                                                }
                                            }
                                            // The next pending candidate is popped, and a null
                                            // result ends work on this branch.
                                            target = NodeTraversal.pop(pending)
                                        }
                                        continue@branchLoop
                                    }
                                    current = current.child
                                }
                            }
                            // The search stops here whether or not a focus node was found.
                            break
                        }
                        val self: ModifierNode = node
                        if (self is FocusNode) {
                            FocusNode.requestFocus(self)
                            break
                        }
                        if ((self.kindSet and 0x400) != 0 && self is DelegatingNode) {
                            var delegate = self.delegate
                            var count = 0
                            while (delegate != null) {
                                if ((delegate.kindSet and 0x400) != 0) {
                                    count++
                                    if (count == 1) {
                                        node = delegate
                                    } else {
                                        if (stack == null) {
                                            stack = NodeVector(arrayOfNulls<ModifierNode>(16))
                                        }
                                        if (node != null) {
                                            stack.add(node)
                                            node = null
                                        }
                                        stack.add(delegate)
                                    }
                                }
                                delegate = delegate.child
                            }
                            if (count == 1) {
                                continue
                            }
                        }
                        // Candidates come back from the stack of extra delegates, and a null
                        // result leads into the child search above.
                        node = NodeTraversal.pop(stack)
                    }
                }
                // The callback runs whether focus was already held or was just requested, and
                // consuming moved keeps later handlers from acting on that change.
                handwriting.slopExceededCallback.onSlopExceeded()
                moved.consume()
                // keep consuming the same pointer while it stays pressed
                while (true) {
                    // Every later change of the same pointer is consumed until it is lifted or
                    // goes missing.
                    val event = scope.awaitPointerEvent(PointerEventPass.Initial)
                    val next = event.changes.firstOrNull { !it.isConsumed() && it.id == down.id && it.pressed } ?: return
                    next.consume()
                }
            }
        }
    }
}
