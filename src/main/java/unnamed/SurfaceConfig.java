/*
 * Immutable description of an output surface: the surface, its width and height, and a rotation
 * limited to 0, 90, 180 or 270 degrees. Equality and hashing cover all four values.
 */
package unnamed;

import android.view.Surface;

public final class SurfaceConfig {
    public final int height;
    public final Surface surface;
    public final int width;
    public final int orientationDegrees;

    public SurfaceConfig(Surface surface, int width, int height, int orientationDegrees) {
        boolean valid;
        // Any other rotation, such as 45 or -90, fails the argument check before any field is set.
        if (orientationDegrees == 0 || orientationDegrees == 90 || orientationDegrees == 180 || orientationDegrees == 270) {
            valid = true;
        } else {
            valid = false;
        }
        Assertions.checkArgument("orientationDegrees must be 0, 90, 180, or 270", valid);
        this.surface = surface;
        this.width = width;
        this.height = height;
        this.orientationDegrees = orientationDegrees;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SurfaceConfig)) {
            return false;
        }
        SurfaceConfig other = (SurfaceConfig) obj;
        // The surface must not be null, because both equals and hashCode call methods on it.
        if (this.width == other.width && this.height == other.height && this.orientationDegrees == other.orientationDegrees && this.surface.equals(other.surface)) {
            return true;
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Uses the usual 31-multiplier chain. For example, surface hash h at 1920 by 1080 and 90
        // degrees gives ((h*31+1920)*31+1080)*31+90.
        return ((((((this.surface.hashCode() * 31) + this.width) * 31) + this.height) * 31) + this.orientationDegrees);
    }
}
