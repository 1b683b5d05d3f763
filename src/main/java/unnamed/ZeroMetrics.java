/*
 * Shared constants: an int zero and four zeros packed by PackedValues.pack.
 */
package unnamed;

public abstract class ZeroMetrics {
    public static final int zeroInt = 0;
    public static final long packedZero = PackedValues.pack(0, 0, 0, 0);
}
