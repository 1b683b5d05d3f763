/*
 * Declares five abstract operations over placeables, densities and int arrays, with no default
 * implementations.
 */
package unnamed;

public interface TrackRendererBridge {
    void applyConfiguration(int i, int[] iArr, int[] iArr2, Density density);

    long computeDuration(int i, int i2, int i3, boolean z);

    SizedContent createLayout(Placeable[] placeableArr, Density density, int[] iArr, int i, int i2, int[] iArr2, int i3, int i4, int i5);

    int getTrackType(Placeable placeable);

    int supportsFormat(Placeable placeable);
}
