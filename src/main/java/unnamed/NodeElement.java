/*
 * Element that attaches TaskQueueNode instances to a TaskQueueRunner. Elements compare and hash by
 * runner, so a new element with the same runner counts as equal.
 */
package unnamed;

final class NodeElement extends ModifierNodeElement {
    public final TaskQueueRunner runner;

    public NodeElement(TaskQueueRunner runner) {
        this.runner = runner;
    }

    @Override // java.lang.Object
    public final boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NodeElement) {
                TaskQueueRunner otherRunner = ((NodeElement) other).runner;
                if (ObjectUtils.areEqual(this.runner, otherRunner)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override // unnamed.ModifierNodeElement
    public final ModifierNode create() {
        TaskQueueNode queueNode = new TaskQueueNode();
        // create only stores the runner; the node is added to the runner's tasks in update.
        queueNode.node = this.runner;
        return queueNode;
    }

    @Override // unnamed.ModifierNodeElement
    public final void update(ModifierNode modifierNode) {
        TaskQueueNode queueNode = (TaskQueueNode) modifierNode;
        TaskQueueRunner previousRunner = queueNode.node;
        // The node is removed from the previous runner before it is added to the new one, so it
        // stays listed only under its current runner; with the same runner it is removed and
        // re-added.
        if (previousRunner != null) {
            previousRunner.tasks.remove(queueNode);
        }
        TaskQueueRunner runner = this.runner;
        if (runner != null) {
            runner.tasks.add(queueNode);
        }
        queueNode.node = runner;
    }

    @Override // java.lang.Object
    public final int hashCode() {
        return this.runner.hashCode();
    }
}
