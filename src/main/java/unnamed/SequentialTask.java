/*
 * Combines two actions into one whose perform always returns Unit.INSTANCE, with kind choosing
 * between conditional and unconditional sequencing.
 */
package unnamed;

public final class SequentialTask implements Action {

    public final int kind;
    public final Action first;
    public final Action second;

    public SequentialTask(Action first, Action second, int i) {
        this.kind = i;
        this.first = first;
        this.second = second;
    }

    @Override // unnamed.Action
    public final Object perform() {
        switch (this.kind) {
            // Kind 2 runs the second action only when the first one returns false.
            case 2:
                // For kind 2 the first action must return a Boolean; null or another type throws.
                if (!((Boolean) this.first.perform()).booleanValue()) {
                    this.second.perform();
                }
                return Unit.INSTANCE;
            // Other kinds run first then second, ignoring both results.
            default:
                this.first.perform();
                this.second.perform();
                return Unit.INSTANCE;
        }
    }
}
