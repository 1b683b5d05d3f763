/*
 * Mutable holder pairing a label string with a float scale.
 */
package unnamed;

public final class LabelMeasure {
    public String label;
    public float scale;
}
