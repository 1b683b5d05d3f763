/*
 * A RecyclerItemListener subclass that adds nothing and inherits all behavior.
 */
package unnamed;

public final class EmptyOptionsHolder extends RecyclerItemListener {}
