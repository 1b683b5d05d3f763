/*
 * Holds a list of ToggleNode children, an enabled flag, a listener list, and a type with a
 * payload. setEnabled stores the flag and pushes it to every child. The secondary constructors
 * either start a group disabled with a given type and payload, or start it enabled with type 3 and
 * a DialogCallback payload.
 */
package unnamed;

import java.util.ArrayList;
import java.util.concurrent.CopyOnWriteArrayList;

public final class TreeGroup {
    public final ArrayList<ToggleNode> children = new ArrayList<>();
    public boolean enabled;
    public final CopyOnWriteArrayList listeners;
    public int type;
    public Object payload;

    public TreeGroup(boolean enabled) {
        this.enabled = enabled;
        this.listeners = new CopyOnWriteArrayList<>();
    }

    private final void reset() {
    }

    private final void addChild(GroupNode child) {
    }

    private final void removeChild(GroupNode child) {
    }

    public final void notifyChanged() {
    }

    public final void attachChild(GroupNode child) {
    }

    public final void detachChild(GroupNode child) {
    }

    public final void setEnabled(boolean enabled) {
        this.enabled = enabled;
        for (ToggleNode node : this.children) {
            // A child becomes active only when it asked to be enabled and the group is enabled.
            // Disabling the group deactivates every child; re-enabling it restores only the
            // children whose enabledRequested is true.
            node.setActive(node.enabledRequested && enabled);
        }
    }

    // Secondary constructor
    public TreeGroup(int type, Object payload) {
        this(false);
        this.type = type;
        this.payload = payload;
    }

    // Secondary constructor
    public TreeGroup(DialogCallback callback) {
        this(true);
        this.type = 3;
        this.payload = callback;
    }
}
