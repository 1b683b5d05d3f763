/*
 * Thin handle over a ProcessorController's playback: release forwards directly, while resume
 * forwards only when the controller's state reference currently holds a non-null state.
 */
package unnamed;

public final class ProcessorLifecycle implements KeyboardHandle
{
    public final ProcessorController controller;

    public ProcessorLifecycle(ProcessorController controller) {
        this.controller = controller;
    }

    public final void release() {
        this.controller.playback.release();
    }

    public final void resume() {
        final ProcessorController controller = this.controller;
        if ((ProcessorState)controller.stateRef.get() != null) {
            controller.playback.resume();
        }
    }
}
