package unnamed;

import android.view.ViewGroup;

/**
 * Listener that suppresses layout of the host [ViewGroup] while the transition runs and
 * releases it when the transition pauses, is cancelled or ends.
 */
public final class TransitionLayoutSuppressor extends NoOpCallbacks {
    public final ViewGroup group;
    // Set once the transition has been cancelled.
    public boolean suppressed = false;

    public TransitionLayoutSuppressor(ViewGroup group) {
        this.group = group;
    }

    @Override
    public final void onStart() {
        group.suppressLayout(true);
    }

    @Override
    public final void onFinished(TransitionRef transitionRef) {
        if (!suppressed) {
            group.suppressLayout(false);
        }
        // The listener removes itself after finishing, so it runs once for each transition.
        transitionRef.removeListener(this);
    }

    @Override
    public final void onRemoved(TransitionRef transitionRef) {
        group.suppressLayout(false);
        suppressed = true;
    }

    /**
     * Pausing releases layout; onStart suppresses it again when the transition resumes.
     */
    @Override
    public final void onStop() {
        group.suppressLayout(false);
    }
}
