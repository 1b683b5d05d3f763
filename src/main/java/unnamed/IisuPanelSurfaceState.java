/*
 * Wraps one enabled flag as a value type whose equality, hash and text form depend only on that
 * flag.
 */
package unnamed;

public final class IisuPanelSurfaceState {
    public final boolean enabled;

    public IisuPanelSurfaceState(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public final boolean equals(Object other) {
        return this == other || ((other instanceof IisuPanelSurfaceState) && this.enabled == ((IisuPanelSurfaceState) other).enabled);
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false.
        return Boolean.hashCode(this.enabled);
    }

    @Override
    public final String toString() {
        StringBuilder builder = new StringBuilder("IisuPanelSurfaceState(enabled=");
        builder.append(this.enabled);
        builder.append(")");
        return builder.toString();
    }
}
