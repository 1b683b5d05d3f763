/*
 * Gives layout code the density, the packed size and the value returned as layout direction.
 */
package unnamed;

public interface LayoutScope {
    DensityContext getDensity();

    long getPackedSize();

    ViewConfiguration2 getLayoutDirection();
}
