/*
 * Pairs a display id with a weak window reference, as a value for lookups and logging.
 */
package unnamed;

import java.lang.ref.WeakReference;

public final class WindowRegistration {

    public final int displayId;

    public final WeakReference windowRef;

    public WindowRegistration(int displayId, WeakReference windowRef) {
        this.displayId = displayId;
        this.windowRef = windowRef;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof WindowRegistration)) return false;

        WindowRegistration that = (WindowRegistration) other;

        if (displayId != that.displayId) return false;
        // WeakReference keeps Object's identity equals. Two registrations therefore match only
        // when they share the same reference object, not merely the same referent window.
        return windowRef.equals(that.windowRef);
    }

    @Override
    public final int hashCode() {
        int result = Integer.hashCode(displayId);
        // Combines the same two fields that equals compares, so equal registrations hash alike.
        // The window part hashes the reference object's identity.
        result = 31 * result + windowRef.hashCode();
        return result;
    }

    @Override
    public final String toString() {
        return "WindowRegistration(" +
                "displayId=" + displayId + ", " +
                "windowRef=" + windowRef +
                ")";
    }
}
